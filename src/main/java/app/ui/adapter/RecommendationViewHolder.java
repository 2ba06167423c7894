/*
 * Card holder for one Recommendation in a MultiTypeAdapter. A tap on the card opens
 * ArticleDetailFragment for the article linked to that recommendation, in the nutrition
 * recommendation overlay container.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.pelnomex.tim.mfc.R;

import java.util.List;

import common.RecyclerViewHolder;

import app.onboarding3.Navigator;

public final class RecommendationViewHolder extends RecyclerViewHolder implements View.OnClickListener {

    public final MultiTypeAdapter adapter;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView pic;
    public final Button button;

    public RecommendationViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        view.setOnClickListener(this);
        title = view.findViewById(R.id.recCardTitle);
        subtitle = view.findViewById(R.id.recCardSubtitle);
        pic = view.findViewById(R.id.recCardPic);
        button = view.findViewById(R.id.recCardButton);

    }

    @Override
    public final void onClick(View view) {

        // NO_POSITION means the holder is not bound to a current item, so a tap during removal or
        // rebinding is ignored.
        if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // Requires adapter.items to be a List holding a Recommendation at this position, with a
        // non-null article, and adapter.context to be an AppCompatActivity.
        String articleTitle = ((Recommendation) ((List) adapter.items).get(this.getAdapterPosition())).article.getTitle();
        Navigator.replaceFragmentWithAnimation(((AppCompatActivity) adapter.context).getSupportFragmentManager(), ArticleDetailFragment.newInstance(articleTitle), R.id.nutritionOverlayFragmentContainer_rec, (AppCompatActivity) adapter.context, true);
    }
}
