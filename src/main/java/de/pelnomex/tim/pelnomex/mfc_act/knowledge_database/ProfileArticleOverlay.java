/*
 * Activity for the knowledge base, with a toolbar title, an up arrow and a search card shown in
 * the app bar. onCreate sets the theme, layout, toolbar and edge-to-edge insets, then registers an
 * ActionTask for back presses. Pressing the up arrow calls closeOverlay. closeOverlay logs the
 * attached fragments, restores the title and search card when the top one is an
 * ArticleDetailFragment, and finishes the activity. The flow matches
 * NutritionRecommendationsOverlay except for the search card and the ActionTask argument.
 */
package de.pelnomex.tim.pelnomex.mfc_act.knowledge_database;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.ui2.ActionTask;

import de.pelnomex.tim.mfc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.ui.adapter.ArticleDetailFragment;

import analytics.json.FeatureTag;

import app.onboarding4.EdgeToEdgeUtils;
import app.util.StringFormatter;

public class ProfileArticleOverlay extends AppCompatActivity {
    public static final int DEFAULT_REQUEST = 0x00000000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflates with it.
        setTheme(R.style.BaseTheme);
        setContentView(R.layout.activity_profile_overlay_article);
        setSupportActionBar((Toolbar) findViewById(R.id.profileOverlayToolbar));
        setTitle(R.string.knowledgeBase);
        (findViewById(R.id.appbarSearchCard)).setVisibility(View.VISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_button);
            //Edge-to-Edge:
        EdgeToEdgeUtils.setupEdgeToEdge(this);
        View[] viewArr = new View[]{findViewById(R.id.profileOverlayRoot), findViewById(R.id.profileOverlayToolbar)};
        ArrayList insetViews = new ArrayList<>(1);
        // The root view gets the listener, with the toolbar in the second argument and the third
        // left empty.
        EdgeToEdgeUtils.applyInsetsListener(viewArr[0], StringFormatter.listWith(viewArr[1], insetViews, viewArr[1], insetViews), Collections.EMPTY_LIST);
            //Ende Edge-to-edge
        ActionTask backPressedHandler = new ActionTask(3,this);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedHandler);
    }

    public void closeOverlay() {
        {
            String FRAGS = FeatureTag.FRAGS.getLabel();
            List frags = this.getSupportFragmentManager().getFragments();
            Iterator iterator = frags.iterator();

            while(iterator.hasNext()) {
                Object o = iterator.next();
                Log.d(FRAGS, "b ProfileArticleOverlay: frag=" + (Fragment)o);
            }

            // Takes the last entry of the fragment manager's list. This needs at least one
            // attached fragment, because an empty list makes get(-1) throw
            // IndexOutOfBoundsException.
            Object o = frags.get(frags.size() - 1);
            if (o instanceof ArticleDetailFragment) {
                // Restores the same title resource and search card that onCreate set up, then the
                // activity finishes regardless.
                this.setTitle(R.string.knowledgeBase);
                View searchAppBar = this.findViewById(R.id.appbarSearchCard);
                searchAppBar.setVisibility(View.VISIBLE);
            }

            iterator = frags.iterator();

            // The second pass logs the list with the "a" prefix; "b" marked the pass before the
            // check.
            while(iterator.hasNext()) {
                Object fragment = iterator.next();
                Log.d(FRAGS,"a ProfileArticleOverlay: frag=" + (Fragment) fragment);
            }

        }
        this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home, and returning true consumes the
        // event.
        if (item.getItemId() == android.R.id.home) {
            closeOverlay();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
