/*
 * Fragment that lists articles in a RecyclerView, filtered through the host activity's search
 * field. setupRecycler generates and loads the articles, sorts them, attaches the adapter and
 * hides the loading shimmer. The same searchWatcher instance is added to search_input in
 * onCreateView and removed in onDestroyView. removeArticlesMatching narrows the articles list,
 * toggles the not-found message and refreshes the adapter.
 */
package de.pelnomex.tim.pelnomex.mfc_act;

import filters.ArticleFilter;

import tools.Tracker;
import tools.TrackingEvent;

import ui.ArticleSearchWatcher;
import ui.ArticleSortKey;

import adapters.ArticleAdapter;

import insets.InsetsUtil;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.talmeria.common.data.DatenbankDummy;
import de.pelnomex.tim.pelnomex.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ScrollHelper;

import common.CommonHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CoachArt extends Fragment {
    public ArticleAdapter articleAdapter;
    public View rootView;
    /**
     * This is the list handed to articleAdapter, and removeArticlesMatching edits it in place.
     */
    public ArrayList articles;
    public final ArticleSearchWatcher searchWatcher = new ArticleSearchWatcher(this);
    public int scrollPosition;

    public CoachArt() {
        // Lets the fragment contribute to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_article, container, false);
        setupRecycler(rootView);
        Activity activity = this.getActivity();
        ((EditText) activity.findViewById(R.id.search_input)).setVisibility(View.VISIBLE);
        EditText editText = activity.findViewById(R.id.search_input);
        editText.setVisibility(View.VISIBLE);
        // Keeping the watcher in a field lets onDestroyView remove this exact instance.
        editText.addTextChangedListener(searchWatcher);
        Tracker.log(TrackingEvent.LIB_OP, null, null);
        View recyclerView = rootView.findViewById(R.id.recyclerViewArticles);
        ArrayList bottomViews = new ArrayList(1);
        // Only bottom insets are applied, and the recycler is the only bottom target.
        InsetsUtil.applyInsets(rootView, Collections.EMPTY_LIST, CommonHelpers.listWith(recyclerView, bottomViews, recyclerView, bottomViews));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // search_input belongs to the activity and outlives this view, so the watcher is detached
        // before the view is destroyed.
        EditText editText = this.getActivity().findViewById(R.id.search_input);
        editText.removeTextChangedListener(searchWatcher);
        super.onDestroyView();
    }

    public final void setupRecycler(View view) {
        // The articles are generated before the list is read.
        DatenbankDummy.generateArtikel();
        articles = DatenbankDummy.getArtikel();
        // The list is sorted by ArticleSortKey with mode 0 before display.
        articles.sort(Comparator.comparing(new ArticleSortKey(0)));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewArticles);
        articleAdapter = new ArticleAdapter(view.getContext(), articles);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setAdapter(articleAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        ShimmerFrameLayout shimmer = view.findViewById(R.id.shimmer_view);
        // The list is already filled above, so the loading shimmer is stopped and hidden here.
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        recyclerView.setOnScrollListener(ScrollHelper.scrollListener);
    }

    /**
     * Removes every article that ArticleFilter(searchTerm, 1) accepts. Nothing here restores
     * removed items, so each call works on what earlier calls left. When the list ends up empty,
     * the not-found text shows the search term.
     */
    public static void removeArticlesMatching(CoachArt art, String searchTerm) {
        art.articles.removeIf(new ArticleFilter(searchTerm, 1));
        if (!art.articles.isEmpty()) {
            art.rootView.findViewById(R.id.article_not_found).setVisibility(View.GONE);
        } else {
            art.rootView.findViewById(R.id.article_not_found).setVisibility(View.VISIBLE);
            TextView textView = art.rootView.findViewById(R.id.article_not_found_string);
            textView.setText(art.getString(R.string.no_articles_by_name, searchTerm));
        }
        // Re-sorts before refreshing so the order matches the one setupRecycler produced.
        art.articles.sort(Comparator.comparing(new ArticleSortKey(0)));
        art.articleAdapter.refresh();
    }
}
