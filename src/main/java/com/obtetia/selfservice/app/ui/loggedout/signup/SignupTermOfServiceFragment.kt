/*
 * Shows the terms of service in a scroll view and keeps the agree button disabled until the user
 * has scrolled to the end of the content, then enables and recolours it. The whichTask navigation
 * argument picks the flow. In sign-up, the screen shows a step progress bar and the button moves
 * forward to the review screen. In summary editing, the button pops back to the review screen. The
 * scroll listener is added to the scroll view's tree observer in onViewCreated and removed in
 * onDestroyView.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.ScrollView

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.utils.AppConstants
import com.google.android.material.button.MaterialButton

import timber.log.Timber

class SignupTermOfServiceFragment : SignupFragment(), View.OnTouchListener,
        ViewTreeObserver.OnScrollChangedListener {

    /**
     * Assigned in onViewCreated before the scroll listener is registered, so onScrollChanged can
     * rely on it being set.
     */
    private lateinit var mAgreeButton: MaterialButton

    private lateinit var mScrollView: ScrollView

    /**
     * Read lazily from the fragment's arguments; whichTask has no default, so the fragment must be
     * opened with it.
     */
    private val args: SignupTermOfServiceFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.signup_terms_of_service_fragment, container, false)

        // Only the sign-up flow gets the options menu and step progress bar; the edit flow leaves
        // the progress bar as inflated.
        if (args.whichTask == AppConstants.TASK_SIGN_UP) {
            setHasOptionsMenu(true)
            val progressBar: ProgressBar = root.findViewById(R.id.signupProgressBar)
            initProgressBar(progressBar, AppConstants.SignupStep.TERMS_OF_SERVICE)
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAgreeButton = view.findViewById(R.id.agreeButton)
        // Starts disabled; only onScrollChanged turns it on, and nothing turns it off again while
        // this view exists.
        mAgreeButton.isEnabled = false
        mScrollView = view.findViewById(R.id.scroll_view)
        mScrollView.setOnTouchListener(this)
        // The listener is added to the view tree observer, so a scroll of any view in that tree
        // triggers the bottom check, not only this scroll view.
        mScrollView.viewTreeObserver.addOnScrollChangedListener(this)
        // Content that fits without scrolling never raises a scroll event, so check once after layout.
        mScrollView.post { onScrollChanged() }
        mAgreeButton
                .setOnClickListener {
                    // A whichTask value other than these two constants makes the click do nothing.
                    when (args.whichTask) {
                        AppConstants.TASK_SIGN_UP -> {
                            Timber.d("Agree button clicked, transit to review information screen")
                            findNavController().navigate(SignupTermOfServiceFragmentDirections
                                .actionSignupTermsToReview())
                        }
                        AppConstants.TASK_EDIT_SIGN_UP_SUMMARY -> {
                            Timber.d("Apply Changes button clicked." +
                                    " Going to pop back to SignupReview screen." +
                                    " Current screen is popped off from stack.")
                            findNavController().navigate(SignupTermOfServiceFragmentDirections
                                .actionSignupTermsPopBackToReview())
                        }
                    }
                }
    }

    override fun onDestroyView() {
        // A ViewTreeObserver that is no longer alive throws on removal, so the listener is removed
        // only while the observer is still alive.
        if (mScrollView.viewTreeObserver.isAlive) {
            mScrollView.viewTreeObserver.removeOnScrollChangedListener(this)
        }
        super.onDestroyView()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls normally.
        return false
    }

    // Enables the agree button once the content has been scrolled to the bottom
    override fun onScrollChanged() {
        // Measures against the last child, which is the scrolled content in a ScrollView.
        val view = mScrollView.getChildAt(mScrollView.childCount - 1)

        val topDetector = mScrollView.scrollY

        // This is 0 when the visible window ends exactly at the child's bottom, and negative when
        // the child is shorter than the window. For example, child bottom 2000, height 800 and
        // scrollY 1200 give 2000 - 2000 = 0.
        val bottomDetector = view.bottom - (mScrollView.height + mScrollView.scrollY)

        // There is no else branch, so scrolling back up after reaching the end keeps the button
        // enabled.
        if ((bottomDetector <= 0)) {
            mAgreeButton.isEnabled = true
            // requireContext throws when the fragment is not attached; the button then stays
            // enabled, and the blue tint set first may already be applied.
            try {
                mAgreeButton.backgroundTintList =
                        ColorStateList.valueOf(Color.BLUE)
                mAgreeButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

                mAgreeButton.iconTint = ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.buttonSolid))
            } catch (e: Exception) {
                Timber.d("Exception occured requireContext()")
            }
        }
    }
}
