/*
 * Shows the ride purpose chosen for a new trip and lets the user open a purpose list. From there
 * it either continues to the itinerary or, in update mode, re-validates the trip and returns to
 * the new trip screen. On each resume it uses a purpose left in the shared view model by the list
 * screen, or else shows the cached trip's purpose. The chosen purpose is written back to the
 * shared view model before moving on. Validation results arrive through the view model's UI state
 * as one-time events.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.CachedNewTrip
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.data.model.response.TripValidationResponse
import com.obtetia.selfservice.app.databinding.RidePurposeFragmentBinding
import com.obtetia.selfservice.app.utils.mapErrorCode
import com.obtetia.selfservice.app.data.model.local.toNewTripRequest
import timber.log.Timber
import javax.inject.Inject

/**
 * This page is used for selecting the ride purpose.
 */
open class RidePurposeFragment : BookingBaseFragment() {
    private lateinit var binding: RidePurposeFragmentBinding
    private val args: RidePurposeFragmentArgs by navArgs()

    /**
     * Filled by the injection in onCreate; initViewModel reads it, so injection must finish before
     * onCreateView runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var viewModel: ValidateTripViewModel

    /**
     * Set only from the shared temporary purpose. When the shown purpose comes from the cached
     * trip, this stays null and saving writes nothing.
     */
    private var selectedPurpose: RidePurpose? = null
    /**
     * Set by the cached-trip observer; validateTrip does nothing while it is null.
     */
    private var newTrip: CachedNewTrip? = null
    /**
     * Starts false, so the first click on the expand button shows the help text and the up arrow.
     */
    private var isExpanded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model must exist before its LiveData is observed below.
        initViewModel()
        // The request keeps its coordinates only once this flag has been read.
        viewModel.isGeocodingAllowed.observe(viewLifecycleOwner) { Timber.d("External geocoding allowed: $it") }

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.ride_purpose_fragment, container, false
            )

        binding.lifecycleOwner = viewLifecycleOwner

        setHasOptionsMenu(true)

        // Taken from the navigation argument, which defaults to false.
        binding.isUpdateChanges = args.isUpdating

        binding.expandButton.setOnClickListener { onClickExpandButton() }
        binding.purposeSelectButton.button.setOnClickListener { onClickPurposeSelectButton() }
        binding.nextButton.setOnClickListener { onClickNextButton() }
        binding.updateButton.setOnClickListener { onClickUpdateButton() }

        return binding.root
    }

    protected open fun initViewModel() {
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(ValidateTripViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from the purpose list picks up the new choice.
        fillSelectedPurpose()
    }

    private fun onClickExpandButton() {
        isExpanded = !isExpanded

        binding.purposeHelp.visibility = if (isExpanded) View.VISIBLE else View.GONE

        val icon = if (isExpanded) {
            R.drawable.ic_arrow_up
        } else {
            R.drawable.ic_arrow_down
        }

        binding.expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
    }

    private fun onClickPurposeSelectButton() {
        findNavController().navigate(RidePurposeFragmentDirections.actionRidePurposeToPurposeList())
    }

    private fun onClickNextButton() {
        // The check compares the displayed text with the "none" string. A purpose shown from the
        // cached trip passes even though selectedPurpose may be null.
        if (binding.purposeSelectButton.buttonText.text == getString(R.string.none)) {
            showInfoDialog(getString(R.string.must_select_purpose), "MustSelectPurposeDialog")
            return
        }

        saveNewTripPurpose()
        navigateToItinerary()
    }

    private fun onClickUpdateButton() {
        validateTrip()
    }

    private fun fillSelectedPurpose() {
        // Use the purpose held temporarily in the shared view model, if any
        val vm = sharedViewModel
        if (vm.tempSelectedPurpose != null) {
            val purpose = vm.tempSelectedPurpose
            // Cleared so the choice is applied once; later resumes fall back to the cached trip.
            vm.tempSelectedPurpose = null

            Timber.d("Selected purpose from tempSelectedPurpose: ${purpose?.value}")
            selectedPurpose = purpose
            binding.purposeSelectButton.buttonText.text = purpose!!.value
            return
        }

        // Otherwise fall back to the purpose of the cached new trip
        val cachedNewTrip = sharedViewModel.cachedNewTrip
        // Updates only the displayed text. A null trip or purpose leaves the current text as it
        // is.
        cachedNewTrip.observe(viewLifecycleOwner) { trip: CachedNewTrip? ->
            if (trip == null) {
                return@observe
            }

            newTrip = trip
            val purposeText = trip.funding?.purpose?.value
            Timber.d("Selected purpose from cachedNewTrip: $purposeText")

            if (purposeText != null) {
                binding.purposeSelectButton.buttonText.text = purposeText
            }
        }
    }

    private fun validateTrip() {
        // Without a network it returns silently and leaves the loading flag unchanged.
        if (!isNetworkAvailable()) {
            return
        }

        newTrip?.let {
            // The loading flag stays on until showErrorDialog or onValidateTripSuccess clears it.
            binding.isLoading = true
            // The trip is priced with the purpose just chosen.
            saveNewTripPurpose()
            viewModel.validateTrip(it.toNewTripRequest(requireContext()))
            // Each update click adds another observer. Consuming each event means an error or
            // success is still handled only once.
            observeUiState()
        }
    }

    private fun observeUiState() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) {
                return@observe
            }

            // Error
            if (uiState.showError != null && !uiState.showError.consumed) {
                // consume can still return null, so the value is checked again.
                val err = uiState.showError.consume()
                if (err != null) {
                    showErrorDialog(err)
                }
            }

            // Success
            if (uiState.validateTripSuccess != null && !uiState.validateTripSuccess.consumed) {
                val success = uiState.validateTripSuccess.consume()
                if (success != null) {
                    onValidateTripSuccess(success)
                }
            }
        }
    }

    private fun onValidateTripSuccess(res: TripValidationResponse) {
        binding.isLoading = false

        // Save the purpose and the updated trip price
        saveNewTripPurpose()
        sharedViewModel.saveNewTripPrice(res)

        // Navigate to New Trip screen
        findNavController().navigate(RidePurposeFragmentDirections.actionRidePurposePopUpToNewTrip())
    }

    private fun saveNewTripPurpose() {
        selectedPurpose?.let {
            sharedViewModel.saveNewTripPurpose(it)
        }
    }

    private fun navigateToItinerary() {
        // Navigates on each emission of the flag: true goes to the itinerary with a map, false to
        // the one without.
        viewModel.isMapsAllowed.observe(viewLifecycleOwner) {
            if (it) {
                val action = RidePurposeFragmentDirections.actionRidePurposeToItinerary()
                findNavController().navigate(action)
            } else {
                val action = RidePurposeFragmentDirections.actionRidePurposeToItineraryNoMap()
                findNavController().navigate(action)
            }
        }
    }

    private fun showErrorDialog(err: String) {
        binding.isLoading = false

        // mapErrorCode gives a string resource id or null. An unmapped code is shown as the raw
        // text received.
        val errorResId = mapErrorCode(err)
        val msg = if (errorResId != null) {
            getString(errorResId)
        } else {
            err
        }

        showInfoDialog(msg, "PurposeScreenDialog")
    }
}
