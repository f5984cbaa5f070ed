package com.obtetia.selfservice.app.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.ui.common.DialogsManager
import com.obtetia.selfservice.app.ui.loggedin.intro.OnBoardingDialog

private const val ONBOARDING_DIALOG_TAG = "OnBoardingDialog"
private const val KEY_ONBOARDING_DIALOG_SHOWN = "isOnBoardingDialogShown"

/** Shows the onboarding pager once after installation, on the first logged-in screen. */
fun displayOnBoardingIfNewlyInstalled(
    onLoggedInScreen: Boolean,
    sharedPreferences: ObtetiaSharedPreferences,
    dialogsManager: DialogsManager,
    bookingAllowed: Boolean
) {
    if (onLoggedInScreen && !sharedPreferences.isOnBoardingShown) {
        sharedPreferences.isOnBoardingShown = true
        showOnBoardingDialog(dialogsManager, bookingAllowed)
    }
}

/** Done and Close dismiss the pager. */
private fun showOnBoardingDialog(dialogsManager: DialogsManager, bookingAllowed: Boolean) {
    val dialog = OnBoardingDialog.newInstance(bookingAllowed) {
        dialogsManager.dismissCurrentlyShownDialog()
    }
    dialogsManager.showDialog(dialog, ONBOARDING_DIALOG_TAG)
}

fun saveOnboardingState(outState: Bundle, dialogsManager: DialogsManager) {
    outState.putBoolean(
        KEY_ONBOARDING_DIALOG_SHOWN,
        dialogsManager.isDialogCurrentlyShown(ONBOARDING_DIALOG_TAG)
    )
}

/**
 * A pager restored by the FragmentManager has neither pages nor callback (both live only in
 * memory): it is replaced by a new one, which opens on the page kept in the shared view model.
 */
fun recoverOnboardingDialog(
    savedInstanceState: Bundle,
    fragments: List<Fragment>,
    dialogsManager: DialogsManager,
    isBookingAllowed: Boolean
) {
    if (!savedInstanceState.getBoolean(KEY_ONBOARDING_DIALOG_SHOWN)) return
    fragments.filterIsInstance<OnBoardingDialog>().filter { it.finishCallback == null }.forEach {
        it.dismissAllowingStateLoss()
        showOnBoardingDialog(dialogsManager, isBookingAllowed)
    }
}
