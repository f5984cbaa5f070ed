/*
 * Lets the user write a pickup or drop-off note for a trip being booked, capped at
 * AppConstants.TRIP_NOTES_CHAR_LIMIT characters. The isDropoff navigation argument chooses which
 * note is edited. On a fresh start the field is filled from the activity-scoped shared view model;
 * after recreation it is filled from the saved text instead. A text watcher keeps the counter and
 * alert flag current and cuts off overlong text. Add stores the text as the view model's temp note
 * and navigates back to the trip specifics screen.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.databinding.AddTripNotesFragmentBinding
import com.obtetia.selfservice.app.ui.MainActivity
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.hideKeyboard

class AddTripNotesFragment : BaseFragment() {

    companion object {
        private const val CACHED_TEXT = "CACHED_TEXT"
    }

    private lateinit var binding: AddTripNotesFragmentBinding
    private val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()
    private val args: AddTripNotesFragmentArgs by navArgs()
    private var isDropoff = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before the base fragment's onCreate runs.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.add_trip_notes_fragment,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        isDropoff = args.isDropoff
        // Only the drop-off screen changes the title; pickup keeps the current one.
        if (isDropoff) (activity as MainActivity).setCustomTitle(getString(R.string.screen_label_dropoff_notes))

        // This is only the starting value; the watcher rewrites the counter whenever text is set.
        binding.noteCharCountText = "0/128"
        setTextListener(binding.noteInput)
        binding.addButton.setOnClickListener {
            onClickAddButton()
        }

        // Observing is skipped when saved text exists, so the view model cannot overwrite the
        // restored text.
        if (savedInstanceState?.getString(CACHED_TEXT) == null) observeData()
        return binding.root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // setText fires the watcher, so the counter and alert are refreshed for the restored
            // text.
            binding.noteInput.setText(savedInstanceState.getString(CACHED_TEXT))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The cached text is written whenever the field's text is not null, empty text included.
        if (binding.noteInput.text != null)
            outState.putString(CACHED_TEXT, binding.noteInput.text.toString())
        super.onSaveInstanceState(outState)
    }

    private fun observeData() {
        sharedViewModel.cachedNewTrip.observe(viewLifecycleOwner) { trip ->
            if (trip != null) {
                val storedNote = if (isDropoff) trip.dropoffNote else trip.pickupNote
                val enteredNote =
                    if (isDropoff) sharedViewModel.tempDropOffNote else sharedViewModel.tempPickUpNote
                // A temp note wins over the trip's stored note, even if it is empty, because only
                // null falls back. The observer sets the text again each time cachedNewTrip emits
                // a non-null trip.
                if (enteredNote != null) binding.noteInput.setText(enteredNote)
                else if (storedNote != null) binding.noteInput.setText(storedNote)
            }
        }
    }

    private fun setTextListener(text: EditText) {
        text.addTextChangedListener(object : TextWatcher {
            // Updates the character counter and truncates notes longer than 128 characters
            override fun afterTextChanged(s: Editable) {
                binding.noteCharCountText = s.length.toString() + "/128"

                // With a limit of 128, a length of 128 sets showAlert without the dialog. A length
                // of 129 shows the dialog and truncates.
                val shouldShowDialog = s.length > AppConstants.TRIP_NOTES_CHAR_LIMIT
                binding.showAlert = s.length + 1 > AppConstants.TRIP_NOTES_CHAR_LIMIT
                if (shouldShowDialog) {
                    showInfoDialog(R.string.reached_character_limit, "CharLimitDialog")
                    hideKeyboard(requireActivity())
                    // This setText fires afterTextChanged again at exactly the limit, so the
                    // second pass only updates the counter and sets showAlert.
                    text.setText(s.subSequence(0, AppConstants.TRIP_NOTES_CHAR_LIMIT))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    private fun onClickAddButton() {
        val note: String = binding.noteInput.text.toString()

        if (isDropoff) {
            // The text is stored as is, even when empty, so it replaces the stored note the next
            // time this screen opens fresh.
            sharedViewModel.tempDropOffNote = note
        } else {
            sharedViewModel.tempPickUpNote = note
        }
        finish()
    }

    private fun finish() {
        findNavController().navigate(
            AddTripNotesFragmentDirections.actionAddTripNotesPopUpToSpecifics()
        )
    }
}
