/*
 * Collects the home address during signup, either as a step in the first pass or as an edit
 * started from the review summary, and the whichTask argument picks which. On a fresh start the
 * fields are filled from the shared view model's registration info. When the screen is reopened
 * with isPopBackFromState, they are filled from this screen's own view model cache instead.
 * Opening the state list first saves the typed text into that cache. The next or apply button
 * validates the input, writes it to the shared view model, and then navigates onward or back to
 * the review.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.databinding.SignupAddressFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.hideKeyboard
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import timber.log.Timber
import javax.inject.Inject

class SignupAddressFragment : SignupFragment() {

    private var _binding: SignupAddressFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private val args: SignupAddressFragmentArgs by navArgs()
    @Inject lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: SignupViewModel

    /**
     * Set once the state selector and city field heights have been matched, so later layout passes
     * skip the work.
     */
    private var adjusted = false
    /**
     * Keeps the local cache from being reapplied on every resume, which would overwrite edits made
     * after returning.
     */
    private var isLocalCacheRestored = false
    private val charactersToRemove = listOf(',', ';', ':')

    private lateinit var streetInput: TextInputEditText
    private lateinit var streetWrapper: TextInputLayout
    private lateinit var cityInput: TextInputEditText
    private lateinit var cityWrapper: TextInputLayout
    private lateinit var zipcodeInput: TextInputEditText
    private lateinit var zipcodeWrapper: TextInputLayout
    private lateinit var stateAbbreviation: TextView
    private lateinit var stateSelectorError: TextView
    private lateinit var selectedState: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before onCreateView
        // builds the view model from it.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Scoped to this fragment, so addressLocalCache survives while the fragment sits on the
        // back stack during state selection.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignupViewModel::class.java)
        _binding = SignupAddressFragmentBinding.inflate(inflater, container, false)
        val root = binding.root

        // Only the first signup pass shows the progress bar and options menu; edit mode shows
        // neither.
        if (args.whichTask == AppConstants.TASK_SIGN_UP) {
            setHasOptionsMenu(true)
            val progressBar: ProgressBar = root.findViewById(R.id.signupProgressBar)
            initProgressBar(progressBar, AppConstants.SignupStep.ADDRESS)
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners(view)
        // Fires on every layout pass; adjustUiIfNecessary does the height matching once and then
        // returns early.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            adjustUiIfNecessary()
        }

        // On a fresh start the UI is filled from the shared cache;
        // after recreation only the selected state is restored here.
        if (savedInstanceState == null) {
            populateUiWithGlobalCache()
        } else {
            // Either the selected state or its value may be null, and populateState then leaves
            // the label untouched.
            val state = sharedViewModel.selectedState?.value
            populateState(state?.abbreviations)
        }
    }

    // An address screen opened with the flag set restores the locally cached input once, so later
    // resumes keep the user's edits. The state list pops back to the screen that opened it, whose
    // fields keep what was typed.
    override fun onResume() {
        super.onResume()
        // The flag is a nullable Boolean, so a null value counts as false and the local cache is
        // not restored.
        if (args.isPopBackFromState == true && !isLocalCacheRestored) {
            populateUiWithLocalCache()
            isLocalCacheRestored = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupListeners(view: View) {
        streetInput = view.findViewById(R.id.streetAddressTextField)
        streetWrapper = view.findViewById(R.id.streetAddressWrapper)
        setRemoveErrorWatcher(streetInput, streetWrapper)

        zipcodeInput = view.findViewById(R.id.zipCodeTextField)
        zipcodeWrapper = view.findViewById(R.id.zipCodeWrapper)
        setRemoveErrorWatcher(zipcodeInput, zipcodeWrapper)

        cityInput = view.findViewById(R.id.cityTextField)
        cityWrapper = view.findViewById(R.id.cityWrapper)
        setRemoveErrorWatcher(cityInput, cityWrapper)

        stateAbbreviation = view.findViewById(R.id.stateAbbreviationTextField)
        stateSelectorError = view.findViewById(R.id.state_selector_error)

        selectedState = view.findViewById(R.id.stateSelector)
        selectedState.contentDescription = getString(R.string.cd_select_state)
        selectedState.setOnClickListener { onClickStateButton() }

        val nextApplyButton = view.findViewById<MaterialButton>(R.id.nextButton)
        // In edit mode the same button reads as apply changes and leads back to the review instead
        // of forward.
        if (args.whichTask == AppConstants.TASK_EDIT_SIGN_UP_SUMMARY) {
            //Update button text
            nextApplyButton.text = getString(R.string.apply_changes)
        }
        // isValid also saves the address to the shared view model when it passes, so it must run
        // before navigating. A whichTask other than the two handled here does nothing, even with
        // valid input.
        nextApplyButton.setOnClickListener {
            if (isValid()) {
                when (args.whichTask) {
                    AppConstants.TASK_SIGN_UP -> onClickNextButton()
                    AppConstants.TASK_EDIT_SIGN_UP_SUMMARY -> onClickApplyChangeButton()
                }
            }
        }
    }

    private fun populateUiWithGlobalCache() {
        val registrationInfo = sharedViewModel.registrationInfo.value
        val state = sharedViewModel.selectedState?.value

        populateUI(
            registrationInfo?.homeStreet,
            registrationInfo?.homeStreetNumber,
            registrationInfo?.homeCity,
            registrationInfo?.homePostcode,
            registrationInfo?.homeApartment,
            state?.abbreviations
        )
    }

    /**
     * These keys must match the ones written in onClickStateButton. The cached stateAbbreviations
     * entry is not read here, because the state label comes from the shared view model's
     * selection.
     */
    private fun populateUiWithLocalCache() {
        val addressCache = viewModel.addressLocalCache
        val state = sharedViewModel.selectedState?.value

        populateUI(
            addressCache["streetAddress"],
            addressCache["streetNumber"],
            addressCache["city"],
            addressCache["zipcode"],
            addressCache["apt"],
            state?.abbreviations
        )
    }

    private fun populateUI(
        homeStreet: String?,
        homeStreetNumber: String?,
        homeCity: String?,
        homePostcode: String?,
        homeApartment: String?,
        stateAbbreviations: String?,
    ) {
        // The street is shown as number then name, e.g. "12" and "Main St" give "12 Main St",
        // which splitAddress can split back. If either part is null the field is left unchanged.
        if (homeStreet != null && homeStreetNumber != null) {
            streetInput.setText("$homeStreetNumber $homeStreet")
        }
        if (homeCity != null) {
            cityInput.setText(homeCity)
        }
        if (homePostcode != null) {
            zipcodeInput.setText(homePostcode)
        }
        if (homeApartment != null) {
            binding.aptTextField.setText(homeApartment)
        }
        populateState(stateAbbreviations)
    }

    /**
     * A null value leaves the previous label and content description as they were.
     */
    private fun populateState(stateAbbreviations: String?) {
        if (stateAbbreviations != null) {
            stateAbbreviation.text = stateAbbreviations
            selectedState.contentDescription = getString(R.string.cd_selected_state, stateAbbreviations)
        }
    }

    /**
     * Takes a snapshot of all typed fields before leaving, since the state list screen does not
     * carry them. The street is stored as number and name parts.
     */
    private fun onClickStateButton() {
        val (homeStreetNumber, homeStreet) = splitAddress()
        viewModel.saveAddressLocalCache("streetNumber", homeStreetNumber)
        viewModel.saveAddressLocalCache("streetAddress", homeStreet)
        viewModel.saveAddressLocalCache("zipcode", zipcodeInput.text.toString().trim())
        viewModel.saveAddressLocalCache("city", cityInput.text.toString().trim())
        viewModel.saveAddressLocalCache("stateAbbreviations", stateAbbreviation.text.toString().trim())
        viewModel.saveAddressLocalCache("apt", binding.aptTextField.text.toString().trim())
        Timber.d("Transit to select state screen")
        findNavController().navigate(SignupAddressFragmentDirections.actionSelectState())
    }

    private fun onClickNextButton() {
        hideKeyboard(activity as Activity)
        // The shared view model's hasMobileAid flag decides whether the mobility aid screen comes
        // next or is skipped in favour of the login name screen.
        if (sharedViewModel.hasMobileAid) {
            Timber.d("Next button clicked, transit to mobility aid screen")
            findNavController().navigate(SignupAddressFragmentDirections.actionSignupAddressToMobilityAid(AppConstants.TASK_SIGN_UP))
        } else {
            Timber.d("Next button clicked, transit to login name screen")
            findNavController().navigate(SignupAddressFragmentDirections.actionSignupAddressToLoginName(AppConstants.TASK_SIGN_UP))
        }
    }

    private fun onClickApplyChangeButton() {
        hideKeyboard(activity as Activity)
        Timber.d("Apply Changes button clicked. Going to pop back to SignupReview screen. Current screen is popped off from stack.")
        findNavController().navigate(SignupAddressFragmentDirections.actionSignupAddressPopBackToReview())
    }

    /**
     * Commas, semicolons and colons become spaces and the first space-separated token is taken as
     * the street number, e.g. "12, Main St" gives "12  Main St", split into ["12", "", "Main",
     * "St"], so the number is "12" and the street is "Main St". Input with no space is all street,
     * with an empty number.
     */
    private fun splitAddress(): Pair<String, String> {
        val input = streetInput.text.toString().trim()
            .replace(',', ' ')
            .replace(';', ' ')
            .replace(':', ' ')
        val inputSplit = input.split(" ")
        var homeStreetNumber = ""
        var homeStreet = input
        // A leading punctuation mark gives an empty first token, e.g. ", Main" becomes "  Main",
        // so the number is "" and the street is "Main".
        if (inputSplit.size >= 2) {
            homeStreetNumber = inputSplit[0]
            // Cutting the number off the joined string, rather than joining the tokens back
            // together, keeps the street's own spacing, e.g. "12 Main  St" keeps its double space.
            homeStreet = input.substring(homeStreetNumber.length, input.length).trim()
        }
        return Pair(homeStreetNumber, homeStreet)
    }

    /**
     * Checks all four required fields in one pass, so every empty one shows its error together.
     * Apartment is optional, and so is the street number: "Main" alone passes with an empty
     * number.
     */
    private fun isValid(): Boolean {
        var isValid = true

        // Read all input fields
        val streetName = streetInput.text.toString().trim().replace(',', ' ').replace(';', ' ').replace(':', ' ')
        val (homeStreetNumber, homeStreet) = splitAddress()
        val zipcode = zipcodeInput.text.toString().trim()
        val inputCity = cityInput.text.toString().trim().replace(',', ' ').replace(';', ' ').replace(':', ' ')
        val state = stateAbbreviation.text.toString().trim()
        val apartment = binding.aptTextField.text.toString().trim().replace(',', ' ').replace(';', ' ').replace(':', ' ')

        //Check for empty input field
        if (streetName.isBlank() || zipcode.isBlank() || inputCity.isBlank() || state.isBlank()) {
            isValid = false
            if (streetName.isBlank()) {
                streetWrapper.error = getString(R.string.err_empty_street_name)
            }

            if (zipcode.isBlank()) {
                zipcodeWrapper.error = getString(R.string.err_empty_zipcode)
            }

            if (inputCity.isBlank()) {
                cityWrapper.error = getString(R.string.err_empty_city)
            }

            if (state.isBlank()) {
                // The state selector has no input wrapper, so its error is a separate text view
                // that is made visible and announced for accessibility.
                setStateSelectorError()
            }
        } else {
            // Pass all input info to sharedViewModel
            sharedViewModel.signupSaveAddress(homeStreetNumber, homeStreet, zipcode, inputCity, state, apartment)
        }

        return isValid
    }

    private fun setStateSelectorError() {
        val errMsg = getString(R.string.err_empty_state)
        stateSelectorError.visibility = View.VISIBLE
        stateSelectorError.text = errMsg
        stateSelectorError.announceForAccessibility(errMsg)
    }

    /**
     * Makes the state selector and city field the same height, using the taller of the two. For
     * example, a selector of 56 px and a city field of 48 px sets the city field to 56 px. If the
     * city field is taller, the selector's layout params take its height.
     */
    private fun adjustUiIfNecessary() {
        val heightFromRoot = selectedState.height

        if (heightFromRoot != cityInput.height && !adjusted) {
            val height = selectedState.height
            if (height > cityInput.height) {
                cityInput.height = selectedState.height
            } else {
                val params = selectedState.layoutParams
                params.height = cityInput.height
                selectedState.layoutParams = params
            }


            // Set only after a mismatch has been handled. While the two heights are equal, the
            // check runs again on each layout pass.
            adjusted = true
        }
    }
}
