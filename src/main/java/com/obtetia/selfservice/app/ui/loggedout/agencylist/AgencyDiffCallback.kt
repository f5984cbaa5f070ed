package com.obtetia.selfservice.app.ui.loggedout.agencylist

import androidx.recyclerview.widget.DiffUtil
import com.obtetia.selfservice.app.data.model.response.RemoteAgency

/**
 * Compares the agency list shown with a new one: agencies are the same item when their endpoints
 * match.
 */
class AgencyDiffCallback(
    private val oldList: List<RemoteAgency>,
    private val newList: List<RemoteAgency>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].endpoint == newList[newItemPosition].endpoint

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
