/*
 * Collects a phone number for signup as a country code from a picker plus the digits typed in a
 * text field, and checks it before moving on. The navigation argument whichTask sets the mode. In
 * the signup flow the screen shows a progress bar, and the button goes on to the birthday or email
 * step. In the summary-edit flow the button applies the change and returns to review. A fresh view
 * fills its fields from the cached values in sharedViewModel, while a recreated view gets them
 * back from its saved instance state. isValid parses the combined number with libphonenumber and
 * either sets an error on the wrapper or saves the country code and national number to
 * sharedViewModel before any navigation.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.app.Activity
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.hideKeyboard
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * Provides the UI for signup phone page
 */
class SignupPhoneFragment : SignupFragment() {

    /**
     * Set by presentationComponent.inject in onCreate, which runs before onCreateView passes it to
     * ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: SignupViewModel

    /**
     * Bound in onViewCreated and written by isValid, so validation can only run once the view
     * exists.
     */
    private lateinit var phoneWrapper: TextInputLayout
    /**
     * Nullable like phoneInput because it is bound only in onViewCreated, and the save and restore
     * callbacks reach it through safe calls.
     */
    private var countryCodePicker: CountryCodePicker? = null
    private var phoneInput: TextInputEditText? = null

    /**
     * Read lazily from the fragment arguments, and whichTask chooses between signup and
     * summary-edit behaviour everywhere below.
     */
    private val args: SignupPhoneFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so injected fields are already set when the base
        // class's creation code runs.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?) : View? {

        // The base result is discarded, and the view this fragment returns is its own inflated
        // layout.
        super.onCreateView(inflater, container, savedInstanceState)

        // View Model Factory
        viewModel =
            ViewModelProvider(this, viewModelFactory)
                .get(SignupViewModel::class.java)

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val root = inflater.inflate(
            R.layout.signup_phone_fragment,
            container,
            false
        )

        // Task 4 is the signup flow, which shows the progress bar
        if (args.whichTask == AppConstants.TASK_SIGN_UP) {
            // Only the signup flow asks for an options menu and a progress bar, and edit mode gets
            // neither.
            setHasOptionsMenu(true)
            val progressBar: ProgressBar = root.findViewById(R.id.signupProgressBar)
            initProgressBar(progressBar, AppConstants.SignupStep.PHONE)
        }

        return root
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        countryCodePicker = view.findViewById(R.id.countryCodePicker)
        phoneInput = view.findViewById(R.id.phoneNumberTextField)
        phoneWrapper = view.findViewById(R.id.phoneNumberWrapper)

        setRemoveErrorWatcher(phoneInput, phoneWrapper)

        val nextButton: MaterialButton = view.findViewById(R.id.nextButton)

        // Task 5 edits an existing entry, so the button applies the changes
        if (args.whichTask == AppConstants.TASK_EDIT_SIGN_UP_SUMMARY) {
            nextButton.text = getString(R.string.apply_changes)
        }

        // Set next button listener
        nextButton.setOnClickListener {
            // Navigation happens only after isValid passes, and passing has already saved the
            // number. A whichTask other than the two handled values does nothing after validation.
            if (isValid()) {
                when(args.whichTask) {
                    AppConstants.TASK_SIGN_UP -> onClickNextButton()
                    AppConstants.TASK_EDIT_SIGN_UP_SUMMARY -> onClickApplyChangeButton()
                }
            }
        }

        // Without saved phone input, fill the fields from the cached signup data
        if (savedInstanceState?.getString(TEXT_PHONE_INPUT) == null) {
            // On recreation the text comes back in onViewStateRestored, which runs later. Skipping
            // the cache here keeps a LiveData emission from overwriting the restored input.
            observeCachedInfo()
        }
        // Have accessibility services read the phone number formatted
        phoneInput?.text?.let {
            setPhoneNumberContentDescription(phoneInput = phoneInput!!)
        }
    }

    private fun setPhoneNumberContentDescription(phoneInput: TextInputEditText) {
        // The description is worked out each time node info is built, so it follows the current
        // text and country rather than the values at install time. Without a picker, the region
        // falls back to the device locale's country. If formatting gives null, the raw text is
        // read out.
        val accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val number = phoneInput.text?.toString().orEmpty()
                val region = countryCodePicker?.selectedCountryNameCode ?: Locale.getDefault().country
                info.contentDescription = PhoneNumberUtils.formatNumber(number, region) ?: number
            }
        }
        phoneInput.accessibilityDelegate = accessibilityDelegate
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // In case saved instance state is available, restore the phone input text and country code
        if (savedInstanceState != null) {
            // Bundle.getInt gives 0 when COUNTRY_CODE was never stored, which happens if the
            // picker was null at save time.
            phoneInput?.setText(savedInstanceState.getString(TEXT_PHONE_INPUT))
            countryCodePicker?.setCountryForPhoneCode(savedInstanceState.getInt(COUNTRY_CODE))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Save the phone input text and country code
        countryCodePicker?.let {
            // Saved without the plus, for example 44, the same int form that
            // setCountryForPhoneCode takes on restore.
            outState.putInt(COUNTRY_CODE, it.selectedCountryCodeAsInt)
        }
        phoneInput?.let {
            // Text is saved only when it is non-null, and its absence after recreation is what
            // makes onViewCreated load the cached info.
            it.text?.let { text -> outState.putString(TEXT_PHONE_INPUT, text.toString()) }
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Observe the cached country code and registration info and show them in the fields.
     */
    private fun observeCachedInfo() {

        val countryCode = sharedViewModel.selectedPhoneCountryCode
        countryCode.observe(viewLifecycleOwner) { code ->
            var cachedCountryCode: String = ""
            if (code != null) {
                Timber.d("registrationInfo countryCode $code")
                // The cached code is "+" and digits (toInt reads the sign), or toInt throws.
                countryCodePicker?.setCountryForPhoneCode(code.toInt())
                cachedCountryCode = code
            }

            // Check if registration info already has been added to sharedViewModel
            val registrationObserver = sharedViewModel.registrationInfo
            // Each country-code emission adds one more registrationInfo observer, and every one of
            // them is tied to viewLifecycleOwner and dropped with the view.
            registrationObserver.observe(viewLifecycleOwner,  { info ->
                info?.let {
                    Timber.d("registrationInfo phone ${info.phone}")   // prefixed with countryCode
                    // display rest of phone number without countryCode
                    info.phone?.substring(cachedCountryCode.length)?.let { phoneInput?.setText(it) }
                }
            })
        }
    }

    private fun onClickApplyChangeButton() {
        hideKeyboard(activity as Activity)

        Timber.d("Apply Changes button clicked. Going to pop back to SignupReview screen. Current screen is popped off from stack.")
        findNavController().navigate(SignupPhoneFragmentDirections.actionSignupPhonePopBackToReview())
    }

    private fun onClickNextButton() {
        hideKeyboard(activity as Activity)

        // Check if we should collect Birthday information
        if (sharedViewModel.hasBirthday) {
            Timber.d("Next button clicked, transit to enter-birthday screen")
            findNavController().navigate(
                SignupPhoneFragmentDirections.actionSignupPhoneToBirthday(
                    AppConstants.TASK_SIGN_UP))
        } else {
            Timber.d("Next button clicked, transit to enter-email screen")
            findNavController().navigate(
                SignupPhoneFragmentDirections.actionSignupPhoneToEmail(
                    AppConstants.TASK_SIGN_UP))
        }


    }

    private fun isValid(): Boolean {
        // Initially valid is false
        var valid = false
        // The text is trimmed, so input made only of spaces counts as blank and gets
        // err_empty_phone.
        val fieldText = phoneInput?.text.toString().trim()

        // User cannot leave it blank!
        if (fieldText.isBlank()) {
            phoneWrapper.error = getString(R.string.err_empty_phone)
            return false
        }

        // Concatenating with country code (with + sign)
        val phoneNumberString = countryCodePicker?.selectedCountryCodeWithPlus + fieldText

        // A new instance is built from the activity context on every validation.
        val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(activity)
        try {
            // The string starts with "+", so the parser takes the country code from it. The
            // picker's region code is used only for numbers that carry no code of their own.
            val phoneNumber = phoneUtil.parse(phoneNumberString, countryCodePicker?.selectedCountryNameCode)
            // A number can parse and still fail here if its length or prefix does not fit the
            // region, and that failure takes the err_invalid_phone branch.
            valid = phoneUtil.isValidNumber(phoneNumber)

            if (valid) {
                // Country code and national number are stored apart. For example, "+1215 555 0100"
                // saves "+1" and "2155550100". nationalNumber is a Long, so leading zeros are not
                // kept in it.
                sharedViewModel.signupSavePhoneNumber(
                    "+" + phoneNumber.countryCode,
                    phoneNumber.nationalNumber.toString()
                )
            } else {
                phoneWrapper.error = getString(R.string.err_invalid_phone)
                valid = false
            }
        } catch (e: NumberParseException) {
            // Parse failures show the same err_invalid_phone message as numbers that parse but are
            // invalid.
            Timber.e(e, "NumberParseException was thrown: $e")
            phoneWrapper.error = getString(R.string.err_invalid_phone)
            valid = false
        }

        return valid
    }

    companion object {
        /**
         * These are the Bundle keys shared by onSaveInstanceState and onViewStateRestored.
         * COUNTRY_CODE holds an int and TEXT_PHONE_INPUT a string.
         */
        private const val COUNTRY_CODE = "COUNTRY_CODE"
        private const val TEXT_PHONE_INPUT = "TEXT_PHONE_INPUT"
    }
}
