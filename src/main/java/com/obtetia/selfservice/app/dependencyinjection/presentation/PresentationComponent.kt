/*
 * Per-activity child graph. ApplicationComponent.newPresentationComponent builds it from a
 * PresentationModule holding that activity, and it sees the parent's singletons plus the
 * activity's DialogsManager. Each inject method fills the @Inject fields and methods of an
 * instance the framework has already created. Dagger picks the overload by the argument's static
 * type and injects only the members declared on that type and its supertypes.
 */
package com.obtetia.selfservice.app.dependencyinjection.presentation

import com.obtetia.selfservice.app.ui.loggedin.account.AboutAppFragment
import com.obtetia.selfservice.app.ui.loggedin.account.LoggedInResetPasswordFragment
import com.obtetia.selfservice.app.ui.loggedin.account.AccountFragment
import com.obtetia.selfservice.app.ui.loggedin.account.ChangePasswordFragment
import com.obtetia.selfservice.app.ui.loggedin.account.DeletePaymentFragment
import com.obtetia.selfservice.app.ui.loggedin.account.PaymentFragment
import com.obtetia.selfservice.app.ui.loggedin.account.PersonalFragment
import com.obtetia.selfservice.app.ui.loggedin.account.SetDefaultPaymentFragment
import com.obtetia.selfservice.app.ui.loggedin.common.ChangeMobilityAidFragment
import com.obtetia.selfservice.app.ui.BaseDialogsActivity
import com.obtetia.selfservice.app.ui.loggedin.UpdateConfigsFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.CancelingTripsFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.MapFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.TripRatingFragment
import com.obtetia.selfservice.app.ui.loggedout.agencylist.AgencyListForLogin
import com.obtetia.selfservice.app.ui.loggedout.agencylist.AgencyListForSignup
import com.obtetia.selfservice.app.ui.loggedout.login.LoginFragment
import com.obtetia.selfservice.app.ui.loggedout.resetpassword.ResetPasswordFragment
import com.obtetia.selfservice.app.ui.loggedout.titlescreen.TitleScreenFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsUpcomingFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsPastFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCanceledFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.details.TripDetailsFutureFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.details.TripDetailsPastFragment
import com.obtetia.selfservice.app.ui.loggedin.trips.details.TripDetailsCanceledFragment
import com.obtetia.selfservice.app.ui.loggedin.booking.EmptyBookingFragment
import com.obtetia.selfservice.app.ui.loggedin.booking.PurposeListFragment
import com.obtetia.selfservice.app.ui.loggedin.booking.RidePurposeFragment
import com.obtetia.selfservice.app.ui.loggedin.booking.itinerary.ItineraryFragmentNoMap
import com.obtetia.selfservice.app.ui.loggedin.booking.itinerary.ItineraryFragmentWithMap
import com.obtetia.selfservice.app.ui.loggedin.booking.itinerary.LocateOnMapDialogFragment
import com.obtetia.selfservice.app.ui.loggedout.signup.SignupAddressFragment
import com.obtetia.selfservice.app.ui.loggedout.signup.SignupBirthdayFragment
import com.obtetia.selfservice.app.ui.loggedout.signup.SignupEmailFragment
import com.obtetia.selfservice.app.ui.loggedout.signup.SignupLoginNameFragment
import com.obtetia.selfservice.app.ui.loggedout.signup.SignupMobilityAidFragment
import com.obtetia.selfservice.app.ui.loggedout.signup.SignupNameFragment
import com.obtetia.selfservice.app.ui.loggedout.signup.SignupPasswordFragment
import com.obtetia.selfservice.app.ui.loggedout.signup.SignupPhoneFragment
import com.obtetia.selfservice.app.ui.loggedout.signup.SignupReviewInfoFragment
import com.obtetia.selfservice.app.ui.loggedout.signup.SignupTermOfServiceFragment
import com.obtetia.selfservice.app.ui.loggedout.signup.UsaStateListFragment
import com.obtetia.selfservice.app.ui.loggedin.booking.AddTripNotesFragment
import com.obtetia.selfservice.app.ui.loggedin.booking.CardListFragment
import com.obtetia.selfservice.app.ui.loggedin.booking.NewTripFragment
import com.obtetia.selfservice.app.ui.loggedin.booking.PassengersFragment
import com.obtetia.selfservice.app.ui.loggedin.booking.PaymentInTripBookingFragment
import com.obtetia.selfservice.app.ui.loggedin.booking.SpecificsFragment
import dagger.Subcomponent

/**
 * Injects the activity and the fragments (one inject method per class that has @Inject fields).
 */
@Subcomponent(modules = [PresentationModule::class])
interface PresentationComponent {
    /**
     * Any DialogsManager injected through this component wraps the supportFragmentManager of the
     * activity given to PresentationModule, whichever fragment is being injected.
     */
    fun inject(fragment: AboutAppFragment)
    fun inject(fragment: LoggedInResetPasswordFragment)
    fun inject(fragment: AccountFragment)
    fun inject(fragment: ChangePasswordFragment)
    fun inject(fragment: DeletePaymentFragment)
    fun inject(fragment: PaymentFragment)
    fun inject(fragment: PersonalFragment)
    fun inject(fragment: SetDefaultPaymentFragment)
    fun inject(fragment: ChangeMobilityAidFragment)
    /**
     * A subclass of BaseDialogsActivity passed in resolves to this method and gets only the
     * members declared on BaseDialogsActivity or its supertypes.
     */
    fun inject(activity: BaseDialogsActivity)
    fun inject(fragment: TitleScreenFragment)
    fun inject(fragment: UpdateConfigsFragment)
    /**
     * The subcomponent declares no scope, so unscoped bindings, DialogsManager among them, are
     * built again on every inject call.
     */
    fun inject(fragment: CancelingTripsFragment)
    fun inject(fragment: MapFragment)
    fun inject(fragment: TripRatingFragment)
    fun inject(fragment: TripsCollectionFragment)
    /**
     * Each trips tab fragment has its own overload, so each is injected with the members of its
     * own concrete class.
     */
    fun inject(fragment: TripsUpcomingFragment)
    fun inject(fragment: TripsPastFragment)
    fun inject(fragment: TripsCanceledFragment)
    fun inject(fragment: TripDetailsFutureFragment)
    fun inject(fragment: TripDetailsPastFragment)
    fun inject(fragment: TripDetailsCanceledFragment)
    fun inject(fragment: LoginFragment)
    fun inject(fragment: AgencyListForLogin)
    fun inject(fragment: AgencyListForSignup)
    fun inject(fragment: ResetPasswordFragment)
    fun inject(fragment: EmptyBookingFragment)
    fun inject(fragment: RidePurposeFragment)
    fun inject(fragment: PurposeListFragment)
    /**
     * The map and no-map itinerary screens are listed separately, so each concrete type is
     * injected in full.
     */
    fun inject(fragment: ItineraryFragmentWithMap)
    fun inject(fragment: ItineraryFragmentNoMap)
    fun inject(fragment: LocateOnMapDialogFragment)
    fun inject(fragment: SignupAddressFragment)
    fun inject(fragment: SignupBirthdayFragment)
    fun inject(fragment: SignupEmailFragment)
    fun inject(fragment: SignupLoginNameFragment)
    fun inject(fragment: SignupMobilityAidFragment)
    fun inject(fragment: SignupNameFragment)
    fun inject(fragment: SignupPasswordFragment)
    fun inject(fragment: SignupPhoneFragment)
    fun inject(fragment: SignupReviewInfoFragment)
    fun inject(fragment: SignupTermOfServiceFragment)
    fun inject(fragment: UsaStateListFragment)
    fun inject(fragment: AddTripNotesFragment)
    fun inject(fragment: CardListFragment)
    fun inject(fragment: NewTripFragment)
    fun inject(fragment: PassengersFragment)
    fun inject(fragment: PaymentInTripBookingFragment)
    fun inject(fragment: SpecificsFragment)
}
