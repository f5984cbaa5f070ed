package com.obtetia.selfservice.app.ui.loggedin.account

import androidx.fragment.app.Fragment
import com.obtetia.selfservice.app.R

/**
 * The privacy policy, opened from the about screen.
 */
class PrivacyPolicyFragment : Fragment(R.layout.privacy_policy_fragment)
