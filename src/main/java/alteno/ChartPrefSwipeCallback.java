package alteno;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class ChartPrefSwipeCallback extends ItemTouchHelper.SimpleCallback {
   public final AlteNoAdapter adapter;

   /**
    * Keeps the adapter for swipe handling. A chart row is swiped away to either side; rows don't move.
    */
   public ChartPrefSwipeCallback(AlteNoAdapter adapter) {
      super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
      this.adapter = adapter;
   }

   @Override
   public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      return false;
   }

   @Override
   public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      adapter.removeChart(viewHolder.getBindingAdapterPosition());
   }
}
