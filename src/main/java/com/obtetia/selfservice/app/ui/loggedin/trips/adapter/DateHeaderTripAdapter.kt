/*
 * Turns a flat list of trips into rows with date headers and drives one RecyclerView through
 * ListAdapter's diffing. Subclasses supply each trip's id, pickup time, view type, holder and
 * binding. The base class builds TripListItem rows in submitWithHeaders, diffs them by key, and
 * routes view creation and binding by view type, with 0 kept for headers.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.databinding.ItemDateHeaderBinding
import com.obtetia.selfservice.app.utils.getTripHeaderDate

/** A row of the trips lists: a date header or a trip (keyed by its trip id). */
sealed class TripListItem<out T> {
    /**
     * Identity used by the diff: the header's date text or the trip's id. This lets a row keep its
     * view when the list is resubmitted.
     */
    abstract val key: String

    data class Header(val date: String) : TripListItem<Nothing>() {
        override val key get() = "header $date"
    }

    data class Trip<T>(val trip: T, override val key: String) : TripListItem<T>()
}

class TripListItemDiff<T> : DiffUtil.ItemCallback<TripListItem<T>>() {
    override fun areItemsTheSame(oldItem: TripListItem<T>, newItem: TripListItem<T>) = oldItem.key == newItem.key
    override fun areContentsTheSame(oldItem: TripListItem<T>, newItem: TripListItem<T>) = oldItem == newItem
    // A changed trip (e.g. stored anew under another database id) is rebound in its own row view, so the row the rider sees keeps a highlight.
    override fun getChangePayload(oldItem: TripListItem<T>, newItem: TripListItem<T>): Any = newItem
}

class DateHeaderViewHolder(val binding: ItemDateHeaderBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * The trips lists: trips in the given order, with a date header (getTripHeaderDate) above the
 * first trip of each day.
 */
abstract class DateHeaderTripAdapter<T> : ListAdapter<TripListItem<T>, RecyclerView.ViewHolder>(TripListItemDiff()) {

    protected abstract fun tripIdOf(trip: T): String
    protected abstract fun pickupTimeOf(trip: T): String?
    protected abstract fun tripViewType(trip: T): Int
    protected abstract fun createTripHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    protected abstract fun bindTrip(holder: RecyclerView.ViewHolder, trip: T, position: Int)

    /**
     * A header is added whenever a trip's date differs from the previous trip's, so the list must
     * be grouped by day to get one header per day. For example, trips on Mon, Mon and Tue give
     * Header(Mon), Trip, Trip, Header(Tue), Trip, which is five rows.
     */
    protected fun submitWithHeaders(list: List<T>, context: Context) {
        val items = mutableListOf<TripListItem<T>>()
        var lastDate: String? = null
        for (trip in list) {
            // A trip whose pickup time yields no date is grouped under a header with empty text.
            val date = getTripHeaderDate(pickupTimeOf(trip), context) ?: ""
            if (date != lastDate) {
                items.add(TripListItem.Header(date))
                lastDate = date
            }
            items.add(TripListItem.Trip(trip, tripIdOf(trip)))
        }
        submitList(items)
    }

    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is TripListItem.Header -> VIEW_TYPE_HEADER
            is TripListItem.Trip -> tripViewType(item.trip)
        }

    /**
     * Subclass view types must not be 0, or their rows would get header holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_HEADER) {
            DateHeaderViewHolder(ItemDateHeaderBinding.inflate(inflater, parent, false))
        } else {
            createTripHolder(inflater, parent, viewType)
        }
    }

    /**
     * position counts header rows too, so bindTrip receives the adapter position, not the trip's
     * index in the submitted list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is TripListItem.Header -> (holder as DateHeaderViewHolder).binding.dateHeader.text = item.date
            is TripListItem.Trip -> bindTrip(holder, item.trip, position)
        }
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
    }
}
