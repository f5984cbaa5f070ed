/*
 * Shows mobility aids as grid cells where one can be selected. A tap highlights the tapped cell,
 * resets the previously highlighted cell, stores the aid's label and passes the aid to the
 * listener. The selection is kept both as a label and as a holder, because holders are recycled.
 * onViewAttachedToWindow uses the label to re-draw the highlight, and setOldMobilityAidLabel sets
 * that label before any cell is tapped.
 */
package com.obtetia.selfservice.app.ui.loggedin.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.MobilityAid
import com.obtetia.selfservice.app.databinding.GridItemTextViewBinding
import timber.log.Timber

class ChangeMobilityAidAdapter(private val dataSet: List<MobilityAid>, val clickListener: MobAidListener):
        ListAdapter<MobilityAid, ChangeMobilityAidAdapter.ViewHolder>(MobAidDiffCallback()) {

    /**
     * Label of the selected aid. It is compared with the text each holder shows, so matching is by
     * displayed text and any cell showing an equal label is drawn as selected.
     */
    private var selectedLabel: String? = null
    /**
     * Holder last drawn as selected, kept so its background can be reset to white on the next tap.
     */
    private var selectedViewHolder: ViewHolder? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder.from(parent)

        viewHolder.binding.gridItemContainer.apply {
            setBackgroundResource(R.drawable.shape_gradient_top_shadow_white)
            setOnClickListener{
                // Position is read when the tap happens, not when the holder is created, because a
                // recycled holder is bound to other positions over time.
                val position = viewHolder.adapterPosition
                Timber.d("clicked on item %d", position)
                // The aid is taken from the constructor's dataSet by position, not from the
                // adapter's submitted list.
                val aid = dataSet[position]

                // change background of the clicked item
                viewHolder.binding.gridItemContainer
                        .setBackgroundResource(R.drawable.shape_rectangle_round_corner_blue)

                 // reset background of the previous selected Mobility Aid
                selectedViewHolder?.binding?.gridItemContainer
                        ?.setBackgroundResource(R.drawable.shape_gradient_top_shadow_white)

                selectedViewHolder = viewHolder
                selectedLabel = aid.label

                clickListener.onClick(aid, it)
            }
        }
        return viewHolder
    }

    /**
     * Set style of the selected item for recycled ViewHolders
     * */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Select the item that was selected previously
        if (selectedLabel!=null && holder.binding.name.text.toString()==selectedLabel) {
            holder.binding.gridItemContainer
                    .setBackgroundResource(R.drawable.shape_rectangle_round_corner_blue)
            selectedViewHolder = holder
        } else {
            holder.binding.gridItemContainer
                    .setBackgroundResource(R.drawable.shape_gradient_top_shadow_white)
        }
    }

    /**
     * Only the label changes here and selectedViewHolder is left as is, so the highlight appears
     * as cells attach.
     */
    fun setOldMobilityAidLabel(label: String?) {
        selectedLabel = label
    }

    class ViewHolder private constructor(val binding: GridItemTextViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = GridItemTextViewBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        fun bind(item: MobilityAid) {
            binding.name.text = item.label
            // Flushes pending data-binding work right away rather than waiting for the next frame.
            binding.executePendingBindings()
        }
    }
}
