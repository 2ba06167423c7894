/*
 * Card holder for an article row in a MultiTypeAdapter. A tap on the card opens
 * ArticleDetailFragment for the article at that adapter position.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.talmeria.common.data.Article;
import de.pelnomex.tim.mfc.R;

import java.util.ArrayList;

import common.RecyclerViewHolder;

import app.onboarding3.Navigator;

public final class ArticleViewHolder extends RecyclerViewHolder implements View.OnClickListener {

    public final MultiTypeAdapter adapter;
    public final TextView title;
    public final ImageView pic;
    public final Button button;

    public ArticleViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        view.setOnClickListener(this);
        this.title = view.findViewById(R.id.artCardTitle);
        this.pic = view.findViewById(R.id.artCardPic);
        this.button = view.findViewById(R.id.artCardButtonSum);

    }

    @Override
    public final void onClick(View view) {


        final MultiTypeAdapter adapter = this.adapter;

        // NO_POSITION means the holder is not bound to a current item, for example while it is
        // being removed, so the tap is ignored.
        if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // Requires adapter.items to be an ArrayList holding an Article at this position, and
        // adapter.context to be an AppCompatActivity.
        String articleTitle = ((Article) ((ArrayList) adapter.items).get(this.getAdapterPosition())).getTitle();
        // Only the title is passed on; the detail fragment finds the article again by title, so
        // duplicate titles resolve as it decides.
        Navigator.replaceFragmentWithAnimation(((AppCompatActivity) adapter.context).getSupportFragmentManager(), ArticleDetailFragment.newInstance(articleTitle), R.id.profileOverlayFragmentContainer, (AppCompatActivity) adapter.context, true);
    }

}
