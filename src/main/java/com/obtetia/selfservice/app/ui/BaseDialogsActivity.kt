/*
 * Base activity that shows trip-related dialogs through an injected dialogs manager and turns
 * their button clicks into calls to abstract navigation and sync methods that subclasses
 * implement. Each show method first stores the trip id it needs in a field and sets this activity
 * as the dialog's listener, then hands the dialog to the manager under a fixed tag. The matching
 * click callback reads that field later. After recreation, resetDialogListeners looks up the shown
 * dialog by tag and rewires its listener. Onboarding dialog state is saved into the Bundle and
 * restored once the subclass reports whether booking is allowed.
 */
package com.obtetia.selfservice.app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.obtetia.selfservice.app.ObtetiaApplication
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.dependencyinjection.application.ApiByAppMode
import com.obtetia.selfservice.app.dependencyinjection.presentation.PresentationModule
import com.obtetia.selfservice.app.ui.common.DialogsManager
import com.obtetia.selfservice.app.ui.common.InfoDialogJustDismiss
import com.obtetia.selfservice.app.ui.common.InfoDialogWithCancelOk
import com.obtetia.selfservice.app.ui.common.RateTripDialog
import com.obtetia.selfservice.app.ui.common.TripCompleteDialog
import com.obtetia.selfservice.app.ui.common.VehicleNearDialog
import com.obtetia.selfservice.app.ui.common.ViewMapDialog
import com.obtetia.selfservice.app.ui.loggedin.intro.UpgradeGreetingsDialog
import com.obtetia.selfservice.app.utils.checkIsNetworkAvailable
import com.obtetia.selfservice.app.utils.recoverOnboardingDialog
import com.obtetia.selfservice.app.utils.saveOnboardingState
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

abstract class BaseDialogsActivity : AppCompatActivity(),
    RateTripDialog.Listener, ViewMapDialog.Listener, InfoDialogWithCancelOk.Listener,
    TripCompleteDialog.Listener, VehicleNearDialog.Listener {

    @Inject
    lateinit var dialogsManager: DialogsManager

    @Inject
    lateinit var sharedPref: ObtetiaSharedPreferences

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var apiByAppMode: ApiByAppMode

    private var rateTripDialog: RateTripDialog? = null
    private var viewMapDialog: ViewMapDialog? = null
    private val rateTripDialogTag = "RateTripDialog"
    private val viewMapDialogTag = "ViewMapDialog"
    private val tripCompleteDialogTag = "TripCompleteDialog"
    private var vehicleNearDialog:VehicleNearDialog? = null
    private val vehicleNearDialogTag = "VehicleNearDialog"

    /**
     * Once set, this blocks showVehicleArrivedViewMapDialog until
     * resetHasVehicleArrivedDialogShown clears it.
     */
    private var hasVehicleArrivedDialogShown: AtomicBoolean = AtomicBoolean(false)

    private var tripCanceledOrNoShowDialog: InfoDialogWithCancelOk? = null
    private val tripCanceledOrNoShowDialogTag = "tripCanceledOrNoShowDialog"
    /**
     * These trip ids are kept between showing a dialog and its click callback, which has no
     * arguments and must read them back from here.
     */
    private var canceledTripId: String? = null
    private var completedTripId: String? = null
    private var noShowTripId: String? = null
    private var nextTripId: String? = null
    private var tripCompleteDialog: TripCompleteDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before any restored
        // state or lifecycle code can read them; reading one earlier throws
        // UninitializedPropertyAccessException.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds the presentation component from the application component, passing this activity into
     * PresentationModule.
     */
    private fun getPresentationComponent() = (application as ObtetiaApplication)
            .applicationComponent
            .newPresentationComponent(PresentationModule(this))

    // Reattaches this activity as listener of the dialog that is currently shown
    protected fun resetDialogListeners() {
        // Each cast relies on currentlyShownDialog having the type that matches its tag; a
        // mismatch throws ClassCastException.
        if (dialogsManager.isDialogCurrentlyShown(viewMapDialogTag)){
            viewMapDialog = dialogsManager.currentlyShownDialog as ViewMapDialog
            viewMapDialog!!.listener = this
        }
        if (dialogsManager.isDialogCurrentlyShown(rateTripDialogTag)){
            rateTripDialog = dialogsManager.currentlyShownDialog as RateTripDialog
            rateTripDialog!!.listener = this
        }
        if (dialogsManager.isDialogCurrentlyShown(tripCanceledOrNoShowDialogTag)){
            tripCanceledOrNoShowDialog = dialogsManager.currentlyShownDialog as InfoDialogWithCancelOk
            tripCanceledOrNoShowDialog!!.listener = this
        }
        if (dialogsManager.isDialogCurrentlyShown(tripCompleteDialogTag)){
            tripCompleteDialog = dialogsManager.currentlyShownDialog as TripCompleteDialog
            tripCompleteDialog!!.listener = this
        }
        if (dialogsManager.isDialogCurrentlyShown(vehicleNearDialogTag)){
            vehicleNearDialog = dialogsManager.currentlyShownDialog as VehicleNearDialog
            vehicleNearDialog!!.listener = this
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Onboarding dialog state is added after the platform has written its own state into the
        // same Bundle.
        saveOnboardingState(outState, dialogsManager)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restoring waits for the subclass to answer asynchronously, and the fragment list is read
        // only when the callback runs.
        checkIsBookingAllowed { isBookingAllowed ->
            val fragments = supportFragmentManager.fragments
            recoverOnboardingDialog(savedInstanceState, fragments, dialogsManager, isBookingAllowed)
        }
    }

    abstract fun checkIsBookingAllowed(callback: (Boolean) -> Unit)

    override fun onViewMapButtonClick() {
        navigateToMapView()
    }

    abstract fun navigateToMapView()

    fun promptForTripRating(tripId: String?) {
        // A null id shows nothing; the id is only a gate here and is not stored for the callbacks.
        tripId?.let {
            val msg = getString(R.string.would_u_like_to_rate)
            rateTripDialog = RateTripDialog.newInstance(msg)
            rateTripDialog?.listener = this
            dialogsManager.showDialog(rateTripDialog!!, rateTripDialogTag)
        }
    }

    override fun onClickRateTripOk() {
        navigateToTripRating()
    }

    override fun onClickRateTripCancel() {
        syncTrips()
    }

    abstract fun syncTrips()
    abstract fun navigateToTripRating()

    protected fun showTripCompleteDialog(tripId: String?, message: String?) {
        if (tripId != null) {
            this.completedTripId = tripId
            // With no message, the resource string is formatted with the trip id.
            val msg = message ?: getString(R.string.trip_completed_w_id, tripId)

            tripCompleteDialog = TripCompleteDialog.newInstance(msg)
            tripCompleteDialog?.listener = this

            dialogsManager.showDialog(tripCompleteDialog!!, tripCompleteDialogTag)
        }
    }

    override fun onClickTripCompleteOk() {
        // The id is not cleared, so a second OK would open the same trip again.
        completedTripId?.let { navigateToPastTripDetails(it) }
    }

    abstract fun navigateToPastTripDetails(tripId: String)


    override fun onClickTripCompleteCancel() {
        syncTrips()
    }

    protected fun showVehicleNearDialog(message: String?, tripId: String) {
        nextTripId = tripId
        // With a null message, the dialog falls back to a hard-coded English text rather than a
        // string resource.
        vehicleNearDialog = VehicleNearDialog.newInstance(message ?: "Your vehicle is on the way")
        vehicleNearDialog?.listener = this
        dialogsManager.showDialog(vehicleNearDialog!!, vehicleNearDialogTag)
    }

    override fun onClickVehicleNearOk() {
        nextTripId?.let { vehicleNearNavigateToFutureTripDetails(it) }
    }

    abstract fun vehicleNearNavigateToFutureTripDetails(tripId: String)

    protected fun showVehicleArrivedViewMapDialog() {
        // Example: two calls with no reset in between show the dialog only once, because the
        // second call sees true and skips.
        if(!hasVehicleArrivedDialogShown.get()) {
            val msg = getString(R.string.vehicle_arrived)
            viewMapDialog = ViewMapDialog.newInstance(msg)
            viewMapDialog?.listener = this
            dialogsManager.showDialog(viewMapDialog!!, viewMapDialogTag)
            hasVehicleArrivedDialogShown.set(true)
        }
    }

    protected fun resetHasVehicleArrivedDialogShown() {
        hasVehicleArrivedDialogShown.set(false)
    }

    protected fun showTripCanceledOrNoShowDialog(message: String?, tripId: String?, newStatus: String?) {
        // Both ids are cleared first, so a status from an earlier dialog cannot carry over. If any
        // argument is null, nothing is shown. A status other than CANCEL or NOSHOW still shows the
        // dialog, but then the positive click does nothing.
        canceledTripId = null
        noShowTripId = null
        if (message != null && tripId != null && newStatus != null) {
            if (newStatus == "CANCEL") {
                canceledTripId = tripId
            } else if (newStatus == "NOSHOW") {
                noShowTripId = tripId
            }
            tripCanceledOrNoShowDialog = InfoDialogWithCancelOk.newInstance(message)
            tripCanceledOrNoShowDialog?.listener = this
            dialogsManager.showDialog(tripCanceledOrNoShowDialog!!, tripCanceledOrNoShowDialogTag)
        }
    }

    override fun onDialogPositiveClick() {
        // A canceled trip takes precedence over a no-show. Each id is cleared after navigating, so
        // a repeated click does nothing.
        if (canceledTripId != null) {
            navigateToCanceledTripDetails(canceledTripId!!)
            canceledTripId = null
        } else if (noShowTripId != null) {
            navigateToPastTripDetails(noShowTripId!!)
            noShowTripId = null
        }
    }

    abstract fun navigateToCanceledTripDetails(canceledTripId: String)

    /** Show msg if there is no network. Return isNetworkAvailable. */
    fun isNetworkAvailable(): Boolean {
        // When there is no network, an info dialog is shown under the tag NetworkNotConnected
        // before returning false.
        if (!checkIsNetworkAvailable(this)) {
            val msg = getString(R.string.network_not_connected)
            showInfoDialog(msg, "NetworkNotConnected")
            return false
        }
        return true
    }

    fun showInfoDialog(msg: String, tag: String) {
        // No listener is wired and no state is kept, so this activity gets no callback from this
        // dialog; the caller's tag is what identifies it to the manager.
        val infoDialog = InfoDialogJustDismiss.newInstance(msg)
        dialogsManager.showDialog(infoDialog, tag)
    }

    fun showUpgradeGreetingsDialog() {
        val dialog = UpgradeGreetingsDialog.newInstance()
        // Uses a fixed tag, unlike showInfoDialog, where the caller supplies one.
        dialogsManager.showDialog(dialog, "GreetingsDialog")
    }
}
