/*
 * Lets the user give a past trip a star score and send it. The trip id comes from the
 * activity-scoped shared view model when it holds a pending `tripToRate`, which also marks the
 * screen as opened from a notification; otherwise it comes from the navigation arguments. The trip
 * is looked up among the view model's past trips, or fetched by id when absent and online. Star
 * taps record a score and enable Done, which sends it. Events from `uiState` then show errors,
 * render a fetched trip, or show a thank-you dialog or navigate, with `fromNotification` choosing
 * the navigation actions.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.databinding.TripRatingFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.MainActivity
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.common.InfoDialogWithCancelOk
import com.obtetia.selfservice.app.utils.PastTripFormatted
import com.obtetia.selfservice.app.utils.formatPastTrip
import com.obtetia.selfservice.app.utils.getTripHeaderDate
import com.obtetia.selfservice.app.utils.mapErrorCode
import com.obtetia.selfservice.app.utils.onSystemBackPressedGoToTripsIfBackStackEmpty
import javax.inject.Inject
import timber.log.Timber

class TripRatingFragment : BaseFragment(), InfoDialogWithCancelOk.Listener {

  @Inject lateinit var viewModelFactory: ViewModelFactory

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before `super.onCreate`, so `viewModelFactory` is set before `onCreateView`
    // builds the view model with it.
    presentationComponent.inject(this)
    super.onCreate(savedInstanceState)
  }

  private val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()
  private val args: TripRatingFragmentArgs by navArgs()

  private lateinit var viewModel: TripRatingViewModel
  private lateinit var binding: TripRatingFragmentBinding

  private lateinit var starList: List<ImageView>
  private lateinit var tripId: String
  private var ratingScore = 0
  private var maxScore: Int? = null
  private var fromNotification = false
  private var thankYouDialog: InfoDialogWithCancelOk? = null
  private val thankYouDialogTag: String = "thankYouDialog"

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // This view model is scoped to this fragment, unlike `sharedViewModel`, which is scoped to the
    // activity.
    viewModel = ViewModelProvider(this, viewModelFactory)[TripRatingViewModel::class.java]
    binding = DataBindingUtil.inflate(inflater, R.layout.trip_rating_fragment, container, false)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel

    // This call must come before the log line, because reading the `lateinit` `tripId` before it
    // is assigned throws.
    getTripId()
    Timber.d("tripId: $tripId ")
    return binding.root
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    val mainActivity = requireActivity() as MainActivity
    // The back stack count is read once, at attach time, and passed on.
    onSystemBackPressedGoToTripsIfBackStackEmpty(
      mainActivity,
      this,
      parentFragmentManager.backStackEntryCount
    )
  }

  private fun getTripId() {
    if (sharedViewModel.tripToRate != null) {
      // `tripToRate` is cleared after reading, so it is used for one opening only; later openings
      // take the id from the navigation arguments.
      tripId = sharedViewModel.tripToRate!!
      sharedViewModel.tripToRate = null
      fromNotification = true
    } else {
      tripId = args.tripId
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val star1 = binding.ratingStars.star1
    val star2 = binding.ratingStars.star2
    val star3 = binding.ratingStars.star3
    val star4 = binding.ratingStars.star4
    val star5 = binding.ratingStars.star5

    starList = listOf(star1, star2, star3, star4, star5)

    // This sets content description so TalkBack and other screen reading software read meaningful
    // text to the user
    setContentDescriptionForStars(0)

    // Set whole number max score
    maxScore = sharedViewModel.systemConfig?.tripRatingMaxValue ?: starList.size

    // Done stays disabled until a star is tapped, because `ratingScore` starts at 0.
    disableDoneButton()
    setupOnClickListeners()

    getCurrentTrip()
    observeUiState()

  }

  override fun onResume() {
    super.onResume()
    if (dialogsManager.isDialogCurrentlyShown(thankYouDialogTag)) {
      // After recreation the dialog can already be on screen. Its listener is pointed at this
      // instance so an OK click reaches the live fragment.
      thankYouDialog = dialogsManager.getCurrentlyShownDialog() as InfoDialogWithCancelOk
      thankYouDialog?.listener = this
    }

  }

  private fun setupOnClickListeners() {
    binding.doneButton.setOnClickListener { submitRating() }

    binding.skipButton.setOnClickListener { onClickSkip() }

    starList.forEachIndexed { index, star ->
      star.setOnClickListener {
        // The index is zero-based and the score one-based, so tapping the third star gives a score
        // of 3.
        handleRating(index + 1)
      }
    }

  }

  private fun getCurrentTrip() {
    // Use the cached past trip if present, otherwise fetch it when online
    viewModel.getPastTrips().observe(viewLifecycleOwner) { trips ->
      val currentTrip = trips.firstOrNull { it.tripId == tripId }
      // The observer can fire again whenever the past-trip list changes. A trip fetched by id
      // arrives through `uiState` as `fetchTripSuccess`, not here. When the trip is not cached and
      // the device is offline, nothing is rendered.
      if (currentTrip != null) {
        renderUI(currentTrip)

      } else if (isNetworkAvailable()) {
        viewModel.fetchTripByID(tripId)
      }
    }
  }

  private fun renderUI(trip: BookedTrip) {
    binding.trip = formatPastTrip(trip)
    binding.dateString = getTripHeaderDate(trip.earliestPickupTimeIso8601, requireContext())
  }

  private fun handleRating(score: Int) {
    // maxScore is set in onViewCreated before the star listeners exist. The stars drawn follow the
    // number of star views, whatever maximum is configured.
    maxScore?.let { _ ->
      require(score in 1..starList.size)

      // sets filled stars up to the score number
      for (i in 1..score) {
        // For a score of 3, stars 1 to 3 are filled and stars 4 and 5 are outlined. For a score of
        // 5, the second range `6..5` is empty.
        starList[i - 1].setFilledStar()
      }
      // and resets other stars to empty
      for (i in score + 1..starList.size) {
        starList[i - 1].setOutlinedStar()
      }

      ratingScore = score
      enableDoneButton()
    }
    // This line runs even when `maxScore` is null and no star was changed.
    setContentDescriptionForStars(score)
  }

  private fun ImageView.setFilledStar() {
    setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_star_yellow))
  }

  private fun ImageView.setOutlinedStar() {
    setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_star_outline))
  }

  private fun setContentDescriptionForStars(score: Int) {
    /**
     * This sets content description so TalkBack and other screen reading software read meaningful
     * text to the user rather than read "ImageView star1 button".
     */
    starList.forEachIndexed { index, imageView ->
      val buttonNumber = index + 1
      // For a score of 2, stars 1 and 2 are read as selected and stars 3 to 5 as not selected.
      imageView.contentDescription =
        if (buttonNumber <= score) {
          getString(R.string.cd_star_selected, buttonNumber)
        } else {
          getString(R.string.cd_star_not_selected, buttonNumber)
        }
    }
  }

  private fun submitRating() {
    // A tap made while offline, or before any star is chosen, does nothing and shows no message.
    if (ratingScore > 0) {
      if (isNetworkAvailable()) {
        viewModel.sendTripRating(tripId, ratingScore)
      }
    }
  }

  private fun disableDoneButton() {
    binding.doneButton.isEnabled = false
    binding.doneButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.buttonDisabled))
  }

  private fun enableDoneButton() {
    binding.doneButton.isEnabled = true
    binding.doneButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
  }

  private fun onClickSkip() {
    // Skipping returns to the trips list when the screen came from a notification; otherwise it
    // goes to this trip's detail screen.
    if (fromNotification) {
      val action = TripRatingFragmentDirections.actionTripRatingToTrips()
      findNavController().navigate(action)
    } else {
      val action = TripRatingFragmentDirections.actionTripRatingToTripDetail(tripId)
      findNavController().navigate(action)
    }
  }

  private fun observeUiState() {
    viewModel.uiState.observe(viewLifecycleOwner) {
      it?.let { uiModel ->
        uiModel.showError?.let { event ->
          if (!event.consumed) {
            event.consume()?.let { error ->
              showErrorMessage(error)
            }
          }
        }
        uiModel.ratingSuccess?.let { event ->
          if (!event.consumed) {
            event.consume()?.let { _ ->
              onTripRatingSuccess()
            }
          }
        }
        uiModel.fetchTripSuccess?.let { event ->
          if (!event.consumed) {
            event.consume()?.let { trip ->
              onFetchTripSuccess(trip)
            }
          }
        }
      }
    }
  }

  private fun showErrorMessage(err: String) {
    // `mapErrorCode` gives a string resource id or null; when it is null, the raw error text is
    // shown.
    val error = mapErrorCode(err)?.let { getString(it) } ?: err
    showInfoDialog(error, "TripRatingScreenDialog")
  }

  private fun onTripRatingSuccess() {
    // The count lives in the fragment's view model. The thank-you dialog appears on at most three
    // successes; for example, a count of 2 shows it and becomes 3, and the next success skips the
    // dialog and navigates straight to the trip detail.
    var numOfTimesThankYouDialogShown = viewModel.showThankYouDialogCount
    if (numOfTimesThankYouDialogShown < 3) {
      showThankYouDialog()
      numOfTimesThankYouDialogShown++
      viewModel.showThankYouDialogCount = numOfTimesThankYouDialogShown

    } else {
      goToPastTripDetailedScreen()
    }
  }

  private fun onFetchTripSuccess(trip: BookedTrip) {
    renderUI(trip)
  }

  private fun formatPastTrip(trip: BookedTrip): PastTripFormatted {
    // The configured minimum and maximum are passed through and may be null when there is no
    // system config.
    return formatPastTrip(
      trip,
      requireContext(),
      sharedViewModel.systemConfig?.tripRatingMinValue,
      sharedViewModel.systemConfig?.tripRatingMaxValue
    )
  }

  private fun showThankYouDialog() {
    val message = getString(R.string.thank_u_rate)
    thankYouDialog = InfoDialogWithCancelOk.newInstance((message))
    thankYouDialog?.let { dialog ->
      dialog.listener = this
      // The tag lets `onResume` find this dialog again after recreation.
      dialogsManager.showDialog(dialog, thankYouDialogTag)
    }
  }

  override fun onDialogPositiveClick() {
    // Pressing OK in the thank-you dialog leads to the trip detail screen.
    goToPastTripDetailedScreen()
  }

  private fun goToPastTripDetailedScreen() {
    // Notification-started and list-started flows use different navigation actions, and both carry
    // `tripId`.
    val action =
      if (fromNotification) {
        TripRatingFragmentDirections.actionFcmTripRatingToTripDetail(tripId)
      } else {
        TripRatingFragmentDirections.actionTripRatingToTripDetail(tripId)
      }
    findNavController().navigate(action)
  }
}
