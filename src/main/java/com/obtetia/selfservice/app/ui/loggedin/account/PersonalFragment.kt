/*
 * Shows the signed-in user's account screen: profile details, stored locations, and actions to
 * change the password or mobility aid, sign out or remove the account. The fragment builds its own
 * PersonalViewModel from the injected factory and shares SharedViewModelForLoggedin with the
 * activity, which supplies the user list and agency label. Clicks either navigate or call the view
 * model, and results come back through uiState and uiRemoveAccountState. Each result event is
 * consumed before it is handled, so a state delivered again does not repeat a dialog or a
 * navigation. Injection in onCreate must happen before onCreateView, which reads viewModelFactory.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.User
import com.obtetia.selfservice.app.databinding.PersonalFragmentBinding
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.ui.common.InfoDialogWithCallback
import com.obtetia.selfservice.app.ui.common.RemoveAccountDialog
import com.obtetia.selfservice.app.ui.loggedin.account.adapter.StoredLocationAdapter
import com.obtetia.selfservice.app.utils.mapErrorCode
import com.obtetia.selfservice.app.utils.setPartialTextBold
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import timber.log.Timber

class PersonalFragment : BaseFragment(), RemoveAccountDialog.Listener, InfoDialogWithCallback.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: PersonalFragmentBinding
    private lateinit var viewModel: PersonalViewModel
    private val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()

    private lateinit var recyclerView: RecyclerView
    private val recyclerViewAdapter = StoredLocationAdapter()

    /**
     * Taken from the first user in the shared list and passed to the change-password route; it
     * stays null until that list arrives non-empty, so an earlier click passes null.
     */
    private var email: String? = null

    private var removeAccountDialog: RemoveAccountDialog? = null
    /**
     * The confirmation dialog and the success dialog both use this tag.
     */
    private val removeAccountDialogTag = "RemoveAccountDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is set before any later
        // lifecycle step reads it.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the fragment and not the
        // activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[PersonalViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, R.layout.personal_fragment, container, false)
        binding.viewModel = viewModel
        // Binding to the view lifecycle stops layout LiveData updates once the view is destroyed,
        // while the fragment itself may live on.
        binding.lifecycleOwner = viewLifecycleOwner

        setupRecyclerView()

        // When the shared view model has no label, the generic string is inserted into the
        // explanation and bolded in the same way.
        val agencyLabel = sharedViewModel.agencyLabel ?: getString(R.string.your_transit_agency)
        val fullText = getString(R.string.stored_locations_explanation, agencyLabel)
        setPartialTextBold(agencyLabel, fullText, binding.explanation)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnclickListeners(view)
        populateUI()
        observeUiState()
    }

    private fun populateUI() {
        // If getUserLiveData returns null, nothing is observed and the profile fields are never
        // filled. An empty list is ignored, so earlier values stay on screen.
        sharedViewModel.getUserLiveData()?.observe(viewLifecycleOwner, { userList ->
            if (userList.isNotEmpty()) {
                val user = userList[0]
                email = user.email
                populateUserInfo(user)
            }
        })

        viewModel.storedLocations.observe(viewLifecycleOwner, { storedLocations ->
            storedLocations?.let { renderLocations(it) }
        })

        viewModel.isMobAidAllowed.observe(viewLifecycleOwner, {
            binding.isMobAidAllowed = it
        })

        // With single sign-on, the password is not managed here, so the change-password row is
        // hidden.
        if (sharedPref.isSSOEnabled) {
            binding.changPasswordButton.visibility = View.GONE
        } else {
            binding.changPasswordButton.visibility = View.VISIBLE
        }
    }

    private fun populateUserInfo(user: User) {
        // Fall back to the login name kept by the view model when the user has none.
        if (user.loginName.isNullOrEmpty()) user.loginName = viewModel.getUserLoginName()
        // The formatted number is the raw number copied unchanged.
        user.phoneNumberFormatted = user.phoneNumber

        binding.user = user

        binding.mobilityAidText = user.mobilityAid?.label ?: getString(R.string.none)
        if (sharedPref.isSSOEnabled) {
            // The login-name card follows the same single sign-on rule as the change-password row.
            binding.loginNameWrapper.card.visibility = View.GONE
        } else {
            binding.loginNameWrapper.card.visibility = View.VISIBLE
        }
    }

    private fun setOnclickListeners(view: View) {
        val navController = findNavController()
        view.findViewById<LinearLayout>(R.id.changPasswordButton).setOnClickListener {
            Timber.d("changePasswordButton clicked.")
            navController.navigate(
                PersonalFragmentDirections.actionPersonalToChangePassword(email)
            )
        }

        view.findViewById<LinearLayout>(R.id.changeMobilityAidButton).setOnClickListener {
            Timber.d("changeMobilityAidButton clicked.")
            navController.navigate(
                PersonalFragmentDirections.actionPersonalToChangeMobAid()
            )
        }

        view.findViewById<MaterialButton>(R.id.signOutButton).setOnClickListener {
            Timber.d("signOutButton clicked.")
            // Without a network the click does nothing and shows no message.
            if (isNetworkAvailable()) {
                viewModel.logoutFromRemoteServer()
            }
        }

        view.findViewById<LinearLayout>(R.id.removeAccountButton).setOnClickListener {
            val description = getString(R.string.remove_my_account_confirmation)
            removeAccountDialog = RemoveAccountDialog.newInstance(description).apply {
                // Inside apply, this is the dialog, so the qualified this is needed to register
                // the fragment, whose onRemoveAccountButtonClick then receives the confirmation.
                listener = this@PersonalFragment
                dialogsManager.showDialog(this, removeAccountDialogTag)
            }
        }
    }

    private fun observeUiState() {
        viewModel.uiState.observe(viewLifecycleOwner, { uiModel ->
            uiModel ?: return@observe

            // takeIf skips events already handled, and consume marks the event so that a
            // re-observed state, for example after a view rebuild, does not show the error again.
            uiModel.logoutError?.takeIf { !it.consumed }?.consume()?.let { err -> onError(err) }

            uiModel.logoutSuccess?.takeIf { !it.consumed }?.consume()?.let {
                logout()
            }
        })

        viewModel.uiRemoveAccountState.observe(viewLifecycleOwner) { uiModel ->
            uiModel ?: return@observe

            uiModel.removeAccountError?.takeIf { !it.consumed }?.consume()?.let { err -> onError(err) }

            uiModel.removeAccountSuccess?.takeIf { !it.consumed }?.consume()?.let {
                removeAccountSuccessDialog()
            }
        }
    }

    private fun onError(err: String) {
        // mapErrorCode yields a string resource or null; with null the raw error code itself is
        // shown.
        val errMessage = mapErrorCode(err)?.let { getString(it) } ?: err
        showInfoDialog(errMessage, "PersonalErrorDialog")
    }

    private fun removeAccountSuccessDialog() {
        val description = getString(R.string.remove_account_success)
        // Passing this as listener routes the dialog's positive click to onDialogPositiveClick,
        // which logs out once removal has succeeded.
        showRemoveAccountInfoDialog(description, removeAccountDialogTag, this)
    }

    private fun logout() {
        // The stored login flag is cleared before navigating, so the app no longer treats the user
        // as signed in.
        sharedPref.login = false
        val action = PersonalFragmentDirections.actionLogout()
        findNavController().navigate(action)
    }

    private fun renderLocations(locationList: List<Address>) {
        recyclerViewAdapter.updateData(locationList)
        // Runs after the adapter holds the new list, telling the view model whether it is empty.
        viewModel.isLocationListEmpty(locationList.isEmpty())
    }

    private fun setupRecyclerView() {
        recyclerView = binding.locationList
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = recyclerViewAdapter
    }

    override fun onRemoveAccountButtonClick() {
        Timber.d("Remove Account Button clicked.")
        if (isNetworkAvailable()) { viewModel.removeAccount() }
    }

    /**
     * Follows the same logout path as a successful sign-out.
     */
    override fun onDialogPositiveClick() {
        // Logout
        logout()
    }

}
