/*
 * Runs the shared itinerary step of booking: the user picks pickup and drop-off addresses, a date,
 * a time and arrive-by or leave-at, then the trip is validated on the server. Subclasses own the
 * views and bindings through the abstract methods. This base wires each AutoCompleteTextView to an
 * AutoCompleteAddressAdapter and sends every picked address through handleSelectedAddress, which
 * saves it directly or after a place-details lookup. Date, time and arrive/leave choices are
 * cached in ItineraryViewModel. The Next button checks the network, validates locally, parses any
 * map pin, calls validateTrip, then reacts to one-shot uiState events: save and navigate on
 * success, or show an error dialog.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking.itinerary

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.TimePicker
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.FAVORITE
import com.obtetia.selfservice.app.data.model.local.HOME
import com.obtetia.selfservice.app.data.model.local.POI
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.data.model.local.toNewTripRequest
import com.obtetia.selfservice.app.data.model.response.PlaceDetails
import com.obtetia.selfservice.app.data.model.response.TripValidationResponse
import com.obtetia.selfservice.app.ui.common.DialogWithTwoCallbackButtons
import com.obtetia.selfservice.app.ui.common.SelectArriveLeaveDialog
import com.obtetia.selfservice.app.ui.loggedin.booking.BookingBaseFragment
import com.obtetia.selfservice.app.ui.loggedin.booking.adapter.AddressDataItem
import com.obtetia.selfservice.app.ui.loggedin.booking.adapter.AutoCompleteAddressAdapter
import com.obtetia.selfservice.app.ui.loggedin.booking.adapter.OnClickListenerLocateOnMap
import com.obtetia.selfservice.app.utils.formatBookingDefaultDateAndTime
import com.obtetia.selfservice.app.utils.formatDateOfDatePicker
import com.obtetia.selfservice.app.utils.formatTimeOfTimePicker
import com.obtetia.selfservice.app.utils.getBookingDefaultDateTime
import com.obtetia.selfservice.app.utils.checkIsNetworkAvailable
import com.obtetia.selfservice.app.utils.mapErrorCode
import com.obtetia.selfservice.app.utils.placeDetailsToAddress
import com.obtetia.selfservice.app.utils.setFullAddress
import com.obtetia.selfservice.app.utils.hideKeyboard
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Implements the picker and dialog callbacks itself, so each dialog reports straight back here.
 * Subclasses must assign viewModel before super.onViewCreated runs, because the observers
 * registered there read the lateinit property.
 */
abstract class ItineraryBaseFragment : BookingBaseFragment(),
	LocateOnMapDialogCallbackListener,
	SelectArriveLeaveDialog.Listener,
	DatePickerDialog.OnDateSetListener,
	TimePickerDialog.OnTimeSetListener,
	DialogWithTwoCallbackButtons.Listener {

	/**
	 * Called only after validation succeeded and the itinerary and price are already stored in
	 * sharedViewModel.
	 */
	abstract fun navigateToNewTrip()

	protected var systemConfig: SystemConfig? = null

	/**
	 * Called right after doSetupAutoCompleteAdapter assigns a new adapter, so implementations can
	 * pass adapter and their own view to the two-argument overload below.
	 */
	abstract fun setupPickupAutoComplete()

	abstract fun setupDropOffAutoComplete()
	abstract fun setArriveLeaveButtonText(title: String)
	/**
	 * Set to true when validation starts; in this class it is set back to false only on the error
	 * path.
	 */
	abstract fun setIsLoading(isLoading: Boolean)

	// Validate data before send request to server
	abstract fun isValid(): Boolean
	/**
	 * Receives the address chosen in the locate-on-map dialog.
	 */
	abstract fun setAddress(address: Address)
	abstract fun setBindingDateString(dateString: String)
	abstract fun setBindingTimeString(timeString: String?)
	abstract fun setPickupWrapperVisibility(isVisible: Boolean)
	abstract fun setIsTypingPickup(pickupIsTyping: Boolean)
	abstract fun setIsTypingDropoff(dropoffIsTyping: Boolean)
	abstract fun setPickupSelected(selected: Boolean)
	abstract fun setDropoffSelected(selected: Boolean)
	/**
	 * Final step for an address picked from the drop-down, reached either directly or once place
	 * details have been resolved.
	 */
	abstract fun saveSelectedAddress(address: Address, isPickUp: Boolean)
	protected lateinit var viewModel: ItineraryViewModel

	protected var isEditing = false

	protected var minimumAdvanceBookingMinutes: Int? = null

	// Info for quick pick-up and drop-off autocomplete list
	private var ridePurposeList: List<RidePurpose> = listOf()
	/**
	 * Stored addresses minus HOME entries; this is the local data the autocomplete adapter is
	 * built from.
	 */
	private var dbAddressList: List<Address> = listOf()

	private var defaultDateString: List<String> = listOf()

	/**
	 * Three states: null until the field is used, true after a drop-down pick, false after typing.
	 * restoreAddressIfEdited reverts text only on false, so null leaves the text alone.
	 */
	var isPickupSelectedFromAutoComplete: Boolean? = null
	var isDropoffSelectedFromAutoComplete: Boolean? = null

	protected var adapter: AutoCompleteAddressAdapter? = null

	protected var searchThreshold: Int? = null

	protected var googlePlacesApiKey: String? = null
	private var selectArriveLeaveDialog: SelectArriveLeaveDialog? = null
	private val selectArriveLeaveDialogTag = "SelectArriveLeaveDialog"

	/**
	 * Starts true until the view model emits; it gates locate-on-map and is passed to trip
	 * validation.
	 */
	private var isGeocodingAllowed = true

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.ridePurposeList.observe(viewLifecycleOwner) {
			ridePurposeList = it
		}
		viewModel.addressList.observe(viewLifecycleOwner) {
			// Each emission rebuilds the whole adapter, so the drop-down always shows the latest
			// saved addresses.
			dbAddressList = it.filter { address -> address.type != HOME }
			setupAutoCompleteAdapter()
		}
		viewModel.isGeocodingAllowed.observe(viewLifecycleOwner) {
			isGeocodingAllowed = it
		}
	}

	/**
	 * A dialog recreated by the system has no reference to this new fragment instance, so its
	 * listener is attached again here.
	 */
	override fun onResume() {
		super.onResume()
		if (dialogsManager.isDialogCurrentlyShown(selectArriveLeaveDialogTag)) {
			selectArriveLeaveDialog = dialogsManager.currentlyShownDialog as SelectArriveLeaveDialog
			selectArriveLeaveDialog?.listener = this
		}
		// The same for a locate-on-map dialog that the activity recreated.
		(requireActivity().supportFragmentManager.findFragmentByTag("signature") as? LocateOnMapDialogFragment)
			?.locateOnMapDialogCallbackListener = this
	}

	/**
	 * If sharedViewModel has no config yet, all three fields stay null; doSetupAutoCompleteAdapter
	 * later falls back to the config in sharedPref.
	 */
	protected fun initConfig() {
		searchThreshold = sharedViewModel.systemConfig?.googlePlacesSearchStringOffset
		systemConfig = sharedViewModel.systemConfig
		googlePlacesApiKey = systemConfig?.googlePlacesApiKey
	}

	/**
	 * The local minimumAdvanceBookingMinutes shadows the property of the same name, which this
	 * method does not change. The default time is derived from the order-time buffer and that
	 * minimum.
	 */
	protected fun initDefaultDate() {
		val minimumAdvanceBookingMinutes = sharedPref.getMinimumAdvanceBookingMinutes()
		val calendar = getBookingDefaultDateTime(
			sharedViewModel.systemConfig?.orderTimeBufferMinutes,
			minimumAdvanceBookingMinutes)
		defaultDateString = formatBookingDefaultDateAndTime(calendar.time)
		viewModel.saveTripDefaultDateTime(calendar, defaultDateString, false)
	}

	/**
	 * Checks run in this order: no network shows the data-unavailable dialog, a failed isValid
	 * shows the invalid-address dialog, and only otherwise does the async validation start.
	 */
	protected fun onClickNextButton() {
		if (checkIsNetworkAvailable(requireActivity())) {
			if (isValid()) {
				setIsLoading(true)
				// Waits until any map-pin address is parsed, so the request that validateTrip
				// builds from the local cache already holds that address.
				viewLifecycleOwner.lifecycleScope.launch {
					viewModel.parseMapPinAddressIfNecessary(googlePlacesApiKey,systemConfig)
					validateTrip()
				}
			} else {
				showInfoDialog(R.string.invalid_pu_or_do_address, "ItineraryScreenDialog")
			}
		} else {
			showInfoDialog(R.string.data_unavailable, "ItineraryScreenDialogg")
		}
	}

	/**
	 * Builds the request from the view model's local cache, then attaches the uiState observer
	 * that will receive the result.
	 */
	private fun validateTrip() {
		viewModel.validateTrip(viewModel.localCache.toNewTripRequest(requireContext()),isGeocodingAllowed)
		observeUiState()
	}

	private var agencyPhoneNumber: List<String> = listOf()

	/**
	 * Old observers are removed first so repeated Next presses do not stack handlers. Each event
	 * is consumed once, so seeing the same state again does not navigate or show a dialog twice.
	 * One emission may carry several events; they are handled in the order place details,
	 * validation, error.
	 */
	protected fun observeUiState() {
		viewModel.uiState.removeObservers(viewLifecycleOwner)
		viewModel.uiState.observe(viewLifecycleOwner) {
			it ?: return@observe
			val placeDetailsEvent = it.getPlaceDetailsSuccess
			if (placeDetailsEvent != null && !placeDetailsEvent.consumed) {
				placeDetailsEvent.consume()?.let { pair ->
					onGetPlaceDetailsSuccess(pair.first, pair.second)
				}
			}
			val validateTripEvent = it.validateTripSuccess
			if (validateTripEvent != null && !validateTripEvent.consumed) {
				validateTripEvent.consume()?.let { response ->
					onValidateTripSuccess(response)
				}
			}
			val errorEvent = it.showError
			if (errorEvent != null && !errorEvent.consumed) {
				errorEvent.consume()?.let { error ->
					onError(error)
				}
			}
		}
	}

	/**
	 * Known error codes map to a string resource; any other text is shown as it is. If phone
	 * numbers are found in the message, a two-button dialog is shown instead of a plain info
	 * dialog.
	 */
	private fun onError(err: String) {
		setIsLoading(false)
		val resID = mapErrorCode(err)
		var message = err
		if (resID!=null){
			message = getString(resID)
		}
		// Kept in a field because onPositiveButtonClick reads it later, after the user answers the
		// dialog.
		agencyPhoneNumber = extractPhoneNumber(message)
		if (agencyPhoneNumber.isNotEmpty()) {
			showLocationRestrictionDialog(message, "LocationRestrictionDialog", this)
		} else {
			showInfoDialog(message, "ValidateErrorDialog")
		}
	}

	private fun onGetPlaceDetailsSuccess(placeDetails: PlaceDetails, isPickUp:Boolean) {
		saveSelectedAddress(placeDetailsToAddress(placeDetails),isPickUp)
	}

	/**
	 * Itinerary and price are stored before navigating, so the next screen can read them from
	 * sharedViewModel.
	 */
	private fun onValidateTripSuccess(res: TripValidationResponse) {
		sharedViewModel.saveNewTripItinerary(viewModel.localCache)
		sharedViewModel.saveNewTripPrice(res)
		navigateToNewTrip()
	}

	/**
	 * The "signature" tag used here is the same tag onResume searches for to reattach the
	 * callback.
	 */
	private val listenerAutoComplete = object : OnClickListenerLocateOnMap {
		override fun onClickedLocateOnMap() {
			if (isGeocodingAllowed) {
				LocateOnMapDialogFragment(this@ItineraryBaseFragment).show(requireActivity().supportFragmentManager, "signature")
			} else {
				// Reuses onError so the user sees the same info dialog as for server errors.
				onError("Locate on Map is not allowed. Please contact the agency")
			}
		}
	}

	/**
	 * When systemConfig is missing, it loads it from sharedPref, shares it, turns Google search on
	 * and external geocoding off. When the user is missing, it loads the user and allows
	 * addresses. If the config is present but its search flag is null, or the user is present but
	 * addressesAllowed is null, no adapter is built and only an error is logged.
	 */
	private fun doSetupAutoCompleteAdapter() {
		val isGoogleAddressSearchEnabled: Boolean?
		val isAddressesAllowed: Boolean?
		val isExternalGeocodingAllowed: Boolean?
		if (systemConfig != null) {
			isGoogleAddressSearchEnabled = systemConfig?.isGoogleAddressSearchEnabled
			isExternalGeocodingAllowed = systemConfig?.externalGeocodingAllowed == true
		} else {
			systemConfig = sharedPref.getSystemConfig()
			sharedViewModel.systemConfig = systemConfig
			isGoogleAddressSearchEnabled = true
			isExternalGeocodingAllowed = false
		}
		if (sharedViewModel.user != null) {
			isAddressesAllowed = sharedViewModel.user?.addressesAllowed
		} else {
			sharedViewModel.user = sharedPref.getUser()
			isAddressesAllowed = true
		}
		if (isGoogleAddressSearchEnabled != null && isAddressesAllowed != null) {
			val recentAddress = getString(R.string.recent_addresses)
			val storedLocation = getString(R.string.stored_locations)
			// Section headers by address type: POI rows appear under stored locations and FAVORITE
			// rows under recent addresses.
			val sectionHeaderTitles = HashMap<Int, String>()
			sectionHeaderTitles[POI] = storedLocation
			sectionHeaderTitles[FAVORITE] = recentAddress
			viewModel.addressSearchHelper.systemConfig = systemConfig

			adapter = AutoCompleteAddressAdapter(requireContext(), dbAddressList,
				isGoogleAddressSearchEnabled, isAddressesAllowed, isExternalGeocodingAllowed,
				viewModel.addressSearchHelper, sectionHeaderTitles)
			setupPickupAutoComplete()
			setupDropOffAutoComplete()
		} else {
			Timber.e("Unexpected error! sharedViewModel.isGoogleAddressSearchEnabled is null or sharedViewModel.isAddressesAllowed is null!")
		}
	}

	/**
	 * Runs setFullAddress on each stored address before rebuilding. It is called on each
	 * address-list emission and after a map pick.
	 */
	private fun setupAutoCompleteAdapter() {
		dbAddressList.forEach {
			setFullAddress(it)
		}
		doSetupAutoCompleteAdapter()
	}

	protected fun setupPickupAutoComplete(adapter: AutoCompleteAddressAdapter, pickup: AutoCompleteTextView) {
		pickup.setAdapter(adapter)
		pickup.onItemClickListener =
				AdapterView.OnItemClickListener { parent, _, position, _ ->
					isPickupSelectedFromAutoComplete = true
					// Rows that are not AddressData, such as headers, cast to null, and
					// handleSelectedAddress then returns early.
					val item = parent.adapter.getItem(position) as? AddressDataItem.AddressData
					val address = item?.address
					handleSelectedAddress(address, true)
					adapter.initDefaultData()
					showDropoffFieldOnPickupSelected(pickup)
				}
		pickup.setOnDismissListener {
			Timber.d("Pickup address drop-down list dismissed")
			showDropoffFieldOnPickupSelected(pickup)
		}
		// A layout pass while the popup is showing is treated as the user typing.
		pickup.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
			if (pickup.isPopupShowing) {
				setIsTypingPickup(true)
			}
		}
		pickup.setOnClickListener {
			pickup.showDropDown()
		}

		// Losing focus reverts text the user typed but did not confirm from the drop-down.
		pickup.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
			dropoffSelectedMapLocation = false
			Timber.d("Pickup address has focus " + hasFocus)
			if (!hasFocus) {
				restoreAddressIfEdited(pickup, true)
			}
		}

		try {
			// lengthSource holds the length before each change, so "ab" becoming "abc" (2 to 3)
			// sets the searched flag and deleting clears it. Any pickup edit sets the selection
			// flag to false.
			pickup.addTextChangedListener(object : TextWatcher {
				var lengthSource: Int = 1
				override fun afterTextChanged(s: Editable) {
					checkIsEditFieldSearched = s.length > lengthSource
					Log.d("test001","testPick:"+checkIsEditFieldSearched.toString())
					this@ItineraryBaseFragment.isPickupSelectedFromAutoComplete = false
				}

				override fun beforeTextChanged(s: CharSequence, start: Int,
				                               count: Int, after: Int) {
					lengthSource = s.length
				}

				override fun onTextChanged(text: CharSequence?, start: Int,
				                           before: Int, count: Int) {
				}

			})
		} catch (e: Exception) {
		}

		adapter.initDefaultData()
        adapter.setListener(listenerAutoComplete)
	}

	/**
	 * Compares the trimmed text with the cached formatted address. For example, a cached "12 Main
	 * St" edited to "12 Mai" with the flag false is restored to "12 Main St".
	 */
	private fun restoreAddressIfEdited(textView: AutoCompleteTextView, isPickUp: Boolean) {
		val newString = textView.text.trim()
		val existingValue =
			if (isPickUp) viewModel.localCache.pickupAddressFormatted
			else viewModel.localCache.dropoffAddressFormatted
		val isValueChosenFromDropDown =
			if (isPickUp) isPickupSelectedFromAutoComplete
			else isDropoffSelectedFromAutoComplete

		if (newString != existingValue && isValueChosenFromDropDown == false) {
			Timber.d("Restore address")
			textView.setText(existingValue)
		}
	}

	/**
	 * Does nothing when the pickup text is blank, so the typing state and focus are kept.
	 */
	fun showDropoffFieldOnPickupSelected(pickup: AutoCompleteTextView) {
		if (pickup.text.trim().isNotEmpty()) {
			setIsTypingPickup(false)

			hideKeyboard(requireActivity())
			setPickupSelected(true)

			pickup.clearFocus()
		}
	}

	/**
	 * Unlike the pickup version, this always runs, and the selected state simply follows whether
	 * any text is present.
	 */
	private fun setDropoffFieldSelected(dropoff: AutoCompleteTextView) {
		setIsTypingDropoff(false)
		hideKeyboard(requireActivity())
		setDropoffSelected(!dropoff.text.isNullOrEmpty())
		dropoff.clearFocus()
	}

	/**
	 * Mirrors the pickup wiring, but it does not reset the adapter's default data, and focus
	 * changes set dropoffSelectedMapLocation to true instead of false.
	 */
	protected fun setupDropOffAutoComplete(adapter: AutoCompleteAddressAdapter, dropoff: AutoCompleteTextView) {

		dropoff.setAdapter(adapter)

		dropoff.onItemClickListener =
			AdapterView.OnItemClickListener { parent, _, position, _ ->
				isDropoffSelectedFromAutoComplete = true
				val item = parent.adapter.getItem(position) as? AddressDataItem.AddressData
				val address = item?.address
				handleSelectedAddress(address, false)
				setDropoffFieldSelected(dropoff)
			}
		dropoff.setOnDismissListener {
			Timber.d("Dropoff address drop-down list dismissed")
			setDropoffFieldSelected(dropoff)
		}
		dropoff.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
			if (dropoff.isPopupShowing) {
				setIsTypingDropoff(true)
			}
		}
		dropoff.setOnClickListener {
			dropoff.showDropDown()
		}

		dropoff.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
			dropoffSelectedMapLocation = true
			Timber.d("Dropoff address has focus " + hasFocus)
			if (!hasFocus) {
				restoreAddressIfEdited(dropoff, false)
			}
		}

		try {
			dropoff.addTextChangedListener(object : TextWatcher {
				var lengthDesi: Int = 1


			override fun afterTextChanged(s: Editable) {
				// Only growth counts here: 5 to 6 characters resets the selection flag, while
				// deleting leaves it as it was.
				if (s.length > lengthDesi) {
					checkIsEditFieldSearched = s.length > lengthDesi
					Log.d("test001","testDrop : "+checkIsEditFieldSearched.toString())
					this@ItineraryBaseFragment.isDropoffSelectedFromAutoComplete = false
				}
			}

			override fun beforeTextChanged(s: CharSequence, start: Int,
			                               count: Int, after: Int) {
				lengthDesi = s.length
			}

			override fun onTextChanged(text: CharSequence?, start: Int,
			                           before: Int, count: Int) {
			}

		})
		} catch (e: Exception) {
		}

		adapter.setListener(listenerAutoComplete)
	}

	/**
	 * Addresses with a Google place id are resolved asynchronously; the result comes back as the
	 * getPlaceDetailsSuccess event that the observer installed by observeUiState turns into
	 * saveSelectedAddress.
	 */
	fun handleSelectedAddress(address: Address?, isPickUp: Boolean) {
		if (address == null) return
		if (address.googlePlaceId != null) {
			viewModel.getPlaceDetailsById(address,isPickUp)
		} else {
			saveSelectedAddress(address, isPickUp)
		}
	}

	fun showArriveLeaveSelectDialog() {
		selectArriveLeaveDialog = SelectArriveLeaveDialog.newInstance()
		selectArriveLeaveDialog?.apply {
			listener = this@ItineraryBaseFragment
			dialogsManager.showDialog(this, selectArriveLeaveDialogTag)
		}
	}

	/**
	 * Defaults to arrive-by until one of the setters below runs.
	 */
	protected var isArriveBy = true

	/**
	 * The click handlers also write the choice into the view model. The setIs* helpers only update
	 * the field and label, so subclasses can restore the UI without changing the cache.
	 */
	override fun onArriveByButtonClick() {
		setIsArriveBy()
		viewModel.setTripArriveLeave(true)
	}

	protected fun setIsArriveBy() {
		isArriveBy = true
		setArriveLeaveButtonText(getString(R.string.button_arrive_by))
	}

	override fun onLeaveAtButtonClick() {
		setIsLeaveAt()
		viewModel.setTripArriveLeave(false)
	}

	protected fun setIsLeaveAt() {
		isArriveBy = false
		setArriveLeaveButtonText(getString(R.string.button_leave_at))
	}

	/**
	 * The picker opens on today. It is bounded from now to orderLimitDays ahead, with 14 used when
	 * there is no config: 14 × 86,400,000 = 1,209,600,000 ms.
	 */
	fun showDatePickerDialog() {
		// Use the current date as the default date in the picker
		val c = Calendar.getInstance()
		val year = c.get(Calendar.YEAR)
		val month = c.get(Calendar.MONTH)
		val day = c.get(Calendar.DAY_OF_MONTH)

		val datePickerDialog = DatePickerDialog(
			requireContext(), this, year, month, day
		)
		datePickerDialog.datePicker.minDate = System.currentTimeMillis()           // Add max days limit
		val dayInMillis = TimeUnit.DAYS.toMillis(1)
		datePickerDialog.datePicker.maxDate =
			System.currentTimeMillis() + (systemConfig?.orderLimitDays ?: 14) * dayInMillis
		datePickerDialog.show()
	}

	/**
	 * month arrives zero-based, following the Calendar.MONTH convention, and is passed on
	 * unchanged.
	 */
	override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
		val dateString = formatDateOfDatePicker(month, dayOfMonth)
		setBindingDateString(dateString)
		viewModel.cacheSelectedDate(year, month, dayOfMonth, dateString)
	}

	/**
	 * No bounds are set on the time picker; 12- or 24-hour mode follows the device setting.
	 */
	protected fun showTimePickerDialog() {
		val c = Calendar.getInstance(TimeZone.getDefault())
		val hourOfDay = c.get(Calendar.HOUR_OF_DAY)
		val minute = c.get(Calendar.MINUTE)

		val timePickerDialog = TimePickerDialog(
			requireContext(), this, hourOfDay, minute,
			DateFormat.is24HourFormat(requireContext())
		)
		timePickerDialog.show()
	}

	override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
		val timeString = formatTimeOfTimePicker(hourOfDay, minute)
		setBindingTimeString(timeString)
		viewModel.cacheTripSelectedTime(hourOfDay, minute, timeString)
	}

	/**
	 * The adapter is rebuilt after setting the map address so its address data is refreshed.
	 */
	override fun onDataReceivedLocateOnMap(data: Address) {
		setAddress(data)
		setupAutoCompleteAdapter()
	}

	/**
	 * Calls the first number taken from the last error message, or passes null if none was found.
	 */
	override fun onPositiveButtonClick() {
		callAgency(agencyPhoneNumber.firstOrNull())
	}

	override fun onNegativeButtonClick() {
		dialogsManager.dismissCurrentlyShownDialog()
	}
}
