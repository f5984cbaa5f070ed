/*
 * MainActivity hosts the navigation host fragment and picks the starting screen from stored
 * credentials, deep links and intent data. onCreate sets up three activity-scoped view models, the
 * toolbar and the nav controller. On a fresh launch it runs the first-run, version and
 * authentication logic; after a restore it only reinflates the graph. onResume and onPause start
 * and stop a trip poller in the logged-in view model. A local broadcast receiver and Branch
 * session callbacks turn trip and vehicle events and booking links into dialogs, navigation or a
 * repeated authentication check.
 */
package com.obtetia.selfservice.app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.obtetia.selfservice.app.MainNavDirections
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.data.model.local.DeeplinkTripDetails
import com.obtetia.selfservice.app.dependencyinjection.application.ApiByAppMode
import com.obtetia.selfservice.app.utils.checkAppUpdateOnAppReturnToForeground
import com.obtetia.selfservice.app.utils.cameFromDeepLink
import com.obtetia.selfservice.app.utils.decideDestinationFromIntent
import com.obtetia.selfservice.app.utils.displayOnBoardingIfNewlyInstalled
import com.obtetia.selfservice.app.utils.handleUpgradeFromFlutter
import com.obtetia.selfservice.app.utils.isOpenedFromTripCompleteFCM
import com.obtetia.selfservice.app.utils.isWhiteLabeled
import com.obtetia.selfservice.app.utils.shouldStartTripsScreen
import com.google.gson.Gson
import io.branch.referral.Branch
import timber.log.Timber

/**
 * Implements NextTripListener so the logged-in shared view model can call back into this activity
 * for navigation and booking checks; the activity registers itself as that listener in onCreate.
 */
class MainActivity : BaseDialogsActivity(), NextTripListener {

  private lateinit var navHost: NavHostFragment

  private lateinit var navGraph: NavGraph

  private lateinit var appBarConfiguration: AppBarConfiguration

  private lateinit var sharedVMLoggedOut: SharedViewModelForLoggedout

  private lateinit var sharedVMLoggedIn: SharedViewModelForLoggedin

  private lateinit var viewModel: MainActivityViewModel

  /**
   * Holds the LiveData and observer most recently registered by checkForPendingRatingTrip, so the
   * next call can detach them before adding a new pair; without this each resume would stack
   * another observer and could prompt more than once.
   */
  private var pendingRatingObserver: Pair<LiveData<Boolean>, Observer<Boolean>>? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_main)

    // All three view models come from the same activity-scoped provider, so each keeps its state
    // across configuration changes for as long as this activity lives.
    sharedVMLoggedOut = ViewModelProvider(this, viewModelFactory)[SharedViewModelForLoggedout::class.java]
    sharedVMLoggedIn = ViewModelProvider(this, viewModelFactory)[SharedViewModelForLoggedin::class.java]
    // Registers the activity as listener before onResume can start the poller, so callbacks from
    // the view model have a target.
    sharedVMLoggedIn.setListener(this)
    viewModel = ViewModelProvider(this, viewModelFactory)[MainActivityViewModel::class.java]

    val toolbar = findViewById<Toolbar>(R.id.centeredToolBar)
    setSupportActionBar(toolbar)

    // If the nav host fragment is not found, onCreate returns here and skips app-mode setup, graph
    // setup and receiver registration, leaving navHost and navGraph unset.
    navHost =
      supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment? ?: return
    val navController = navHost.navController

    // Build the AppBarConfiguration and declare the top-level destinations
    appBarConfiguration =
      AppBarConfiguration.Builder(setOf(R.id.title_screen, R.id.trips_fragment))
        .setOpenableLayout(null) // Pass null so it's not set
        .setFallbackOnNavigateUpListener {
          // Invoked if `navigateUp()` fails; nothing else is handled here.
          false
        }
        .build()

    // With title_screen and trips_fragment as top-level destinations, the action bar shows no up
    // arrow on either of them.
    setupActionBar(navController, appBarConfiguration)
    // Register the destination change listener
    addOnDestinationChangedListener(navController, toolbar)

    // Runs before any start-up branch, so the API mode is chosen before authentication or
    // migration steps run, including after a restore.
    initAppMode()

    /*If savedInstance is null then this is the brand new launch of Main_Activity */
    if (savedInstanceState == null) {
      handleAppStartingLogic()
    } else {
      /*
       * Restoring after process kill.
       * The system restores the previous state of NavHostFragment,
       * which includes the currently selected top-level destination.
       * Therefore we don't need to determine login status again.
       * */
      setupNavigationGraph()
    }

    // Registered in onCreate and unregistered in onDestroy, so broadcasts still reach the activity
    // while it is stopped in the background.
    initLocalBroadcastReceiver()
  }

  /**
   * The stored test flag alone picks the mode: true gives TESTING and anything else gives NORMAL,
   * on every creation.
   */
  private fun initAppMode() {
    if (sharedPref.getIsAppModeTest()) {
      apiByAppMode.setMode(ApiByAppMode.Mode.TESTING)
    } else {
      apiByAppMode.setMode(ApiByAppMode.Mode.NORMAL)
    }
  }

  private fun handleAppStartingLogic() {
    // A missing stored version code is treated as a first run. On that path, any entry in the
    // FlutterSharedPreferences file selects the migration path, which receives this activity and
    // skips the version update and authentication check done here.
    if (sharedPref.versionCode == ObtetiaSharedPreferences.VERSION_CODE_EMPTY) {
      initWhiteLabeledApp()

      val flutterPrefs = getSharedPreferences("FlutterSharedPreferences", MODE_PRIVATE)
      // A single stored key of any value is enough to make the map non-empty and start migration.
      val shouldUpgradeFromFlutter = flutterPrefs.all.isNotEmpty()

      if (shouldUpgradeFromFlutter) {
        handleUpgradeFromFlutter(
          flutterPrefs, sharedPref, isNetworkAvailable(),
          sharedVMLoggedOut, this
        )
      } else {
        updateVersionCode()
        checkAuthentication()
      }

    } else {
      updateVersionCode()
      checkAuthentication()
    }
  }

  private fun initWhiteLabeledApp() {
    if (isWhiteLabeled()) {
      // Runs only on the first-run path, so the white-label setup is applied once, before the
      // version code is written.
      sharedPref.initWhiteLabeledApp("pasadena")
    }
  }

  /*
  * The stored JWT, Firebase token and login flag are checked directly in sharedPref.
  * */
  fun checkAuthentication() {
    // All three checks must pass; for example, a stored JWT and Firebase token with the login flag
    // false still count as logged out.
    val isUserLoggedIn = !sharedPref.jwt.isNullOrEmpty() &&
            !sharedPref.firebaseToken.isNullOrEmpty() &&
            sharedPref.login
    decideDestination(isUserLoggedIn)
  }

  fun updateVersionCode() {
    // After this write, later launches skip the first-run branch of handleAppStartingLogic because
    // the stored code is no longer the empty marker.
    if (sharedPref.versionCode != 904) {
      sharedPref.versionCode = 904
    }
  }

  override fun onResume() {
    super.onResume()
    // The root layout is passed so the update check has a view to attach its UI to.
    val rootView = findViewById<LinearLayout>(R.id.rootView)
    checkAppUpdateOnAppReturnToForeground(this, rootView)
    // Paired with stopPoller in onPause, so polling runs only while the activity is in the
    // foreground.
    startPoller()
    resetDialogListeners()
    // Re-registers the pending-rating observer on every resume, replacing the previous one.
    checkForPendingRatingTrip()
  }

  override fun onPause() {
    super.onPause()
    Timber.d("onPause: stop poller")
    sharedVMLoggedIn.stopPoller()
  }

  override fun onDestroy() {
    // The receiver is unregistered before the superclass tears the activity down, matching the
    // registration in onCreate.
    LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(broadcastReceiver)
    super.onDestroy()
  }

  private fun startPoller() {
    Timber.d("Try to startPoller")
    sharedVMLoggedIn.startPollerIfHasNextTrip()
  }

  /**
   * The login flag decides the graph, and the intent can override the start destination only for
   * logged-in users.
   */
  private fun decideDestination(isLoggedIn: Boolean) {
    if (!isLoggedIn) {
      Timber.d("App starting. JWT or FCM-token is not found. User is logged out.")
      // Keep the deep link if the app was opened from one
      if (intent?.data.cameFromDeepLink()) {
        // The deep link is kept only for logged-out users; for logged-in users, the intent is used
        // below through decideDestinationFromIntent.
        sharedVMLoggedOut.deepLink = intent?.data
      }
    } else {
      Timber.d("App starting. JWT and FCM-token are found. User is logged in.")
    }

    // The observer stays for the activity's lifecycle, so every emission of the rating flag
    // inflates the graph again and runs the onboarding check again.
    viewModel.isRatingEnabled()
      .observe(this) { isRatingEnabled ->
        Timber.d("decideDestination: isRatingEnabled $isRatingEnabled ")
        val fromIntentDestination =
          decideDestinationFromIntent(intent, sharedVMLoggedIn, isRatingEnabled)

        // Example: if logged out, the result is logged_out_graph, whatever the intent holds. If
        // logged in and the intent yields a destination, that destination is used. If logged in
        // with no intent destination, update_configs_fragment is used.
        setupNavigationGraph(
          when {
            !isLoggedIn -> R.id.logged_out_graph
            fromIntentDestination != null -> fromIntentDestination
            else -> R.id.update_configs_fragment
          }
        )

        displayOnBoarding(isLoggedIn)
      }
  }

  /**
   * The logged-in navigation file is inflated every time; a null destination keeps the file's own
   * start destination, which the restore path relies on.
   */
  private fun setupNavigationGraph(destination: Int? = null) {
    navGraph = navHost.navController.navInflater.inflate(R.navigation.loggedin_navigation)
    destination?.let { navGraph.setStartDestination(it) }
    // Assigning the graph replaces any graph already set on the controller.
    navHost.navController.graph = navGraph
  }

  /* display onBoarding for first time use of the app */
  private fun displayOnBoarding(isAuthenticated: Boolean) {
    // The onboarding decision waits for the booking-allowed flag delivered through the observer in
    // checkIsBookingAllowed.
    checkIsBookingAllowed { isBookingTripsEnabled ->
      displayOnBoardingIfNewlyInstalled(isAuthenticated, sharedPref, dialogsManager, isBookingTripsEnabled)
    }
  }

  /* Prompt user to rate a pending trip that was stored previously,
  * set it as tripToRate and clear the pending one */
  private fun checkForPendingRatingTrip() {
    // Detaches the observer from the previous resume before attaching a new one.
    pendingRatingObserver?.let { (liveData, observer) -> liveData.removeObserver(observer) }
    val liveData: LiveData<Boolean> = viewModel.isRatingEnabled()
    val observer = Observer<Boolean> { isRatingEnabled ->
        Timber.d("isRatingEnabled $isRatingEnabled")
        // Pending ratings are skipped when the current intent's extras mark it as opened from a
        // trip-complete notification, and skipped entirely when rating is disabled.
        if (isRatingEnabled && !isOpenedFromTripCompleteFCM(this@MainActivity.intent?.extras)) {
          val pendingRatingTripId = sharedVMLoggedIn.getPendingRatingTripId()
          Timber.d("pendingRatingTripId $pendingRatingTripId")
          if (pendingRatingTripId != null) {
            sharedVMLoggedIn.tripToRate = pendingRatingTripId
            promptForTripRating(pendingRatingTripId)
            // Clearing after the prompt means a later resume does not offer the same trip again.
            sharedVMLoggedIn.clearPendingRatingTripId()
          }
        }
      }
    liveData.observe(this, observer)
    pendingRatingObserver = liveData to observer
  }

  /**
   * Reuses navGraph, so setupNavigationGraph must have run first; setting the graph again makes
   * trips_fragment the start and resets the controller's back stack.
   */
  fun startTripsScreen() {
    navGraph.setStartDestination(R.id.trips_fragment)
    navHost.navController.graph = navGraph
  }

  private fun addOnDestinationChangedListener(
    navController: NavController,
    toolbar: Toolbar,
  ) {
    // Register a listener to handle destination changes
    navController.addOnDestinationChangedListener { _, destination, _ ->
      // Update the centeredToolBar appearance based on the current destination
      if (destination.id == R.id.title_screen) {
        // The toolbar is hidden only on title_screen and shown on every other destination.
        toolbar.visibility = View.GONE
      } else {
        toolbar.visibility = View.VISIBLE
      }

      // Fragment screen name(for debugging)
      val screenName =
        try {
          // getResourceName throws for ids with no resource entry; in that case the raw numeric id
          // is logged instead.
          resources.getResourceName(destination.id)
        } catch (e: Resources.NotFoundException) {
          destination.id.toString()
        }

      Timber.d("Navigated to $screenName")

      toolbar.setNavigationContentDescription(getString(R.string.navigation_back))

      /* Mark the toolbar's first child as an accessibility heading on the trips screen only */
      if (destination.id == R.id.trips_fragment) {
        // Only the toolbar's first child is flagged, and it is reset to false on every other
        // destination so the flag does not linger.
        ViewCompat.setAccessibilityHeading(toolbar.getChildAt(0), true)
      } else {
        ViewCompat.setAccessibilityHeading(toolbar.getChildAt(0), false)
      }
    }
  }

  /* Connects the action bar to the nav controller */
  private fun setupActionBar(
    navController: NavController,
    appBarConfig: AppBarConfiguration,
  ) {
    setupActionBarWithNavController(navController, appBarConfig)
  }

  /* Sets the toolbar title */
  fun setCustomTitle(title: String) {
    // If there is no support action bar, nothing happens.
    this.supportActionBar?.title = title
  }

  override fun onSupportNavigateUp(): Boolean {
    val navController = navHost.navController

    // The back-stack count is null if the nav host fragment is missing; shouldStartTripsScreen
    // receives it as-is.
    val shouldStartTrips = shouldStartTripsScreen(navController, this.backStackEntryCount)

    // The checks run in order: first a reset to the trips screen, then a normal navigateUp, and
    // only if both fail the default up handling.
    return when {
      shouldStartTrips -> {
          startTripsScreen()
        true
      }
        navController.navigateUp() -> true // Navigate to the previous fragment
        else -> super.onSupportNavigateUp()
    }
  }

  /**
   * Counts entries in the nav host's child fragment manager, not the activity's own manager.
   */
  private val backStackEntryCount: Int?
    get() {
      val fragment = supportFragmentManager.findFragmentById(R.id.navHostFragment)
      return fragment?.childFragmentManager?.backStackEntryCount
    }

  private fun initLocalBroadcastReceiver() {
    val intentFilter = IntentFilter()
    // onReceive matches these three action strings exactly; any other action is ignored.
    intentFilter.addAction("BROADCAST_TRIP_STATUS_CHANGE")
    intentFilter.addAction("BC_VEHICLE_STATUS_CHANGE")
    intentFilter.addAction("BROADCAST_STOP_POLLING")
    LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
      broadcastReceiver,
      intentFilter,
    )
  }

  /**
   * Creating our own private broadcast receiver.
   */
  private val broadcastReceiver: BroadcastReceiver =
    object : BroadcastReceiver() {
      override fun onReceive(
        context: Context,
        intent: Intent,
      ) {
        // Both extras are read for every action and may be null.
        val notificationMessage = intent.getStringExtra("NOTIFICATION_BODY")
        val tripId = intent.getStringExtra("TRIP_ID")
        Timber.d("onReceive Broadcast: $notificationMessage, tripId $tripId")

        if (intent.action == "BROADCAST_TRIP_STATUS_CHANGE") {
          Timber.d("onReceive Broadcast: TRIP_STATUS_CHANGE")
          val tripNewStatus = intent.getStringExtra("TRIP_NEW_STATUS")
          // Only the exact status COMPLETE goes to the completion path; any other value, including
          // null, goes to the no-show or cancel handling.
          if (tripNewStatus == "COMPLETE") {
            handleTripCompleteFCM(tripId, notificationMessage)
          } else {
            handleNoShowOrCancelFCM(tripNewStatus, tripId, notificationMessage)
          }
        } else if (intent.action == "BC_VEHICLE_STATUS_CHANGE") {
          val vehicleStatus = intent.getStringExtra("VEHICLE_STATUS")
          Timber.d("onReceive Broadcast: VEHICLE_STATUS_CHANGE $tripId $vehicleStatus")
          // Only vehicleApproaching shows the near dialog, and that branch asserts a non-null
          // TRIP_ID. Any other vehicle status, including null, shows the arrived dialog.
          if (vehicleStatus == "vehicleApproaching") {
            showVehicleNearDialog(notificationMessage, tripId!!)
          } else {
            showVehicleArrivedViewMapDialog()
          }
        } else if (intent.action == "BROADCAST_STOP_POLLING") {
          Timber.d("onReceive Broadcast: STOP_POLLING")
          // Delegates to the view model's trip-complete handling when polling should stop.
          sharedVMLoggedIn.onTripComplete()
        }
      }
    }

  private fun handleTripCompleteFCM(
    tripId: String?,
    notificationMessage: String?,
  ) {
    /*Fetch the completed trip in the background,*/
    tripId?.let { updateTripAndSaveTripId(it) }
    // A null systemConfig or flag counts as disabled, because only an exact true takes the rating
    // path.
    val isRatingEnabled = sharedVMLoggedIn.systemConfig?.tripRatingEnabled

    if (isRatingEnabled == true) {
      Timber.d("onReceive Broadcast: trip COMPLETE $tripId, can rate trip")
      promptForTripRating(tripId)
    } else {
      Timber.d("onReceive Broadcast: trip COMPLETE $tripId, but rating is disabled")
      showTripCompleteDialog(tripId, notificationMessage)
    }
  }

  private fun handleNoShowOrCancelFCM(
    tripNewStatus: String?,
    tripId: String?,
    notificationMessage: String?,
  ) {
    // NOSHOW always qualifies; any other status qualifies only when isTripCanceledOnServer returns
    // true for this trip.
    val canShowTripCanceledOrNoShowDialog =
      tripNewStatus == "NOSHOW" ||
              sharedVMLoggedIn.isTripCanceledOnServer(tripId, tripNewStatus)

    /* The dialog is shown for a no-show, or for a cancellation only if the trip is already canceled on the server */
    if (canShowTripCanceledOrNoShowDialog) {
      // The trip status is marked and trips are synced before the dialog is shown.
      viewModel.markTripStatusThenSyncTrips(tripId, tripNewStatus)
      showTripCanceledOrNoShowDialog(notificationMessage, tripId, tripNewStatus)
    }
  }

  private fun updateTripAndSaveTripId(tripId: String) {
    Timber.d("fetch trip right now")
    // fetchCompletedTrip takes no id; the id is stored separately below, depending on the rating
    // flag.
    sharedVMLoggedIn.fetchCompletedTrip()

    // storing the TripId here,when its rating is enabled this tripId will be used later
    if (sharedVMLoggedIn.systemConfig?.tripRatingEnabled == true) {
      // The id goes to tripToRate when rating is on, which navigateToTripRating later reads;
      // otherwise it goes to completedTripFromIntent.
      sharedVMLoggedIn.tripToRate = tripId
    } else {
      // trip rating is disabled => store the trip
      sharedVMLoggedIn.completedTripFromIntent = tripId
    }
  }

  override fun tripCompleted() {
    // Resets the vehicle-arrived flag so the dialog can appear again for a later trip.
    resetHasVehicleArrivedDialogShown()
  }

  override fun navigateToTripRating() {
    Timber.d("navigateToTripRating: tripToRate ${sharedVMLoggedIn.tripToRate}")
    // If no trip to rate is set, no navigation happens.
    sharedVMLoggedIn.tripToRate?.let { tripToRate ->
      findNavController(R.id.navHostFragment).navigate(
        MainNavDirections.actionGlobalRateTrip(tripToRate),
      )
    }
  }

  override fun navigateToMapView() {
    findNavController(R.id.navHostFragment).navigate(
      MainNavDirections.actionGlobalViewMap(),
    )
  }

  override fun navigateToCanceledTripDetails(canceledTripId: String) {
    findNavController(R.id.navHostFragment).navigate(
      MainNavDirections.actionGlobalToCanceledTripDetails(canceledTripId),
    )
  }

  override fun navigateToPastTripDetails(tripId: String) {
    findNavController(R.id.navHostFragment).navigate(
      MainNavDirections.actionGlobalToPastTripDetails(tripId),
    )
  }

  /**
   * The extra true argument is passed along with the trip id to the future trip details
   * destination.
   */
  override fun vehicleNearNavigateToFutureTripDetails(tripId: String) {
    findNavController(R.id.navHostFragment).navigate(
      MainNavDirections.actionGlobalToFutureTripDetails(tripId, true),
    )
  }

  /**
   * Each call adds a new lifecycle-bound observer, and the callback runs on every emission.
   */
  override fun checkIsBookingAllowed(callback: (Boolean) -> Unit) {
    viewModel.isBookingAllowed()
      .observe(this) { isBookingAllowed ->
        callback(isBookingAllowed)
      }
  }

  override fun syncTrips() {
    viewModel.syncTrips()
  }


  // ========================================== Branch ========================================= //

  private var isBookingDeeplink: Boolean = false

  /**
   * The booking deep-link flag is cleared on every start, before the Branch callback may set it
   * again.
   */
  override fun onStart() {
    super.onStart()
    sharedVMLoggedIn.setBookingDeeplink(false)

    // ====== BRANCH =========== //

    // Retrieve the branch key from the string resources. If no key present, branch will be disabled.
    val branchKey = getString(R.string.branch_io_key)

    // If no branch key is specified, branch will not be initialised.
    if (branchKey.isNotEmpty()) {
      // Initialize the branch session by allowing branch to handle the incoming intent.
      Branch
        .sessionBuilder(this)
        .withCallback { lastLink, properties, error ->
          // Check if an error was included from the Branch API.
          if (error != null) {
            Log.e("BranchSDK_Tester", "branch init failed. Caused by -" + error!!.message)
          } else {
            Log.e("BranchSDK_Tester", "branch init complete!")
            // Only a present link is parsed: its content metadata is converted to JSON and mapped
            // by Gson onto DeeplinkTripDetails.
            if (lastLink != null) {
              Log.e("BranchSDK_Tester", "title " + lastLink!!.title)
              Log.e("BranchSDK_Tester", "CanonicalIdentifier " + lastLink!!.canonicalIdentifier)
              Log.i("BranchSDK_Tester", "metadata " + lastLink!!.contentMetadata.convertToJson())

              val gs = Gson()
              val deeplinkTripDetails: DeeplinkTripDetails =
                gs.fromJson(
                  lastLink!!.contentMetadata.convertToJson().toString(),
                  DeeplinkTripDetails::class.java
                )
              Log.i("BranchSDK_Tester", "metadata deeplink $deeplinkTripDetails")

              // store data only when booking flag is turned ON
              sharedVMLoggedIn.setBookingDeeplinkData(deeplinkTripDetails)
              sharedVMLoggedIn.setBookingDeeplink(true)

              // Runs the login check and destination choice again now that the booking deep-link
              // data is stored.
              checkAuthentication()
            }
            if (properties != null) {
              Log.e("BranchSDK_Tester", "Channel " + properties!!.channel)
              Log.e("BranchSDK_Tester", "control params " + properties!!.controlParams)
            }
          }
        }
        .withData(this.intent.data)
        .init()
    }
  }

  /**
   * Brings a new launch intent into an already running activity, where onStart may not run again.
   */
  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // if activity is in foreground (or in backstack but partially visible) launch the same
    // activity will skip onStart, handle this case with reInit callback

    setIntent(intent)
    // A Branch session is reinitialised only when the force-new-session extra is present and true.
    if (intent != null &&
      intent.hasExtra("branch_force_new_session") &&
      intent.getBooleanExtra("branch_force_new_session", false)
    ) {
      Branch
        .sessionBuilder(this)
        .withCallback { referringParams, error ->
          if (error != null) {
            // The error's message is passed directly as the log message.
            Log.e("BranchSDK_TesterFail", error.message)
          } else if (referringParams != null) {
            Log.e("BranchSDK_Tester", referringParams.toString())
          }
        }
        .reInit()
    }
  }
}
