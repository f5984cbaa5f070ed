/*
 * Lists the trips offered for cancellation and keeps which of them are checked in a set of trip
 * ids held by the adapter, not by the rows. Each bind reads the set to draw the check mark. Each
 * tap flips the id in the set, redraws that row and then calls the listener, so the listener sees
 * the state after the toggle.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.databinding.ItemCancelingTripBinding
import com.obtetia.selfservice.app.utils.CancelingTripFormatted

/**
 * The same-day trips of the cancel screen. A tap on a row toggles its check mark, then tells the
 * listener; the preselected trip (the one whose details were open) starts checked.
 */
class CancelingTripAdapter(private val clickListener: CancelingTripOnClickListener) :
    ListAdapter<CancelingTripFormatted, CancelingTripAdapter.ViewHolder>(CancelingTripDiffCallback()) {

    /**
     * Keyed by trip id, so a checked trip stays checked when its row is recycled or the list is
     * resubmitted in another order.
     */
    private val selectedTripIds = HashSet<String>()

    /**
     * Replaces any earlier selection with this one id and redraws all rows, because rows that were
     * checked before must lose their mark.
     */
    fun setPreselectTripId(tripId: String) {
        selectedTripIds.clear()
        selectedTripIds.add(tripId)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCancelingTripBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val trip = getItem(position)
        holder.bind(trip, selectedTripIds.contains(trip.tripID))
        // The listener is set again on every bind and captures this bind's trip, so a recycled row
        // always toggles the trip it now shows.
        holder.binding.selectTrip.setOnClickListener { view ->
            if (!selectedTripIds.remove(trip.tripID)) selectedTripIds.add(trip.tripID)
            holder.showSelection(selectedTripIds.contains(trip.tripID))
            clickListener.onClick(trip, view)
        }
    }

    class ViewHolder(val binding: ItemCancelingTripBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(trip: CancelingTripFormatted, isSelected: Boolean) {
            binding.trip = trip
            showSelection(isSelected)
            binding.executePendingBindings()
        }

        fun showSelection(isSelected: Boolean) {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when it is toggled.
            binding.checkIcon.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            binding.selectTrip.isSelected = isSelected
        }
    }

    class CancelingTripDiffCallback : DiffUtil.ItemCallback<CancelingTripFormatted>() {
        override fun areItemsTheSame(oldItem: CancelingTripFormatted, newItem: CancelingTripFormatted) =
            oldItem.tripID == newItem.tripID

        override fun areContentsTheSame(oldItem: CancelingTripFormatted, newItem: CancelingTripFormatted) =
            oldItem == newItem
    }
}
