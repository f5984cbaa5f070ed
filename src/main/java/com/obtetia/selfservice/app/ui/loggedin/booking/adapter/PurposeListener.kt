/*
 * Wraps the tap callback for ride purpose rows, and tells the list's differ when two purposes are
 * the same row and when that row must be redrawn.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.obtetia.selfservice.app.data.model.local.RidePurpose

/**
 * A tap on a ride purpose of the list.
 */
class PurposeListener(val clickListener: (purpose: RidePurpose, view: View) -> Unit) {
    fun onClick(purpose: RidePurpose, view: View) = clickListener(purpose, view)
}

class RidePurposeDiffCallback : DiffUtil.ItemCallback<RidePurpose>() {
    /**
     * Identity is the server id, so a purpose whose other fields change keeps its row and is only
     * rebound.
     */
    override fun areItemsTheSame(oldItem: RidePurpose, newItem: RidePurpose): Boolean =
        oldItem.idOnServer == newItem.idOnServer

    override fun areContentsTheSame(oldItem: RidePurpose, newItem: RidePurpose): Boolean =
        oldItem == newItem
}
