/*
 * Fragment that lists knowledge-base articles and narrows them by text typed into a search field
 * that belongs to the host activity. onCreateView inflates the layout, fills and sorts the list
 * through setupList, and attaches searchWatcher to that field; onDestroyView detaches it again.
 * filterArticles changes the same articles list object that setupList gave the adapter, then calls
 * notifyDataSetChanged. Setup and filtering both sort by the key that FieldExtractor(1) yields.
 */
package de.pelnomex.tim.pelnomex.mfc_act.knowledge_database;

import android.content.Context;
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
import de.pelnomex.tim.mfc.R;

import app.headers.FieldExtractor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.ui.adapter.MultiTypeAdapter;
import app.ui.adapter.ArticleFilter;
import app.ui.adapter.SearchTextWatcher;

import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsLogger;

import app.onboarding4.EdgeToEdgeUtils;
import app.util.StringFormatter;

public class CoachArticle extends Fragment  {
    public View rootView;
    /**
     * This list is handed to the adapter in setupList. filterArticles changes its contents in
     * place rather than assigning a new list.
     */
    public ArrayList articles;
    public MultiTypeAdapter adapter;
    public int scrollPosition;
    public final SearchTextWatcher searchWatcher;

    public CoachArticle() {
        this.searchWatcher = new SearchTextWatcher( this);
        this.setHasOptionsMenu(true);
    }

    /**
     * Removes the entries ArticleFilter accepts from fragment.articles in place. Each query
     * starts again from the full article list. If the list ends up
     * empty, the no-results card shows the query.
     */
    public static void filterArticles(CoachArticle fragment, String queryText) {
        // Needs rootView and adapter, which exist only after onCreateView. The list is reset from
        // DatenbankDummy.getArtikel before filtering, so each query starts from the full list and
        // never narrows the previous result.
        fragment.articles.clear();
        fragment.articles.addAll(DatenbankDummy.getArtikel());
        fragment.articles.removeIf(new ArticleFilter( queryText, 0));
        if (!fragment.articles.isEmpty()) {
            fragment.rootView.findViewById(R.id.noResultsCard).setVisibility(View.GONE);
        } else {
            View searchNoResults = fragment.rootView.findViewById(R.id.noResultsCard);
            searchNoResults.setVisibility(View.VISIBLE);
            String searchNoResultsMsg = fragment.getString(R.string.coach_articles_search_for, new Object[]{queryText});
            ((TextView) fragment.rootView.findViewById(R.id.noResultsTextArt)).setText(searchNoResultsMsg);
        }
        // The refilled entries are sorted again with the same key as in setupList, because the
        // copy taken from getArtikel is not sorted here.
        fragment.articles.sort(Comparator.comparing(new FieldExtractor( 1)));
        fragment.adapter.notifyDataSetChanged();
    }

    public final void setupList(View rootView) {
        // generateArtikel runs on each view creation, before getArtikel is copied into a new list.
        DatenbankDummy.generateArtikel();
        this.articles = new ArrayList(DatenbankDummy.getArtikel());
        this.articles.sort(Comparator.comparing(new FieldExtractor( 1)));
        RecyclerView articleList = (RecyclerView) rootView.findViewById(R.id.receVArt);
        Context context = rootView.getContext();
        this.adapter = new MultiTypeAdapter(context, this.articles);
        rootView.getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rootView.getContext(), 1, false);
        articleList.setAdapter(this.adapter);
        articleList.setLayoutManager(linearLayoutManager);
        ShimmerFrameLayout articleShimmer = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container_art);
        // The list was filled synchronously above, so the loading shimmer is stopped and hidden at
        // once.
        articleShimmer.stopShimmer();
        articleShimmer.setVisibility(View.GONE);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.rootView = inflater.inflate((int) R.layout.fragment_mdart, container, false);

        setupList(rootView);

        // The field belongs to the activity, so this needs an attached activity whose layout has
        // appbarSearchETArticle. The watcher is added on every view creation and removed in onDestroyView.
        EditText searchTextArticle = (EditText) getActivity().findViewById(R.id.appbarSearchETArticle);
        searchTextArticle.setVisibility(View.VISIBLE);
        EditText searchTextArticle2 = (EditText) getActivity().findViewById(R.id.appbarSearchETArticle);
        searchTextArticle2.setVisibility(View.VISIBLE);
        searchTextArticle2.addTextChangedListener(this.searchWatcher);
        // Logged on every view creation, including recreation after onDestroyView.
        AnalyticsLogger.logBasicEvent(AnalyticsEvent.LIB_OP, null, null);
        View[] viewArr = {rootView.findViewById(R.id.receVArt)};
        ArrayList insetViews = new ArrayList<>(1);
        // The article list goes in the third argument and the second stays empty. The overlay
        // activities pass their toolbar in the second argument instead.
        EdgeToEdgeUtils.applyInsetsListener(rootView, Collections.EMPTY_LIST, StringFormatter.listWith(viewArr[0], insetViews, viewArr[0], insetViews));

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Runs before super while the activity is still attached. It repeats the lookup from
        // onCreateView so the watcher added there is removed and no longer receives input from the
        // shared field.
        EditText searchTextArticle = (EditText) getActivity().findViewById(R.id.appbarSearchETArticle);
        searchTextArticle.removeTextChangedListener(this.searchWatcher);
        super.onDestroyView();
    }

}
