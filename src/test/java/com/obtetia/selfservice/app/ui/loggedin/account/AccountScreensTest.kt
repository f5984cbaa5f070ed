/*
 * Exercises the Account area of MainActivity for rider "demo" of agency "pasadena-mobile",
 * checking the effects both in the UI and in the StubServer's stored records. setUp logs in
 * through the real login repository, marks onboarding as shown and launches the activity. It then
 * waits for the booking screen and for the stored SystemConfig row, because the Account screens
 * read the configuration only once, and finally navigates to the Account screen. The tests drive
 * the screens only through the private helpers at the bottom: waitUntil polls the main looper,
 * views and find walk the view tree by visible text, and tap, type and dialogOk act on what they
 * find. Server state is read back through server.user and the cards, code and id map helpers.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.braintreepayments.api.DropInClient
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.textfield.TextInputLayout
import com.obtetia.selfservice.app.ObtetiaApplication
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.database.ObjectBox
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.launchMainActivity
import com.obtetia.selfservice.app.ui.MainActivity
import com.obtetia.selfservice.app.visibleTexts
import com.obtetia.selfservice.stubs.server.StubServer
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Account screens, from MainActivity started logged in as the stand-in server's rider "demo". */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * lateinit because the server is created only after the architecture assumption in setUp has
     * passed.
     */
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity
    private val graph get() = (RuntimeEnvironment.getApplication() as ObtetiaApplication).applicationComponent
    private val agency = "pasadena-mobile"

    @Before
    fun setUp() {
        assumeTrue(System.getProperty("os.arch") in setOf("amd64", "x86_64")) // ObjectBox
        server = StubServer(0).also { it.start() }
        System.setProperty("obtetia.server", server.baseUrl)
        // isOnBoardingShown is set to true so that the onboarding pager does not open over the
        // screens under test.
        graph.sharedPreferences().apply {
            agencyEndpoint = agency
            runBlocking { graph.loginRepository().login("demo", "Demo1234") }
            firebaseToken = "fcm-token"
            login = true
            updateLastActivity()
            isOnBoardingShown = true
        }
        activity = launchMainActivity()
        waitUntil("refreshed") { nav().currentDestination?.id == R.id.empty_booking_fragment }
        // the screens read the stored configuration once (the refresh stores it in the background)
        waitUntil("configuration stored") { ObjectBox.getBoxStore().boxFor(SystemConfig::class.java).count() == 1L }
        // Navigation has to happen on the UI thread; the following wait uses the initials text as
        // the sign that the Account screen is drawn.
        activity.runOnUiThread { nav().navigate(R.id.account_fragment) }
        waitUntil("account") { find("DR") != null }
    }

    @After
    fun tearDown() {
        // The test card is static state of DropInClient, so it is reset here; otherwise a later
        // test would start with a card already set.
        DropInClient.setTestCard(null)
        // When assumeTrue skips setUp, server is never assigned, and this check keeps tearDown
        // from throwing.
        if (::server.isInitialized) server.stop()
        System.clearProperty("obtetia.server")
    }

    @Test
    fun accountShowsInitialsBalanceAndAgency() {
        // The balance arrives after the initials, so it needs its own wait instead of an immediate
        // find.
        waitUntil("balance") { find("Balance: \$25.00") != null }
        assertNotNull(find("Example Operator 21"))

        // five taps on the title reveal the push-message token
        repeat(4) { tap("Account") }
        // After four taps the token is still hidden; only the fifth tap below makes it visible.
        assertEquals(null, find("fcm-token"))
        tap("Account")
        assertNotNull(find("fcm-token"))
    }

    @Test
    fun personalListsStoredLocationsAndMobilityAidIsChangedOnServer() {
        tap(R.string.screen_label_personal)
        waitUntil("stored locations") { find("Library", exact = false) != null }
        assertNotNull(find("1200 East Colorado Boulevard", exact = false))

        // Tapping the row that shows the current aid opens the list of aids; Scooter is then
        // chosen and applied.
        tap("Wheelchair")
        tap("Scooter")
        tap(R.string.apply_change)
        dialogOk("Scooter")
        // The server stores the aid by code, so the choice of Scooter must arrive there as
        // "SCOOT".
        assertEquals("SCOOT", server.user(agency, "demo")["mobilityDevice"].code())
        waitUntil("personal again") { find("Scooter") != null && nav().currentDestination?.id == R.id.personal_fragment }
    }

    @Test
    fun changePasswordChecksLengthThenLogsOutAndTheNewPasswordLogsIn() {
        tap(R.string.screen_label_personal)
        tap(R.string.screen_label_change_password)
        // The short new password produces the length error on the new-password wrapper before any
        // success or failure dialog appears.
        type(R.id.passwordNewTextField, "short")
        tap(R.string.apply_change)
        assertEquals(activity.getString(R.string.err_short_password),
            activity.findViewById<TextInputLayout>(R.id.passwordNewWrapper).error)

        // With a wrong current password, the change is rejected with the failure dialog.
        type(R.id.passwordCurrentTextField, "Wrong1234")
        type(R.id.passwordNewTextField, "Better5678")
        tap(R.string.apply_change)
        dialogOk(activity.getString(R.string.err_failed_to_change_password))

        // Only the current field is retyped; the new field still holds "Better5678" from the
        // previous attempt.
        type(R.id.passwordCurrentTextField, "Demo1234")
        tap(R.string.apply_change)
        dialogOk(activity.getString(R.string.change_password_success))
        waitUntil("title screen") { nav().currentDestination?.id == R.id.title_screen }
        assertFalse(graph.sharedPreferences().login)

        // runCatching captures what login throws, and a login with the old password must end in an
        // IOException.
        val old = runCatching { runBlocking { graph.loginRepository().login("demo", "Demo1234") } }.exceptionOrNull()
        assertTrue(old is IOException)
        // With the new password, login returns the HTTP status 200.
        assertEquals(200, runBlocking { graph.loginRepository().login("demo", "Better5678") })
    }

    @Test
    fun resetMailIsRequestedWhileLoggedIn() {
        tap(R.string.screen_label_personal)
        tap(R.string.screen_label_change_password)
        tap(R.string.password_issues)
        tap(R.string.reset_your_password)
        // The success message contains the rider's email address, and the server records exactly
        // one mail, sent to that address.
        dialogOk(activity.getString(R.string.reset_password_success, "dana.rider@example.com"))
        assertEquals("dana.rider@example.com", server.sentMails().single()["to"])
        waitUntil("personal again") { nav().currentDestination?.id == R.id.personal_fragment }
    }

    @Test
    fun cardIsAddedMadeDefaultAndDeleted() {
        // The card given to DropInClient here is the one the add flow saves; it appears on the
        // server and in the list as "VISA ****11".
        DropInClient.setTestCard("4111111111111111")
        tap(R.string.payment_heading)
        tap(R.string.add_a_card_button)
        waitUntil("card added") { find("VISA ****11") != null }
        // The card's id is read from the server's payment methods so that the default can be
        // compared with it below.
        val card = server.user(agency, "demo").cards().single { it["name"] == "VISA ****11" }["id"].id()

        tap("VISA ****11")
        tap("Visa ending in 1111")
        waitUntil("payment again") { nav().currentDestination?.id == R.id.payment_fragment && find("Visa ending in 1111") != null }
        // Choosing the existing card leaves 501, the rider's first card, as the default.
        assertEquals(501, graph.configsRepository().getUserDefaultPaymentMethodID())
        tap("Visa ending in 1111")
        tap("VISA ****11")
        waitUntil("new default") { nav().currentDestination?.id == R.id.payment_fragment && find("VISA ****11") != null }
        // After the new card is picked in the chooser, the default id equals the id the server
        // gave it.
        assertEquals(card, graph.configsRepository().getUserDefaultPaymentMethodID())

        tap(R.string.delete_a_card_button)
        tap(R.string.button_confirm_delete)
        // Confirming the deletion with no card selected shows only the at-least-one-card message.
        dialogOk(activity.getString(R.string.at_least_select_one_card))
        tap("VISA ****11")
        tap(R.string.button_confirm_delete)
        dialogOk(activity.getString(R.string.delete_credit_card_success))
        assertTrue(server.user(agency, "demo").cards().none { it["id"].id() == card })
        // Once the default card is deleted, the repository reports no default at all.
        assertEquals(null, graph.configsRepository().getUserDefaultPaymentMethodID())
        waitUntil("payment again") { nav().currentDestination?.id == R.id.payment_fragment && find("Visa ending in 1111") != null }
    }

    @Test
    fun signOutReturnsToTitleScreen() {
        tap(R.string.screen_label_personal)
        tap(R.string.sign_out)
        waitUntil("title screen") { nav().currentDestination?.id == R.id.title_screen }
        assertEquals(null, graph.sharedPreferences().jwt)
    }

    @Test
    fun removeAccountRemovesItOnServer() {
        tap(R.string.screen_label_personal)
        tap(R.string.remove_account)
        // In this confirmation dialog the confirming action sits on the negative button, so the
        // helper is told to tap BUTTON_NEGATIVE.
        dialogOk(activity.getString(R.string.remove_my_account_confirmation), AlertDialog.BUTTON_NEGATIVE)
        dialogOk(activity.getString(R.string.remove_account_success))
        waitUntil("title screen") { nav().currentDestination?.id == R.id.title_screen }
        // server.user fails for a rider the server no longer has, which shows the account is gone
        // there.
        assertTrue(runCatching { server.user(agency, "demo") }.isFailure)
    }

    @Test
    fun aboutShowsVersionAndOpensTermsPrivacyAndLicences() {
        tap(R.string.about_app)
        waitUntil("version") { find("Version ", exact = false) != null }
        tap(R.string.screen_label_term_of_services)
        waitUntil("terms") { find(activity.getString(R.string.terms_of_services)) != null }
        activity.runOnUiThread { nav().navigateUp() }
        tap(R.string.screen_label_privacy_policy)
        waitUntil("privacy") { find(activity.getString(R.string.privacy_policy_screen_content)) != null }
        activity.runOnUiThread { nav().navigateUp() }
        tap(R.string.open_source_licenses)
        // nextStartedActivity reports the intent the licences row fired, without the activity
        // actually starting.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(OssLicensesMenuActivity::class.java.name, started.component?.className)
        assertEquals(activity.getString(R.string.open_source_licenses), started.getStringExtra("title"))
        // The licences activity is built from the fired intent and taken through setup(), so the
        // check below sees its drawn views.
        val licences = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, started).setup().get()
        // All the licence names are shown in a single text view, one per line.
        assertTrue(visibleTexts(licences.window.decorView).single().lines().containsAll(listOf("AndroidX Navigation", "Retrofit", "ObjectBox Android")))
    }

    // ---- driving the screens

    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    private fun nav(): NavController = activity.navHost().navController

    /**
     * The loop makes up to 400 rounds of idling the main looper and sleeping 25 ms, which is about
     * 10 seconds plus idle time. On timeout, the error names the current destination and lists
     * every shown TextView to help diagnose the failure.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what on ${nav().currentDestination?.label}: " +
            views().filter { it.isShown && it is TextView }.joinToString { (it as TextView).text })
    }

    /**
     * The lazy depth-first walk yields each view before its children, so find returns the match
     * that comes first in that order.
     */
    private fun views(root: View = activity.window.decorView): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /**
     * Only views that are shown count; exact compares the whole text, while exact = false matches
     * any substring.
     */
    private fun find(text: String, exact: Boolean = true): View? = views().firstOrNull {
        it.isShown && it is TextView && (if (exact) it.text.toString() == text else it.text.contains(text))
    }

    private fun tap(text: String) {
        waitUntil("\"$text\"") { find(text) != null }
        var view: View = find(text)!!
        // Where the TextView is not clickable itself, the helper climbs to the nearest clickable
        // ancestor, as with list rows whose listener sits on a container.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(textId: Int) = tap(activity.getString(textId))

    private fun type(id: Int, text: String) {
        waitUntil("field") { activity.findViewById<View>(id)?.isShown == true }
        // The text is set directly without key events, so only listeners that react to text
        // changes see it.
        activity.findViewById<TextView>(id).text = text
    }

    /** waits for the dialog that shows [message] and taps its [button] */
    private fun dialogOk(message: String, button: Int = AlertDialog.BUTTON_POSITIVE) {
        var dialog: AlertDialog? = null
        waitUntil("dialog \"$message\"") {
            // The search covers only dialogs hosted by a DialogFragment in the activity's fragment
            // manager, and it matches them by a substring of the message.
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .mapNotNull { it.dialog as? AlertDialog }
                .firstOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.contains(message) == true }
            dialog != null
        }
        dialog!!.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.cards() = this["paymentMethods"] as List<Map<String, Any?>>

    /**
     * A null record yields null rather than throwing, so a missing aid makes the equality check
     * fail instead of crashing.
     */
    private fun Any?.code() = (this as Map<*, *>?)?.get("code")

    /**
     * Any Number is accepted and converted to Int, so ids compare equal whatever numeric type the
     * record holds.
     */
    private fun Any?.id() = (this as Number).toInt()
}
