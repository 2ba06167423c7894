// RecyclerView's adapter and holder under another made-up package (adapters): see stubs/ka/Aliases.kt.
package adapters

import androidx.recyclerview.widget.RecyclerView

typealias AdapterBase = RecyclerView.Adapter<RecyclerView.ViewHolder>
typealias RecyclerViewHolder = RecyclerView.ViewHolder
