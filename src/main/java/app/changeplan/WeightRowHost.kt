package app.changeplan

/** An adapter whose weight rows open their entry (CardAdapter's weight history, ItemClickListener kind 8). */
interface WeightRowHost {
    fun onWeightRowClicked(position: Int, item: Any?)
}
