/*
 * Shows ride purposes in a RecyclerView and reports a tapped purpose to the PurposeListener. Rows
 * are filled from the list submitted to ListAdapter, while taps look the purpose up by position in
 * the constructor's dataSet, so both lists must hold the same items in the same order.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.databinding.ItemTextViewWithCheckBinding

import timber.log.Timber

class PurposeListAdapter(private val dataSet: List<RidePurpose>, val clickListener: PurposeListener) :
    ListAdapter<RidePurpose, PurposeListAdapter.ViewHolder>(RidePurposeDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val returnValue = ViewHolder.from(parent)
        // The click listener is set once per view holder and reads adapterPosition at tap time, so
        // it follows the holder as it is rebound to other rows.
        returnValue.binding.itemContainer.setOnClickListener { view ->
            val position = returnValue.adapterPosition
            Timber.d("clicked on item %d", position)
            // get item data
            val purpose = dataSet[position]
            // The tapped row's check icon is shown; other rows' icons are not hidden here.
            returnValue.binding.checkIcon.setVisibility(View.VISIBLE)
            // take action
            clickListener.onClick(purpose, view)
        }
        return returnValue
    }

    class ViewHolder private constructor(val binding: ItemTextViewWithCheckBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RidePurpose) {
            binding.name.text = item.value
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemTextViewWithCheckBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
