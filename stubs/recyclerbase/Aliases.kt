// RecyclerView's ViewHolder under another made-up package (recyclerbase): see stubs/ka/Aliases.kt.
package recyclerbase

import androidx.recyclerview.widget.RecyclerView

typealias RecyclerViewHolder = RecyclerView.ViewHolder
typealias AdapterBase = RecyclerView.Adapter<RecyclerView.ViewHolder>
