/*
 * Shows a new trip's mobility aid and its pickup and dropoff notes, and opens editors for each of
 * them. An observer on sharedViewModel.cachedNewTrip refills the screen on every change. For each
 * note it uses the temporary note in the shared view model if one exists, otherwise the trip's
 * cached note. The value shown is kept in pickupNote and dropoffNote, and Update saves these
 * through saveNewTripNotes. After saving, or when the fragment is destroyed, the temporary notes
 * are cleared.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.databinding.SpecificsFragmentBinding
import timber.log.Timber

class SpecificsFragment : BookingBaseFragment() {
    private lateinit var binding: SpecificsFragmentBinding
    // Notes currently shown on the buttons; blank ones are saved as null.
    private var pickupNote: String? = null
    private var dropoffNote: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected members are set before any
        // base-class setup runs.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.specifics_fragment, container, false)
        // Binding expressions follow the view lifecycle, not the fragment lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        setHasOptionsMenu(true)
        setListeners()
        return binding.root
    }

    private fun setListeners() {
        binding.mobilityAidButton.button.setOnClickListener {onClickMobilityAidButton()}
        binding.pickupNotesButton.button.setOnClickListener { onClickPickupNotesButton() }
        binding.dropoffNotesButton.button.setOnClickListener { onClickDropoffNotesButton() }
        binding.updateButton.setOnClickListener { saveNotesThenFinish() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
    }

    private fun observerData() {
        // Using viewLifecycleOwner drops the observer when the view is destroyed. A null trip
        // changes nothing, so the last texts stay on screen.
        sharedViewModel.cachedNewTrip.observe(viewLifecycleOwner, Observer { newTrip ->
            newTrip?.let {
                // With no mobility aid to display, the button shows the "none" string.
                binding.mobilityAidText = newTrip.mobilityAidForDisplay ?: getString(R.string.none)
                fillPickupNote(newTrip.pickupNote)
                fillDropoffNote(newTrip.dropoffNote)
            }
        })
    }

    /**
     * Example: a temp note of "" and a cached note of "Gate 4". The temp note wins, so the
     * placeholder is shown and pickupNote becomes "", which Update later saves as null.
     */
    private fun fillPickupNote(globalCacheOfPUNote: String?) {
        val tempPickUpNote = sharedViewModel.tempPickUpNote
        when {
            // If there is a temp note, use it whether it's blank or not
            tempPickUpNote != null -> doFillPickupNote(tempPickUpNote)
            // Otherwise use the global cached note, whether it's blank or not
            globalCacheOfPUNote != null -> doFillPickupNote(globalCacheOfPUNote)
            else -> setEmptyNoteText(binding.pickupNotesButton.buttonText)
        }
    }

    /**
     * Uses the same order of precedence as fillPickupNote: temp note, then cached note, then the
     * placeholder.
     */
    private fun fillDropoffNote(globalCacheOfDONote: String?) {
        val tempDropOffNote = sharedViewModel.tempDropOffNote
        when {
            tempDropOffNote != null -> doFillDropoffNote(tempDropOffNote)
            globalCacheOfDONote != null -> doFillDropoffNote(globalCacheOfDONote)
            else -> setEmptyNoteText(binding.dropoffNotesButton.buttonText)
        }
    }

    private fun doFillPickupNote(note: String?) {
        // The raw value is stored before display, so a blank note shows the placeholder but is
        // still tracked until it is saved.
        pickupNote = note
        if (note.isNullOrBlank()) {
            setEmptyNoteText(binding.pickupNotesButton.buttonText)
        } else {
            binding.pickupNotesButton.setText(note)
        }
    }

    private fun doFillDropoffNote(note: String?) {
        dropoffNote = note
        if (note.isNullOrBlank()) {
            setEmptyNoteText(binding.dropoffNotesButton.buttonText)
        } else {
            binding.dropoffNotesButton.setText(note)
        }
    }

    /**
     * The placeholder is shown in the secondary text color, so it looks different from a real
     * note.
     */
    private fun setEmptyNoteText(textView: TextView) {
        textView.setText(R.string.instructions)
        textView.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.colorTextSecondary))
    }

    private fun onClickMobilityAidButton() {
        findNavController().navigate(SpecificsFragmentDirections.actionSpecificsToChangeMobilityAid(true))
    }
    private fun onClickPickupNotesButton() {
        // The same notes destination serves both notes: false opens it for the pickup note, and
        // true (in onClickDropoffNotesButton) for the dropoff note.
        findNavController().navigate(SpecificsFragmentDirections.actionSpecificsToAddTripNotes(false))
    }

    private fun onClickDropoffNotesButton() {
        findNavController().navigate(SpecificsFragmentDirections.actionSpecificsToAddTripNotes(true))
    }

    private fun saveNotesThenFinish() {
        Timber.d("Specifics done. Going to pop back to previous screen. Current screen is popped " +
                "off from stack.")
        // Blank or whitespace-only notes, such as "  ", are turned into null before saving.
        val pickup = pickupNote.takeIf { !it.isNullOrBlank() }
        val dropoff = dropoffNote.takeIf { !it.isNullOrBlank() }
        sharedViewModel.saveNewTripNotes(pickup, dropoff)
        // The temp notes are cleared after saving, so the next fill reads the trip's saved notes
        // instead of stale edits.
        clearNotesCache()
        findNavController().navigate(SpecificsFragmentDirections.actionSpecificsPopUpToNewTrip())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving without Update also drops the temp notes, so unsaved edits do not appear on a
        // later visit.
        clearNotesCache()
    }

    private fun clearNotesCache() {
        sharedViewModel.tempPickUpNote = null
        sharedViewModel.tempDropOffNote = null
    }
}
