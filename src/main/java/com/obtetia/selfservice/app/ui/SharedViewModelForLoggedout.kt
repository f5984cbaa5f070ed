/*
 * Keeps the state that the logged-out screens share: the chosen agency, a registration request
 * filled in one signup step at a time, the progress bar values, and the results of the user/system
 * config and SSO config fetches. Each signup screen calls a signupSave method, and that method
 * creates the request on first use through nullCheck. saveRequiredRegistrationFields sets the has*
 * flags. calculateProgressForEachStep and clearOptionalData read those flags, so it must run
 * before either of them. Remote calls run on the io dispatcher and post their outcome on the main
 * thread as a UiModel or an UpgradedFromFlutterUiModel. After the user/config fetch, repository
 * subscriptions feed the user and config LiveData until both are present.
 */
package com.obtetia.selfservice.app.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.data.login.LoginRepository
import com.obtetia.selfservice.app.data.model.local.MobilityAid
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.data.model.local.User
import com.obtetia.selfservice.app.data.model.request.RegistrationRequest
import com.obtetia.selfservice.app.data.model.response.RegistrationField
import com.obtetia.selfservice.app.data.model.response.RemoteAgency
import com.obtetia.selfservice.app.data.model.response.RequiredRegistrationFields
import com.obtetia.selfservice.app.data.model.response.SSOResponse
import com.obtetia.selfservice.app.ui.loggedout.signup.StateOfUS
import com.obtetia.selfservice.app.ui.loggedout.titlescreen.UiModel
import com.obtetia.selfservice.app.utils.AppConstants.SignupStep
import com.obtetia.selfservice.app.utils.Event
import com.obtetia.selfservice.app.utils.combineWith
import com.obtetia.selfservice.app.utils.getDateInISO8601
import io.objectbox.reactive.DataObserver
import io.objectbox.reactive.DataSubscription
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.TreeMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.internal.immutableListOf
import timber.log.Timber

/**
 * The application Context is kept only through a weak reference, so string lookups below fall back
 * to null or an empty string once that Context has been collected.
 */
class SharedViewModelForLoggedout @Inject constructor(
     appContext: Context,
     private val sharedPreferences: ObtetiaSharedPreferences,
     private val loginRepository: LoginRepository,
     private val dispatcherProvider: CoroutinesDispatcherProvider,
) :
    ViewModel() {

    private val _uiState = MutableLiveData<UiModel>()
    val uiState: LiveData<UiModel> =_uiState


    internal val _isLoading = MutableLiveData<Boolean>()
    val isLoading : LiveData<Boolean> = _isLoading


    private var checkSSOJob : Job? = null

    /**
     * Read only through get(), which returns null once the Context has been collected, so every
     * caller must handle null.
     */
    private var contextRef: WeakReference<Context> = WeakReference(appContext)


    /********************Variables section************************/
    var transitAgencies: List<RemoteAgency> = emptyList()
    val selectedAgency = MutableLiveData<RemoteAgency>()
    val selectedState = MutableLiveData<StateOfUS>()
    val selectedPhoneCountryCode = MutableLiveData<String>()
    val mobilityAidDevices = MutableLiveData<List<MobilityAid>>()
    /**
     * Each signup step mutates fields of this request in place. Observers are notified only when
     * nullCheck or a clear assigns a new value, not on each field write.
     */
    val registrationInfo = MutableLiveData<RegistrationRequest>()


    var deepLink: Uri? = null
    var task: Int = 0
    var agencySelected = false
    var hasMobileAid = false
    var hasPhone = false
    var hasBirthday = false
    var hasAddress = false

    private val selectedMobilityAid = MutableLiveData<MobilityAid>()
    private val registrationFields = MutableLiveData<List<RegistrationField>>()
    /**
     * Kept sorted by SignupStep's natural ordering. calculateProgressForEachStep adds or
     * overwrites keys here and never removes them.
     */
    var progress = TreeMap<SignupStep, Int>()
    /***************** Variables section end *******************/


    // handle task



    // handle agencies information
    fun setTransitAgenciesShared(agencies: List<RemoteAgency>) {
        Timber.d("Setting shared transit agencies")
        transitAgencies = agencies
    }

    /**
     * Writes the endpoint and label to shared preferences as well as to the LiveData, so the
     * choice outlives this ViewModel.
     */
    fun saveSelectedAgency(agency: RemoteAgency) {
        Timber.d("Saving selected agency")
        selectedAgency.value = agency
        sharedPreferences.agencyEndpoint = agency.endpoint
        sharedPreferences.agencyLabel = agency.label
        agencySelected = true
    }

    fun updateAgencySelected(isSelected: Boolean) {
        agencySelected = isSelected
    }

    fun isAgencySelected() : Boolean {
        return agencySelected
    }



    // cache the registration fields and mobility aids, and update hasPhone, hasBirthday, hasMobileAid and hasAddress
    fun saveRequiredRegistrationFields(data: RequiredRegistrationFields?) {
        // A null argument changes nothing. An empty field list keeps the earlier has* flags. A
        // non-empty list sets each flag from the matching field's display value.
        if (data != null) {
            // Splits the data into its first two components: the registration field list and the
            // mobility aid list.
            val (fields, mobilityAids) = data
            if (fields.isNotEmpty()) {
                registrationFields.value = fields
                val phoneField = fields.firstOrNull { field -> field.name == "phone" }
                val addressField = fields.firstOrNull{ field -> field.name == "homeStreet" }
                val birthdayField = fields.firstOrNull{ field -> field.name == "dateOfBirth" }

                // Both an absent field and a null display count as not shown. For example, a list
                // without a "phone" entry leaves hasPhone false.
                hasPhone = phoneField?.display?: false

                hasAddress = addressField?.display?:false

                hasBirthday = birthdayField?.display?:false
            }

            // hasMobileAid is only ever set to true here. An empty aid list leaves it as it was,
            // and only clearCachedSignupInfo resets it.
            if (mobilityAids.isNotEmpty()) {
                mobilityAidDevices.value = mobilityAids
                hasMobileAid = true
            }
        }
    }

    // clear the optional data the backend doesn't ask for
    // hasAddress hasPhone hasMobileAid hasBirthday are set to false if this field is not shown in the signup progress
    fun clearOptionalData() {
        // Each step that was not shown has its values nulled. Every write goes through ?., so
        // nothing happens while no request exists yet.
        if (!hasAddress){ clearAddress() }

        if (!hasPhone){ registrationInfo.value?.phone = null }

        if (!hasMobileAid) { registrationInfo.value?.mobilityDeviceCode = null }

        if (!hasBirthday) { registrationInfo.value?.dateOfBirth = null }
    }

    // calculate progress bar percentage for each field, skipping the fields that aren't shown
    fun calculateProgressForEachStep() {

        // true means the step is part of the signup flow, false means it is skipped
        val isStepShown = signupScreenByOrder.associateWithTo(LinkedHashMap<SignupStep, Boolean>(signupScreenByOrder.size)){true}
        // Only these four steps can be hidden, so at least five of the nine steps always stay
        // shown and the division below never divides by zero.
        if (!hasPhone) { isStepShown[SignupStep.PHONE] = false }
        if (!hasMobileAid) { isStepShown[SignupStep.MOBILITY_AID] = false }
        if (!hasAddress) { isStepShown[SignupStep.ADDRESS] = false }
        if (!hasBirthday) { isStepShown[SignupStep.BIRTHDAY] = false }

        // compute the total percentage
        var number = 1
        // Gives each shown step its 1-based position among the shown steps. The !! cannot fail,
        // because every step in signupScreenByOrder is a key of isStepShown.
        val reverseMap = HashMap<SignupStep, Int>()
        signupScreenByOrder.forEach{ step->
            if (isStepShown[step]!!) { reverseMap[step] = number; number += 1 }
        }
        val shownStepCount = isStepShown.filterValues { it }.size


        // assign the value to progress map
        reverseMap.onEach { entry ->
            val progressValue = (entry.value * 100) / shownStepCount
            progress[entry.key] = progressValue
            Timber.d("progressBar percentage: ${entry.key} is ${progress[entry.key]} ")
        }
    }


    /****************** init, fulfill and clear the cached registration request **************/
    private fun nullCheck() {
        // Creates an empty request so the ?. field writes in the signup methods take effect.
        // Setting value on MutableLiveData must happen on the main thread, so those methods must
        // be called there too.
        if (registrationInfo.value == null){
            registrationInfo.value = RegistrationRequest()
        }
    }

    /*********  fulfill the registration request for all steps ***********/

    fun signupSaveFullName(firstName: String, lastName: String) {
        nullCheck()
        registrationInfo.value?.firstName = firstName
        registrationInfo.value?.lastName = lastName
    }


    fun signupSavePhoneNumber(countryCode: String, phone: String) {
        nullCheck()
        selectedPhoneCountryCode.value = countryCode
        // The country code and the number are joined with no separator, so "+1" and "5551234567"
        // become "+15551234567".
        registrationInfo.value?.phone = countryCode + phone
    }


    fun signupSaveEmail(email: String) {
        nullCheck()
        registrationInfo.value?.email = email
    }


    fun signupSaveLoginName(loginName: String) {
        nullCheck()
        registrationInfo.value?.username = loginName
    }


    /**
     * Returns the text before the first '@', so "name@host" gives "name". An email without '@'
     * comes back whole, and a missing request or email gives "".
     */
    fun autoGenerateLoginName() : String {
        // loginName will be everything before @ in email
        return registrationInfo.value?.email?.split('@')?.get(0) ?: ""
    }

    fun signupSavePassword(password: String) {
        nullCheck()
        registrationInfo.value?.password = password
    }


    fun signupSaveBirthday(month: Int, dayOfMonth: Int, year: Int) {
        nullCheck()
        // Starts from the current moment and replaces only year, month and day, so the time of day
        // stays at "now". Calendar.MONTH is zero-based, so month 0 means January.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        registrationInfo.value?.birthdayCalendar = calendar
        val isoDate = getDateInISO8601(calendar.time)
        registrationInfo.value?.dateOfBirth = isoDate
    }

    fun saveSelectedState(state: StateOfUS) {
        Timber.d("Saving selected state")
        selectedState?.value = state
    }

    // if the mobilityAid is "No Mobility Aid" then clear the cache and cache is null

    fun signupSaveMobilityAid(mobilityAid: MobilityAid) {
        nullCheck()
        // Compares the aid code with the "none" string resource. If the Context is gone,
        // noMobilityAid is null, and any non-null code is then saved as a real aid.
        val noMobilityAid = contextRef.get()?.getString(R.string.none)
        if (mobilityAid.code != noMobilityAid){
            selectedMobilityAid.value = mobilityAid
            registrationInfo.value?.mobilityDeviceCode = mobilityAid.code
            registrationInfo.value?.mobilityDeviceLabel = mobilityAid.label
        }else{
            selectedMobilityAid.value = null
            registrationInfo.value?.mobilityDeviceCode = null
            registrationInfo.value?.mobilityDeviceLabel = null
        }
    }

    fun signupSaveAddress(
        streetNumber: String,
        street: String,
        zipcode: String,
        city: String,
        state: String,
        apt: String,
    ) {
        nullCheck()
        registrationInfo.value?.homeStreetNumber = streetNumber
        registrationInfo.value?.homeStreet = street
        registrationInfo.value?.homePostcode = zipcode
        registrationInfo.value?.homeCity = city
        registrationInfo.value?.homeState = state
        registrationInfo.value?.homeApartment = apt
    }

    /**
     * Nulls the address parts that clearOptionalData drops when the address step is hidden. The
     * apartment is left as it is.
     */
    private fun clearAddress(){
        registrationInfo.value?.homeStreetNumber = null
        registrationInfo.value?.homeStreet = null
        registrationInfo.value?.homePostcode = null
        registrationInfo.value?.homeCity = null
        registrationInfo.value?.homeState = null
        // don't care about homeApt
    }

    /**
     * Resets the signup flags, selections and request. The agency choice, agencySelected and the
     * progress map are kept.
     */
    fun clearCachedSignupInfo() {
        hasPhone = false
        hasAddress = false
        hasMobileAid = false
        hasBirthday = false
        selectedMobilityAid.value = null
        selectedState.value = null
        selectedPhoneCountryCode.value = null
        registrationInfo.value = null
        mobilityAidDevices.value = emptyList()
        registrationFields.value = listOf()
    }


    /**
     * Adds clearing of the agency list and the selected agency on top of the signup reset. The
     * saved preferences are left unchanged.
     */
    fun clearAll(){
        clearCachedSignupInfo()
        //clear agencies

        transitAgencies = emptyList()
        selectedAgency.value = null

    }

    /********************** above functions are used for the signup process***********************************/


    private val config = MutableLiveData<SystemConfig>()
    private val user = MutableLiveData<User>()
    // once both user and system config are stored, report success and stop observing
    internal val userAndSysConfig: LiveData<Pair<User?, SystemConfig?>> = Transformations.map(user.combineWith(config) { u, cfg -> u to cfg }) {
        if (it.first != null && it.second != null) {
            emitUpgradedFromFlutterUiState(fetchDataSuccess = Event(200))
            unSubscribeDataObserver()
        }
        it
    }

    private var userDataObserver: DataObserver<User> = DataObserver {
        user.value = it
    }

    private var systemConfigObserver: DataObserver<SystemConfig> = DataObserver {
        config.value = it
    }

    private var dataSubscriptions = mutableListOf<DataSubscription>()

    /**
     * Returns the Job so a caller can wait for it or cancel it. On IOException it emits the error
     * event on the main thread, using "" if the Context is gone. Other exceptions are not caught
     * here.
     */
    fun fetchUserAndSystemConfig() : Job {
        return viewModelScope.launch(dispatcherProvider.io) {
            try {
                loginRepository.fetchUserAndSystemConfigFromRemote()
                Timber.d("fetchUserAndSystemConfig was successful.")
                subscribeToDataObserver()
            } catch (ex: IOException) {
                Timber.e(ex, "Failed to fetch user and systemConfig from remote! error: ${ex.message}")
                withContext(Dispatchers.Main){
                    emitUpgradedFromFlutterUiState(fetchDataError = Event(contextRef.get()?.getString(R.string.fetch_data_failed_error_app_user_l_s_b) ?: ""))
                }
            }
        }
    }

    private fun subscribeToDataObserver() {
        val subUser = loginRepository.subscribeToUser(userDataObserver)
        val subSystemConfig = loginRepository.subscribeToSystemConfig(systemConfigObserver)
        // The subscriptions are stored, and so later cancelled, only when the repository returned
        // both of them.
        if (subUser != null && subSystemConfig != null) {
            dataSubscriptions.add(subUser)
            dataSubscriptions.add(subSystemConfig)
        }
    }

    private fun unSubscribeDataObserver(){
        // The list is never emptied. The isCanceled check makes a repeated call, for example from
        // onCleared after success, skip the subscriptions already cancelled.
        dataSubscriptions.forEach {
            if(!it.isCanceled) it.cancel()
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Stops the repository observers from writing into LiveData after this ViewModel is
        // cleared.
        unSubscribeDataObserver()
    }


    private val _upgradeUiState = MutableLiveData<UpgradedFromFlutterUiModel>()
    val upgradeUiState: LiveData<UpgradedFromFlutterUiModel> = _upgradeUiState

    private fun emitUpgradedFromFlutterUiState(
        fetchDataError: Event<String>? = null,
        fetchDataSuccess: Event<Int>? = null
    ){
        // Each emission replaces the whole model, so the argument that was not passed is null in
        // the new value.
        val uiModel = UpgradedFromFlutterUiModel(fetchDataError, fetchDataSuccess)
        _upgradeUiState.value = uiModel
    }


     internal fun checkSSOConfig(){
        // While an SSO check is still running, further calls are ignored, so only one request is
        // in flight. After it finishes, the next call starts a new one.
        if (checkSSOJob?.isActive==true) return
        checkSSOJob = launchCheckSSO()
    }

    private fun launchCheckSSO() : Job{
        return viewModelScope.launch(dispatcherProvider.io) {
            Timber.d("Getting SSO Config...")
            withContext(dispatcherProvider.main){
                // The loading flag is switched on the main thread before the request. Both the
                // success branch and the IOException branch turn it off again.
                _isLoading.value = true
            }
            try {
                val response = loginRepository.getSSOConfig()
                Timber.d("SSO config was successful.")
                withContext(dispatcherProvider.main){
                    emitUiState(getSSoConfigSuccess = Event(response))
                    _isLoading.value = false
                }
            }catch (ex: IOException){
                Timber.e(ex,"SSO config failed! error: ${ex.message}" )
                // A null exception message is replaced by the fixed text "SSO_config_failed".
                val errorMessage = ex.message ?: "SSO_config_failed"
                withContext(dispatcherProvider.main){
                    _isLoading.value = false
                    emitUiState(ssoConfigFailed = Event(errorMessage))
                }
            }
        }
    }


    private fun emitUiState(
        getAllAgenciesFailed: Event<String>? = null,
        getRegistrationFieldsFailed: Event<String>? = null,
        getAllAgenciesSuccess: Event<List<RemoteAgency>>? = null,
        getRegistrationFieldsSuccess: Event<RequiredRegistrationFields>? = null,
        ssoConfigFailed: Event<String>? = null,
        getSSoConfigSuccess: Event<SSOResponse>? = null,
    ){
        // Every argument defaults to null, so each emitted UiModel carries only the outcome passed
        // by the caller and drops the earlier one.
        val uiState = UiModel(
            errorGetAgencies = getAllAgenciesFailed,
            errorGetRegFields = getRegistrationFieldsFailed,
            getAgenciesSuccess = getAllAgenciesSuccess,
            getRegistrationFieldsSuccess = getRegistrationFieldsSuccess,
            SSOConfigError = ssoConfigFailed,
            SSOConfigSuccess = getSSoConfigSuccess,
        )
        _uiState.value = uiState
    }



    companion object{
        /**
         * This order sets the position numbers, and so the progress percentages, that
         * calculateProgressForEachStep gives to each shown step.
         */
        private val signupScreenByOrder = immutableListOf(
            SignupStep.FULL_NAME,
            SignupStep.PHONE,
            SignupStep.BIRTHDAY,
            SignupStep.EMAIL,
            SignupStep.ADDRESS,
            SignupStep.MOBILITY_AID,
            SignupStep.LOGIN_NAME,
            SignupStep.PASSWORD,
            SignupStep.TERMS_OF_SERVICE
        )
    }

}
