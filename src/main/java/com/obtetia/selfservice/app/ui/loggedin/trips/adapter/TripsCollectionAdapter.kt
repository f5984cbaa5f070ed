/*
 * Supplies the three trip-list pages of a ViewPager2 and builds the custom headers for their tabs.
 * Callers store the newly booked and newly canceled arrays first, and createFragment copies them
 * into the upcoming or canceled page's arguments when that page is built. Arrays set after a
 * page's fragment exists are not passed to it by this code. Each header view is inflated from
 * custom_tab, using the tab layout's parent only for layout params. The caller attaches the view.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.adapter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCanceledFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsPastFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsUpcomingFragment

class TripsCollectionAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {

    /**
     * Stays null until its setter runs, in which case the bundle stores null under the key.
     */
    private var newlyCanceled: Array<String>? = null
    private var newlyBooked: Array<String>? = null


    fun setNewlyCanceled(array: Array<String>) {
        newlyCanceled = array
    }

    fun setNewlyBooked(array: Array<String>) {
        newlyBooked = array
    }
    companion object {
        const val ARG_NEWLY_CANCELED = "newlyCanceled"
        const val ARG_NEWLY_BOOKED = "newlyBooked"
        /**
         * Title resource ids in page order. Its size sets the page count, so valid positions are 0
         * to 2.
         */
        val TAB_TITLES = arrayOf(R.string.tab_title_upcoming,
                R.string.tab_title_past, R.string.tab_title_canceled)
        const val PAST_TAB_POSITION = 1;
    }

    override fun getItemCount(): Int = TAB_TITLES.size

    /**
     * The arrays are read here, at creation time. Position 0 gets newlyBooked, PAST_TAB_POSITION
     * gets no arguments, and every other position falls to the canceled page with newlyCanceled.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                val upcomingTripsFragment = TripsUpcomingFragment()
                val bundle = Bundle()
                bundle.putStringArray(ARG_NEWLY_BOOKED, newlyBooked)
                upcomingTripsFragment.arguments = bundle
                upcomingTripsFragment
            }
            PAST_TAB_POSITION -> {
                TripsPastFragment()
            }
            else -> {
                val canceledTripsFragment = TripsCanceledFragment()
                val bundle = Bundle()
                bundle.putStringArray(ARG_NEWLY_CANCELED, newlyCanceled)
                canceledTripsFragment.arguments = bundle
                canceledTripsFragment
            }
        }
    }

    /**
     * Selected styling adds the accent text colour and the tab image. A position above 2 overflows
     * TAB_TITLES, and tabLayout's parent must be a ViewGroup or the cast throws.
     */
    fun getSelectedTabView(position: Int, context : Context, tabLayout: View ): View{
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is false, so the parent only supplies layout params.
        val customView = layoutInflater.inflate(R.layout.custom_tab, tabLayout.parent as ViewGroup, false)
        val tabTextView = customView.findViewById<TextView>(R.id.tabTextView)
        tabTextView.setText(TAB_TITLES[position])
        tabTextView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        val tabImageView = customView.findViewById<ImageView>(R.id.tabImageView)
        tabImageView.setImageResource(R.drawable.ic_custom_tab)
        return customView
    }

    /**
     * Unselected variant sets only the title, leaving colour and image at the layout's defaults.
     */
    fun getTabView(position: Int, context : Context, tabLayout: ViewGroup ): View{
        val layoutInflater = LayoutInflater.from(context)
        val customView = layoutInflater.inflate(R.layout.custom_tab, tabLayout.parent as ViewGroup, false)
        val tabTextView = customView.findViewById<TextView>(R.id.tabTextView)
        tabTextView.setText(TAB_TITLES[position])
        return customView
    }

    /**
     * Takes no position and always shows the marked Past title from getSuperscriptPastText.
     */
    fun getSuperscriptPastTabTitle(context: Context, tabLayout: ViewGroup): View {
        val layoutInflater = LayoutInflater.from(context)
        val customView = layoutInflater.inflate(R.layout.custom_tab, tabLayout.parent as ViewGroup, false)
        val tabTextView = customView.findViewById<TextView>(R.id.tabTextView)
        tabTextView.text = getSuperscriptPastText(context)
        return customView
    }

    // Past tab title followed by a red superscript asterisk
    private fun getSuperscriptPastText(context: Context): SpannableString {
        val text = context.getString(R.string.tab_title_past)
        val span = SpannableString("$text *")
        // Example: if the title were "Past", the text is "Past *" with length 6, so both spans
        // cover index 5 to 6, only the asterisk. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge unstyled.
        span.setSpan(SuperscriptSpan(), span.length - 1, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(Color.RED), span.length - 1, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
