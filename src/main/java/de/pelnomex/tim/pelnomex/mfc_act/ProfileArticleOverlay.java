/*
 * Shows the profile article screen as an activity with a toolbar, a toolbar shadow and an up
 * arrow. onCreate applies the overlay theme, inflates the layout, installs the toolbar as action
 * bar with title, visible shadow and back arrow, applies window insets to the article content and
 * toolbar, and registers a back-press callback. The up arrow reaches onOptionsItemSelected, which
 * calls dumpFragmentsAndFinish. That method logs the fragments, restores the title and shadow when
 * the topmost fragment is a ContentFragment, logs again and finishes.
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

public class ProfileArticleOverlay extends AppCompatActivity {

    public static final int INITIAL_INDEX = 0;



    /** Dump the fragments on logcat, finalize the activity. */
    public final void dumpFragmentsAndFinish() {
        final String m_sTag = FragmentLogTag.FRAGS.getLabel();

        // One snapshot of the fragment list feeds both log loops and the topmost check.
        List<Fragment> frags = getSupportFragmentManager().c.f();

        // Dump before the title update
        for (Fragment oFrag : frags) {
            Log.d(m_sTag, "b ProfileArticleOverlay: frag=" + oFrag);
        }
        // Check the topmost fragment
        final int iTopmostIdx = frags.size() - 1;
        if (frags.get(iTopmostIdx) instanceof  ContentFragment) {
            setTitle(R.string.title_subactivity_profile_article);
            // The shadow is shown together with the title, matching the state onCreate sets up.
            findViewById(R.id.toolbar_shadow).setVisibility(View.VISIBLE);
        }


        // Dump again after the title update
        for (Fragment oFrag : frags) {
            Log.d(m_sTag, "a ProfileArticleOverlay: frag=" + oFrag);
        }
        ProfileArticleOverlay.this.finish();
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the inflated layout picks up the overlay style.
        setTheme(R.style.Overlay);

        setContentView(R.layout.activity_profile_article);

        final Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        setTitle(R.string.title_subactivity_profile_article);
        findViewById(R.id.toolbar_shadow).setVisibility(View.VISIBLE);


        // These calls depend on setSupportActionBar above having installed the toolbar as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24px);

        // Edge-to-edge and inset decoration
        InsetsUtil.setUpWindow(this);
        final View oContentView = findViewById(R.id.profile_article_content);
        final Object oToolbarView = findViewById(R.id.toolbar);
        final ArrayList insetViews = new ArrayList<>(1);
        InsetsUtil.applyInsets(
                oContentView,
                ListUtil.append(oToolbarView, insetViews, oToolbarView, insetViews),
                Collections.EMPTY_LIST);


        // Back press handling
        final BackPressedCallback oBackPressedCallback =
                new BackPressedCallback(ProfileArticleOverlay.this, 3);
        this.getOnBackPressedDispatcher().addCallback(this, oBackPressedCallback);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean fHandled = false;

        // The up arrow arrives as android.R.id.home and is consumed here; any other item is passed
        // to the superclass and its answer returned.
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
