package com.obtetia.selfservice.app.ui.loggedin.booking.adapter

import com.obtetia.selfservice.app.data.address.AddressRepository
import com.obtetia.selfservice.app.data.model.local.Address

// The two remote searches of the address drop-down. Errors are thrown to the caller.

// Places search (autocomplete): results carry a place id, whose details are fetched when picked.
suspend fun searchGoogleAddresses(addressRepository: AddressRepository, query: String): List<Address> =
    addressRepository.searchGooglePlaces(query)

// The agency server's search over its addresses, points of interest and the rider's recent ones.
suspend fun searchServerAddresses(addressRepository: AddressRepository, query: String): List<Address> =
    addressRepository.agencyAddressSearch(query)
