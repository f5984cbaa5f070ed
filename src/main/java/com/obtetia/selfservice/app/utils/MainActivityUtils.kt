/*
 * Routes the main activity's entry and exit paths. It checks Play in-app update state when the app
 * returns to the foreground. It maps a launch intent, either a booking deep link or notification
 * extras, to a navigation destination id and stores the trip id on the shared logged-in view
 * model. It also decides when a back press should land on the trips screen. The destination ids
 * that the intent path returns are the ones shouldStartTripsScreen checks, so a screen opened
 * straight from a link or notification can fall back to trips when nothing lies beneath it.
 */
package com.obtetia.selfservice.app.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.ui.MainActivity
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import timber.log.Timber

/**
 * cameFromDeepLink matches this as a substring anywhere in the URI text, while
 * DEEP_LINK_PAGE_BOOKING has to be the suffix of that text.
 */
const val DEEP_LINK_BASE_URL = "www.ridebooking.example"
const val DEEP_LINK_PAGE_BOOKING = "booking"

/**
 * Both checks run independently inside the success callback, so one result can both show the
 * snackbar and resume the flow. A failed info task does nothing, because only a success listener
 * is attached.
 */
fun checkAppUpdateOnAppReturnToForeground(mainActivity: MainActivity, rootView: View) {
    // Creates instance of the manager.
    val appUpdateManager = AppUpdateManagerFactory.create(mainActivity)

    // Returns a task that you use to check for an update.
    val appUpdateInfoTask = appUpdateManager.appUpdateInfo

// Checks that the platform will allow the specified type of update.
    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->

        // If the update is downloaded but not installed,
        // notify the user to complete the update.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate(rootView, appUpdateManager)
        }

        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // If an in-app update is already running, resume the update.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                mainActivity, //  the activity is needed
                AppConstants.APP_UPDATE_REQUEST_CODE
            )
        }
    }
}

/**
 * The snackbar stays on screen until the user acts or it is dismissed. RESTART asks the manager to
 * install the downloaded update.
 */
fun popupSnackbarForCompleteUpdate(rootView: View, appUpdateManager: AppUpdateManager) {
    val snackbar = Snackbar.make(
        rootView,
        "An update has just been downloaded.",
        Snackbar.LENGTH_INDEFINITE
    )
    snackbar.setAction("RESTART") { appUpdateManager.completeUpdate() }
    snackbar.show()
}

/**
 * A missing newStatus key renders as the text "null", so it yields false rather than throwing,
 * just as a null bundle does.
 */
fun isOpenedFromTripCompleteFCM(extras: Bundle?) =
    if (extras == null) false else "${extras.get("newStatus")}" == "COMPLETE"

fun decideDestinationFromIntent(
    intent: Intent,
    sharedVMLoggedIn: SharedViewModelForLoggedin,
    isRatingEnabled: Boolean
): Int? = when {
    // The deep-link test comes first, so an intent that carries both a booking URI and extras goes
    // to the booking screen. An intent whose only content is non-booking data gives null.
    intent.extras != null || intent.data != null -> when {
        intent.cameFromDeepLinkBooking() -> R.id.empty_booking_fragment
        intent.extras != null -> intent.extras!!.getDestinationFromIntentExtra(
            sharedVMLoggedIn,
            isRatingEnabled
        )
        else -> null
    }
    else -> null
}

private fun Intent.cameFromDeepLinkBooking() = data.cameFromDeepLinkBooking()

/**
 * A null Uri renders as "null" and never matches. Only the suffix is tested, so ".../booking"
 * matches but ".../booking?x=1" does not.
 */
fun Uri?.cameFromDeepLinkBooking() = "$this".endsWith(DEEP_LINK_PAGE_BOOKING)
    .also { if (it) Timber.e("##### didComeFromDeepLinkBooking") }

fun Uri?.cameFromDeepLink() = "$this".contains(DEEP_LINK_BASE_URL)
    .also { if (it) Timber.e("##### didComeFromDeepLink") }

private fun Bundle.getDestinationFromIntentExtra(
    sharedVMLoggedIn: SharedViewModelForLoggedin,
    isRatingEnabled: Boolean
): Int? {
    // Absent keys render as the text "null", so a notification without tripId stores "null" on the
    // view model rather than null.
    val notificationType = "${get("notificationType")}"
    val tripId = "${get("tripId")}"
    Timber.d("notificationType $notificationType, tripId $tripId")
    // Each recognised case stores the trip id in the view-model field that its screen reads, then
    // returns that screen's id. Unknown types, and tripStatusChange with any other newStatus, fall
    // through to null.
    when (notificationType) {
        "vehicleArrival", "vehicleApproaching" -> {
            Timber.d("intent destination: future_trip_details ")
            sharedVMLoggedIn.nextTripFromIntent = tripId
            return R.id.future_trip_details
        }
        "tripStatusChange" -> {
            when ("${get("newStatus")}") {
                "CANCEL" -> {
                    sharedVMLoggedIn.canceledTripFromIntent = tripId
                    Timber.d("intent destination: canceled_trip_details ")
                    return R.id.canceled_trip_details
                }
                "COMPLETE" -> {
                    // A completed trip opens rating only when the caller enables it. Otherwise it
                    // shares past_trip_details with NOSHOW, and the two are told apart by which
                    // view-model field is set.
                    return if (isRatingEnabled) {
                        sharedVMLoggedIn.tripToRate = tripId
                        Timber.d("intent destination: trip_rating ")
                        R.id.trip_rating
                    } else {
                        sharedVMLoggedIn.completedTripFromIntent = tripId

                        Timber.d("intent destination: past_trip_details ")
                        R.id.past_trip_details
                    }
                }
                "NOSHOW" -> {
                    sharedVMLoggedIn.noShowTripFromIntent = tripId
                    Timber.d("intent destination: past_trip_details ")
                    return R.id.past_trip_details
                }
            }
        }
    }

    return null
}

fun onSystemBackPressedGoToTripsIfBackStackEmpty(
    activity: MainActivity,
    ownerFragment: Fragment,
    backStackCount: Int
) {
    // The fragment is the lifecycle owner, so the callback is removed when that fragment is
    // destroyed. backStackCount is the value passed at registration and is not read again on each
    // press.
    activity.onBackPressedDispatcher.addCallback(
        ownerFragment,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (backStackCount == 0) {
                    activity.startTripsScreen()
                } else {
                    // Handle the back button event normally
                    isEnabled = false
                    // The callback disables itself just before this call. Without that, the
                    // re-dispatched press would reach this same handler again instead of the next
                    // handler or the default behaviour.
                    activity.onBackPressed()
                }
            }
        }
    )
}

fun shouldStartTripsScreen(
    navController: NavController,
    backStackCount: Int?
): Boolean {
    val currentDestinationId = navController.currentDestination?.id

    val checkOfDestinations =
        listOf<Int?>(
            R.id.trip_rating,
            R.id.past_trip_details,
            R.id.canceled_trip_details,
            R.id.future_trip_details,
            R.id.empty_booking_fragment //  for deepLink
        ).contains(currentDestinationId)
    // The result is true only when the count is known to be zero and the current destination is
    // one of the listed screens, such as trip_rating opened from a notification with nothing under
    // it. A null count or a null current destination gives false.
    return backStackCount != null && backStackCount == 0 && checkOfDestinations
}
