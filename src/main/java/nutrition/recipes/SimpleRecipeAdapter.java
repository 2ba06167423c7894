/*
 * RecyclerView adapter that turns a list of SimpleRecipe objects into rows of one view type. Each
 * row shows the name, the cooking time, the rounded kcal and a picture found by resource name.
 * onCreateViewHolder records the row layout's default padding in fields that onBindViewHolder
 * later restores, so a row recycled from the first position loses its special padding. Each row's
 * parent view forwards clicks through an ItemClickListener built with the adapter and the recipe.
 */
package nutrition.recipes;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import analytics.json.FeatureTag;
import app.clicks.ItemClickListener;
import app.tracking.UiHelper;

import de.talmeria.common.data.SimpleRecipe;
import de.pelnomex.tim.mfc.R;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleRecipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = FeatureTag.RECIPE_SIMPLE.getLabel();

    public final Context context;
    /**
     * Raw list kept by reference, not copied; entries are cast to SimpleRecipe on bind, so any
     * other element type fails there with ClassCastException.
     */
    public final ArrayList recipes;
    public final LayoutInflater inflater;
    public final OnRecipeSelectedListener listener;
    /**
     * Start padding for the first row; it is read from minMargin but is public and mutable.
     */
    public int margin;
    /**
     * Default padding of the inflated row layout, overwritten by every onCreateViewHolder; since
     * all rows share one layout, the values stay the same.
     */
    private int itemPadLeft, itemPadTop, itemPadRight, itemPadBottom;


    public SimpleRecipeAdapter(Context context, ArrayList simpleRecipes, OnRecipeSelectedListener listener) {
        inflater = LayoutInflater.from(context);
        String s = "SimpleRecipeAdapter simpleRecipes=" + simpleRecipes;

        Log.d(TAG, s);
        recipes = simpleRecipes;

        this.context = context;
        this.listener = listener;
        margin = context.getResources().getDimensionPixelSize(R.dimen.minMargin);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View contentView = inflater.inflate(R.layout.mdnutsimplerecipe_item, parent, false);
        itemPadLeft = contentView.getPaddingLeft();
        itemPadTop = contentView.getPaddingTop();
        itemPadRight = contentView.getPaddingRight();
        itemPadBottom = contentView.getPaddingBottom();
        SimpleRecipeViewHolder vh = new SimpleRecipeViewHolder(contentView);
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type suffices.
        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimpleRecipeViewHolder vh = (SimpleRecipeViewHolder) holder;

        SimpleRecipe sr = (SimpleRecipe) recipes.get(position);
        String s = "onBindViewHolder sr=" + sr;

        Log.d(TAG, s);

        vh.nameView.setText(sr.getName());
        vh.timeView.setText(context.getString(R.string.xMin2, sr.getCookingTime()));

        int kcalaS = Math.round(sr.getMacros().getKcal());
        vh.kcalView.setText(context.getString(R.string.xKcal, UiHelper.formatThousands(kcalaS)));

        String picIDStr = "simplerecipepic_" + sr.getId();
        // A missing drawable for the recipe id clears the picture and logs.
        int picID = context.getResources().getIdentifier(picIDStr, "drawable", "de.pelnomex.tim.mfc");
        // getIdentifier returns 0 when no drawable has that name; clearing matters because a
        // recycled view would otherwise keep the previous recipe's picture.
        if (picID != 0) {
            Glide.with(context).load(picID).into(vh.picView);
        } else {
            Glide.with(context).clear(vh.picView);
            Log.d(TAG, "picID NULL!: sr=" + sr);
        }

        // the first item gets extra start padding
        if (position == 0) {
            // Left is margin, right is minMargin, top and bottom zero; while margin is unchanged,
            // both sides equal minMargin.
            vh.itemView.setPadding(margin, 0, context.getResources().getDimensionPixelSize(R.dimen.minMargin), 0);
        } else {
            // Restoring the captured padding is needed because this holder may earlier have been
            // bound at position 0.
            vh.itemView.setPadding(itemPadLeft, itemPadTop, itemPadRight, itemPadBottom);
        }

        // A new listener per bind replaces the one left from the row's previous recipe.
        vh.parentView.setOnClickListener(new ItemClickListener(7, this, sr));
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so callers that change it must notify the adapter.
        return recipes.size();
    }

}
