/*
 * Injects its factory and creates a ValidateTripViewModel scoped to this fragment. It reads the
 * trip draft and system config from sharedViewModel. onViewCreated fills three spinners with 0 up
 * to each max and sets the binding's visibility flags. The update button writes the choices into
 * the shared trip, then sends the trip for validation. The uiState observer handles the result: an
 * error shows a dialog, and success stores the new price and pops back to the new-trip screen.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.toNewTripRequest
import com.obtetia.selfservice.app.databinding.PassengersFragmentBinding
import com.obtetia.selfservice.app.databinding.PassengersSelectNumberBinding
import com.obtetia.selfservice.app.utils.getMaxChildren
import com.obtetia.selfservice.app.utils.getMaxCompanion
import com.obtetia.selfservice.app.utils.getMaxOtherPassengers
import com.obtetia.selfservice.app.utils.isPersonalAssistantAllowed
import com.obtetia.selfservice.app.utils.mapErrorCode
import timber.log.Timber
import javax.inject.Inject

/**
 * Who comes along on the trip being booked: a personal assistant, companions, children and other
 * passengers, each offered up to the agency's maximum. Update saves them into the trip and prices
 * the trip again.
 */
class PassengersFragment : BookingBaseFragment() {

    /**
     * Filled by presentationComponent.inject in onCreate; reading it before that throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ValidateTripViewModel
    private lateinit var binding: PassengersFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the factory is set before any later lifecycle
        // step reads it.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, while the trip draft itself lives in sharedViewModel.
        viewModel = ViewModelProvider(this, viewModelFactory)[ValidateTripViewModel::class.java]
        // The request keeps its coordinates only once this flag has been read.
        viewModel.isGeocodingAllowed.observe(viewLifecycleOwner) { Timber.d("External geocoding allowed: $it") }

        binding = DataBindingUtil.inflate(inflater, R.layout.passengers_fragment, container, false)
        // Lets LiveData used by the layout's bindings follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A snapshot of the draft; if it is null, every spinner starts at 0 and the switch starts
        // off.
        val trip = sharedViewModel.cachedNewTrip.value
        // Without a stored configuration nothing is offered.
        sharedViewModel.systemConfig?.let { config ->
            binding.isPersonalAssistantAllowed = isPersonalAssistantAllowed(config)
            binding.apButtonContentDescription = getString(R.string.personal_assistant_title)
            // Example: max 3 with trip.companions 2 offers 0 to 3, selects 2, and sets
            // isCompanionAllowed to true.
            binding.isCompanionAllowed = setupQuantity(binding.companionQuantity, getMaxCompanion(config), trip?.companions)
            binding.companionSelectorText = getString(R.string.companion_selector, getMaxCompanion(config))
            binding.isChildAllowed = setupQuantity(binding.childQuantity, getMaxChildren(config), trip?.children)
            binding.childSelectorText = getString(R.string.child_selector, getMaxChildren(config))
            binding.isExtraPassengerAllowed = setupQuantity(binding.extraPassengerQuantity, getMaxOtherPassengers(config), trip?.otherPassengers)
            binding.extraPassengerSelectorText = getString(R.string.extra_passenger_selector, getMaxOtherPassengers(config))
        }
        // A null trip and a null flag both leave the switch off.
        binding.personalAsstSwitcher.isChecked = trip?.personalAssistant == true
        binding.updateButton.setOnClickListener { onClickUpdateButton() }
        observeUiState()
    }

    /**
     * Offers 0 up to max (as far as the array of numbers goes) and shows the trip's number; a
     * kind of passenger with a max of 0 is not offered.
     */
    private fun setupQuantity(select: PassengersSelectNumberBinding, max: Int, count: Int?): Boolean {
        // take(max + 1) keeps 0 through max, so max 3 gives four entries and max 0 gives one; a
        // max past the array's end gives the whole array.
        val numbers = resources.getStringArray(R.array.passenger_quantity_array).take(max + 1)
        select.spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, numbers)
        // coerceIn keeps the selection inside the list: with four entries, a stored 7 selects
        // position 3 and null selects 0.
        select.spinner.setSelection((count ?: 0).coerceIn(0, numbers.size - 1))
        return max > 0
    }

    private fun onClickUpdateButton() {
        // Without a network it returns early, so nothing is saved or sent.
        if (!isNetworkAvailable()) return
        // The selected spinner positions are passed as the counts, in the order assistant,
        // companions, other passengers, children.
        sharedViewModel.saveNewTripPassengers(
            binding.personalAsstSwitcher.isChecked,
            binding.companionQuantity.spinner.selectedItemPosition,
            binding.extraPassengerQuantity.spinner.selectedItemPosition,
            binding.childQuantity.spinner.selectedItemPosition
        )
        // Loading stays on until the observer receives an error or a success.
        binding.isLoading = true
        // Read after saving, so the request includes the passengers just chosen; with no draft
        // nothing is sent.
        sharedViewModel.cachedNewTrip.value?.let {
            viewModel.validateTrip(it.toNewTripRequest(requireContext()))
        }
    }

    private fun observeUiState() {
        // Each outcome is acted on only when its Event's consume() returns a value.
        viewModel.uiState.observe(viewLifecycleOwner) { uiModel ->
            uiModel.showError?.consume()?.let { error ->
                binding.isLoading = false
                // A known code maps to a string resource; otherwise the raw error text is shown.
                val errorMsg = mapErrorCode(error)?.let { getString(it) } ?: error
                showInfoDialog(errorMsg, "PassengersScreenDialog")
            }
            uiModel.validateTripSuccess?.consume()?.let { res ->
                binding.isLoading = false
                // The fare now counts the passengers.
                sharedViewModel.saveNewTripPrice(res)
                // Navigates only after the price is saved, so the new-trip screen reads the
                // updated fare.
                findNavController().navigate(PassengersFragmentDirections.actionPassengersPopUpToNewTrip())
            }
        }
    }
}
