/*
 * Shows cancelled trips under date headers by giving DateHeaderTripAdapter each trip's id, pickup
 * time and single row type, and binds rows through ItemTripCanceledBinding. Ids passed to
 * setNewlyCanceled are used up on the first bind of the matching row, which runs the fade with the
 * colours from setFadingColors. Colours set later only affect rows bound after that call.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.databinding.ItemTripCanceledBinding
import com.obtetia.selfservice.app.utils.CanceledTripFormatted
import com.obtetia.selfservice.app.utils.setFadingAnimation

/**
 * Cancelled trips. A newly cancelled row fades from colorFrom to colorTo once.
 */
class CanceledTripAdapter(private val clickListener: CanceledTripOnClickListener) : DateHeaderTripAdapter<CanceledTripFormatted>() {

    /**
     * Ids still waiting for their one fade. An id leaves the set the first time its row binds, so
     * a later rebind of that row does not fade again.
     */
    private val newlyCanceled = mutableSetOf<String>()
    private var colorFrom: Int? = null
    private var colorTo: Int? = null

    /**
     * Adds to the pending ids rather than replacing them, so ids from an earlier call that have
     * not been bound yet still fade.
     */
    fun setNewlyCanceled(ids: Array<String>) {
        newlyCanceled.addAll(ids)
    }

    fun setFadingColors(colorFrom: Int, colorTo: Int) {
        this.colorFrom = colorFrom
        this.colorTo = colorTo
    }

    fun addHeaderAndSubmitList(list: List<CanceledTripFormatted>, context: Context) = submitWithHeaders(list, context)

    override fun tripIdOf(trip: CanceledTripFormatted) = trip.tripID
    override fun pickupTimeOf(trip: CanceledTripFormatted) = trip.pickupDateTimeIso8601
    override fun tripViewType(trip: CanceledTripFormatted) = VIEW_TYPE_CANCELED

    override fun createTripHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TripViewHolder(ItemTripCanceledBinding.inflate(inflater, parent, false))

    override fun bindTrip(holder: RecyclerView.ViewHolder, trip: CanceledTripFormatted, position: Int) {
        val binding = (holder as TripViewHolder).binding
        binding.trip = trip
        binding.clickListener = clickListener
        binding.executePendingBindings()
        // remove returns true only when the id was pending, so one call both decides on the fade
        // and uses it up.
        if (newlyCanceled.remove(trip.tripID)) {
            setFadingAnimation(holder.itemView, colorFrom, colorTo)
        }
    }

    class TripViewHolder(val binding: ItemTripCanceledBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val VIEW_TYPE_CANCELED = 1
    }
}
