/*
 * Fragment that shows the app user's recommendations in three titled sections: nutrition,
 * supplements and regeneration. onCreateView refreshes the user's calculated data and additional
 * recommendations, then builds one Recommendation per id for that user, using ids 1 to 14 once
 * each. It hands the sections to a DashboardAdapter. Section titles come from
 * AppController.localizedContext, not from the fragment's own context.
 */
package de.pelnomex.tim.pelnomex.mfc_act.knowledge_database;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.talmeria.common.data.User;
import de.talmeria.core.service.restful.AppController;
import de.pelnomex.tim.mfc.R;

import app.core.AppTaskHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ui.adapter.ArticleSection;
import app.ui.adapter.DashboardAdapter;
import app.ui.adapter.Recommendation;

import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsLogger;

import app.onboarding4.EdgeToEdgeUtils;
import app.util.StringFormatter;

public class CoachRecommendation extends Fragment {

    public CoachRecommendation() {
        this.setHasOptionsMenu(true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View[] viewArr;
        View rootView = inflater.inflate((int) R.layout.fragment_mdrec, container, false);
        AnalyticsLogger.logBasicEvent(AnalyticsEvent.RECO_OP, null, null);

        RecyclerView recommendationList = (RecyclerView) rootView.findViewById(R.id.recommendationScreenRecyclerView);
        ArrayList<ArticleSection> articleSections = new ArrayList<>();
        Context localizedContext = AppController.localizedContext;
        // The user comes from AppTaskHandler's shared slot. Both updates run before any
        // Recommendation is constructed.
        User localUser = (User) AppTaskHandler.getInstance().second;
        localUser.getCalculatedData().update(localUser);
        localUser.getAddtionalRecommendations().update(localUser);
        String nutrition = localizedContext.getString(R.string.nutrition);
        // The nutrition section holds ids 1 to 6 plus 8, seven entries in all; id 7 goes to the
        // last section.
        Recommendation[] recommendationArrayList1 = {new Recommendation(1, localUser), new Recommendation(2, localUser), new Recommendation(3, localUser), new Recommendation(4, localUser), new Recommendation(5, localUser), new Recommendation(6, localUser), new Recommendation(8, localUser)};
        List<Recommendation>  articleList1 = Arrays.asList(recommendationArrayList1);
        articleSections.add(new ArticleSection(nutrition, articleList1));
        String supply = localizedContext.getString(R.string.supplements);
        // The supplements section holds ids 9 to 14, six entries.
        Recommendation[] recommendationArrayList2 = {new Recommendation(9, localUser), new Recommendation(10, localUser), new Recommendation(11, localUser), new Recommendation(12, localUser), new Recommendation(13, localUser), new Recommendation(14, localUser)};
        List<Recommendation> articleList2 = Arrays.asList(recommendationArrayList2);
        articleSections.add(new ArticleSection(supply, articleList2));
        // The variable named training holds the regeneration title, and its section contains only
        // id 7.
        String training = localizedContext.getString(R.string.regeneration);
        List<Recommendation> articleList3 = Collections.singletonList(new Recommendation(7, localUser));
        articleSections.add(new ArticleSection(training, articleList3));
        // The adapter receives the sections in the order they were added above.
        recommendationList.setAdapter(new DashboardAdapter(articleSections, 0));
        getContext();
        // Orientation 1 is vertical, as in CoachArticle's list.
        recommendationList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));

        //Inset-Listener
        viewArr = new View[]{recommendationList};
        ArrayList insetViews = new ArrayList<>(1);
        // Same inset setup as CoachArticle, with the recycler view in the third argument and the
        // second left empty.
        EdgeToEdgeUtils.applyInsetsListener(rootView, Collections.EMPTY_LIST, StringFormatter.listWith(viewArr[0], insetViews, viewArr[0], insetViews));

        return rootView;
    }

}
