/*
 * Base class for booking screens that adds an exit-booking menu item and a confirmation dialog for
 * it. Choosing the item shows the dialog through dialogsManager under a fixed tag, with this
 * fragment as its listener. When the user confirms, the in-progress trip request is cleared from
 * the activity-scoped shared view model and the app navigates to the trips screen. onResume finds
 * a dialog that is still on screen by its tag and makes this fragment its listener again.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.utils.isFragmentFoundFromBackStack
import timber.log.Timber

abstract class BookingBaseFragment : BaseFragment(), ExitBookingDialog.Listener {

    /**
     * Scoped to the activity, so every booking screen reads and clears the same in-progress trip
     * request.
     */
    val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()

    private var exitBookingDialog: ExitBookingDialog? = null
    /**
     * The same tag is used to show the dialog and to look it up again in onResume.
     */
    private var exitBookingDialogTag: String = "ExitBookingDialog"

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.booking_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Returning true marks the exit item as handled, and every other item goes to the
        // superclass.
        if (item.itemId == R.id.exit_booking) {
            Timber.d("OptionsItem exit_booking clicked!")
            showExitBookingDialog()
            return true
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()

        // A dialog that is still shown when the fragment resumes, for example after recreation,
        // may hold a listener to an earlier instance, so it is rebound here.
        if(dialogsManager.isDialogCurrentlyShown(exitBookingDialogTag))
        {
            exitBookingDialog =
                dialogsManager.currentlyShownDialog as ExitBookingDialog

            if (exitBookingDialog != null) {
                exitBookingDialog!!.listener = this
            }
        }
    }


    private fun showExitBookingDialog()
    {
        exitBookingDialog = ExitBookingDialog.newInstance()

        if (exitBookingDialog != null)
        {
            exitBookingDialog!!.listener = this
            dialogsManager.showDialog(exitBookingDialog!!, exitBookingDialogTag)
        }
    }



    override fun onClickYesExitBooking() {

        // The request is cleared before navigating, so a later booking does not start from this
        // abandoned one.
        sharedViewModel.clearNewTripRequest()

        val navController = findNavController()

        // When trips is already on the back stack the app pops back to it, and otherwise a fresh
        // trips destination is pushed.
        if (isFragmentFoundFromBackStack(navController, R.id.trips_fragment)) {
            navController.navigate(MainNavDirections.actionGlobalPopUpToTrips())
        } else {
            navController.navigate(MainNavDirections.actionGlobalToTrips())
        }
    }


}
