/*
 * Caches the views of one recipe row, looked up once when the row is inflated. SimpleRecipeAdapter
 * then binds name, cooking time, kcal, picture and click handling without repeated findViewById
 * calls. parentView is the click target, while itemView receives the padding.
 */
package nutrition.recipes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.pelnomex.tim.mfc.R;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleRecipeViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView timeView;
    public final TextView kcalView;
    public final ImageView picView;
    public final View parentView;

    public SimpleRecipeViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.mdnutsimplerecipesitem_name);
        kcalView = itemView.findViewById(R.id.mdnutsimplerecipesitem_kcal);
        timeView = itemView.findViewById(R.id.mdnutsimplerecipesitem_time);
        picView = itemView.findViewById(R.id.mdnutsimplerecipesitem_pic);
        parentView = itemView.findViewById(R.id.mdnutsimplerecipesitem_parent);
    }
}
