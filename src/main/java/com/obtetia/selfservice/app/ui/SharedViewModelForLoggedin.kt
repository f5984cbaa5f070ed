/*
 * Holds session state for the logged-in screens: the user, system config, agency details, trip IDs
 * passed in from intents, deeplink data and the new-trip draft kept in cachedNewTrip. It also
 * tracks the next booked trip. startPollerIfHasNextTrip reads that trip from the database and
 * starts one VehicleStatusPoller, and handleNewTrip and handleSameTripUpdate adjust its polling
 * window and the SyncTripsWorker interval as trips change. onTripComplete tears the poller down
 * and notifies the NextTripListener. logout stops the poller and resets the session fields and
 * draft so the next login starts empty.
 */
package com.obtetia.selfservice.app.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.obtetia.selfservice.app.data.configs.ConfigsRepository
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.CachedNewTrip
import com.obtetia.selfservice.app.data.model.local.DeeplinkTripDetails
import com.obtetia.selfservice.app.data.model.local.MobilityAid
import com.obtetia.selfservice.app.data.model.local.PaymentMethod
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.data.model.local.User
import com.obtetia.selfservice.app.data.model.local.VehiclePosition
import com.obtetia.selfservice.app.data.model.local.VehicleStatus
import com.obtetia.selfservice.app.data.model.local.VehicleStatusEnum
import com.obtetia.selfservice.app.data.model.response.RemoteBookedTrip
import com.obtetia.selfservice.app.data.model.response.TripValidationResponse
import com.obtetia.selfservice.app.data.trips.TripPollRepository
import com.obtetia.selfservice.app.data.trips.TripsRepository
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.clearNewTripPaymentMethod
import com.obtetia.selfservice.app.utils.createBookAgainTrip
import com.obtetia.selfservice.app.utils.createReturnTripRequest
import com.obtetia.selfservice.app.utils.getPollingWindowBegins
import com.obtetia.selfservice.app.utils.isTripDone
import com.obtetia.selfservice.app.utils.isTripInNearFuture
import com.obtetia.selfservice.app.utils.saveNewTripMobilityAid
import com.obtetia.selfservice.app.utils.saveNewTripNoCardPay
import com.obtetia.selfservice.app.utils.saveNewTripNotes
import com.obtetia.selfservice.app.utils.saveNewTripPassengers
import com.obtetia.selfservice.app.utils.saveNewTripPaymentMethod
import com.obtetia.selfservice.app.utils.saveNewTripPrice
import com.obtetia.selfservice.app.utils.saveNewTripPriceNotify
import com.obtetia.selfservice.app.utils.saveNewTripPurpose
import com.obtetia.selfservice.app.utils.swapNewTripAddressNotify
import com.obtetia.selfservice.app.utils.updatePollingBeginsTimeIfNecessary
import com.obtetia.selfservice.app.worker.SyncTripsWorker
import com.obtetia.selfservice.app.worker.VehicleStatusPoller
import io.objectbox.android.ObjectBoxLiveData
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * The repositories serve reads and the poller, while workManager is used only to schedule
 * SyncTripsWorker.
 */
class SharedViewModelForLoggedin @Inject constructor(
    private val configsRepo: ConfigsRepository,
    private val tripsRepository: TripsRepository,
    private val tripPollRepository: TripPollRepository,
    private val workManager: WorkManager
) : ViewModel() {

    /**
     * Set together with user, agencyLabel and agencyPhoneNumber by updateConfigurations and nulled
     * by logout. While it is null, getCutoffMinutes asks configsRepo instead and showDriverName
     * returns false.
     */
    var systemConfig: SystemConfig? = null
    var agencyLabel: String? = null
    var agencyPhoneNumber: String? = null
    var user: User? = null
    var deeplinkTripDetails: DeeplinkTripDetails? = null

    var onboardingPageIndex: Int? = null


    /**
     * Fetches the ObjectBox-backed LiveData once and returns the same instance on later calls, so
     * observers share one query until logout nulls the cache.
     */
    fun getUserLiveData(): ObjectBoxLiveData<User>? {
        if (userLiveData == null) {
            userLiveData = tripsRepository.getUserLiveData()
        }
        return userLiveData
    }

    /**
     * Same lazy caching as getUserLiveData, also reset by logout.
     */
    fun getPaymentMethodLiveData(): ObjectBoxLiveData<PaymentMethod>? {
        if (paymentMethodLiveData == null) {
            paymentMethodLiveData = tripsRepository.getPaymentMethodLiveData()
        }
        return paymentMethodLiveData
    }

    private var userLiveData: ObjectBoxLiveData<User>? = null
    private var paymentMethodLiveData: ObjectBoxLiveData<PaymentMethod>? = null


    /**
     * A null config.agencyName falls back to configsRepo.agencyLabel, and a null
     * config.agencyPhoneNumber falls back to an entry of AppConstants.AGENCY_PHONE_NUMBER.
     */
    fun updateConfigurations(userInfo: User, config: SystemConfig) {
        this.systemConfig = config
        this.user = userInfo
        this.agencyLabel = config.agencyName ?: configsRepo.agencyLabel
        this.agencyPhoneNumber =
            config.agencyPhoneNumber ?: AppConstants.AGENCY_PHONE_NUMBER["pasadena"]
    }

    /**
     * IDs of trips the user cancelled in the app, used by isTripCanceledOnServer to tell those
     * apart from cancels made elsewhere.
     */
    var tripsCanceledByUser: Array<String>? = null

    /**
     * Returns true only for a CANCEL status whose trip is not listed. For example, status CANCEL
     * with id "A" and list ["B"] gives true, and list ["A"] gives false. A null list also gives
     * true, since the safe call yields null and null != true. Any other status gives false.
     */
    fun isTripCanceledOnServer(tripId: String?, newStatus: String?): Boolean {
        if (newStatus == "CANCEL") {
            // A cancellation not requested by the user came from the server
            val isCanceledOnServer = tripsCanceledByUser?.contains(
                tripId
            ) != true
            Timber.d("isCanceledOnServer $isCanceledOnServer")
            return isCanceledOnServer
        }
        return false
    }

    var tripToRate: String? = null

    fun getPendingRatingTripId()= tripsRepository.getPendingRatingTripId()
    fun clearPendingRatingTripId() = tripsRepository.clearPendingRatingTripId()

    /**
     * Taken from tripPollRepository when the ViewModel is built; startPoller hands the poller that
     * same repository.
     */
    val vehicleStatus: LiveData<VehicleStatus?> = tripPollRepository.getVehicleStatus()
    val vehiclePosition: LiveData<VehiclePosition?> = tripPollRepository.getVehiclePosition()

    fun shouldStartFromEmptyBooking() = true

    /**
     * Stops and drops the poller first, because canStartPoller only accepts a new one while the
     * field is null, so the next session can start its own.
     */
    fun logout() {

        stopPoller()
        clearNewTripRequest()
        systemConfig = null
        user = null
        agencyLabel = null
        agencyPhoneNumber = null
        tripToRate = null
        nextTripFromIntent = null
        completedTripFromIntent = null
        canceledTripFromIntent = null
        noShowTripFromIntent = null
        tripsCanceledByUser = null
        onboardingPageIndex = null
        cachedTripForDetailsPage = null
        tempSelectedPurpose = null
        tempPickUpNote = null
        tempDropOffNote = null
        tempPaymentMethodForTripBooking = null
        newDefaultPaymentMethodID = null

        // Dropping the cached LiveData makes the getters ask the repository again rather than
        // return instances from the old session.
        paymentMethodLiveData = null
        userLiveData = null

    }

    var nextTripFromIntent: String? = null
    var completedTripFromIntent: String? = null
    var canceledTripFromIntent: String? = null
    var noShowTripFromIntent: String? = null

    /**
     * Runs in viewModelScope; nothing happens when the database has no next trip or a poller
     * already exists.
     */
    fun startPollerIfHasNextTrip() {
        viewModelScope.launch {
            tripsRepository.getNextTripFromDB()?.let {
                startPoller(it)
            }
        }
    }

    /**
     * Prefers the cutoff from the applied system config and otherwise asks configsRepo
     * synchronously.
     */
    private fun getCutoffMinutes() =
        systemConfig?.vehicleStatusCutoffMinutes ?: configsRepo.syncGetVehicleStatusCutoffMinutes()

    /**
     * The poller starts only when getPollingWindowBegins returns a time for the trip's earliest
     * pickup and cutoff. A null result leaves vehicleStatusPoller null, so a later call can try
     * again.
     */
    private fun startPoller(nextTrip: BookedTrip) {
        if (canStartPoller(nextTrip)) {
            Timber.d("Found nextTrip ${nextTrip.tripId}, going to start VehicleStatusPoller")
            getPollingWindowBegins(nextTrip.earliestPickupTimeIso8601, getCutoffMinutes())?.let {
                vehicleStatusPoller = VehicleStatusPoller.start(
                    nextTrip.tripId,
                    it,
                    tripPollRepository
                )
            }
        }
    }

    /**
     * At most one poller is kept. canStartPoller never replaces it, so changing trips goes through
     * updateTripIfMoreRecent or stopPoller.
     */
    private var vehicleStatusPoller: VehicleStatusPoller? = null

    private fun canStartPoller(nextTrip: BookedTrip) =
        vehicleStatusPoller == null && !isTripDone(nextTrip.status)

    /**
     * Nulling the field after stop lets canStartPoller accept a new poller.
     */
    fun stopPoller() {
        Timber.d("stopPoller")
        vehicleStatusPoller?.stop()
        vehicleStatusPoller = null
    }

    /**
     * False when no poller exists.
     */
    fun isPollingForVehicleStatus(): Boolean {
        return vehicleStatusPoller?.isPolling ?: false
    }

    fun getPollingTripId(): String? {
        return vehicleStatusPoller?.tripId
    }

    /**
     * Must be set through setListener before onTripComplete runs, or reading this lateinit field
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: NextTripListener
    fun setListener(listener: NextTripListener) {
        this.listener = listener
    }

    /**
     * Adjusts the polling start time only while the trip is not done and the vehicle has neither
     * arrived nor started the ride; in those states the window is left as it is. Both previous and
     * updated are passed so the helper can compare them.
     */
    fun handleSameTripUpdate(previous: BookedTrip, updated: BookedTrip) {
        Timber.d("handleSameTripUpdate")

        val shouldPoll =
            !isTripDone(updated.status) && updated.vehicleStatus != VehicleStatusEnum.ARRIVED && updated.vehicleStatus != VehicleStatusEnum.IN_PROGRESS
        if (shouldPoll) {
            updatePollingBeginsTimeIfNecessary(
                previous,
                updated,
                getCutoffMinutes(),
                vehicleStatusPoller
            )
        }
    }

    /**
     * Passes the new trip and its window to the existing poller, whose updateTripIfMoreRecent
     * decides whether to switch; with no poller that step is skipped.
     */
    fun handleNewTrip(newTrip: BookedTrip) {
        Timber.d("handleNewTrip newTrip.tripId ${newTrip.tripId}")
        val pollingWindowBegins =
            getPollingWindowBegins(newTrip.earliestPickupTimeIso8601, getCutoffMinutes())
        vehicleStatusPoller?.updateTripIfMoreRecent(
            newTrip.tripId,
            pollingWindowBegins
        )
        // isSyncingFrequently records which interval was last scheduled, so the worker is
        // rescheduled only on a change. For example, a near-future trip with the flag false
        // schedules the short interval and sets true. Another near-future trip then does nothing,
        // and a later trip that is not near switches back to long and sets false.
        val tripInNearFuture = isTripInNearFuture(newTrip)
        if (tripInNearFuture && isSyncingFrequently.get() == false) {
            SyncTripsWorker.run(workManager, AppConstants.REPEAT_INTERVAL_SYNC_TRIPS_SHORT)
            isSyncingFrequently.set(true)
        } else if (!tripInNearFuture && isSyncingFrequently.get()) {
            SyncTripsWorker.run(workManager, AppConstants.REPEAT_INTERVAL_SYNC_TRIPS_LONG)
            isSyncingFrequently.set(false)
        }
    }

    private val isSyncingFrequently = AtomicBoolean(false)

    /**
     * Order: stop polling, clear the next-trip flag while blocking until it finishes, return to
     * the long sync interval and reset the flag so the next near-future trip switches to short
     * again, then notify the listener.
     */
    fun onTripComplete() {
        Timber.d("onTripComplete: vehicleStatus ${vehicleStatus.value}")

        stopPoller()

        runBlocking { tripsRepository.clearNextTripFlag() }

        SyncTripsWorker.run(workManager, AppConstants.REPEAT_INTERVAL_SYNC_TRIPS_LONG)
        isSyncingFrequently.set(false)

        listener.tripCompleted()
    }

    /**
     * Delegates to the poller and does nothing when none exists.
     */
    fun fetchCompletedTrip() {

        vehicleStatusPoller?.fetchCompletedTrip()

    }


    /**
     * Draft of the trip being booked. It starts as an empty CachedNewTrip and is replaced by a new
     * one in clearNewTripRequest and logout. The save helpers below receive this LiveData itself,
     * not its value.
     */
    val cachedNewTrip: MutableLiveData<CachedNewTrip> = MutableLiveData(CachedNewTrip())

    /**
     * Replaces the whole draft rather than merging fields.
     */
    fun saveNewTripItinerary(localCache: CachedNewTrip) {
        cachedNewTrip.value = localCache
    }

    fun saveNewTripPurpose(purpose: RidePurpose) {
        saveNewTripPurpose(purpose, cachedNewTrip)
    }

    fun swapNewTripAddressNotify() {
        swapNewTripAddressNotify(cachedNewTrip)
    }

    fun saveNewTripMobilityAid(mobAid: MobilityAid, context: Context) {
        saveNewTripMobilityAid(mobAid, cachedNewTrip, context)
    }

    fun saveNewTripPassengers(
        hasPersonalAssistant: Boolean,
        companions: Int,
        otherPassengers: Int,
        children: Int
    ) {
        saveNewTripPassengers(
            hasPersonalAssistant,
            companions,
            otherPassengers,
            children,
            cachedNewTrip
        )
    }

    fun saveNewTripPrice(res: TripValidationResponse) {
        saveNewTripPrice(res, cachedNewTrip)
    }

    fun saveNewTripPriceNotify(res: TripValidationResponse) {
        saveNewTripPriceNotify(res, cachedNewTrip)
    }

    /**
     * Choosing a payment method also turns no-card pay off in the draft.
     */
    fun saveNewTripPaymentMethod(pm: PaymentMethod) {
        saveNewTripPaymentMethod(pm, cachedNewTrip)
        saveNewTripNoCardPay(false, cachedNewTrip)
    }

    fun clearNewTripPaymentMethod() {
        clearNewTripPaymentMethod(cachedNewTrip)
    }

    fun saveNewTripNotes(puNote: String?, doNote: String?) {
        saveNewTripNotes(puNote, doNote, cachedNewTrip)
    }

    fun saveNewTripNoCardPay(isNoCardPay: Boolean) {
        saveNewTripNoCardPay(isNoCardPay, cachedNewTrip)
    }

    fun createReturnTripRequest(bookedTrip: RemoteBookedTrip) {
        createReturnTripRequest(bookedTrip, cachedNewTrip)
    }

    /**
     * Returns the built draft instead of storing it in cachedNewTrip. When no config is applied, a
     * null orderTimeBufferMinutes is passed on to the helper.
     */
    fun createBookAgainTrip(tripToBeBookedAgain: BookedTrip): CachedNewTrip? =
        createBookAgainTrip(
            tripToBeBookedAgain,
            systemConfig?.orderTimeBufferMinutes,
            configsRepo.getMinimumAdvanceBookingMinutes()
        )

    fun clearNewTripRequest() {
        cachedNewTrip.value = CachedNewTrip()
    }

    var newDefaultPaymentMethodID: Int? = null

    /**
     * Needs both a non-empty name and showDriverName set in the config; with no config applied it
     * returns false.
     */
    fun showDriverName(driverName: String?): Boolean {
        return !driverName.isNullOrEmpty() && (systemConfig?.showDriverName ?: false)
    }

    var cachedTripForDetailsPage: BookedTrip? = null

    /**
     * Picks held between screens and nulled on logout.
     */
    var tempSelectedPurpose: RidePurpose? = null
    var tempPickUpNote: String? = null
    var tempDropOffNote: String? = null


    var tempPaymentMethodForTripBooking: PaymentMethod? = null

    /**
     * Written by setBookingDeeplink and read by isBookingDeeplink, while deeplinkTripDetails holds
     * the matching data.
     */
    var isDeeplink = false

    fun isBookingDeeplink(): Boolean {
        return isDeeplink
    }

    fun setBookingDeeplink(isDeepLink: Boolean) {
        this.isDeeplink = isDeepLink
    }

    fun setBookingDeeplinkData(deeplinkTripDetails: DeeplinkTripDetails) {
        this.deeplinkTripDetails = deeplinkTripDetails
    }

    fun getBookingDeeplinkData(): DeeplinkTripDetails? {
        return deeplinkTripDetails
    }

    /**
     * Written by setBookNow and read by isBookNow.
     */
    var isBookNowClicked = false

    fun setBookNow(bookNow: Boolean) {
        isBookNowClicked = bookNow

    }

    fun isBookNow(): Boolean {
        return isBookNowClicked
    }


}
