/*
 * Shows past trips under date headers, with no-shows in their own row layout. Whether completed
 * rows show their rating comes from the flag passed to addHeaderAndSubmitList, which is stored on
 * the adapter and read at each bind.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.databinding.ItemTripNoShowBinding
import com.obtetia.selfservice.app.databinding.ItemTripPastBinding
import com.obtetia.selfservice.app.utils.PastTripFormatted

/**
 * Past trips: completed rows show their rating (hidden when rating is disabled), no-shows their own row.
 */
class PastTripAdapter(private val clickListener: PastTripOnClickListener) : DateHeaderTripAdapter<PastTripFormatted>() {

    /**
     * Read at each bind of a completed row. It starts false, so ratings stay hidden until a list
     * is submitted with the flag set.
     */
    private var isRatingEnabled = false

    fun addHeaderAndSubmitList(list: List<PastTripFormatted>, context: Context, isRatingEnabled: Boolean) {
        // The diff sees no change in rows whose trip is the same, so a new flag rebinds them all.
        if (this.isRatingEnabled != isRatingEnabled) notifyItemRangeChanged(0, itemCount)
        // The range change above only schedules rebinds, which run after this assignment, so they
        // read the new value.
        this.isRatingEnabled = isRatingEnabled
        submitWithHeaders(list, context)
    }

    override fun tripIdOf(trip: PastTripFormatted) = trip.tripID
    override fun pickupTimeOf(trip: PastTripFormatted) = trip.pickupDateTimeIso8601
    /**
     * A no-show row uses ItemTripNoShowBinding and never shows a rating; all other trips use the
     * past row.
     */
    override fun tripViewType(trip: PastTripFormatted) = if (trip.isNoshow) VIEW_TYPE_NO_SHOW else VIEW_TYPE_PAST

    override fun createTripHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TripViewHolder(
            if (viewType == VIEW_TYPE_NO_SHOW) ItemTripNoShowBinding.inflate(inflater, parent, false)
            else ItemTripPastBinding.inflate(inflater, parent, false)
        )

    override fun bindTrip(holder: RecyclerView.ViewHolder, trip: PastTripFormatted, position: Int) {
        when (val binding = (holder as TripViewHolder).binding) {
            is ItemTripPastBinding -> {
                binding.trip = trip
                binding.clickListener = clickListener
                // GONE rather than INVISIBLE, so a hidden rating takes no space in the row.
                binding.rating.visibility = if (isRatingEnabled) View.VISIBLE else View.GONE
            }
            is ItemTripNoShowBinding -> { binding.trip = trip; binding.clickListener = clickListener }
        }
        holder.binding.executePendingBindings()
    }

    class TripViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val VIEW_TYPE_PAST = 1
        const val VIEW_TYPE_NO_SHOW = 2
    }
}
