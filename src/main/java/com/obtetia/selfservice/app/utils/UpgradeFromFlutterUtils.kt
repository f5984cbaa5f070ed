package com.obtetia.selfservice.app.utils

import android.content.SharedPreferences

import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.ui.MainActivity
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedout

// Function to handle upgrade from Flutter
fun handleUpgradeFromFlutter(
    flutterPrefs: SharedPreferences,
    sharedPref: ObtetiaSharedPreferences,
    isNetworkAvailable: Boolean,
    sharedVMLoggedOut: SharedViewModelForLoggedout,
    activity: MainActivity
) {
    // Check if user logged in using Flutter app (contains user's credential)
    val credential = flutterPrefs.getString("flutter.credential", null)

    // Data is copied only when a credential exists and the network is up. Otherwise nothing is
    // copied or fetched, and the start screen is chosen at once (offline, the upgrade is tried again
    // at the next start).
    if (credential != null && isNetworkAvailable) {
        // Copy data from Flutter version
        sharedPref.copyDataFromFlutterPref(flutterPrefs)

        // Fetch user and system config
        fetchUserAndSystemConfig(sharedVMLoggedOut, activity)
    } else {
        if (credential == null) activity.updateVersionCode()
        activity.checkAuthentication()
    }
}

// Helper function to fetch user and system config
private fun fetchUserAndSystemConfig(sharedVMLoggedOut: SharedViewModelForLoggedout, activity: MainActivity) {
    // The fetch starts before observers attach. LiveData hands the latest value to a new active
    // observer, so a quick result is not lost.
    sharedVMLoggedOut.fetchUserAndSystemConfig()

    // Observing userAndSysConfig LiveData
    sharedVMLoggedOut.userAndSysConfig.observe(activity) { }

    // Events are checked for consumption, so redelivery after an activity restart does not show
    // the dialogs again.
    sharedVMLoggedOut.upgradeUiState.observe(activity) {
        it ?: return@observe // Ignore null values

        // Handle success event
        it.fetchDataSuccess?.let { event ->
            if (!event.consumed) {
                event.consume()?.let {
                    handleUpgradeFromFlutterSuccess(activity)
                }
            }
        }

        // Handle error event
        it.fetchDataError?.let { event ->
            if (!event.consumed) {
                event.consume()?.let { errorMsg ->
                    activity.showInfoDialog(errorMsg, "ErrDialog")
                    activity.checkAuthentication()
                }
            }
        }
    }
}

// Helper function to handle upgrade from Flutter success
private fun handleUpgradeFromFlutterSuccess(activity: MainActivity) {
    // Greeting first, then the version code is stored, then authentication is checked (the former
    // app's signed-in rider counts as logged in, as after a login).
    activity.showUpgradeGreetingsDialog()
    activity.updateVersionCode()
    activity.sharedPref.login = true
    activity.sharedPref.updateLastActivity()
    activity.checkAuthentication()
}
