/*
 * Drives the sign-up wizard of MainActivity under Robolectric against a StubServer whose base URL
 * is handed to the app through a system property before the activity launches. Tests move through
 * the steps by typing into fields and pressing the next button. After each step, awaitOn waits
 * until the navigation controller reaches the expected destination and that step's view is
 * attached. The fill helpers must run in order: fillNameToEmail ends on the email step, where
 * fillEmailToReview begins, and the latter ends on the review. Assertions read review rows, field
 * errors, dialog messages, the records the stub server keeps, and the activity-scoped view model.
 */
package com.obtetia.selfservice.app.ui.loggedout

import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.obtetia.selfservice.app.ObtetiaApplication
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.awaitUntil
import com.obtetia.selfservice.app.launchMainActivity
import com.obtetia.selfservice.app.ui.MainActivity
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedout
import com.obtetia.selfservice.stubs.server.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The sign-up wizard, from the title screen to a registered account. */
@RunWith(RobolectricTestRunner::class)
class SignupTest {
    /**
     * JUnit makes a new test instance per test method, so each test starts, and tearDown stops,
     * its own server.
     */
    private val server = StubServer(0)
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // On any other architecture the assumption fails, so the test is reported as skipped
        // rather than failed.
        assumeTrue(System.getProperty("os.arch") in setOf("amd64", "x86_64")) // ObjectBox
        server.start()
        System.setProperty("obtetia.server", server.baseUrl)
        activity = launchMainActivity()
        // The title screen's buttons must be shown before any helper clicks the sign-up button.
        awaitUntil { activity.findViewById<View>(R.id.buttons)?.isShown == true }
    }

    /** The white-label agency asks for phone, address and birthday, and has mobility aids. */
    private fun startSignup() {
        click(R.id.signupButton)
        awaitOn(R.id.signup_name)
    }

    @After
    fun tearDown() {
        server.stop()
        // Cleared so that a later test in the same JVM cannot read this test's server URL.
        System.clearProperty("obtetia.server")
    }

    /**
     * Looked up on every access rather than cached, so it always reflects the activity's current
     * fragment.
     */
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    private val nav get() = navHost.navController
    private fun awaitOn(destination: Int) {
        // Waiting for the fragment's view to be attached, not only for the destination id, lets
        // later findViewById calls reach the new step's fields and next button.
        awaitUntil { nav.currentDestination?.id == destination && navHost.childFragmentManager.primaryNavigationFragment?.view?.isAttachedToWindow == true }
        // Resource names rather than raw ids make a mismatch readable in the failure message.
        assertEquals(activity.resources.getResourceName(destination), activity.resources.getResourceName(nav.currentDestination!!.id))
    }
    private fun click(id: Int) { activity.findViewById<View>(id).performClick(); awaitUntil { true } }
    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    private fun error(wrapper: Int) = activity.findViewById<TextInputLayout>(wrapper).error?.toString()
    /**
     * When validation refuses the step, callers pass the current destination, so the wait only
     * confirms that the wizard stayed put.
     */
    private fun next(destination: Int) { click(R.id.nextButton); awaitOn(destination) }

    private fun fillNameToEmail() {
        startSignup()
        type(R.id.firstNameTextField, "Robin"); type(R.id.lastNameTextField, "Vega"); next(R.id.signup_phone)
        type(R.id.phoneNumberTextField, "626 555 0142"); next(R.id.signup_birthday)
        // The spinner items must equal the Int 1980; `first` throws NoSuchElementException if no
        // item matches.
        activity.findViewById<Spinner>(R.id.yearSpinner).apply { setSelection((0 until count).first { getItemAtPosition(it) == 1980 }) }
        next(R.id.signup_email)
    }

    /**
     * The default street starts with a house number; the second test passes a street without one.
     */
    private fun fillEmailToReview(street: String = "100 North Garfield Avenue") {
        type(R.id.emailTextField, "robin.vega@example.com"); next(R.id.signup_address)
        type(R.id.streetAddressTextField, street); type(R.id.cityTextField, "Pasadena"); type(R.id.zipCodeTextField, "91101")
        pickState("California")
        next(R.id.signup_mobility_aid)
        // Picking a mobility aid advances without the next button.
        clickRow(R.id.mobilityAidList, "Wheelchair"); awaitOn(R.id.signup_login_name)
        // The login name is prefilled with the part of the email before the @.
        assertEquals("robin.vega", activity.findViewById<EditText>(R.id.loginNameTextField).text.toString())
        // Overwritten, so the account is later looked up under the typed name, not the prefilled
        // one.
        type(R.id.loginNameTextField, "robinv"); next(R.id.signup_password)
        type(R.id.passwordTextField, "Secret123"); next(R.id.signup_terms_of_service)
        agreeToTerms(); awaitOn(R.id.signup_review)
    }

    private fun pickState(name: String) {
        click(R.id.stateSelector); awaitOn(R.id.signup_state_list)
        // Choosing a state leaves the state-list destination and returns to the address step.
        clickRow(R.id.stateList, name); awaitOn(R.id.signup_address)
    }

    private fun clickRow(list: Int, text: String) {
        // A missing list counts as zero rows. The wait lasts until the RecyclerView has laid out
        // at least one child.
        awaitUntil { activity.findViewById<RecyclerView>(list)?.childCount ?: 0 > 0 }
        // Only rows that are laid out are searched, so a row scrolled out of view would make
        // `first` throw.
        val row = activity.findViewById<RecyclerView>(list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            .first { it.findViewById<TextView>(R.id.name).text == text }
        row.performClick()
    }

    private fun agreeToTerms() {
        val scroll = activity.findViewById<android.widget.ScrollView>(R.id.scroll_view)
        // The agree button stays disabled until the terms are scrolled to the end.
        assertEquals(false, activity.findViewById<View>(R.id.agreeButton).isEnabled)
        // Scrolls to the largest offset: content 2000 px tall in an 800 px viewport gives y =
        // 1200.
        scroll.scrollTo(0, scroll.getChildAt(0).bottom - scroll.height)
        // a drawn frame reports the scroll to the listeners; Robolectric draws none, so report it here
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(scroll.viewTreeObserver)
        awaitUntil { activity.findViewById<View>(R.id.agreeButton).isEnabled }
        assertTrue(activity.findViewById<View>(R.id.agreeButton).isEnabled)
        click(R.id.agreeButton)
    }

    private fun editRow(row: Int, step: Int) {
        // Each review row holds its own edit button, which opens the step for that field.
        activity.findViewById<View>(row).findViewById<View>(R.id.button).performClick(); awaitOn(step)
    }

    private fun dialogMessage(): String {
        // getLatestDialog is the newest dialog created, so callers rely on the one they expect
        // being the most recent.
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    private fun reviewRow(row: Int) = activity.findViewById<View>(row).findViewById<TextView>(R.id.buttonText).text.toString()

    @Test
    fun signUpThroughEveryStepRegistersAnAccountThatLogsIn() {
        fillNameToEmail()
        fillEmailToReview()
        // The number typed with spaces is shown with the +1 country code and hyphens, and stored
        // (see below) in E.164 form without separators.
        assertEquals("+1 626-555-0142", reviewRow(R.id.phoneNumber))
        // The address row joins street, city, two-letter state code and ZIP with spaces.
        assertEquals("100 North Garfield Avenue Pasadena CA 91101", reviewRow(R.id.address))
        assertEquals("Wheelchair", reviewRow(R.id.mobilityAid))

        click(R.id.registerButton)
        assertEquals(activity.getString(R.string.signup_success, "robin.vega@example.com"), dialogMessage())
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        awaitOn(R.id.title_screen)

        // The stub server keeps registered users by agency key and login name.
        val user = server.user("pasadena-mobile", "robinv")
        assertEquals("Robin Vega", user["name"]); assertEquals("+16265550142", user["phoneNumber"])
        val graph = (RuntimeEnvironment.getApplication() as ObtetiaApplication).applicationComponent
        assertEquals("robinv", graph.sharedPreferences().loginName)
        // A 200 status from logging in with the chosen password shows the password reached the
        // server.
        assertEquals(200, runBlocking { graph.loginRepository().login("robinv", "Secret123") })
    }

    @Test
    fun aStreetWithoutAHouseNumberIsRegisteredAsTheRidersHomeStreet() {
        fillNameToEmail()
        fillEmailToReview(street = "Broadway")
        click(R.id.registerButton)
        assertEquals(activity.getString(R.string.signup_success, "robin.vega@example.com"), dialogMessage())
        // Null when the record has no home location, in which case the assertion below fails on
        // null.
        val home = server.user("pasadena-mobile", "robinv")["homeLocation"] as Map<*, *>?
        assertEquals("Broadway", home?.get("street"))
    }

    @Test
    fun emptyOrInvalidFieldsKeepTheUserOnTheirStepWithTheirError() {
        startSignup()
        // Pressing next on empty fields keeps the wizard on the name step and sets both errors.
        next(R.id.signup_name)
        assertEquals(activity.getString(R.string.err_empty_first_name), error(R.id.firstNameWrapper))
        assertEquals(activity.getString(R.string.err_empty_last_name), error(R.id.lastNameWrapper))
        type(R.id.firstNameTextField, "Robin"); type(R.id.lastNameTextField, "Vega"); next(R.id.signup_phone)

        next(R.id.signup_phone)
        assertEquals(activity.getString(R.string.err_empty_phone), error(R.id.phoneNumberWrapper))
        // Too few digits give the invalid-number error instead of the empty-number one.
        type(R.id.phoneNumberTextField, "555 01"); next(R.id.signup_phone)
        assertEquals(activity.getString(R.string.err_invalid_phone), error(R.id.phoneNumberWrapper))
        type(R.id.phoneNumberTextField, "626 555 0142"); next(R.id.signup_birthday)
        // The birthday spinners' initial values pass, so next goes straight on to email.
        next(R.id.signup_email)

        // An address with nothing after the @ is refused.
        type(R.id.emailTextField, "robin.vega@"); next(R.id.signup_email)
        assertEquals(activity.getString(R.string.err_email_invalid), error(R.id.emailWrapper))
        type(R.id.emailTextField, "robin.vega@example.com"); next(R.id.signup_address)

        next(R.id.signup_address)
        assertEquals(activity.getString(R.string.err_empty_street_name), error(R.id.streetAddressWrapper))
        // The state error sits in a plain TextView, not a TextInputLayout.
        assertEquals(activity.getString(R.string.err_empty_state), activity.findViewById<TextView>(R.id.state_selector_error).text.toString())

        // leaving: the exit item asks first, then drops the draft and returns to the title screen
        shadowOf(activity).clickMenuItem(R.id.exit_signup)
        assertEquals(activity.getString(R.string.do_you_want_to_exit_signup), dialogMessage())
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        awaitOn(R.id.title_screen)
        // ViewModelProvider(activity) returns the activity-scoped instance the steps share, so
        // null here means the draft was dropped.
        assertNull(ViewModelProvider(activity)[SharedViewModelForLoggedout::class.java].registrationInfo.value)
    }

    @Test
    fun aDayFebruaryLacksIsRefusedOnTheBirthdayStep() {
        startSignup()
        type(R.id.firstNameTextField, "Robin"); type(R.id.lastNameTextField, "Vega"); next(R.id.signup_phone)
        type(R.id.phoneNumberTextField, "626 555 0142"); next(R.id.signup_birthday)
        // Index 1 is February only while the months are listed from January at index 0.
        activity.findViewById<Spinner>(R.id.monthSpinner).setSelection(1) // February
        activity.findViewById<Spinner>(R.id.daySpinner).apply { setSelection((0 until count).first { getItemAtPosition(it) == 30 }) }
        activity.findViewById<Spinner>(R.id.yearSpinner).apply { setSelection((0 until count).first { getItemAtPosition(it) == 1980 }) }
        next(R.id.signup_birthday)
        // The refusal comes as a dialog rather than as a field error.
        assertEquals(activity.getString(R.string.err_future_birthday), dialogMessage())
        // registrationInfo may itself be null here, hence the safe call.
        assertNull(ViewModelProvider(activity)[SharedViewModelForLoggedout::class.java].registrationInfo.value?.dateOfBirth)
    }

    @Test
    fun theAgencysRegistrationFieldsDecideWhichStepsShow() {
        // test mode: the agency is picked from the list; this one asks for a phone, no address or
        // birthday, and has mobility aids
        repeat(5) { click(R.id.testModeClickArea) }
        // Five taps open a test-mode dialog, which is dismissed before signing up.
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        click(R.id.signupButton)
        // In test mode, sign-up first shows the agency list instead of the name step.
        awaitOn(R.id.agency_list_signup)
        clickRow(R.id.agencyList, "Demo Evolution")
        awaitOn(R.id.signup_name)

        type(R.id.firstNameTextField, "Robin"); type(R.id.lastNameTextField, "Vega"); next(R.id.signup_phone)
        // This agency has no birthday step, so the phone step leads directly to email.
        type(R.id.phoneNumberTextField, "626 555 0142"); next(R.id.signup_email)
        // With no address step, email leads to the mobility aid step.
        type(R.id.emailTextField, "robin.vega@example.com"); next(R.id.signup_mobility_aid)
    }

    @Test
    fun editingFromTheReviewReturnsToTheReview() {
        fillNameToEmail()
        fillEmailToReview()

        editRow(R.id.password, R.id.signup_password)
        // Five characters are refused as too short.
        type(R.id.passwordTextField, "short"); next(R.id.signup_password)
        assertEquals(activity.getString(R.string.err_short_password), error(R.id.passwordWrapper))
        // When the step is reached from the review, the next button reads as applying changes.
        assertEquals(activity.getString(R.string.apply_changes), activity.findViewById<TextView>(R.id.nextButton).text.toString())
        // After an edit, next returns to the review instead of going on to the terms.
        type(R.id.passwordTextField, "Longer1234"); next(R.id.signup_review)
        // One bullet per character: the ten-character password shows as ten bullets.
        assertEquals("•".repeat(10), reviewRow(R.id.password))

        // the state list returns to the address screen being edited, which then returns to the review
        editRow(R.id.address, R.id.signup_address)
        // The city is typed before the detour to the state list and must survive the round trip.
        type(R.id.cityTextField, "Altadena")
        pickState("Arizona")
        assertEquals("Altadena", activity.findViewById<EditText>(R.id.cityTextField).text.toString())
        next(R.id.signup_review)
        // Arizona appears as AZ in the joined address.
        assertEquals("100 North Garfield Avenue Altadena AZ 91101", reviewRow(R.id.address))

        // a login name the agency already has: the server's sentence is shown and the review stays
        editRow(R.id.loginName, R.id.signup_login_name)
        // A login name the stub server already holds for this agency.
        type(R.id.loginNameTextField, "demo"); next(R.id.signup_review)
        click(R.id.registerButton)
        assertEquals("The login name demo is taken. Please choose another.", dialogMessage())
        // Checked directly, because nothing should navigate after the refusal.
        assertEquals(R.id.signup_review, nav.currentDestination?.id)
    }
}
