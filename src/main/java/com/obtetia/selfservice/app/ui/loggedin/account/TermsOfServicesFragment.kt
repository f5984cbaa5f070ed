/*
 * Shows the terms of service. It inflates the generated view binding and returns its root, without
 * keeping the binding.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obtetia.selfservice.app.databinding.TermsOfServicesFragmentBinding

/**
 * The terms of service, opened from the about screen.
 */
class TermsOfServicesFragment : Fragment() {

    /**
     * Passing false for attachToParent lets the fragment manager attach the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TermsOfServicesFragmentBinding.inflate(inflater, container, false).root
}
