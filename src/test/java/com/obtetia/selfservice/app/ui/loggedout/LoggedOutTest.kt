/*
 * Exercises the logged-out flows of MainActivity under Robolectric: the title screen, login,
 * test-mode agency choice, biometric relogin, single sign-on, password reset and signup. Each test
 * runs against a StubServer started on a free port and found through the obtetia.server property.
 * The MainActivity extension helpers act on the view of the navigation host's primary fragment, so
 * each call reads the screen shown at that moment, and await needs both the destination id and
 * that view shown. Results are checked on three sides: screen texts and dialogs, preferences from
 * the app's dependency graph, and what the server recorded, such as notification tokens and sent
 * mails.
 */
package com.obtetia.selfservice.app.ui.loggedout

import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.obtetia.selfservice.app.ObtetiaApplication
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.awaitUntil
import com.obtetia.selfservice.app.launchMainActivity
import com.obtetia.selfservice.app.visibleTexts
import com.obtetia.selfservice.app.ui.MainActivity
import com.microsoft.identity.client.PublicClientApplication
import com.obtetia.selfservice.stubs.server.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

/** The logged-out screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoggedOutTest {
    /**
     * Created with the test instance, and JUnit makes a new instance for each test, so every test
     * has its own server.
     */
    private val server = StubServer(0)

    @Before
    fun setUp() {
        assumeTrue(System.getProperty("os.arch") in setOf("amd64", "x86_64")) // ObjectBox
        server.start()
        System.setProperty("obtetia.server", server.baseUrl)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("obtetia.server")
    }

    /**
     * graph and prefs are getters, so each read reaches the application Robolectric created for
     * the current test.
     */
    private val graph get() = (RuntimeEnvironment.getApplication() as ObtetiaApplication).applicationComponent
    private val prefs get() = graph.sharedPreferences()

    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    private fun MainActivity.destination() = navHost().navController.currentDestination?.id
    private fun MainActivity.screen(): View = navHost().childFragmentManager.primaryNavigationFragment!!.requireView()
    private fun MainActivity.await(destination: Int) = awaitUntil { destination() == destination && screen().isShown }
    /**
     * Asserts that performClick returned true, meaning a click listener handled the tap, so a
     * button with no listener fails at once.
     */
    private fun MainActivity.tap(id: Int) = assertTrue(screen().findViewById<View>(id).performClick())
    private fun MainActivity.type(id: Int, text: String) = screen().findViewById<EditText>(id).setText(text)
    private fun MainActivity.text(id: Int) = screen().findViewById<TextView>(id).text.toString()
    /**
     * Null when the wrapper shows no error.
     */
    private fun MainActivity.error(id: Int) = screen().findViewById<TextInputLayout>(id).error?.toString()
    /**
     * Only a showing AlertDialog counts. A dismissed dialog gives null, so a wait for a new
     * message does not pass on an old one.
     */
    private fun dialogMessage() =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The title screen of a fresh install, its buttons shown. */
    private fun titleScreen(): MainActivity {
        val activity = launchMainActivity()
        // Launching is not enough; taps must wait until the title screen's buttons container is
        // shown.
        awaitUntil { activity.findViewById<View>(R.id.buttons)?.isShown == true }
        return activity
    }

    @Test
    fun registeredUserLogsInWithNameAndPasswordAndReachesTheLoggedInStart() {
        val activity = titleScreen()
        activity.tap(R.id.loginButton)
        activity.await(R.id.login)
        activity.type(R.id.loginNameTextField, "demo")
        activity.type(R.id.passwordTextField, "Demo1234")
        activity.tap(R.id.loginButton)

        // A password login ends on trips_fragment.
        awaitUntil { activity.destination() == R.id.trips_fragment }
        assertEquals(R.id.trips_fragment, activity.destination())
        assertTrue(!prefs.jwt.isNullOrEmpty() && !prefs.firebaseToken.isNullOrEmpty() && prefs.login)
        // The server records the push token under agency and login name, so equality shows that
        // the login registered the stored token.
        assertEquals(prefs.firebaseToken, server.notificationToken("pasadena-mobile", "demo"))
        assertEquals("demo", prefs.loginName)
    }

    @Test
    fun blankFieldsAndAWrongPasswordShowTheirErrors() {
        val activity = titleScreen()
        activity.tap(R.id.loginButton)
        activity.await(R.id.login)
        // A name of only spaces counts as empty. The password is left blank, so one tap raises
        // both errors.
        activity.type(R.id.loginNameTextField, "  ")
        activity.tap(R.id.loginButton)
        assertEquals(activity.getString(R.string.err_empty_username), activity.error(R.id.loginNameWrapper))
        assertEquals(activity.getString(R.string.err_empty_password), activity.error(R.id.passwordWrapper))

        activity.type(R.id.loginNameTextField, "demo")
        activity.type(R.id.passwordTextField, "wrong-password")
        activity.tap(R.id.loginButton)
        awaitUntil { dialogMessage() != null }
        // A wrong password shows the server's failure dialog, stays on the login screen and stores
        // no JWT.
        assertEquals(activity.getString(R.string.err_login_failed_check_password), dialogMessage())
        assertEquals(R.id.login, activity.destination())
        assertTrue(prefs.jwt.isNullOrEmpty())
    }

    @Test
    fun titleScreenShowsTheAgencyPhoneOfItsSsoConfigurationAndDialsIt() {
        val activity = titleScreen()
        // The number comes from the default agency's SSO configuration in the seed data.
        assertEquals("555-555-0121", activity.text(R.id.agencyPhoneNumber))
        activity.tap(R.id.ButtonAgencyPhone)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:555-555-0121", dial.data.toString())
    }

    /** Five taps on the hidden corner, then the agency list of the testing server set. */
    private fun MainActivity.chooseAgencyInTestMode(button: Int, agency: String) {
        // Five taps on the hidden area turn on test mode, confirmed by a dialog; after it closes,
        // the title screen shows the test mode label.
        repeat(5) { tap(R.id.testModeClickArea) }
        awaitUntil { dialogMessage() != null }
        assertEquals(getString(R.string.test_mode_enabled), dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()
        awaitUntil { screen().findViewById<View>(R.id.buttons).isShown }
        assertTrue(getString(R.string.test_mode) in visibleTexts(screen()))
        tap(button)
        // Login and signup each lead to their own agency list destination; the wait needs at least
        // one row laid out.
        awaitUntil { destination() in setOf(R.id.agency_list_login, R.id.agency_list_signup) && screen().findViewById<RecyclerView>(R.id.agencyList).childCount > 0 }
        val list = screen().findViewById<RecyclerView>(R.id.agencyList)
        // Only attached rows are searched, and first throws if no row shows the given name.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.name).text == agency }
        assertTrue(row.performClick())
    }

    @Test
    fun agencyChosenInTestModeIsStoredAndUsedForTheLogin() {
        val activity = titleScreen()
        activity.chooseAgencyInTestMode(R.id.loginButton, "Arroyo Dial-a-Ride")
        activity.await(R.id.login)
        // Both the test mode flag and the chosen agency's endpoint must be stored before the
        // login.
        assertTrue(prefs.getIsAppModeTest())
        assertEquals("arroyo-mobile", prefs.agencyEndpoint)

        activity.type(R.id.loginNameTextField, "arroyo")
        activity.type(R.id.passwordTextField, "Arroyo123")
        activity.tap(R.id.loginButton)
        awaitUntil { activity.destination() == R.id.trips_fragment }
        // the login name and password are those of the chosen agency's rider in the testing set
        assertEquals(prefs.firebaseToken, server.notificationToken("arroyo-mobile", "arroyo", testing = true))
    }

    @Test
    fun biometricReloginSkipsThePassword() {
        // a rider whose session is kept (JWT and push token) but who is logged out
        prefs.agencyEndpoint = "pasadena-mobile"
        // The repository login stores a JWT but never sets the login flag, so the app starts
        // logged out with a kept session and a stored login name.
        runBlocking { graph.loginRepository().login("demo", "Demo1234") }
        prefs.firebaseToken = "fcm-token"
        prefs.loginName = "demo"
        // The shadowed biometric manager reports that authentication is possible, so the login tap
        // offers the biometric prompt instead of the password form.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
            .setCanAuthenticate(true)
        val activity = titleScreen()

        activity.tap(R.id.loginButton)
        awaitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // A successful prompt leads to empty_booking_fragment, not the trips_fragment a password
        // login reaches.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        awaitUntil { activity.destination() == R.id.empty_booking_fragment }

        assertEquals(R.id.empty_booking_fragment, activity.destination())
        assertTrue(prefs.login)
        assertEquals(prefs.firebaseToken, server.notificationToken("pasadena-mobile", "demo"))
    }

    @Test
    fun ssoSignInStoresTheAppsJwt() {
        val activity = titleScreen()
        // The chosen agency's configuration provides the SSO button. Going back to the title
        // screen shows it with a label taken from that configuration.
        activity.chooseAgencyInTestMode(R.id.loginButton, "Demo Evolution")
        activity.await(R.id.login)
        activity.onBackPressedDispatcher.onBackPressed()
        activity.await(R.id.title_screen)
        awaitUntil { activity.screen().findViewById<View>(R.id.loginSSOButton).isShown }
        assertEquals("Sign in with Demo ID", activity.text(R.id.loginSSOButton))

        // The account is set before the tap and reset to null in finally, so it does not carry
        // into other tests even if the wait times out.
        PublicClientApplication.signInAs("sam.sso@example.com")
        try {
            activity.tap(R.id.loginSSOButton)
            awaitUntil { activity.destination() == R.id.trips_fragment }
        } finally {
            PublicClientApplication.signInAs(null)
        }
        assertTrue(!prefs.jwt.isNullOrEmpty() && prefs.login)
        // the JWT is the app's own for the agency's rider with that account
        assertEquals(prefs.firebaseToken, server.notificationToken("demo-evolution-mobile", "evo", testing = true))
    }

    @Test
    fun resetPasswordRequestReachesTheServerAndItsAnswerShows() {
        val activity = titleScreen()
        activity.tap(R.id.loginButton)
        activity.await(R.id.login)
        activity.tap(R.id.resetPasswordLink)
        activity.await(R.id.reset_password)

        // A malformed address is rejected on the screen with an error, before any request is sent.
        activity.type(R.id.emailTextField, "not-an-address")
        activity.tap(R.id.resetPasswordButton)
        assertEquals(activity.getString(R.string.err_email_invalid), activity.error(R.id.emailWrapper))

        activity.type(R.id.emailTextField, "nobody@example.com")
        activity.tap(R.id.resetPasswordButton)
        awaitUntil { dialogMessage() != null }
        // The server's answer is shown as it was sent, including the agency name from the seed.
        assertEquals("There is no Example Operator 21 account with the e-mail address nobody@example.com.", dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()

        activity.type(R.id.emailTextField, "dana.rider@example.com")
        activity.tap(R.id.resetPasswordButton)
        awaitUntil { dialogMessage()?.contains("dana.rider@example.com") == true }
        assertEquals(activity.getString(R.string.reset_password_success, "dana.rider@example.com"), dialogMessage())
        // single fails on zero or several mails, so the unknown address must not have produced a
        // mail.
        assertEquals("dana.rider@example.com", server.sentMails().single()["to"])
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity.await(R.id.title_screen)
    }

    @Test
    fun cannotSignupScreenShowsTheAgencysNumber() {
        val activity = titleScreen()
        // Signup for this agency leads to the cannot-signup screen, which shows the agency's own
        // number from the seed.
        activity.chooseAgencyInTestMode(R.id.signupButton, "Arroyo Dial-a-Ride")
        activity.await(R.id.cannot_signup)
        awaitUntil { activity.screen().findViewById<View>(R.id.ButtonAgencyPhone).isShown }
        assertEquals("555-555-0133", activity.text(R.id.agencyPhoneNumber))
    }

    @Test
    fun signUpAfterAFailedSsoConfigRequestShowsTheServersError() {
        // With the server stopped before launch, the SSO configuration request fails. The signup
        // tap then shows the cannot-connect message and stays on the title screen.
        server.stop()
        val activity = titleScreen()
        activity.tap(R.id.signupButton)
        awaitUntil { dialogMessage() != null }
        assertEquals(activity.getString(R.string.err_cannot_connect_to_server), dialogMessage())
        assertEquals(R.id.title_screen, activity.destination())
    }
}
