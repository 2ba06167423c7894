/*
 * Holds the title and the nested RecyclerView of a recommendation-list row.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.pelnomex.tim.mfc.R;

import common.RecyclerViewHolder;

public final class RecommendationListViewHolder extends RecyclerViewHolder {

    public final TextView title;
    public final RecyclerView recyclerView;

    public RecommendationListViewHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.recommendationListTitle);
        // The nested RecyclerView is only looked up here; its adapter and layout are set
        // elsewhere.
        this.recyclerView = view.findViewById(R.id.recommendationListRecyclerView);
    }
}
