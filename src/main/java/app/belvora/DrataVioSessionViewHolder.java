/*
 * Keeps direct references to the root, title, description and image views of a session list item,
 * so binding code can set them without repeated lookups.
 */
package app.belvora;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.pelnomex.tim.mfc.R;

/** ViewHolder for a follow-along session item. */
public final class DrataVioSessionViewHolder extends BaseViewHolder {

    public final View root;
    public final TextView title;
    public final TextView description;
    public final ImageView image;

    /**
     * Each lookup runs once per holder; a layout without one of these ids leaves that field null.
     */
    public DrataVioSessionViewHolder(final View view) {
        super(view);
        root = view.findViewById(R.id.itemDrataVioSessionRoot);
        title = (TextView) view.findViewById(R.id.itemDrataVioSessionTitle);
        description = (TextView) view.findViewById(R.id.itemDrataVioSessionDescription);
        image = (ImageView) view.findViewById(R.id.itemDrataVioSessionImage);
    }
}
