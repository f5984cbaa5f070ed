/*
 * Collects a birth date through three spinners, then either moves on in the sign-up flow or
 * returns to the summary, depending on the whichTask argument. In sign-up mode the screen adds an
 * options menu and a progress bar, and the button goes on to the email step. In edit mode the
 * button reads as apply changes and pops back to the review. onViewCreated fills the day and year
 * lists, builds the spinner adapters from them, then observes the shared registration data to
 * preselect a saved birthday. On click, proceed reads the selections and checks them with isValid;
 * it saves and navigates only if they pass, and otherwise shows an error dialog.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.request.RegistrationRequest
import com.obtetia.selfservice.app.databinding.SignupBirthdayFragmentBinding
import com.obtetia.selfservice.app.utils.AppConstants
import com.google.android.material.button.MaterialButton
import java.time.LocalDate
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import timber.log.Timber

class SignupBirthdayFragment: SignupFragment() {
    /**
     * Backing field for the view binding, cleared in onDestroyView so the fragment stops holding
     * the torn-down view.
     */
    private var _binding: SignupBirthdayFragmentBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    /**
     * whichTask decides between sign-up and edit-summary behaviour everywhere on this screen.
     */
    private val args: SignupBirthdayFragmentArgs by navArgs()

    /**
     * Assigned in onViewCreated; the observer searches these lists for positions, so they must be
     * set before it is registered.
     */
    private lateinit var dayArray: List<Int>
    private lateinit var yearArray: List<Int>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are already set while the base
        // class's onCreate runs.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SignupBirthdayFragmentBinding.inflate(inflater, container, false)
        val rootView = binding.root

        // Only the sign-up flow shows the options menu and step progress; the edit-summary flow
        // skips both.
        if (args.whichTask == AppConstants.TASK_SIGN_UP) {
            setHasOptionsMenu(true)
            initProgressBar(binding.signupProgress.signupProgressBar, AppConstants.SignupStep.BIRTHDAY)
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var nextButton = view.findViewById<MaterialButton>(R.id.nextButton)
        if (args.whichTask == AppConstants.TASK_EDIT_SIGN_UP_SUMMARY) {
            nextButton.text = getString(R.string.apply_changes)
        }

        // Any whichTask value other than the two handled makes the click do nothing, since the
        // when has no else branch.
        nextButton.setOnClickListener {
            when (args.whichTask) {
                AppConstants.TASK_SIGN_UP -> {
                    onClickNextButton()
                }
                AppConstants.TASK_EDIT_SIGN_UP_SUMMARY -> {
                    onClickApplyChangeButton()
                }
            }
        }

        // The lists are built before the adapters that show them and before the observer that
        // reads them; reading a lateinit list earlier would throw.
        dayArray = getDatesOfMonth()
        yearArray = getYearsArray()
        setupMonthSpinner()
        setupDaySpinner()
        setupYearSpinner()
        observeRegistrationInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Always 31 entries, so day d sits at position d - 1 whatever the month; impossible dates such
     * as the 31st of a 30-day month are left for isValid to reject.
     */
    private fun getDatesOfMonth(): List<Int> {
        val daysOfMonth = ArrayList<Int>()
        for (i in 1..31) {
            daysOfMonth.add(i)
        }
        return daysOfMonth
    }

    /**
     * Newest first: with current year Y the list runs Y, Y-1 down to Y-125, 126 entries in all, so
     * a year 30 back sits at position 30.
     */
    private fun getYearsArray(): List<Int> {
        val yearsList = ArrayList<Int>()
        val maxYear = LocalDate.now().year
        for (year in maxYear downTo maxYear - 125) {
            yearsList.add(year)
        }
        return yearsList
    }

    private fun observeRegistrationInfo() {
        sharedViewModel.registrationInfo
            .observe(viewLifecycleOwner, Observer { registrationInfo: RegistrationRequest? ->
                if (registrationInfo != null) {
                    Timber.d("registrationInfo birthday ${registrationInfo.dateOfBirth}")
                    // Both the date and its Calendar must be present; otherwise the spinners keep
                    // their current selections.
                    if (registrationInfo.dateOfBirth != null && registrationInfo.birthdayCalendar != null) {
                        // set month spinner
                        val month = registrationInfo.birthdayCalendar?.get(Calendar.MONTH) ?: 0
                        // Calendar.MONTH is zero-based, and proceed passes the month position
                        // straight into GregorianCalendar, so position and month value match in
                        // both directions.
                        binding.monthSpinner.setSelection(month)

                        // set day
                        val day = registrationInfo.birthdayCalendar?.get(Calendar.DAY_OF_MONTH)
                        // Day and year are found by searching the lists rather than by arithmetic,
                        // which also covers the descending year order.
                        val dayIndex = dayArray.indexOf(day)
                        binding.daySpinner.setSelection(dayIndex)

                        // set year
                        val year = registrationInfo.birthdayCalendar?.get(Calendar.YEAR)
                        val yearIndex = yearArray.indexOf(year)
                        binding.yearSpinner.setSelection(yearIndex)
                    }
                }
            })
    }

    private fun setupMonthSpinner() {
        ArrayAdapter.createFromResource(
            requireContext(),
            R.array.month,
            android.R.layout.simple_spinner_item
        ).also { adapter ->
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // Apply the adapter to the spinner
            binding.monthSpinner.adapter = adapter
        }
    }

    private fun setupDaySpinner() {
        ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            dayArray
        ).also { adapter ->
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // Apply the adapter to the spinner
            binding.daySpinner.adapter = adapter
        }
    }

    private fun setupYearSpinner() {
        ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            yearArray
        ).also { adapter ->
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // Apply the adapter to the spinner
            binding.yearSpinner.adapter = adapter
        }
    }

    private fun onClickApplyChangeButton() {
        Timber.d("Apply Changes button clicked")
        proceed(SignupBirthdayFragmentDirections.actionSignupBirthdayPopBackToReview())
    }

    private fun onClickNextButton() {
        Timber.d("Next button clicked")
        proceed(SignupBirthdayFragmentDirections.actionSignupBirthdayToEmail(AppConstants.TASK_SIGN_UP))
    }

    private fun proceed(navDirection: NavDirections) {
        val monthPosition: Int = binding.monthSpinner.selectedItemPosition
        // The day and year adapters hold Ints, so their text parses back to the number shown; the
        // month uses its position instead.
        val day: Int = binding.daySpinner.selectedItem.toString().toInt()
        val year: Int = binding.yearSpinner.selectedItem.toString().toInt()

        // Nothing is saved and no navigation happens on an invalid date, so the user stays here
        // with the error dialog.
        if (isValid(monthPosition, day, year)) {
            saveBirthday(monthPosition, day, year)
            findNavController().navigate(navDirection)
        } else {
            showError()
        }
    }

    private fun saveBirthday(month: Int, mday: Int, year: Int) {
        // Month is the zero-based spinner position, the same value isValid passed to
        // GregorianCalendar.
        sharedViewModel.signupSaveBirthday(month, mday, year)
    }

    private fun isValid(month: Int, day: Int, year: Int): Boolean {
        val now = GregorianCalendar()
        // GregorianCalendar is lenient by default, so month 1 with day 30 becomes the 1st or 2nd
        // of the next month and its DAY_OF_MONTH no longer equals 30.
        val enteredDate = GregorianCalendar(year, month, day)
        // The entered date is midnight of that day while now carries the current time, so today's
        // date passes and tomorrow's fails. A day the month lacks rolls over and fails too.
        return enteredDate.get(Calendar.DAY_OF_MONTH) == day && enteredDate < now
    }

    private fun showError() {
        val errMsg = getString(R.string.err_future_birthday)
        showInfoDialog(errMsg, "BirthdayErrDialog")
    }
}
