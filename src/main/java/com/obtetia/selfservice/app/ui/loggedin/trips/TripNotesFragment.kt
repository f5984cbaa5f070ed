/*
 * Shows trip notes passed as navigation arguments in the trip_notes_fragment layout, and for
 * drop-off notes also sets the host activity's title.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.ui.MainActivity
import com.obtetia.selfservice.app.ui.common.BaseFragment

class TripNotesFragment : BaseFragment() {

    private val args: TripNotesFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.trip_notes_fragment, container, false).also {
            // Non-drop-off notes leave the current title unchanged; the cast requires the host to
            // be MainActivity, otherwise it throws ClassCastException.
            if (args.isDropoff) {
                (activity as MainActivity).setCustomTitle(getString(R.string.screen_label_dropoff_notes))
            }

            with(it) {
                findViewById<TextView>(R.id.notesText).setText(args.notes)
            }
        }
    }
}
