/*
 * Shows app information and hands off to an email app, in-app legal pages and the open-source
 * licenses screen. onCreate injects the view model factory, then onCreateView builds the view
 * model, binds the layout and caches the NavController. The binding receives a VersionInfo built
 * from the app version code and the view model's formatted date, plus the fragment itself, which
 * lets layout expressions call its public methods. Those methods use navController and viewModel,
 * so they only work after the view has been created.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.databinding.AboutAppFragmentBinding
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.utils.getAppVersionCode
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import javax.inject.Inject

class AboutAppFragment : BaseFragment() {

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  private lateinit var navController: NavController
  private lateinit var viewModel: AboutAppViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection happens before super.onCreate, so viewModelFactory is already set when
    // onCreateView reads it.
    presentationComponent.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    viewModel = ViewModelProvider(this, viewModelFactory).get(AboutAppViewModel::class.java)
    val binding = DataBindingUtil.inflate<AboutAppFragmentBinding>(inflater, R.layout.about_app_fragment,
            container, false).apply {
      // Using viewLifecycleOwner ties the binding's observation to the view, which can be
      // destroyed while the fragment lives on.
      lifecycleOwner = viewLifecycleOwner
      fragment = this@AboutAppFragment
      versionInfo = VersionInfo(
              getString(R.string.version, getAppVersionCode()),
              getString(R.string.last_update, viewModel.getVersionDateFormatted()),
              "d694c2e"
      )
    }

    navController = findNavController()

    return binding.root
  }

  fun sendFeedback() {
    // The agency label and version code are passed in the order that the subject string resource's
    // placeholders expect.
    val emailSubject = getString(R.string.feedback_email_subject, viewModel.agencyLabel, getAppVersionCode())
    // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps; recipient, subject
    // and body travel as extras.
    val intent = Intent(Intent.ACTION_SENDTO).apply {
      data = Uri.parse("mailto:")
      putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@company.example"))
      putExtra(Intent.EXTRA_SUBJECT, emailSubject)
      putExtra(Intent.EXTRA_TEXT, getString(R.string.feedback_email_body))
    }
    // When no installed app can handle the intent, nothing happens, which avoids the
    // ActivityNotFoundException that startActivity would throw.
    if (intent.resolveActivity(requireActivity().packageManager) != null) {
      startActivity(intent)
    }
  }

  fun viewTermsOfServices() {
    navController.navigate(AboutAppFragmentDirections.actionAboutAppToTerms())
  }

  fun viewPrivacyPolicy() {
    navController.navigate(AboutAppFragmentDirections.actionAboutAppToPrivacy())
  }

  fun viewLicences() {
    startOssLicensesMenuActivity()
  }

  private fun startOssLicensesMenuActivity() {
    val intent = Intent(requireContext(), OssLicensesMenuActivity::class.java).apply {
      // The title extra sets the heading text that the licenses screen shows.
      putExtra("title", getString(R.string.open_source_licenses))
    }
    startActivity(intent)
  }
}
