/*
 * Shows a past trip, either completed or marked no-show, with map markers, formatted trip data,
 * rating stars, notes buttons, no-show explanation and a book-again action. The trip id comes from
 * nav args, or from a one-shot id that the shared view model holds after a notification. When it
 * comes from a notification, the local status is marked first, then recent history is fetched and
 * the matching trip is rendered. Without a network, or if the trip is not found or an error
 * occurs, it falls back to the local past-trips list. Otherwise a trip cached in the shared view
 * model is used, or else that same DB list.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.details

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.CachedNewTrip
import com.obtetia.selfservice.app.data.model.local.TripStatusEnum
import com.obtetia.selfservice.app.data.model.local.toNewTripRequest
import com.obtetia.selfservice.app.data.model.response.TripValidationResponse
import com.obtetia.selfservice.app.databinding.TripsDetailsPastFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.utils.isScreenReaderOn
import com.obtetia.selfservice.app.utils.mapErrorCode
import com.obtetia.selfservice.app.utils.parseNumberForTalkback
import com.obtetia.selfservice.app.utils.setSubstringBold
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

class TripDetailsPastFragment : TripDetailsBaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args: TripDetailsPastFragmentArgs by navArgs()
    private lateinit var binding: TripsDetailsPastFragmentBinding
    lateinit var tripId: String
    /**
     * Set only by getTripId. Either flag sends getCurrentTrip down the mark-status-then-sync path
     * instead of the cache/DB path.
     */
    private var tripCompleteFromNotification = false
    private var tripNoShowFromNotification = false
    private var currentTrip: BookedTrip? = null
    private lateinit var starList: List<ImageView>
    /**
     * Keeps renderUiWithTripFromDB from attaching a second getPastTrips observer. It is reset in
     * onCreateView because each new view lifecycle needs its own observer.
     */
    private var pastTripsObserved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is ready by the time
        // onCreateView builds the view model.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the view model and its uiState live as long as this fragment
        // instance.
        viewModel = ViewModelProvider(this, viewModelFactory)[TripDetailsViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, R.layout.trips_details_past_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        mapView = binding.map
        // Notification might land you on this page for 2 types of notifications:
        // 1. Trip Completed
        // 2. Trip Marked as No-Show
        val star1 = binding.ratingStars.star1
        val star2 = binding.ratingStars.star2
        val star3 = binding.ratingStars.star3
        val star4 = binding.ratingStars.star4
        val star5 = binding.ratingStars.star5
        // Order matters: index 0 is the first star, and displayRatingStars fills from index 0 up
        // to rating minus one.
        starList = listOf(star1, star2, star3, star4, star5)
        pastTripsObserved = false
        // Must run after inflation because getTripId writes a content description into the
        // binding.
        getTripId()
        isScreenReaderOn = requireContext().isScreenReaderOn()
        // With a screen reader on, the map is hidden and the trip is loaded at once. Otherwise
        // only map setup starts here.
        if (isScreenReaderOn) {
            binding.map.visibility = View.GONE
            getCurrentTrip()
        } else {
            initGoogleMap(savedInstanceState)
        }
        return binding.root
    }

    /********************************************************************************
     * Normal Nav: trip Id from Safe Args
     * Nav From Alert: the trip id from Shared View Model, which was retrieved from the Intent
     */
    private fun getTripId() {
        val tripIdCompleted = sharedViewModel.completedTripFromIntent
        val tripIdNoShow = sharedViewModel.noShowTripFromIntent
        // A completed-trip id takes precedence over a no-show id. Each id is cleared once read, so
        // a later getTripId call with nothing new in the shared view model falls back to
        // args.tripId.
        if (tripIdCompleted != null) {
            tripId = tripIdCompleted
            sharedViewModel.completedTripFromIntent = null
            tripCompleteFromNotification = true
        } else if (tripIdNoShow != null) {
            tripId = tripIdNoShow
            sharedViewModel.noShowTripFromIntent = null
            tripNoShowFromNotification = true
        } else {
            tripId = args.tripId
        }
        // parseNumberForTalkback turns the trip number into a form TalkBack reads aloud, placed
        // after the "trip number" label.
        binding.specificsSection.tripId.contentDescription =
            "${getString(R.string.trip_number2)} ${parseNumberForTalkback(tripId)}"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isBookingAllowed.observe(viewLifecycleOwner) {
            binding.isBookingAllowed = it
        }
        setUpOnClickListeners()
    }

    override fun getCurrentTrip() {
        if (tripCompleteFromNotification || tripNoShowFromNotification) {
            // Launched from Notification:
            // 1. Mark Trip Status to complete or no show
            // 2. Re-fetch history
            binding.isLoading = true
            markTripStatusThenSyncTrip()
        } else {
            val tripFromCache = sharedViewModel.cachedTripForDetailsPage
            if (tripFromCache != null) {
                currentTrip = tripFromCache
                // The cached trip is consumed once. require throws IllegalArgumentException if it
                // belongs to a different trip than tripId.
                sharedViewModel.cachedTripForDetailsPage = null
                require(currentTrip?.tripId == tripId)
                renderUI(currentTrip!!)
            } else {
                // find Trip in DB
                renderUiWithTripFromDB()
            }
        }
    }

    private fun markTripStatusThenSyncTrip() {
        lifecycleScope.launch {
            if (tripCompleteFromNotification) {
                // Awaiting each async block makes the local status update finish before the
                // network check and history fetch run.
                this.async { viewModel.markTripStatusComplete(tripId) }.await()
            } else if (tripNoShowFromNotification) {
                this.async { viewModel.markTripStatusNoShow(tripId) }.await()
            }
            //Make Network call to sync status with server
            if (isNetworkAvailable()) {
                viewModel.fetchRecentHistoryTrips()
                // The observer is attached after the fetch is started; the consumed flags in
                // uiState keep each result or error from being handled twice.
                observeFetchHistoryTripsResult()
            } else {
                binding.isLoading = false
                renderUiWithTripFromDB()
            }
        }
    }

    private fun renderUI(trip: BookedTrip) {
        doAddMarkersToMap(trip)
        lifecycleScope.launch {
            binding.trip = formatTrip(trip, false)
            binding.date = formatDate(trip.earliestPickupTimeIso8601)
        }
        // These steps run right away and do not wait for the launched block above to set trip and
        // date.
        handleNoShowUI(trip.status)
        displayRatingStars(trip)
        setupListenersForNotes()
    }

    private fun handleNoShowUI(tripStatus: TripStatusEnum?) {
        // A null status counts as not no-show, so the no-show views are hidden.
        val isNoShow = tripStatus == TripStatusEnum.NOSHOW
        binding.isNoShow = isNoShow
        if (isNoShow) {
            //header
            binding.header.text = getNoShowHeader()
            val agencyNameStr =
                sharedViewModel.agencyLabel ?: getString(R.string.your_transit_agency)
            binding.noShowExplanationStr = getNoShowExplanation(agencyNameStr)
            // contact text with the agency name in bold
            val contactText =
                getString(R.string.contact_agency_if_u_have_questions, agencyNameStr)
            binding.contactAgencyTextNoShow = setSubstringBold(agencyNameStr, contactText)
            displayAgencyPhoneNumber()
        }
    }

    private fun observeFetchHistoryTripsResult() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Only unconsumed events are handled, and consume() marks them, so a redelivered
            // uiState does not render or show an error again.
            if (it.fetchHistoryTrips?.consumed == false) {
                val tripList = it.fetchHistoryTrips?.consume()
                if (tripList != null) {
                    onFetchHistoryTripsSuccess(tripList)
                }
            }
            if (it.showError?.consumed == false) {
                val errMsg = it.showError?.consume()
                if (errMsg != null) {
                    onError(errMsg)
                }
            }
        }
    }

    private fun onFetchHistoryTripsSuccess(tripList: List<BookedTrip>) {
        binding.isLoading = false
        // Takes the first entry with the same id; history trips that do not match are ignored.
        val foundTrip = tripList.firstOrNull { it.tripId == tripId }
        if (foundTrip != null) {
            Timber.d("Trip $tripId updated successfully")
            currentTrip = foundTrip
            renderUI(foundTrip)
        } else {
            Timber.d("Trip $tripId not updated. Failed to find it by fetchHistoryTrips(). Going to use the trip from DB")
            renderUiWithTripFromDB()
        }
    }

    private fun renderUiWithTripFromDB() {
        // Every later call, such as from onError after a failed fetch, returns here once the
        // observer exists.
        if (pastTripsObserved) return
        pastTripsObserved = true
        viewModel.getPastTrips().observe(viewLifecycleOwner) { tripList ->
            currentTrip = tripList.firstOrNull { it.tripId == tripId }
            if (currentTrip != null) {
                renderUI(currentTrip!!)
            } else {
                //Trip not found
                showInfoDialog(
                    msg = getString(R.string.error_trip_not_found_from_DB, tripId),
                    tag = "InfoDialog"
                )
            }
        }
    }

    private fun displayRatingStars(trip: BookedTrip) {
        val rating = trip.rating?.rating
        // Rating 3 colours starList[2], [1] and [0] yellow and leaves the others as laid out. A
        // null rating or one outside 1..5 colours none.
        if (rating != null && rating in 1..5) {
            if (rating >= 5) setYellowStar(starList[4])
            if (rating >= 4) setYellowStar(starList[3])
            if (rating >= 3) setYellowStar(starList[2])
            if (rating >= 2) setYellowStar(starList[1])
            if (rating >= 1) setYellowStar(starList[0])
        }
        // The group description is set for any non-null rating, even one outside 1..5; a null
        // rating clears it.
        binding.ratingStars.ratingStars.contentDescription = rating?.let { getString(R.string.cd_rating_score, it) }
        // Clearing each star's description leaves the container's rating text as what the screen
        // reader announces.
        for (starView in starList) {
            starView.contentDescription = null
        }
    }

    private fun setYellowStar(imageView: ImageView) {
        imageView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_star_yellow
            )
        )
    }

    private fun displayAgencyPhoneNumber() {
        val phoneNumStr = sharedViewModel.agencyPhoneNumber
        if (phoneNumStr != null) {
            binding.agencyPhone = phoneNumStr
            // The call button is wired only when the shared view model has a phone number;
            // otherwise it keeps no listener from here.
            binding.callAgencyButton.setOnClickListener { callAgency(phoneNumStr) }
        }
    }

    private fun setUpOnClickListeners() {
        binding.bookAgainButton.setOnClickListener { bookAgain() }
        // The rating button gets its navigation listener only on a true emission; a false emission
        // just updates the binding flag.
        viewModel.isRatingEnabled().observe(viewLifecycleOwner) {
            Timber.e("##### isRatingEnabled $it")
            binding.isRatingEnabled = it
            if (it) {
                binding.tripRatingButton.setOnClickListener {
                    findNavController().navigate(TripDetailsPastFragmentDirections.actionPastTripDetailsToRating(tripId))
                }
            }
        }
    }
    private fun setupListenersForNotes() {
        val pickupNotes = currentTrip?.pickupNote
        val dropoffNotes = currentTrip?.dropoffNote
        val pickupButton = binding.specificsSection.pickupNotesButton.button
        val dropoffButton = binding.specificsSection.dropoffNotesButton.button
        val pickupArrowIcon = binding.specificsSection.pickupNotesButton.rightArrowIcon
        val dropoffArrowIcon = binding.specificsSection.dropoffNotesButton.rightArrowIcon
        // Delegates to the base overload with this layout's buttons. Null notes are passed through
        // as they are.
        setupListenersForNotes(pickupNotes, dropoffNotes, pickupButton, dropoffButton, pickupArrowIcon, dropoffArrowIcon)
    }

    override fun showDropoffNotes(notes: String) {
        // The boolean tells the notes screen the note kind: true here for drop-off, false in
        // showPickupNotes.
        findNavController().navigate(TripDetailsPastFragmentDirections.actionPastTripDetailsToNotes(notes, true))
    }

    override fun showPickupNotes(notes: String) {
        findNavController().navigate(TripDetailsPastFragmentDirections.actionPastTripDetailsToNotes(notes, false))
    }

    private fun getNoShowHeader(): CharSequence {
        val past = SpannableString(getString(R.string.past_trip_dash))
        val noShow = SpannableString(getString(R.string.no_show))
        val noshowColor = ContextCompat.getColor(requireContext(), R.color.colorWarning)
        // The warning colour spans the whole "no show" string. Concatenation keeps the span while
        // the "past trip" prefix stays plain.
        noShow.setSpan(ForegroundColorSpan(noshowColor), 0, noShow.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return TextUtils.concat(past, noShow)
    }

    private fun getNoShowExplanation(agencyNameStr: String): CharSequence {
        // explanation with "no show" and the agency name in bold
        val noshow = getString(R.string.no_show)
        // Bolds the "no show" wording inside the first explanation sentence. The second sentence
        // bolds the agency name, and concat keeps both sets of spans.
        val noshowExplanation = setSubstringBold(noshow, getString(R.string.no_show_explanation1))
        val explainNoShow2 = getString(R.string.no_show_explanation2, agencyNameStr)
        val noShowExplBold = setSubstringBold(agencyNameStr, explainNoShow2)
        return TextUtils.concat(noshowExplanation, noShowExplBold)
    }

    private fun bookAgain() {
        // Does nothing while offline or before a trip has been loaded.
        if (isNetworkAvailable() && currentTrip != null) {
            binding.isLoading = true
            val bookAgainTrip = sharedViewModel.createBookAgainTrip(currentTrip!!)
            // Clears the spinner when no book-again trip could be built, since nothing is
            // validated or observed then.
            if (bookAgainTrip == null) binding.isLoading = false
            bookAgainTrip?.let { trip ->
                viewModel.validateTripAndCalculateFare(trip.toNewTripRequest(requireContext()))
                observeUiState(trip)
            }
        }
    }

    override fun onError(err: String) {
        binding.isLoading = false
        // A known error code maps to a string resource; any other text is shown as it is.
        val msg = err.mapErrorCode()?.let { errCode -> getString(errCode) } ?: err
        showInfoDialog(msg = msg, tag = "ErrorDialog")
        // After an error the trip is rendered from the DB list, unless that observer already
        // exists.
        renderUiWithTripFromDB()
    }

    override fun onValidateTripSuccess(res: TripValidationResponse, newTrip: CachedNewTrip) {
        binding.isLoading = false
        saveCachedNewTripAndProceed(res, newTrip)
    }

    override fun navigateToNewTrip() {
        // Navigation happens on each emission: to the itinerary with a map when maps are allowed,
        // or to the no-map variant otherwise.
        viewModel.isMapsAllowed.observe(viewLifecycleOwner) {
            val action = if (it)
                TripDetailsPastFragmentDirections.actionPastTripDetailsToItinerary()
            else
                TripDetailsPastFragmentDirections.actionPastTripDetailsToItineraryNoMap()
            findNavController().navigate(action)
        }
    }
}
