/*
 * Renders one onboarding page from its arguments, a booking flag and a page index. The index
 * selects an image and a text resource from parallel lists, and the flag chooses between two text
 * lists. Pages are created through newInstance, so the values live in the arguments Bundle, which
 * the fragment framework restores when the fragment is recreated.
 */
package com.obtetia.selfservice.app.ui.loggedin.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obtetia.selfservice.app.R
import okhttp3.internal.immutableListOf

class OnBoardingPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.onboarding_page_fragment, container, false)

        // Without arguments the inflated layout is returned with its default image and text.
        arguments?.let {
            val isBookingAllowed = it.getBoolean(IS_BOOKING_ALLOWED)
            val pageIndex = it.getInt(PAGE_INDEX)

            // Index must be 0 to 2; anything else throws an index error from the list lookup.
            val image = images[pageIndex]
            val text = if (isBookingAllowed) textBookingAllowed[pageIndex] else textBookingDisallowed[pageIndex]

            layout.findViewById<ImageView>(R.id.image).setImageResource(image)
            layout.findViewById<TextView>(R.id.text).setText(text)
        }

        return layout
    }

    companion object {

        private const val IS_BOOKING_ALLOWED = "IS_BOOKING_ALLOWED"
        private const val PAGE_INDEX = "PAGE_INDEX"

        /**
         * Parallel lists indexed by page number, so all three must keep the same length and order.
         */
        private val images = immutableListOf(
            R.drawable.modal_1,
            R.drawable.modal_2,
            R.drawable.modal_3
        )

        private val textBookingAllowed = immutableListOf(
            R.string.onboarding_booking_allowed_1,
            R.string.onboarding_2,
            R.string.onboarding_3
        )

        /**
         * Differs from textBookingAllowed only in the first page; pages 2 and 3 share text.
         */
        private val textBookingDisallowed = immutableListOf(
            R.string.onboarding_booking_disallowed_1,
            R.string.onboarding_2,
            R.string.onboarding_3
        )

        /**
         * Stores both values as arguments rather than fields so they survive fragment recreation.
         */
        fun newInstance(isBookingAllowed: Boolean, index: Int): OnBoardingPageFragment {
            return OnBoardingPageFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_BOOKING_ALLOWED, isBookingAllowed)
                    putInt(PAGE_INDEX, index)
                }
            }
        }
    }
}
