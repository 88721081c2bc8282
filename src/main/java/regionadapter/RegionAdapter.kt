package regionadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.region3.RegionLayoutIds
import app.region3.RegionViewIds
import app.region4.RegionModel

/**
 * Rows of the region list: the region's name, the current one selected; a tap picks the region.
 */
class RegionAdapter : ListAdapter<RegionModel, RegionAdapter.RegionHolder>(DIFF) {

    private var onRegionSelected: (RegionModel) -> Unit = {}

    fun setOnRegionSelected(listener: (RegionModel) -> Unit) {
        onRegionSelected = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionHolder =
        RegionHolder(LayoutInflater.from(parent.context).inflate(RegionLayoutIds.third, parent, false))

    override fun onBindViewHolder(holder: RegionHolder, position: Int) {
        val model = getItem(position)
        holder.name.text = model.region.name
        holder.itemView.isSelected = model.isSelected
        holder.itemView.setOnClickListener { onRegionSelected(model) }
    }

    class RegionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(RegionViewIds.second)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<RegionModel>() {
            override fun areItemsTheSame(oldItem: RegionModel, newItem: RegionModel) =
                oldItem.region.id == newItem.region.id

            override fun areContentsTheSame(oldItem: RegionModel, newItem: RegionModel) = oldItem == newItem
        }
    }
}
