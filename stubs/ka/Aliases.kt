// RecyclerView classes under made-up names (ka.*): Kotlin resolves each to the real class of
// androidx.recyclerview (served). Java callers name the real class.
package ka

import androidx.recyclerview.widget.RecyclerView

typealias h1_2 = RecyclerView.ViewHolder
typealias RecyclerViewHolder = RecyclerView.ViewHolder
typealias i0_2 = RecyclerView.Adapter<RecyclerView.ViewHolder>
typealias AdapterBase = RecyclerView.Adapter<RecyclerView.ViewHolder>
typealias r0_2 = RecyclerView.LayoutParams
typealias v0 = RecyclerView.OnScrollListener
