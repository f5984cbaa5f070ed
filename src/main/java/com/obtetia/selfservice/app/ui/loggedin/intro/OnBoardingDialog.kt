/*
 * Shows onboarding pages in a ViewPager2 inside a dialog, with one indicator image per page and
 * Next, Done and Close buttons. Callers fill the page list through addFragment or addFragments
 * before the view is created, as newInstance does with three pages. The selected page index is
 * kept in the activity-scoped shared view model, so a recreated dialog reopens on the same page.
 * Each page change updates button visibility, indicator images and screen reader descriptions,
 * then moves focus to the page text after a delay. Done and Close both only invoke finishCallback.
 */
package com.obtetia.selfservice.app.ui.loggedin.intro

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.databinding.DialogOnboardingBinding
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import timber.log.Timber

class OnBoardingDialog : DialogFragment() {

    private var _binding : DialogOnboardingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !! assertion.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so onboardingPageIndex outlives this dialog's view and restores the
     * page on recreation.
     */
    val sharedVM : SharedViewModelForLoggedin by activityViewModels()

    /**
     * Fixes the indicator count independently of fragmentList; updateUI indexes indicatorList by
     * page position, so this must be at least the number of fragments.
     */
    private val numberOfPages = 3
    /**
     * Read live by the adapter for both item count and page instances.
     */
    private val fragmentList = mutableListOf<Fragment>()

    private val indicatorList = mutableListOf<ImageView>()

    private var pagerAdapter: FragmentStateAdapter? = null

    /**
     * Invoked by both Done and Close; nothing shown here dismisses the dialog, so the caller's
     * lambda decides that.
     */
    var finishCallback: (() -> Unit)? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogOnboardingBinding.inflate(inflater, container, false)
        val rootView = binding.root

        val indicatorContainer = binding.indicatorContainer
        // Builds indicators for positions 0, 1 and 2 in order.
        for (i in 0..< numberOfPages) {
            addIndicator(binding.indicatorContainer, i)
        }

        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pagerAdapter = OnBoardingAdapter(this)
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        viewPager?.adapter = pagerAdapter

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Timber.d("onPageSelected $position")
                sharedVM.onboardingPageIndex = position
                updateUI(position)
                binding.onBoardingDialogContainer.clearFocus()

                // The delay gives the pager time to bind the new page; ViewPager2's first child is
                // its internal RecyclerView, and a view holder that is not yet bound comes back
                // null, so focus is then skipped.
                Handler(Looper.getMainLooper()).postDelayed({
                    val recyclerView = viewPager.getChildAt(0) as RecyclerView
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
                    viewHolder?.itemView?.findViewById<TextView>(R.id.text)?.requestFocus()
                }, 1500)
            }
        })
        //Show the view page at the first index set in shared view model
        Timber.d("page index: ${sharedVM.onboardingPageIndex}")
        // Falls back to the first page when no index has been stored.
        viewPager?.currentItem = sharedVM.onboardingPageIndex ?: 0

        setListeners()

        binding.closeButton.clearFocus()
        // Move focus to the first page's text after a delay
        Handler(Looper.getMainLooper()).postDelayed({
            val recyclerView = viewPager.getChildAt(0) as RecyclerView
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(0)
            viewHolder?.itemView?.findViewById<TextView>(R.id.text)?.requestFocus()
        }, 1000)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not held by this fragment.
        _binding = null
    }

    private fun setListeners() {

        binding.nextButton.setOnClickListener {
            // ViewPager2 clamps the item to its range, and Next is hidden on the last page anyway.
            binding.viewPager.currentItem = binding.viewPager.currentItem+1
            binding.nextButton.clearFocus()
            binding.onBoardingDialogContainer.requestFocus()
        }
        binding.doneButton.setOnClickListener {
            finishCallback?.invoke()
        }
        binding.closeButton.setOnClickListener {
            finishCallback?.invoke()
        }
    }

    /**
     * Inner so it can read the dialog's fragmentList; the adapter is not notified of later changes
     * to that list.
     */
    private inner class OnBoardingAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = fragmentList.size

        override fun createFragment(position: Int): Fragment {
            Timber.d("Onboarding createFragment page index $position")
            // Throws IllegalArgumentException for a position beyond the list instead of an index
            // error.
            require (position < fragmentList.size)
            return fragmentList[position]
        }
    }

    /**
     * These mutators must run before onViewCreated builds the adapter.
     */
    fun clearFragments() = fragmentList.clear()

    fun addFragment(fragment: Fragment) = fragmentList.add(fragment)

    fun addFragments(fragments: List<Fragment>) = fragmentList.addAll(fragments)

    //Indicators
    private fun addIndicator(indicatorContainer: LinearLayout, position: Int) {
        val indicator =
            LayoutInflater.from(context).inflate(R.layout.view_indicator, indicatorContainer, false)
        // Inserting at position equals appending here, because positions arrive as 0, 1, 2.
        indicatorList.add(position, indicator as ImageView)
        indicatorContainer.addView(indicator)

    }

    private fun updateUI(position: Int) {
        // With three fragments, position 2 is last: Next is hidden and Done is shown.
        val lastPage = (position == fragmentList.size - 1)
        binding.nextButton.visibility = if (lastPage) View.GONE else View.VISIBLE
        binding.doneButton.visibility = if (lastPage) View.VISIBLE else View.GONE
        binding.onBoardingDialogContainer .requestFocus()
        //Update ContentDescription for screen reader
        binding.onBoardingDialogContainer.contentDescription  = getString(
            R.string.onboarding_dialog_description,
            position + 1,
            fragmentList.size
        )

        // First marks every indicator unselected, then re-marks only the current one; at position
        // 1 every image gets arguments 2 and 3, and the middle one switches to the current-page
        // string.
        if (indicatorList.size > 0) {
            indicatorList.forEach {
                it.setImageResource(R.drawable.shape_onboarding_indicator_unselected)
                it.contentDescription  = getString(
                    R.string.image_x_of_y,
                    position + 1,
                    indicatorList.size
                )
            }
            indicatorList[position].setImageResource(R.drawable.shape_onboarding_indicator_selected)
            indicatorList[position].contentDescription = getString(
                R.string.image_x_of_y_current,
                position + 1,
                indicatorList.size
            )
        }
    }

    companion object {

        private const val IS_BOOKING_ALLOWED = "IS_BOOKING_ALLOWED"

        fun newInstance(
            isBookingAllowed: Boolean,
            onFinish: () -> Unit
        ): OnBoardingDialog {
            val dialog = OnBoardingDialog()

            // Page indices 0 to 2 match numberOfPages and the resource lists in
            // OnBoardingPageFragment.
            dialog.addFragment(OnBoardingPageFragment.newInstance(isBookingAllowed, 0))
            dialog.addFragment(OnBoardingPageFragment.newInstance(isBookingAllowed, 1))
            dialog.addFragment(OnBoardingPageFragment.newInstance(isBookingAllowed, 2))

            dialog.finishCallback = onFinish

            return dialog
        }
    }
}
