/*
 * Hosts the nutrition tab and, in onCreateView, chooses between a paywall, the recipe screen and a
 * pager of day pages. A "show_paywall" argument forces the paywall at once. If the user tracks
 * macros but lacks the NUTRITION entitlement, the pager is shown only when some macro day has a
 * non-empty entry; otherwise checkAccess runs. Users who do not track macros get NutRecipes if
 * entitled, and checkAccess otherwise. The pager path rebuilds the activity's top tabs, one per
 * period, and links them both ways with a DayPagerAdapter.
 */
package app.nutrition;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.util4.CommonUtils;
import app.core.AppTaskHandler;
import de.talmeria.common.data.Language;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.miscdate.MacroDate;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.NutritionRecipeOverlayActivity;
import de.pelnomex.tim.pelnomex.mfc_act.nutrition_recipes.NutRecipes;
import app.onboarding3.Navigator;
import paging.Config;
import app.purchases.Entitlement;
import app.purchases.RevenueCatFacade;
import app.subscription.NutritionPaywallFragment;
import app.tracking.BottomNavTab;
import app.util.AppUtils;

import java.util.Locale;

public class NutritionFragment extends Fragment {



    public NutritionFragment(){
        // Without this, the menu callbacks below would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * With the ANY entitlement the paywall is embedded in this fragment; without it, Navigator
     * opens the paywall screen instead.
     */
    public final void checkAccess() {
        if (RevenueCatFacade.hasEntitlement(Entitlement.ANY)) {
            showPaywall();
        } else Navigator.openPaywall(requireActivity());
    }

    /**
     * Each call adds a new NutritionPaywallFragment into nutPaywallHolder through the child
     * fragment manager.
     */
    public final void showPaywall() {
        CommonUtils.configureToolbar(
                getActivity(),
                getString(R.string.nutrition),
                BottomNavTab.NUTRITION,
                R.id.bottomNav_nut,
                9,
                true
        );

        NutritionPaywallFragment fragment = new NutritionPaywallFragment();

        getChildFragmentManager().beginTransaction()
                .add(R.id.nutPaywallHolder, fragment)
                .commit();
    }
    @Override
    public final void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The coach item is visible only when the default locale's language resolves to
        // Language.GERMAN.
        menu.findItem(R.id.nav_coach_rec).setVisible(Language.getByLanguageCodeOrDefault(
                Locale.getDefault().getLanguage()) == Language.GERMAN
        );
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Both menu resources are inflated into the same menu, so their items appear together.
        inflater.inflate(R.menu.nut_overflow_simple, menu);
        inflater.inflate(R.menu.nut_overflow_simple_quest, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle onSavedInstanceState) {
        // Inflate View
        View view = inflater.inflate(R.layout.fragment_mdnut, container, false);

        // Read arguments
        Bundle args = getArguments();
        if(args != null){
            if (args.getBoolean("show_paywall", false)) {
                showPaywall();
                return view;
            }
        }

        ViewPager vpActiveExercises = view.findViewById(R.id.nutMainViewpager);

        if(((User) AppTaskHandler.getInstance().second).getMiscData().getWantsToTrackMacros()){

            boolean hasEntitlement = RevenueCatFacade.hasEntitlement(Entitlement.NUTRITION);

            if (!hasEntitlement) {
                boolean hasEntry = false;
                // A single non-empty macro day is enough to show the pager without the
                // entitlement.
                for (MacroDate macroDate : ((User) AppTaskHandler.getInstance().second).getMiscData().getMacroDateList()) {
                    if (!macroDate.getMacros().isEmpty()) {
                        hasEntry = true;
                        break;
                    }
                }

                if (!hasEntry) {
                    checkAccess();
                    return view;
                }
            }

            vpActiveExercises.setVisibility(View.VISIBLE);
        }
        // If false (no macros tracked) then show the nutrition recipes fragment
        else{
            boolean hasEntitlement = RevenueCatFacade.hasEntitlement(Entitlement.NUTRITION);
            if (!hasEntitlement) {
                checkAccess();

                return view;
            }


            // The activity's fragment manager is used, so NutRecipes replaces the whole core
            // screen container, not a child of this fragment.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            NutRecipes nutRecipes = new NutRecipes();
            nutRecipes.setArguments(new Bundle());

            Navigator.replaceFragmentWithAnimation(
                    fragmentManager,
                    nutRecipes,
                    R.id.corescreen_fragcontainer,
                    getActivity(),
                    false);
            return view;
        }
        CommonUtils.configureToolbar(
                getActivity(),
                getString(R.string.nutrition),
                BottomNavTab.NUTRITION,
                R.id.bottomNav_nut,
                2,
                true
        );

        // Modify toolbar
        TabLayout topNutLayout = getActivity().findViewById(R.id.tabLayoutTopbarNutMain);
        // The TabLayout belongs to the activity and outlives this view, so old listeners and tabs
        // are removed to stop them piling up on each rebuild.
        topNutLayout.clearOnTabSelectedListeners();
        topNutLayout.removeAllTabs();
        topNutLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        int periodCount = AppUtils.getPeriodCount();


        // The bound is inclusive, giving periodCount + 1 tabs; for example, a periodCount of 3
        // gives 4 tabs.
        for(int i=0; i <= periodCount; i++){
            TabLayout.Tab tab = topNutLayout.newTab();
            tab.setText(AppUtils.getPeriodDescription(i));
            topNutLayout.addTab(tab, false);
        }
        topNutLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        // The tab count becomes the pager's page count, so tabs and pages match one to one.
        int tabCount = topNutLayout.getTabCount();

        //set viewpager adapter
        DayPagerAdapter pagerAdapter = new DayPagerAdapter(getChildFragmentManager(), tabCount);

        mainPager = view.findViewById(R.id.nutMainViewpager);
        mainPager.clearOnPageChangeListeners();
        mainPager.setAdapter(pagerAdapter);
        mainPager.setPageTransformer(false, new Config(11));


        // Tab selection moves the pager, and the next line makes page swipes move the tab
        // indicator.
        topNutLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mainPager));

        mainPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(topNutLayout));

        //Initially selected tab is the second to last one
        mainPager.setCurrentItem(tabCount-2);
        // The tab strip is scrolled far to the right so the latest periods are in view.
        topNutLayout.scrollBy(999999, 0); // scroll to the right by a huge amount

        return view;
    }
    /**
     * Set only on the pager path of onCreateView; the paywall and recipe paths leave it
     * unassigned.
     */
    public ViewPager mainPager;

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.nav_nutrecipes) {
            // Opens the recipe overlay only with the NUTRITION entitlement; otherwise the same
            // access check as in onCreateView runs.
            if (RevenueCatFacade.hasEntitlement(Entitlement.NUTRITION)) {
                startActivity(new Intent(requireActivity(), NutritionRecipeOverlayActivity.class));
            } else checkAccess();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
