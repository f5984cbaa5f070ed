/*
 * Runs the start-up step after login. On each resume it asks the Play update service whether a
 * newer build exists and may start an immediate or flexible in-app update; otherwise, or when the
 * check fails, it loads the user and configuration through the view model. The loaded pair goes
 * into the activity-scoped shared view model, and the user's server id is set on Crashlytics
 * before navigating to the empty-booking or trips screen. A failed load is retried once, then an
 * error dialog is shown and the session is cleared.
 */
package com.obtetia.selfservice.app.ui.loggedin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.MainActivity
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.common.InfoDialogWithCallback
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.mapErrorCode
import com.obtetia.selfservice.app.utils.popupSnackbarForCompleteUpdate
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tuyenmonkey.mkloader.MKLoader
import timber.log.Timber
import javax.inject.Inject
import kotlinx.coroutines.launch

class UpdateConfigsFragment : BaseFragment(), InfoDialogWithCallback.Listener {

    /**
     * Filled by presentationComponent.inject in onCreate; onCreateView needs it to build the
     * fragment-scoped view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: UpdateConfigsViewModel
    /**
     * Scoped to the activity, so the configuration and booking flags stored here are seen by the
     * other logged-in screens.
     */
    private val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()

    /**
     * Tag under which dialogsManager shows the error dialog, so onResume can find it again after
     * the fragment is recreated.
     */
    private val errorDialogTag = "InfoDialogWithCallback"
    private var errorDialog: InfoDialogWithCallback? = null
    private lateinit var progressSpinner: MKLoader
    private lateinit var rootView: ConstraintLayout

    private lateinit var appUpdateManager: AppUpdateManager

    private lateinit var appUpdateProgress: ProgressBar
    /**
     * Non-null only while a flexible update is in progress; the same instance must be passed to
     * unregisterListener.
     */
    private var installStateListener: InstallStateUpdatedListener? = null

    /**
     * With retryNumber starting at 1, the first failed load raises it to 2 and retries; the second
     * failure meets 2 >= 2 and gives up. The counter is never reset.
     */
    private var maxRetry = 2
    private var retryNumber = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory is set before any later
        // lifecycle step reads it.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(UpdateConfigsViewModel::class.java)
        val view = inflater.inflate(R.layout.update_configs_fragment, container, false)

        progressSpinner = view.findViewById(R.id.progressSpinner)
        rootView = view.findViewById(R.id.rootView)
        appUpdateProgress = view.findViewById(R.id.appUpdateProgress)

        appUpdateManager = AppUpdateManagerFactory.create(requireContext())


        // An inactive session has its stored data cleared before the last-activity timestamp is
        // refreshed below.
        if (sharedPref.isInactive()) {
            // Clear the stored data of an inactive session
            sharedPref.logout()
        }

        sharedPref.updateLastActivity()

        return view
    }

    override fun onResume() {
        super.onResume()

        // updateConfigs() will be called from within checkInAppUpdate()
        if (isAdded && activity != null) {
            // Runs on every resume, so returning from the update screen or from the background
            // starts the whole check again.
            checkInAppUpdate(activity as MainActivity)
        }

        // A dialog restored by dialogsManager still points at the old fragment, so the listener is
        // set again here to route its positive click to this instance.
        if (dialogsManager.isDialogCurrentlyShown(errorDialogTag)) {
            errorDialog = dialogsManager.getCurrentlyShownDialog() as InfoDialogWithCallback
            errorDialog!!.setListener(this)
        }
    }

    private fun updateConfigs() {

        // With no network, nothing is fetched, the spinner stays visible and no navigation
        // happens.
        if (!isNetworkAvailable()) {
            return
        }

        // The coroutine is bound to the fragment's lifecycle and is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            try {

                // The fetch suspends off the main thread, and any exception it throws reaches the
                // catch below.
                val userAndConfigs = viewModel.fetchUserAndConfigs()

                Timber.d("User and Config:" + userAndConfigs)

                // Saved in sharedViewModel
                sharedViewModel.updateConfigurations(
                    userInfo = userAndConfigs.first,
                    config = userAndConfigs.second
                )

                // Set user ID for Firebase Crashlytics
                FirebaseCrashlytics.getInstance()
                    .setUserId(userAndConfigs.first.idOnServer.toString())

                // Navigation happens only after both the shared view model and Crashlytics have
                // the new user.
                goToNextDestination()

            } catch (exception: Exception) {
                // A failure on the last allowed try hides the spinner, shows the error dialog and
                // then logs out; earlier failures call updateConfigs again.
                if (retryNumber >= maxRetry) {
                    progressSpinner.visibility = View.GONE
                    showErrorDialog(exception.message ?: "Network error")
                    logout()
                } else {
                    retryNumber++
                    updateConfigs()
                }
            }
        }
    }

    /**
     * Clears the login flag, the shared view model state and the stored preferences, then
     * navigates to the logout destination.
     */
    private fun logout() {
        sharedPref.setLogin(false)
        sharedViewModel.logout()
        sharedPref.logout()

        findNavController().navigate(UpdateConfigsFragmentDirections.actionUpdateConfigsToLogout())
    }

    private fun goToNextDestination() {
        progressSpinner.visibility = View.GONE
        // If either shared flag is set, the empty-booking screen is chosen; otherwise the trips
        // screen is chosen.
        val action = if (sharedViewModel.shouldStartFromEmptyBooking() ||
            sharedViewModel.isBookingDeeplink()
        ) UpdateConfigsFragmentDirections.actionUpdateConfigsToEmptyBooking() else
            UpdateConfigsFragmentDirections.actionUpdateConfigsToTrips()
        findNavController().navigate(action)
    }

    private fun showErrorDialog(err: String) {
        // The mapped error message is not used by the dialog for now
        val errorMessage = mapErrorCode(err)?.let { getString(it) } ?: err

        // The dialog text includes the agency phone number from the preferences, not the exception
        // message.
        val message =
            getString(R.string.app_init_failed, sharedPref.agencyPhoneNumber)

        errorDialog = InfoDialogWithCallback.newInstance(message).apply {
            setListener(this@UpdateConfigsFragment)
        }
        // Shown under errorDialogTag, the tag that onResume checks.
        dialogsManager.showDialog(errorDialog!!, errorDialogTag)
    }

    /**
     * Called by the error dialog. The isAdded check avoids navigating from a fragment that is no
     * longer attached.
     */
    override fun onDialogPositiveClick() {
        Timber.d("onDialogPositiveClick of Initialization-failure dialog.")
        if (isAdded) {
            // Proceed to the trips screen even after the initialization failure
            findNavController().navigate(UpdateConfigsFragmentDirections.actionUpdateConfigsToTrips())
        }
    }

    /**
     * Starts an in-app update if one is available and allowed,
     * otherwise proceeds to the configs update.
     */
    private fun checkInAppUpdate(activity: MainActivity) {
        // The result arrives asynchronously, and exactly one of the two listeners below decides
        // the next step.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val updateAvailability: Int = appUpdateInfo.updateAvailability()

            Timber.d("updateAvailability: $updateAvailability (1 is unavailable, 2 is available)")

            // Any availability other than UPDATE_AVAILABLE skips the update and loads configs.
            if (updateAvailability == UpdateAvailability.UPDATE_AVAILABLE) {
                val stalenessDays: Int? = appUpdateInfo.clientVersionStalenessDays()
                Timber.d("stalenessDays $stalenessDays ")

                // High priority with IMMEDIATE allowed starts a blocking update. Otherwise
                // FLEXIBLE is used when it is allowed and the staleness is unknown or above
                // DAYS_FOR_FLEXIBLE_UPDATE; for example, null staleness qualifies. Neither update
                // branch calls updateConfigs here.
                if (appUpdateInfo.updatePriority() >= AppConstants.HIGH_PRIORITY_UPDATE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    handleImmediateUpdate(appUpdateInfo, activity)
                } else if (appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.FLEXIBLE
                    )
                    && (stalenessDays == null || stalenessDays > AppConstants.DAYS_FOR_FLEXIBLE_UPDATE)
                ) {
                    handleFlexibleUpdate(appUpdateInfo, activity)
                } else {
                    Timber.d("App update not started, proceed to configs update")
                    updateConfigs()
                }
            } else {
                Timber.d("No app update, proceed to configs update")
                updateConfigs()
            }
        }

        // A failed check does not block start-up; configs are loaded as if no update existed.
        appUpdateInfoTask.addOnFailureListener { err ->
            Timber.e("Caught appUpdateInfo error: ${err.message}")
            Timber.d("Caught appUpdateInfo error (for example App is not downloaded from Play), proceed to configs update")
            updateConfigs()
        }
    }

    private fun handleFlexibleUpdate(
        appUpdateInfo: AppUpdateInfo,
        activity: MainActivity
    ) {
        // Reacts only to the DOWNLOADING and DOWNLOADED states; other install states are ignored.
        installStateListener = InstallStateUpdatedListener {
            if (it.installStatus() == InstallStatus.DOWNLOADING) {
                Timber.d("App update downloading")
                showAppUpdateProgress(it.bytesDownloaded(), it.totalBytesToDownload())
            }
            if (it.installStatus() == InstallStatus.DOWNLOADED) {
                Timber.e("App update downloaded")
                // Offers the user a snackbar on rootView to finish installing the downloaded
                // update.
                popupSnackbarForCompleteUpdate(rootView, appUpdateManager)
            }
        }

        // Registered before the flow starts so that progress events from the start of the download
        // reach the listener.
        appUpdateManager.registerListener(installStateListener as InstallStateUpdatedListener)
        startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity)
    }

    private fun handleImmediateUpdate(
        appUpdateInfo: AppUpdateInfo,
        activity: MainActivity
    ) {
        startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity)
    }

    /**
     * Shared by both update types; only the type constant differs.
     */
    private fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        appUpdateType: Int,
        activity: MainActivity
    ) {
        // The request code APP_UPDATE_REQUEST_CODE must match the check in onActivityResult.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            appUpdateType,
            // The current activity making the update request.
            activity,
            // Include a request code to later monitor this update request.
            AppConstants.APP_UPDATE_REQUEST_CODE
        )
    }

    private fun showAppUpdateProgress(bytesDownloaded: Long, totalBytesToDownload: Long) {
        // Multiplies before dividing so integer division does not truncate the result to 0. For
        // example, 5 MB of 20 MB with max 100 gives 5·100/20 = 25.
        val progress = (bytesDownloaded * appUpdateProgress.max / totalBytesToDownload).toInt()

        appUpdateProgress.progress = progress
        // The spinner is replaced by the determinate bar once download bytes arrive.
        progressSpinner.visibility = View.GONE
        appUpdateProgress.visibility = View.VISIBLE

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1617 is the request code of the in-app update flow
        if (requestCode == AppConstants.APP_UPDATE_REQUEST_CODE) {
            // The listener is unregistered and cleared once the flow reports back, so a later
            // flexible flow registers a fresh one.
            if (installStateListener != null) {
                appUpdateManager.unregisterListener(installStateListener as InstallStateUpdatedListener)
                installStateListener = null
            }

            Timber.d("onActivityResult resultCode $resultCode")

            // Non-OK results are only logged. No retry is made and updateConfigs is not called
            // here.
            if (resultCode != Activity.RESULT_OK) {
                Timber.e("In-app update flow failed! Result code: $resultCode")
                when (resultCode) {
                    Activity.RESULT_CANCELED -> {
                        // The user has denied or cancelled the update.
                        Timber.e("The user has denied or cancelled the update.")
                    }
                    ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                        // Some other error prevented either the user from providing consent or the update to proceed.
                        Timber.e("Some error prevented either the user from providing consent or the update to proceed.")
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Unregistered on pause, but the field keeps its value; onActivityResult checks the same
        // field and unregisters it again.
        if (installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener as InstallStateUpdatedListener)
        }
    }
}
