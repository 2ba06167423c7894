// RecyclerView's adapter and holder under another made-up package (adapter): see stubs/ka/Aliases.kt.
package adapter

import androidx.recyclerview.widget.RecyclerView

typealias AdapterBase = RecyclerView.Adapter<RecyclerView.ViewHolder>
typealias RecyclerViewHolder = RecyclerView.ViewHolder
