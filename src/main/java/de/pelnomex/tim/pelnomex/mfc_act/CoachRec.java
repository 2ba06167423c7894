/*
 * Fragment showing recommendations in three groups: nutrition, supplements and sleep. It first
 * updates the user's calculated data and additional recommendations, then builds
 * RecommendationItems by id for the current user and passes the groups to a RecommendationAdapter.
 */
package de.pelnomex.tim.pelnomex.mfc_act;

import tools.Tracker;
import tools.TrackingEvent;

import adapters.RecommendationAdapter;
import adapters.RecommendationGroup;
import adapters.RecommendationItem;

import insets.InsetsUtil;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.H1_2;

import de.talmeria.common.data.User;
import de.talmeria.core.service.restful.AppController;
import de.pelnomex.tim.pelnomex.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CoachRec extends Fragment {

    public CoachRec() {
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recommendations, container, false);
        Tracker.log(TrackingEvent.RECO_OP, null, null);
        List<RecommendationGroup> recommendationsGroups = new ArrayList<>();
        // Group titles are read from the application context held by AppController, not from the
        // fragment's context.
        Context context = AppController.appContext;
        User user = (User) H1_2.n().y;
        // Both updates run before any item is created, so the items built below get the refreshed
        // user.
        user.getCalculatedData().update(user);
        user.getAddtionalRecommendations().update(user);
        // The nutrition group holds ids 1 to 6 and 8, while id 7 goes to the sleep group below.
        recommendationsGroups.add(new RecommendationGroup(context.getString(R.string.nutrition), Arrays.asList(new RecommendationItem(1, user), new RecommendationItem(2, user), new RecommendationItem(3, user), new RecommendationItem(4, user), new RecommendationItem(5, user), new RecommendationItem(6, user), new RecommendationItem(8, user))));
        // The supplements group uses ids 9 to 14.
        recommendationsGroups.add(new RecommendationGroup(context.getString(R.string.supplements), Arrays.asList(new RecommendationItem(9, user), new RecommendationItem(10, user), new RecommendationItem(11, user), new RecommendationItem(12, user), new RecommendationItem(13, user), new RecommendationItem(14, user))));
        recommendationsGroups.add(new RecommendationGroup(context.getString(R.string.sleep), Collections.singletonList(new RecommendationItem(7, user))));
        RecyclerView recyclerView = rootView.findViewById(R.id.recommendation_recyclerView);
        recyclerView.setAdapter(new RecommendationAdapter(recommendationsGroups, 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ArrayList bottomViews = new ArrayList(1);
        Objects.requireNonNull(recyclerView);
        bottomViews.add(recyclerView);
        // Bottom insets go to the recycler only, passed as an unmodifiable list.
        InsetsUtil.applyInsets(rootView, Collections.EMPTY_LIST, Collections.unmodifiableList(bottomViews));
        return rootView;
    }


}
