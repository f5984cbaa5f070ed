/*
 * Drives MainActivity under Robolectric against a local StubServer and checks where startup lands
 * for a fresh install, for a test-mode agency with SSO, and for a rider who is already logged in.
 * setUp starts the server and publishes its baseUrl through the "obtetia.server" system property
 * before any test launches the activity, and tearDown undoes both. The logged-in tests first seed
 * shared preferences through loggedIn, which performs a real login against the server. They then
 * poll with awaitUntil for the navigation destination, the ObjectBox rows or the dialog that the
 * startup refresh produces. Whether the refresh succeeds depends on the last-activity time that
 * loggedIn either records or leaves unset.
 */
package com.obtetia.selfservice.app.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.obtetia.selfservice.app.ObtetiaApplication
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.awaitUntil
import com.obtetia.selfservice.app.data.database.ObjectBox
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.data.model.local.User
import com.obtetia.selfservice.app.dependencyinjection.application.ApiByAppMode
import com.obtetia.selfservice.app.launchMainActivity
import com.obtetia.selfservice.stubs.server.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import com.obtetia.selfservice.app.ui.loggedin.intro.OnBoardingDialog

/** The app's start, logged out and logged in, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The app learns the server's address only from baseUrl after start(), so nothing else depends
     * on the number passed here.
     */
    private val server = StubServer(0)

    @Before
    fun setUp() {
        // assumeTrue skips the test, rather than failing it, on other CPU architectures; the
        // trailing note ties the restriction to ObjectBox.
        assumeTrue(System.getProperty("os.arch") in setOf("amd64", "x86_64")) // ObjectBox
        server.start()
        // The property has to be set before launchMainActivity, because each test launches its own
        // activity only after setUp has run.
        System.setProperty("obtetia.server", server.baseUrl)
    }

    @After
    fun tearDown() {
        server.stop()
        // Clearing the property keeps later tests from picking up the address of a server that has
        // already stopped.
        System.clearProperty("obtetia.server")
    }

    /**
     * This is resolved on every access from the Application that Robolectric creates for the
     * current test, so no component is held over between tests.
     */
    private val graph get() = (RuntimeEnvironment.getApplication() as ObtetiaApplication).applicationComponent

    private fun MainActivity.navHost() =
        supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    @Test
    fun freshInstallShowsTitleScreenWithTheButtonsOfTheAgencySsoConfiguration() {
        val activity = launchMainActivity()
        // The wait is for the button container to be shown, not merely inflated, so the visibility
        // checks below see the final state.
        awaitUntil { activity.findViewById<View>(R.id.buttons)?.isShown == true }

        assertEquals(R.id.title_screen, activity.navHost().navController.currentDestination?.id)
        // SSO is off for the white-label agency: log in with name and password, and sign up
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loginButton).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.signupButton).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loginSSOButton).visibility)
    }

    @Test
    fun inTestModeAnAgencyWithSsoGetsTheSsoLoginButtonInsteadOfThePlainOne() {
        // Mode and agency are written before launch so that the title screen reads them while it
        // builds its buttons.
        graph.sharedPreferences().setAppMode(ApiByAppMode.Mode.TESTING)
        graph.sharedPreferences().agencyEndpoint = "demo-evolution-mobile"
        val activity = launchMainActivity()
        awaitUntil { activity.findViewById<View>(R.id.buttons)?.isShown == true }

        val ssoButton = activity.findViewById<TextView>(R.id.loginSSOButton)
        assertEquals(View.VISIBLE, ssoButton.visibility)
        assertEquals("Sign in with Demo ID", ssoButton.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loginButton).visibility)
    }

    /** A rider logged in before (JWT, FCM token, login flag). */
    private fun loggedIn(activeRecently: Boolean) {
        val prefs = graph.sharedPreferences()
        prefs.agencyEndpoint = "pasadena-mobile"
        // runBlocking waits for the suspend login, so the JWT is stored before the flags below are
        // set; the agency has to be set first so the login goes to that agency.
        runBlocking { graph.loginRepository().login("demo", "Demo1234") }
        prefs.firebaseToken = "fcm-token"
        prefs.login = true
        // When activeRecently is false, no activity time is recorded, and the 72-hours-idle test
        // relies on this to make the startup refresh fail.
        if (activeRecently) prefs.updateLastActivity()
    }

    @Test
    fun loggedInStartRefreshesUserAndConfigurationThenMovesOn() {
        loggedIn(activeRecently = true)

        val activity = launchMainActivity()
        val navController = activity.navHost().navController
        awaitUntil { navController.currentDestination?.id == R.id.empty_booking_fragment }

        assertEquals(R.id.empty_booking_fragment, navController.currentDestination?.id)
        val store = ObjectBox.getBoxStore()
        // Reaching the booking screen does not mean the refresh has finished storing its data, so
        // a second wait is needed for exactly one User row and one SystemConfig row.
        awaitUntil { store.boxFor(User::class.java).count() == 1L && store.boxFor(SystemConfig::class.java).count() == 1L }
        // The expected email is read from the server's own record rather than written as a
        // literal, so the test follows whatever that record holds.
        val email = server.user("pasadena-mobile", "demo")["email"]
        assertEquals(email, store.boxFor(User::class.java).all.single().email)
        // ViewModelProvider(activity) returns the activity-scoped instance the fragments share, so
        // the test reads the same user and configuration the screens use.
        val shared = ViewModelProvider(activity)[SharedViewModelForLoggedin::class.java]
        assertEquals(email, shared.user?.email)
        assertEquals(store.boxFor(SystemConfig::class.java).all.single().agencyName, shared.systemConfig?.agencyName)
    }

    /** The first logged-in start shows the onboarding pager once. */
    @Test
    fun firstLoggedInStartShowsTheOnboardingPagerOnce() {
        loggedIn(activeRecently = true)
        val activity = launchMainActivity()
        // This is a lambda so that every call looks the fragment up again; it is added after
        // launch and removed when Done is tapped.
        val pager = { activity.supportFragmentManager.findFragmentByTag("OnBoardingDialog") as OnBoardingDialog? }
        awaitUntil { pager()?.view?.isShown == true }

        val view = pager()!!.requireView()
        // Two Next taps reach the last page, where Next is hidden and Done takes its place; idling
        // after each tap runs the page change the tap posted.
        repeat(2) { view.findViewById<View>(R.id.nextButton).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(View.GONE, view.findViewById<View>(R.id.nextButton).visibility)
        view.findViewById<View>(R.id.doneButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(pager())
        assertTrue(graph.sharedPreferences().isOnBoardingShown)

        // The second launch in the same test keeps the preferences, so the isOnBoardingShown flag
        // set by Done should keep the pager away.
        val again = launchMainActivity()
        awaitUntil { again.navHost().navController.currentDestination?.id == R.id.empty_booking_fragment }
        // An extra idle after reaching the destination lets any dialog posted during startup get
        // added before its absence is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(again.supportFragmentManager.findFragmentByTag("OnBoardingDialog"))
    }

    @Test
    fun after72HoursIdleTheRefreshFailsAndLogsOutWithTheInitErrorDialog() {
        loggedIn(activeRecently = false)
        val activity = launchMainActivity()
        val navController = activity.navHost().navController
        // Landing back on the title screen is the sign that the refresh failed and the app logged
        // out; the JWT and login checks below confirm that.
        awaitUntil { navController.currentDestination?.id == R.id.title_screen }

        assertEquals(R.id.title_screen, navController.currentDestination?.id)
        assertNull(graph.sharedPreferences().jwt)
        assertFalse(graph.sharedPreferences().login)
        // getLatestDialog returns the last dialog shown during this test, which here is the
        // init-failure message.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.app_init_failed), dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
