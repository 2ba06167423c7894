package de.pelnomex.tim.pelnomex.mfc_act;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.nutrition_recipes.NutRecipes;

/**
 * The recipes (NutRecipes) over the nutrition tab, opened from its menu by users who track
 * macros; the up arrow closes it.
 */
public class NutritionRecipeOverlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrition_recipe_overlay);
        Toolbar toolbar = findViewById(R.id.nutritionRecipeToolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.nutrition_recipes));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            NutRecipes recipes = new NutRecipes();
            recipes.setArguments(new Bundle());
            getSupportFragmentManager().beginTransaction().add(R.id.nutritionRecipeContainer, recipes).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
