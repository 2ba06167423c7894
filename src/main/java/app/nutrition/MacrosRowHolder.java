package app.nutrition;

import android.view.View;
import android.widget.TextView;

/**
 * Row views of {@link MacrosAdapter}, kept in the row's tag so a
 * recycled row reuses its inflated views.
 */
public final class MacrosRowHolder {
    public TextView dayName;
    public View iconHolder;
    public TextView kcal;
    public TextView carbs;
    public TextView protein;
    public TextView fat;
    /**
     * Hidden in every row, because getView always sets it GONE.
     */
    public TextView steps;
}
