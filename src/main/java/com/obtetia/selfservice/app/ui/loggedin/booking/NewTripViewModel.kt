/*
 * ViewModel for the new-trip booking screen. It exposes stored config values from
 * ConfigsRepository as LiveData, books and cancels trips through TripsRepository, and reports each
 * outcome by posting a fresh NewTripUiModel to uiState. It also holds view helpers that write into
 * a NewTripFragmentBinding: address and time labels, button enabling, the pickup/dropoff swap
 * animation and the itinerary content description. bookTripJob lets only one booking request run
 * at a time.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.configs.ConfigsRepository
import com.obtetia.selfservice.app.data.model.local.CachedNewTrip
import com.obtetia.selfservice.app.data.model.local.MobilityAid
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.data.model.request.NewTripRequest
import com.obtetia.selfservice.app.data.model.response.RemoteBookedTrip
import com.obtetia.selfservice.app.data.trips.TripsRepository
import com.obtetia.selfservice.app.databinding.NewTripFragmentBinding
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.utils.Event
import com.obtetia.selfservice.app.utils.getMaxChildren
import com.obtetia.selfservice.app.utils.getMaxCompanion
import com.obtetia.selfservice.app.utils.getMaxOtherPassengers
import com.obtetia.selfservice.app.utils.isPersonalAssistantAllowed
import com.obtetia.selfservice.app.utils.noMobilityAid
import java.io.IOException
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class NewTripViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val repository: TripsRepository,
    private val configsRepo: ConfigsRepository
) : ViewModel() {

    /**
     * Last booking coroutine; bookTrip reads it to refuse a second request while this one is still
     * active.
     */
    private var bookTripJob: Job? = null

    /**
     * Each liveData block runs when first observed and emits a single value read from the
     * repository.
     */
    val isMapsAllowed: LiveData<Boolean> = liveData {
        emit(configsRepo.isMapsAllowed())
    }
    val userBalance: LiveData<Pair<String?, Double?>> = liveData {
        emit(configsRepo.getUserBalanceFromDB())
    }
    val ridePurposeList: LiveData<List<RidePurpose>> = liveData {
        emit(configsRepo.getRidePurposeListFromDB())
    }
    val isBalanceAllowed: LiveData<Boolean> = liveData {
        emit(configsRepo.isBalanceAllowed())
    }
    val isExternalPaymentEnabled: LiveData<Boolean> = liveData {
        emit(configsRepo.isExternalPaymentEnabled())
    }

    /**
     * Emits nothing when no config is stored, so observers receive no value at all rather than
     * null.
     */
    val systemConfig: LiveData<SystemConfig> = liveData {
        configsRepo.getSystemConfigFromDB()?.let {
            emit(it)
        }
    }

    /**
     * Written only by emitUiState, which sets value directly and so must be called on the main
     * thread.
     */
    private val _uiState: MutableLiveData<NewTripUiModel> = MutableLiveData()
    val uiState: LiveData<NewTripUiModel> = _uiState

    /**
     * A tap while a booking is in flight is dropped; a completed or cancelled job is replaced by a
     * new one.
     */
    internal fun bookTrip(newTripRequest: NewTripRequest, extendedWindowMessageVersion: String?) {
        bookTripJob?.let { job ->
            if (job.isActive) {
                return
            }
        }
        bookTripJob = launchBookTripJob(newTripRequest, extendedWindowMessageVersion)
    }

    /**
     * Runs on the io dispatcher and switches to main before emitting. Only IOException is caught
     * and turned into an error event; other exceptions are not handled here.
     */
    internal fun cancelBookedTrip(tripID: String) = viewModelScope.launch(dispatcherProvider.io) {
        val job = "cancel booked trip"
        Timber.d("Going to $job.")
        try {
            val cancelResult = repository.cancelTrip(tripID)
            withContext(dispatcherProvider.main) {
                emitUiState(cancelTripSuccess = Event(cancelResult))
            }
        } catch (ex: IOException) {
            Timber.e(ex, "Failed to $job! error: ${ex.message}")
            val cancelTripError = ex.message ?: "Failed to $job"
            withContext(dispatcherProvider.main) {
                emitUiState(showError = Event(cancelTripError))
            }
        }
    }

    /**
     * Only one of the arrive-by and leave-at texts is set; the other binding value is left as it
     * was. A null isArriveBy counts as leave-at. Example: arrive-by, time "9:30 AM", date "Mon 5"
     * gives the arrive_by label followed by " 9:30 AM, Mon 5".
     */
    internal fun populateAddresses(
        trip: CachedNewTrip,
        binding: NewTripFragmentBinding,
        context: Context
    ) {
        with(binding) {
            setPickupLocation(trip.pickupAddressFormatted)
            setDropoffLocation(trip.dropoffAddressFormatted)
            val isArriveByTrip = trip.isArriveBy == true
            setIsArriveBy(isArriveByTrip)
            val labelTimeType = context.getString(
                if (isArriveByTrip) R.string.arrive_by else R.string.leave_at
            )
            val timeLabel = "$labelTimeType ${trip.timeFormatted}, ${trip.dateFormatted}"
            if (isArriveByTrip) {
                setArriveByText(timeLabel)
            } else {
                setLeaveByText(timeLabel)
            }
        }
    }

    /**
     * Choice order: the cached display label, then the user's default aid, then the
     * no-mobility-aid value. For the last two the choice is also saved through the shared view
     * model, so the cached trip holds it from then on.
     */
    internal fun getMobilityAid(
        cachedNewTrip: CachedNewTrip,
        userDefaultMobilityAid: MobilityAid?,
        sharedViewModel: SharedViewModelForLoggedin,
        context: Context
    ): String? {
        return when {
            cachedNewTrip.mobilityAidForDisplay != null -> cachedNewTrip.mobilityAidForDisplay
            userDefaultMobilityAid != null -> {
                sharedViewModel.saveNewTripMobilityAid(userDefaultMobilityAid, context)
                userDefaultMobilityAid.label
            }
            else -> {
                val noMobilityAid = noMobilityAid(context)
                sharedViewModel.saveNewTripMobilityAid(noMobilityAid, context)
                noMobilityAid.label
            }
        }
    }

    /**
     * Launched on viewModelScope without the io dispatcher, unlike cancelBookedTrip. Only
     * IOException becomes an error event.
     */
    private fun launchBookTripJob(newTripRequest: NewTripRequest, extendedWindowMessageVersion: String?) =
        viewModelScope.launch {
            Timber.d("Going to book new trip.")
            try {
                val bookedTrip = repository.bookNewTrips(newTripRequest)
                // Decides whether the booked trip is reported as a plain success or as needing the
                // extended-window notice.
                val hasExtendedWindow = checkExtendedWindow(bookedTrip, extendedWindowMessageVersion)
                withContext(dispatcherProvider.main) {
                    if (hasExtendedWindow) {
                        emitUiState(informExtendedWindow = Event(bookedTrip))
                    } else {
                        emitUiState(bookTripSuccess = Event(bookedTrip))
                    }
                }
            } catch (ex: IOException) {
                Timber.e(ex, "Failed to book new trip! error: ${ex.message}")
                val bookTripError = ex.message ?: "Failed to book new trip"
                withContext(dispatcherProvider.main) {
                    emitUiState(showError = Event(bookTripError))
                }
            }
        }

    /**
     * Parses as (extendedWindow ?: false) && (version == "2"). Example: extendedWindow true with
     * version "2" gives true; null extendedWindow or version "1" gives false.
     */
    internal fun checkExtendedWindow(
        bookedTrip: RemoteBookedTrip,
        extendedWindowMessageVersion: String?
    ) = bookedTrip.extendedWindow ?: false && extendedWindowMessageVersion == "2"

    /**
     * Every call builds a whole new model, so any event not passed is null in it and observers see
     * only the one just set.
     */
    private fun emitUiState(
        showError: Event<String>? = null,
        bookTripSuccess: Event<RemoteBookedTrip>? = null,
        cancelTripSuccess: Event<Int>? = null,
        fetchAllTripsSuccess: Event<Int>? = null,
        informExtendedWindow: Event<RemoteBookedTrip>? = null
    ) {
        val dataModel = NewTripUiModel(
            showError,
            bookTripSuccess,
            cancelTripSuccess,
            fetchAllTripsSuccess,
            informExtendedWindow
        )
        _uiState.value = dataModel
    }

    /**
     * Passengers are offered if a personal assistant is allowed or any of the three maximum counts
     * is above zero.
     */
    internal fun isPassengersAllowed(sc: SystemConfig): Boolean {
        return isPersonalAssistantAllowed(sc) || getMaxCompanion(sc) > 0 || getMaxOtherPassengers(sc) > 0 || getMaxChildren(sc) > 0
    }

    internal fun getDefaultPaymentMethodID(): Int? {
        return configsRepo.getUserDefaultPaymentMethodID()
    }

    /**
     * Book and swap only lose clickability; the grey look is applied only to the swap text and
     * image.
     */
    internal fun toggleButtons(enable: Boolean, binding: NewTripFragmentBinding, context: Context) {
        val textColor: Int
        val background: Int
        if (enable) {
            textColor = ContextCompat.getColor(context, R.color.colorAccent)
            background = R.drawable.ic_circle_blue
        } else {
            textColor = ContextCompat.getColor(context, R.color.disabled)
            background = R.drawable.ic_circle_gray
        }
        with(binding) {
            bookButton.isClickable = enable
            swapButton.isClickable = enable
            swapButtonText.setTextColor(textColor)
            swapImage.setBackgroundResource(background)
        }
    }

    /**
     * Distances are relative to current positions, so isSwapped must match the state the views are
     * actually in. Example, not swapped: pickup y=100 h=50, dropoff y=200 h=80 gives yDiff=100 and
     * heightDiff=30. Pickup then moves by 130 and dropoff by -100, and the middle view moves by
     * 30.
     */
    internal fun animateAddressSwap(
        pickup: View,
        dropoff: View,
        middle: View,
        context: Context,
        isSwapped: Boolean,
        pickupExtraMove: Int?        // in case of pickup layout change
    ) {
        val yDiff = dropoff.y - pickup.y
        val heightDiff = dropoff.height - pickup.height
        val colorWhite = ContextCompat.getColor(context, R.color.colorCustomWhite)
        val basicColor = ContextCompat.getColor(context, R.color.white)

        var moveY1 = if (isSwapped) yDiff else yDiff + heightDiff
        var moveY2 = if (isSwapped) abs(yDiff) - heightDiff else -yDiff
        // The extra offset is added to the dropoff move when swapped and to the pickup move
        // otherwise.
        pickupExtraMove?.let {
            if (isSwapped) {
                moveY2 += it
            } else {
                moveY1 += it
            }
        }

        Timber.d("moving pickup address y by $moveY1")
        Timber.d("moving dropoff address y by $moveY2")
        pickup.setBackgroundColor(colorWhite)
        // Raising z keeps the moving view drawn above its neighbours. The white background lasts
        // the 1500 ms run and is restored in onAnimationEnd; z is not reset.
        pickup.animate().z(15F).yBy(moveY1).setDuration(1500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    pickup.setBackgroundColor(basicColor)
                }
            })

        dropoff.setBackgroundColor(colorWhite)
        dropoff.animate().z(15F).yBy(moveY2).setDuration(1500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dropoff.setBackgroundColor(basicColor)
                }
            })

        // The middle part moves only when the heights differ by at least one pixel, in the
        // opposite direction when swapping back.
        if (abs(heightDiff) >= 1) {
            val moveMiddleBy = if (isSwapped) -heightDiff.toFloat() else heightDiff.toFloat()
            Timber.d("Moving middle part y by $moveMiddleBy")
            middle.animate().yBy(moveMiddleBy).setDuration(1500)
        }
    }

    /**
     * Rebuilds the spoken itinerary so it follows the on-screen order after a swap, when the
     * dropoff text sits under the pickup label.
     */
    internal fun swapAddressContentDescription(
        binding: NewTripFragmentBinding,
        context: Context,
        isSwapped: Boolean,
        newLeaveByText: String? = null     // Replaces the leave-by time text; the arrive-by text is then left out.
    ) {
        val pickup = binding.pickupLocationAddress.text
        val dropoff = binding.dropoffLocationAddress.text
        // A given newLeaveByText replaces the leave-by text and blanks the arrive-by part; missing
        // texts become empty strings.
        val leaveBy = newLeaveByText ?: binding.leaveByTime.text ?: ""
        val arriveBy = if (newLeaveByText == null) binding.arriveByTime.text ?: "" else ""

        val header = context.getString(R.string.label_itinerary)
        val pickupLabel = context.getString(R.string.pickup)
        val dropoffLabel = context.getString(R.string.dropoff)

        // Example, swapped: header, pickup label, dropoff text, leave-by, dropoff label, pickup
        // text, arrive-by, joined by ". ".
        val desc = if (isSwapped)
            "$header. $pickupLabel. $dropoff. $leaveBy. $dropoffLabel. $pickup. $arriveBy"
        else "$header. $pickupLabel. $pickup. $leaveBy. $dropoffLabel. $dropoff. $arriveBy"

        binding.itineraryEditButton.contentDescription = desc
    }
}
