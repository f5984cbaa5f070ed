/*
 * Feeds an address drop-down with stored addresses grouped under headers, and with search results
 * once the input has been searched. The constructor builds a default list once: an optional
 * locate-on-map item, then each type group under its header. initDefaultData, an empty constraint
 * or an unsearched field show that list. A non-empty constraint with the shared
 * checkIsEditFieldSearched flag set runs a blocking search on the filter's worker thread, merging
 * matching recent addresses, server results and external geocoding results, and publishResults
 * swaps them in; getView renders each item kind with its own layout.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.address.AddressRepository
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.FAVORITE
import com.obtetia.selfservice.app.data.model.local.HOME
import com.obtetia.selfservice.app.data.model.local.POI
import com.obtetia.selfservice.app.ui.loggedin.booking.itinerary.checkIsEditFieldSearched
import com.obtetia.selfservice.app.utils.copyOf
import com.obtetia.selfservice.app.utils.getFullAddress
import com.obtetia.selfservice.app.utils.getLabelAndName
import com.google.android.material.button.MaterialButton

import java.util.Locale

import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * Adds grouping and icons to addresses
 */
class AutoCompleteAddressAdapter(
    context: Context,
    dbAddresses: List<Address>,
    isGoogleAddressSearchEnabled: Boolean,
    isAddressSearchAllowed: Boolean,
    externalGeocodingAllowed: Boolean?,
    addressRepository: AddressRepository,
    private val headerMap: HashMap<Int, String>,
) :
    ArrayAdapter<AddressDataItem>(context, 0) {

    /**
     * Built once at construction; externalGeocodingAllowed must be non-null, since a null throws
     * here.
     */
    private val dbAddressListWithHeader: List<AddressDataItem> =
        addHeaderToList(dbAddresses, externalGeocodingAllowed!!)

    // type 8: recent addresses
    private val dbAddressList: List<Address> =
        dbAddresses.filter { address -> address.type == FAVORITE }.copyOf()

    /**
     * Single target for the locate-on-map button; while it is null, taps do nothing.
     */
    private var listener: OnClickListenerLocateOnMap? = null

    fun setListener(onClickListener: OnClickListenerLocateOnMap) {
        listener = onClickListener
    }

    /**
     * The adapter starts empty, so this fills it with the prebuilt default list, replacing any
     * current items.
     */
    fun initDefaultData() {
        Timber.d("initDefaultData")
        clear()
        addAll(dbAddressListWithHeader)
    }

    override fun getFilter(): Filter {
        return addressFilter
    }

    private val addressFilter: Filter = object : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            Timber.d("performFiltering: constraint $constraint")
            val filterResults = FilterResults()
            val serverResults: List<AddressDataItem?>
            if (!constraint.isNullOrEmpty()) {
                // The shared flag must be non-null here. It is cleared before searching, so one
                // request is consumed by one filter pass, and later passes show the default list
                // until it is set again.
                if (checkIsEditFieldSearched!!) {
                    checkIsEditFieldSearched = false // reset
                    val filterPattern = constraint.toString().lowercase(Locale.ROOT).trim()
                    try {
                        serverResults = performAddressSearch(filterPattern)
                    } catch (e: Exception) {
                        Timber.e(e, "Caught error when performing address search! ${e.message}")
                        e.printStackTrace()
                        // FilterResults with null values makes publishResults skip the update, so
                        // the previous list stays on screen.
                        return filterResults // No need to populate/return anything if there was an error
                    }
                } else {
                    // The field was not searched: show the default list
                    serverResults = dbAddressListWithHeader
                }
            } else {
                Timber.d("constraint is null!")
                serverResults = dbAddressListWithHeader
            }
            // An empty list leaves values null, so the current items stay, e.g. with no stored
            // addresses and no locate-on-map item.
            if (serverResults.isNotEmpty()) {
                filterResults.values = serverResults
                filterResults.count = serverResults.size
            }
            return filterResults
        }

        // Both searches block the filter thread with runBlocking, external geocoding first and
        // then the server; the caller catches any exception and publishes nothing.
        @Throws(InterruptedException::class)
        private fun performAddressSearch(query: String): List<AddressDataItem> {
            // External geocoding needs both flags; a disallowed address search also turns off the
            // server search below.
            val googleSearchEnabled = isAddressSearchAllowed && isGoogleAddressSearchEnabled

            // Results of the external geocoding search; these are not filtered
            var googleAddressResults: List<Address> = emptyList()
            if (googleSearchEnabled) {
                runBlocking {
                    googleAddressResults = searchGoogleAddresses(addressRepository, query)
                }
            }

            var serverResults: List<Address> = emptyList()
            if (isAddressSearchAllowed) {
                runBlocking {
                    serverResults = searchServerAddresses(addressRepository, query)
                }
            }

            // Only recent addresses are searched locally, by case-insensitive substring of
            // fullAddress; a null fullAddress never matches.
            val localRecentAddresses = dbAddressList.filter {
                it.fullAddress?.lowercase(Locale.ROOT)?.contains(query) == true
            }.toMutableList()

            // Local matches go first, so the distinctBy below keeps the local entry when a server
            // entry has the same address ignoring case; e.g. local "Main St 1" with server "main
            // st 1" and "Oak Ave" leaves two entries, and all entries with a null fullAddress
            // collapse into one.
            localRecentAddresses.addAll(serverResults)

            // We exclude data, so that there is no duplication (search results that return the same data)
            val localAndServerDistinctRecentAddressList = localRecentAddresses
                .distinctBy { it.fullAddress?.lowercase(Locale.ROOT) }
            Timber.d("server+db size ${localAndServerDistinctRecentAddressList.size}")

            // External results are appended after the merged list and are not deduplicated against
            // it.
            val finalList = if (googleSearchEnabled && googleAddressResults.isNotEmpty()) {
                localAndServerDistinctRecentAddressList + googleAddressResults
            } else {
                localAndServerDistinctRecentAddressList
            }

            Timber.d("performAddressSearch result total size ${finalList.size}")

            // An empty search yields one header item carrying the no-results text; being
            // non-empty, it replaces the list instead of being skipped.
            return if (finalList.isEmpty()) {
                checkIsEditFieldSearched = false
                noResultsFound()
            } else {
                // Need to map to an address data item
                finalList.map {
                    AddressDataItem.AddressData(it)
                }
            }
        }


        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
            Timber.d("publishResults ${filterResults?.count} ")
            if (filterResults != null && filterResults.values != null) {
                clear()
                // The cast is unchecked; performFiltering only stores lists of AddressDataItem in
                // values.
                val result = filterResults.values as List<AddressDataItem>
                addAll(result)
                notifyDataSetChanged()
            }
        }

        private fun noResultsFound(): List<AddressDataItem> {
            val notFound = context.getString(R.string.no_results_found)
            return listOf(AddressDataItem.Header(notFound))
        }

        // Gives the text put in the input when a row is chosen: headers and the locate-on-map item
        // give an empty string, and an address without fullAddress is rebuilt with getFullAddress.
        override fun convertResultToString(resultValue: Any?): CharSequence {
            if (resultValue is AddressDataItem.AddressData) {
                val address = resultValue.address
                return if (address.fullAddress.isNullOrEmpty()) {
                    getFullAddress(address)
                } else {
                    address.fullAddress.orEmpty()
                }
            }
            return ""
        }
    }

    /**
     * Inflates a fresh view on each call without reusing convertView; the item's subtype picks the
     * layout, and any other subtype throws.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (val data = getItem(position)) {
            is AddressDataItem.AddressData -> {
                val address = data.address
                inflateAddressLayout(address, parent).apply {
                    // Keep unnamed addresses working
                    handleNoNameUI(address, this)
                }
            }
            is AddressDataItem.Header -> {
                val header = data.string
                // Only the header needs to be returned, do not set listener
                inflateHeaderLayout(parent).apply {
                    findViewById<TextView>(R.id.addressHeader).text = header
                }
            }
            is AddressDataItem.LocateMap -> {
                val str = data.string
                inflateFooterLocateOnMapLayout(parent).also { v ->
                    v.findViewById<MaterialButton>(R.id.locate_on_map).also { btnLocateOnMap ->
                        btnLocateOnMap.text = str
                        // Exceptions thrown by the listener are caught and dropped, so a failing
                        // handler does not crash the list.
                        btnLocateOnMap.setOnClickListener {
                            try {
                                listener?.onClickedLocateOnMap()
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
            else -> {
                throw ClassCastException("Unknown view type $data")
            }
        }
    }

    private fun handleNoNameUI(
        address: Address,
        view: View
    ) {
        // When getLabelAndName gives an empty string, the single-line view shows fullAddress and
        // the name/address pair is hidden; otherwise the pair gets the name and the address.
        getLabelAndName(address).let { n ->
            if (n.isEmpty()) {
                view.findViewById<TextView>(R.id.addressNoName).also { tv ->
                    tv.text = address.fullAddress
                    tv.visibility = View.VISIBLE
                }
                view.findViewById<LinearLayout>(R.id.addressWithName).visibility = View.GONE
            } else {
                view.findViewById<TextView>(R.id.locationName).text = n
                view.findViewById<TextView>(R.id.locationAddress).text = address.fullAddress
            }
        }
    }

    private fun inflateHeaderLayout(parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_address_header, parent, false)
    }

    private fun inflateFooterLocateOnMapLayout(parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_address_footer_locate_on_map, parent, false)
    }

    private fun inflateAddressLayout(address: Address, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_autocomplete_location, parent, false)
        val icon = view.findViewById<ImageView>(R.id.locationImage)
        // POI and HOME get the heart icon and FAVORITE the clock icon; other types keep the
        // layout's default image.
        if (address.type == POI || address.type == HOME) {
            icon.setImageResource(R.drawable.ic_heart)
        } else if (address.type == FAVORITE) {
            icon.setImageResource(R.drawable.ic_time)
        }
        return view
    }

    /**
     * Result order is the optional locate-on-map item, then the addresses sorted by type, with a
     * header item inserted wherever the mapped header text changes.
     */
    private fun addHeaderToList(
        list: List<Address>,
        externalGeocodingAllowed: Boolean,
    ): List<AddressDataItem> {
        var prev: Address? = null
        var header: String?
        val returnValue: MutableList<AddressDataItem> = mutableListOf()
        // add locate on map as first item if needed
        if (externalGeocodingAllowed) {
            // add locate on map
            context.getString(R.string.locate_on_map).also {
                returnValue.add(AddressDataItem.LocateMap(it))
            }
        }

        // sort by type so that addresses of the same type share one header
        val sortedList = list.sortedBy { o -> o.type }
        // add addresses
        for (curr in sortedList) {
            // Compares header texts, not types, so types mapping to the same text share one
            // header. For the first address prev is null and headerMap[null] is null, so a header
            // is added only if its type is mapped; the fallback appears when a mapped type is
            // followed by an unmapped one, e.g. mapped 1 then unmapped 5 give header, address,
            // "Addresses", address.
            if (headerMap[prev?.type] != headerMap[curr.type]) {
                // add header string. Only headers should have the grey background
                header = headerMap[curr.type] ?: "Addresses"
                returnValue.add(AddressDataItem.Header(header))
            }
            returnValue.add(AddressDataItem.AddressData(curr))
            prev = curr
        }
        return returnValue
    }
}
