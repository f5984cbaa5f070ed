package com.obtetia.selfservice.app.ui.loggedin.booking.adapter

import com.obtetia.selfservice.app.data.model.local.Address

/**
 * A row of the address drop-down: an address, a section header, or the "locate on map" row.
 */
sealed class AddressDataItem {
    data class AddressData(val address: Address) : AddressDataItem()
    data class Header(val string: String) : AddressDataItem()
    data class LocateMap(val string: String) : AddressDataItem()
}

/**
 * A tap on the "locate on map" row of the address drop-down.
 */
interface OnClickListenerLocateOnMap {
    fun onClickedLocateOnMap()
}
