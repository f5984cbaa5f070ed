/*
 * Shows upcoming trips under date headers, with a separate row layout for will-call trips chosen
 * by tripViewType. Ids from setNewlyBooked are used up on the first bind of the matching row. That
 * bind fades the row and reports its adapter position, headers included, to the scroll listener.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.databinding.ItemFutureTripWillcallBinding
import com.obtetia.selfservice.app.databinding.ItemTripFutureBinding
import com.obtetia.selfservice.app.utils.FutureTripFormatted
import com.obtetia.selfservice.app.utils.setFadingAnimation

/**
 * Upcoming trips after the next one. A newly booked row fades from colorFrom to colorTo once, and
 * its position goes to the scroll listener.
 */
class FutureTripAdapter(
    private val clickListener: FutureTripOnClickListener,
    private val scrollListener: FutureTripScrollToPositionListener
) : DateHeaderTripAdapter<FutureTripFormatted>() {

    /**
     * Ids waiting for their one fade and scroll report. Each id is removed on its row's first
     * bind, so rebinding does not repeat either.
     */
    private val newlyBooked = mutableSetOf<String>()
    private var colorFrom: Int? = null
    private var colorTo: Int? = null

    fun setNewlyBooked(ids: Array<String>) {
        newlyBooked.addAll(ids)
    }

    fun setFadingColors(colorFrom: Int, colorTo: Int) {
        this.colorFrom = colorFrom
        this.colorTo = colorTo
    }

    fun addHeaderAndSubmitList(list: List<FutureTripFormatted>, context: Context) = submitWithHeaders(list, context)

    override fun tripIdOf(trip: FutureTripFormatted) = trip.tripID
    override fun pickupTimeOf(trip: FutureTripFormatted) = trip.pickupDateTimeIso8601
    /**
     * Will-call and ordinary trips return different view types. Each is therefore created with its
     * own binding class and recycled only among rows of its kind.
     */
    override fun tripViewType(trip: FutureTripFormatted) = if (trip.isWillcallTrip) VIEW_TYPE_WILLCALL else VIEW_TYPE_TRIP

    override fun createTripHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TripViewHolder(
            if (viewType == VIEW_TYPE_WILLCALL) ItemFutureTripWillcallBinding.inflate(inflater, parent, false)
            else ItemTripFutureBinding.inflate(inflater, parent, false)
        )

    /**
     * Both binding classes take the same trip and listener. The when picks the generated class
     * because ViewDataBinding has no such setters.
     */
    override fun bindTrip(holder: RecyclerView.ViewHolder, trip: FutureTripFormatted, position: Int) {
        when (val binding = (holder as TripViewHolder).binding) {
            is ItemTripFutureBinding -> { binding.trip = trip; binding.clickListener = clickListener }
            is ItemFutureTripWillcallBinding -> { binding.trip = trip; binding.clickListener = clickListener }
        }
        // executePendingBindings applies the new variables now instead of on the next frame, so
        // the row shows the right trip before the fade starts.
        holder.binding.executePendingBindings()
        if (newlyBooked.remove(trip.tripID)) {
            setFadingAnimation(holder.itemView, colorFrom, colorTo)
            scrollListener.onScroll(position)
        }
    }

    class TripViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val VIEW_TYPE_TRIP = 1
        const val VIEW_TYPE_WILLCALL = 2
    }
}
