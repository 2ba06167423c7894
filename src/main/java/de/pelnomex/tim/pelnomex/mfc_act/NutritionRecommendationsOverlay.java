/*
 * Shows the nutrition recommendations screen as an activity with a toolbar and an up arrow.
 * onCreate applies the overlay theme, inflates the layout, installs the toolbar as action bar with
 * title and back arrow, applies window insets to the content and toolbar, and registers a
 * back-press callback. Tapping the up arrow reaches onOptionsItemSelected, which calls
 * dumpFragmentsAndFinish. That method logs the fragment list, restores the title when the topmost
 * fragment is a ContentFragment, logs the list again and closes the activity.
 */
package de.pelnomex.tim.pelnomex.mfc_act;

import logging.FragmentLogTag;

import overlay.ContentFragment;
import overlay.BackPressedCallback;

import ui.InsetsUtil;

import util.ListUtil;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import de.pelnomex.tim.pelnomex.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NutritionRecommendationsOverlay extends AppCompatActivity {

    public static final int INITIAL_INDEX = 0;



    /** Dump the fragments on logcat, finalize the activity. */
    public final void dumpFragmentsAndFinish() {
        final String m_sTag = FragmentLogTag.FRAGS.getLabel();

        // The list is read once, and both log loops and the topmost check use this same list.
        List<Fragment> frags = getSupportFragmentManager().c.f();

        // Dump before the title update
        for (Fragment oFrag : frags) {
            Log.d(m_sTag, "b NutritionRecommendationsOverlay: frag=" + oFrag);
        }
        // Check the topmost fragment
        final int iTopmostIdx = frags.size() - 1;
        if (frags.get(iTopmostIdx) instanceof  ContentFragment) {
            setTitle(getString(R.string.title_activity_nutrition_recommendations));
        }


        // Dump again after the title update
        for (Fragment oFrag : frags) {
            Log.d(m_sTag, "a NutritionRecommendationsOverlay: frag=" + oFrag);
        }
        NutritionRecommendationsOverlay.this.finish();
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so that the views inflated from the layout take
        // the overlay style.
        setTheme(R.style.Overlay);

        setContentView(R.layout.activity_overlay_nutrition_recommendations);

        final Toolbar myToolbar = findViewById(R.id.toolbar_lay);
        setSupportActionBar(myToolbar);

        setTitle(getString(R.string.title_activity_nutrition_recommendations));


        // Both calls act on the toolbar installed by setSupportActionBar above, so that call must
        // come first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24px);

        // Edge-to-edge and inset decoration
        InsetsUtil.setUpWindow(this);
        final View oContentView = findViewById(R.id.fragment_lay);
        final Object oToolbarView = findViewById(R.id.toolbar_lay);
        final ArrayList insetViews = new ArrayList<>(1);
        InsetsUtil.applyInsets(
                oContentView,
                ListUtil.append(oToolbarView, insetViews, oToolbarView, insetViews),
                Collections.EMPTY_LIST);


        // Back press handling
        final BackPressedCallback oBackPressedCallback =
                new BackPressedCallback(NutritionRecommendationsOverlay.this, 2);
        this.getOnBackPressedDispatcher().addCallback(this, oBackPressedCallback);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean fHandled = false;

        // Only the up arrow, delivered as android.R.id.home, is handled here and reported as
        // consumed; any other item goes to the superclass, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                dumpFragmentsAndFinish();
                fHandled = true;
                break;
            default:
                fHandled = super.onOptionsItemSelected(item);
                break;
        }
        return fHandled;
    }
}
