/*
 * Builds the map from view model classes to providers that ViewModelFactory reads. Each entry puts
 * a view model, built through its own binding, under the class named in its ViewModelKey, and
 * Dagger merges all entries into one map at build time. Each entry holds a Provider rather than an
 * instance, so nothing is constructed until AndroidX asks the factory. Two entries with the same
 * key fail the build.
 */
package com.obtetia.selfservice.app.dependencyinjection.viewmodel

import androidx.lifecycle.ViewModel
import com.obtetia.selfservice.app.ui.loggedin.account.AboutAppViewModel
import com.obtetia.selfservice.app.ui.loggedin.account.AccountViewModel
import com.obtetia.selfservice.app.ui.loggedin.account.ChangePasswordViewModel
import com.obtetia.selfservice.app.ui.loggedin.account.DeletePaymentViewModel
import com.obtetia.selfservice.app.ui.loggedin.account.PaymentViewModel
import com.obtetia.selfservice.app.ui.loggedin.account.PersonalViewModel
import com.obtetia.selfservice.app.ui.loggedin.account.SetDefaultPaymentViewModel
import com.obtetia.selfservice.app.ui.loggedin.booking.EmptyBookingViewModel
import com.obtetia.selfservice.app.ui.loggedin.booking.NewTripViewModel
import com.obtetia.selfservice.app.ui.loggedin.booking.PaymentInTripBookingFragmentViewModel
import com.obtetia.selfservice.app.ui.loggedin.booking.PurposeListViewModel
import com.obtetia.selfservice.app.ui.loggedin.booking.ValidateTripViewModel
import com.obtetia.selfservice.app.ui.loggedin.booking.itinerary.ItineraryViewModel
import com.obtetia.selfservice.app.ui.loggedin.common.ChangeMobilityAidViewModel
import com.obtetia.selfservice.app.ui.loggedin.trips.CancelingTripsViewModel
import com.obtetia.selfservice.app.ui.loggedin.trips.MapViewModel
import com.obtetia.selfservice.app.ui.loggedin.trips.TripRatingViewModel
import com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionViewModel
import com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsPastViewModel
import com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsUpcomingViewModel
import com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCanceledViewModel
import com.obtetia.selfservice.app.ui.loggedin.trips.details.TripDetailsViewModel
import com.obtetia.selfservice.app.ui.loggedout.agencylist.AgencyListViewModel
import com.obtetia.selfservice.app.ui.loggedout.login.LoginViewModel
import com.obtetia.selfservice.app.ui.loggedout.resetpassword.ResetPasswordViewModel
import com.obtetia.selfservice.app.ui.loggedout.signup.MobilityListViewModel
import com.obtetia.selfservice.app.ui.loggedout.signup.SignupViewModel
import dagger.Binds
import dagger.MapKey
import com.obtetia.selfservice.app.ui.MainActivityViewModel
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedout
import com.obtetia.selfservice.app.ui.loggedin.UpdateConfigsViewModel
import com.obtetia.selfservice.app.ui.loggedout.titlescreen.TitleScreenViewModel
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.Multibinds
import kotlin.reflect.KClass

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)

/**
 * One @Binds @IntoMap @ViewModelKey(X::class) entry per view model the ViewModelFactory creates.
 */
@Module
interface ViewModelModule {

    /**
     * Declares the map even when empty, so the factory's Map of Providers still resolves; Dagger
     * offers the Provider-valued form from this same declaration.
     */
    @Multibinds
    fun viewModels(): Map<Class<out ViewModel>, ViewModel>

    @Binds
    @IntoMap
    @ViewModelKey(MapViewModel::class)
    fun mapViewModel(viewModel: MapViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentInTripBookingFragmentViewModel::class)
    fun paymentInTripBookingFragmentViewModel(viewModel: PaymentInTripBookingFragmentViewModel): ViewModel

    /**
     * Unless NewTripViewModel carries a scope, each factory call builds a new one; AndroidX keeps
     * the result in the owner's ViewModelStore, so the factory runs once per owner.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NewTripViewModel::class)
    fun newTripViewModel(viewModel: NewTripViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TripRatingViewModel::class)
    fun tripRatingViewModel(viewModel: TripRatingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TripsCollectionViewModel::class)
    fun tripsCollectionViewModel(viewModel: TripsCollectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TripsPastViewModel::class)
    fun tripsPastViewModel(viewModel: TripsPastViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TripsCanceledViewModel::class)
    fun tripsCanceledViewModel(viewModel: TripsCanceledViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TripDetailsViewModel::class)
    fun tripDetailsViewModel(viewModel: TripDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    fun loginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AgencyListViewModel::class)
    fun agencyListViewModel(viewModel: AgencyListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResetPasswordViewModel::class)
    fun resetPasswordViewModel(viewModel: ResetPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AboutAppViewModel::class)
    fun aboutAppViewModel(viewModel: AboutAppViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountViewModel::class)
    fun accountViewModel(viewModel: AccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangePasswordViewModel::class)
    fun changePasswordViewModel(viewModel: ChangePasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeletePaymentViewModel::class)
    fun deletePaymentViewModel(viewModel: DeletePaymentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentViewModel::class)
    fun paymentViewModel(viewModel: PaymentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PersonalViewModel::class)
    fun personalViewModel(viewModel: PersonalViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SetDefaultPaymentViewModel::class)
    fun setDefaultPaymentViewModel(viewModel: SetDefaultPaymentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangeMobilityAidViewModel::class)
    fun changeMobilityAidViewModel(viewModel: ChangeMobilityAidViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EmptyBookingViewModel::class)
    fun emptyBookingViewModel(viewModel: EmptyBookingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PurposeListViewModel::class)
    fun purposeListViewModel(viewModel: PurposeListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ValidateTripViewModel::class)
    fun validateTripViewModel(viewModel: ValidateTripViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CancelingTripsViewModel::class)
    fun cancelingTripsViewModel(viewModel: CancelingTripsViewModel): ViewModel
    /**
     * Sharing among fragments comes only from asking for these models against the same owner, such
     * as the activity; the binding itself gives a new instance on each create.
     */
    @Binds @IntoMap @ViewModelKey(SharedViewModelForLoggedout::class)
    fun sharedViewModelForLoggedout(viewModel: SharedViewModelForLoggedout): ViewModel

    @Binds @IntoMap @ViewModelKey(SharedViewModelForLoggedin::class)
    fun sharedViewModelForLoggedin(viewModel: SharedViewModelForLoggedin): ViewModel

    @Binds @IntoMap @ViewModelKey(MainActivityViewModel::class)
    fun mainActivityViewModel(viewModel: MainActivityViewModel): ViewModel

    /**
     * The one-line form binds the same way as the multi-line entries.
     */
    @Binds @IntoMap @ViewModelKey(TitleScreenViewModel::class)
    fun titleScreenViewModel(viewModel: TitleScreenViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(UpdateConfigsViewModel::class)
    fun updateConfigsViewModel(viewModel: UpdateConfigsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TripsUpcomingViewModel::class)
    fun tripsUpcomingViewModel(viewModel: TripsUpcomingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ItineraryViewModel::class)
    fun itineraryViewModel(viewModel: ItineraryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupViewModel::class)
    fun signupViewModel(viewModel: SignupViewModel): ViewModel

    /**
     * A view model with no entry here makes create throw IllegalArgumentException at run time, not
     * at build time, unless a subclass of the requested class is registered.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MobilityListViewModel::class)
    fun mobilityListViewModel(viewModel: MobilityListViewModel): ViewModel
}
