// RecyclerView's adapter under the name ActionClickListener uses.
package app.adapters

typealias AdapterBase = androidx.recyclerview.widget.RecyclerView.Adapter<*>
