/*
 * Shows stored addresses in a RecyclerView, one row per Address, with a label-and-name line and a
 * full-address line. updateData swaps in a whole new list and redraws every row. While binding,
 * the adapter fills in any missing fullAddress and contentDescription and writes them back onto
 * the Address object itself, so later binds reuse them.
 */
package com.obtetia.selfservice.app.ui.loggedin.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.utils.getAddressContentDescription
import com.obtetia.selfservice.app.utils.getFullAddress
import com.obtetia.selfservice.app.utils.getLabelAndName

class StoredLocationAdapter : RecyclerView.Adapter<StoredLocationAdapter.ViewHolder>() {

    private var list: List<Address> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_stored_location, parent, false) as ViewGroup
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val address = list[position]
        // This must run before the fields are read below; it changes the caller's Address objects,
        // not copies.
        parseAddress(address)
        holder.locationLabelAndName.text = getLabelAndName(address)
        holder.locationAddress.text = address.fullAddress
        holder.locationAddress.contentDescription = address.contentDescription
    }

    class ViewHolder(itemViewGroup: ViewGroup):RecyclerView.ViewHolder(itemViewGroup){
        val locationLabelAndName: TextView = itemViewGroup.findViewById(R.id.locationLabelAndName)
        val locationAddress: TextView = itemViewGroup.findViewById(R.id.locationAddress)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateData(locationList: List<Address>) {
        // The caller's list is kept by reference, so later changes to it are not shown until this
        // is called again.
        list = locationList
        // The new list replaces every row of the old one.
        notifyDataSetChanged()
    }

    private fun parseAddress(address: Address) {
        // Only null fields are computed, so a value computed once, even an empty one, is kept on
        // later binds.
        if (address.fullAddress == null) address.fullAddress = getFullAddress(address)
        if (address.contentDescription == null) address.contentDescription = getAddressContentDescription(address)
    }
}
