/*
 * Forwards a tapped list row to the page fragment's showAddDialog, together with the page's start
 * index and macros list. The type chosen at construction decides the final Boolean flag.
 */
package app.nutrition;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class NutritionItemClickListener implements AdapterView.OnItemClickListener {

    public final int type;

    public final NutritionPageFragment fragment;

    public final int startIndex;

    public final ArrayList macrosList;

    public NutritionItemClickListener(NutritionPageFragment nutritionPageFragment, int i, ArrayList arrayList, int i2) {
        this.type = i2;
        this.fragment = nutritionPageFragment;
        this.startIndex = i;
        this.macrosList = arrayList;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Type 0 passes FALSE; every other type, not only 1, passes TRUE.
        switch (this.type) {
            case 0:
                this.fragment.showAddDialog(i, this.startIndex, this.macrosList, Boolean.FALSE);
                return;
            default:
                this.fragment.showAddDialog(i, this.startIndex, this.macrosList, Boolean.TRUE);
                return;
        }
    }
}
