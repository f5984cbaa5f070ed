package com.obtetia.selfservice.app.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.Chronometer
import android.widget.TextView
import android.widget.Toast

import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.CachedNewTrip
import com.obtetia.selfservice.app.data.model.local.MobilityAid
import com.obtetia.selfservice.app.data.model.response.RemoteBookedTrip

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

import timber.log.Timber

// Constants for tags
const val TAG_DROPOFF = 3
const val TAG_PICKUP = 2
const val TAG_VEHICLE = 4

// Function to add a ripple effect on click
fun View.addOnClickRippleEffect() {
    val outValue = TypedValue()
    this.context.theme.resolveAttribute(
        android.R.attr.selectableItemBackground,
        outValue,
        true
    )
    // resolveRefs=true yields a drawable resource id. Setting it replaces any existing background.
    this.setBackgroundResource(outValue.resourceId)
    this.isClickable = true
}

// Function to start info refresh
fun startInfoRefresh(
    refresher: Chronometer,
    updatedTimeMillis: Long?,
    context: Context
) {
    // Each tick recomputes from the fixed updatedTimeMillis, so the label ages while the value
    // stays the same. This text replaces the chronometer's own elapsed-time display.
    refresher.setOnChronometerTickListener { chronometer ->
        val timeDifferenceString = getTimeDifference(updatedTimeMillis, context)
        chronometer.text = context.getString(
            R.string.details_updated_time,
            timeDifferenceString
        )
    }
    refresher.start()
}

// Function to check if view is visible above button
fun isVisibleAboveButton(view: View?, buttonHeight: Int): Boolean {
    return if (view == null || !view.isShown) {
        false
    } else {
        val actualPosition = Rect()
        if (!view.getGlobalVisibleRect(actualPosition)) {
            false
        } else {
            // intersect also shrinks actualPosition. It is true only if part of the view lies
            // above the button, with a further 20 px margin, in raw display pixels.
            actualPosition.intersect(
                Rect(
                    0,
                    0,
                    getScreenWidth(),
                    getScreenHeight() - buttonHeight - 20
                )
            )
        }
    }
}

// Function to check if view is visible on screen
fun isVisibleOnScreen(view: View?): Boolean {
    return if (view == null || !view.isShown) {
        false
    } else {
        val actualPosition = Rect()
        if (!view.getGlobalVisibleRect(actualPosition)) {
            false
        } else {
            actualPosition.intersect(
                Rect(
                    0,
                    0,
                    getScreenWidth(),
                    getScreenHeight()
                )
            )
        }
    }
}

// Function to get screen width
fun getScreenWidth(): Int {
    return Resources.getSystem().displayMetrics.widthPixels
}

// Function to get screen height
fun getScreenHeight(): Int {
    return Resources.getSystem().displayMetrics.heightPixels
}

// Function to set fading animation on a view
fun setFadingAnimation(view: View, colorFrom: Int?, colorTo: Int?) {
    // If either colour is null, nothing is animated and the current background stays.
    if (colorFrom != null && colorTo != null) {
        val colorAnimation = ValueAnimator.ofObject(
            ArgbEvaluator(),
            colorFrom,
            colorTo
        )
        colorAnimation.duration = 2500 // Milliseconds
        colorAnimation.addUpdateListener { animator ->
            view.setBackgroundColor(animator.animatedValue as Int)
        }
        colorAnimation.start()
    }
}

// Function to get full address
fun getFullAddress(location: Address): String {
    // Each non-empty part gets a trailing space, so the result ends in a space, e.g. "12 Main St
    // Springfield PA 19107 ". The name is used only when every part is null or empty, and the
    // result can still be "".
    var fullAddress = appendSpace(location.streetNumber)
        .plus(appendSpace(location.street))
        .plus(appendSpace(location.city))
        .plus(appendSpace(location.state))
        .plus(appendSpace(location.postalCode))
    if (fullAddress.isEmpty()) {
        fullAddress = appendSpace(location.name)
    }
    return fullAddress
}

// Function to resolve address content description
fun getAddressContentDescription(address: Address): String? {
    // This caches the computed address on the passed object, so later reads of fullAddress see it
    // without recomputing.
    if (address.fullAddress == null) {
        address.fullAddress = getFullAddress(address)
    }
    // Returns null whenever postalCode is null. Otherwise every occurrence of the postal code in
    // the full address is rewritten, not just the trailing one.
    address.fullAddress!!.let { fullAddress ->
        address.postalCode?.let {
            return fullAddress.replace(
                it,
                parseNumberForTalkback(it),
                false
            )
        }
    }
    return null
}

//For having correct keyboard announcement of a digits by Talkback in the Address field -
// some kind of a workaround
fun parseNumberForTalkback(number: String): String {
    // U+FEFF follows each character, so the output is twice the input length, e.g. "19107" becomes
    // ten characters with a zero-width character after each digit.
    val builder = StringBuilder()
    for (i in number.indices) {
        builder.append(number[i])
        builder.append("\uFEFF")
    }
    return builder.toString()
}

// Function to get the label and name separated by a dash
fun getLabelAndName(address: Address): String {
    return when {
        // Label and name are joined with an en dash (U+2013) surrounded by spaces.
        address.label != null && address.name != null -> "${address.label} \u2013 ${address.name}"
        address.label != null -> address.label!!
        address.name != null -> address.name!!
        else -> ""
    }
}

// Function to append spaces to the end of a String?
fun appendSpace(str: String?): String {
    return if (str != null && str.isNotEmpty()) {
        "$str "
    } else {
        ""
    }
}

// Function to set fullAddress for an Address
fun setFullAddress(address: Address) {
    address.fullAddress = getFullAddress(address)
}

// Function to check if screenReader is ON
fun Context.isScreenReaderOn(): Boolean {
    val am = this.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    if (am.isEnabled) {
        // This list holds the enabled spoken-feedback services, so the function returns true only
        // when at least one such service is on.
        val enabledSpokenServices = am.getEnabledAccessibilityServiceList(
            AccessibilityServiceInfo.FEEDBACK_SPOKEN
        )
        return enabledSpokenServices.isNotEmpty()
    }
    return false
}

// Function to take a currency code and a number as input and returns a localized currency string
fun getCurrencyString(currencyCode: String, number: Double): String? {
    // The amount uses the device locale's layout but the symbol of currencyCode. An unknown code
    // throws inside the try, and the function returns null.
    val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
    return try {
        format.currency = Currency.getInstance(currencyCode)
        format.format(number)
    } catch (e: Exception) {
        Timber.e(e,"Caught exception when getting currency string: ${e.message}")
        null
    }
}

// Function to check if an email is valid
fun isEmailValid(email: String): Boolean {
    return email.isNotBlank() && email.contains('@') && Patterns.EMAIL_ADDRESS.matcher(email)
        .matches()
}

fun formatPhoneNumber(context: Context, phoneNumberStr: String?): String? {
    if (phoneNumberStr == null) return null
    val phoneUtil = PhoneNumberUtil.createInstance(context)
    var number: Phonenumber.PhoneNumber
    var frm: String? = null
    try {
        // Numbers without a country prefix are read as US numbers. Unparseable input is logged,
        // and the function returns null.
        number = phoneUtil.parse(phoneNumberStr, "US")
        frm = phoneUtil.format(
            number,
            PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
        )
    } catch (e: NumberParseException) {
        Timber.e(e,"NumberParseException was thrown: $e")
    }
    return frm
}

// Function to hide the keyboard
fun hideKeyboard(activity: Activity) {
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        (activity.currentFocus
            ?: View(activity)).windowToken, 0
    )
}

fun setSubstringBold(
    textToBold: String,
    fullText: String,
): SpannableString {
    // Only the first occurrence is bolded. SPAN_INCLUSIVE_EXCLUSIVE extends the bold to text
    // inserted at the start, not at the end.
    val startIndex = fullText.indexOf(textToBold)
    return if (startIndex >= 0) {
        SpannableString(fullText).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + textToBold.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    } else {
        SpannableString(fullText)
    }
}

fun setPartialTextBold(textToBold: String, fullText: String, textView: TextView) {
    textView.text = setSubstringBold(textToBold, fullText)
}

// Mobility aid entry that stands for "none"
fun noMobilityAid(context: Context): MobilityAid {
    val none = context.getString(R.string.none)
    return MobilityAid(code = none, label = none)
}

/**
 * Function generates user facing message comparing the requested trip time
 * with the time proposed by the booked trip
 */
fun getMessageForProposedTripTimeDialog(context: Context, tripReq: CachedNewTrip, bookedTrip: RemoteBookedTrip): String {
    // A null pickupRequested counts as arrive-by. The booked trip's mode also picks which
    // requested time is shown, so both times use the same kind.
    val leaveBy = bookedTrip.pickupRequested == true

    val reqTime = if (leaveBy) {
        context.getString(R.string.leave_by_time, getFormattedDateTime(tripReq.pickupTime))
    } else {
        context.getString(R.string.arrive_by_time, getFormattedDateTime(tripReq.dropoffTime))
    }

    val actualTime = if (leaveBy) {
        context.getString(R.string.leave_by_time, getFormattedDateTime(bookedTrip.pickupTime))
    } else {
        context.getString(R.string.arrive_by_time, getFormattedDateTime(bookedTrip.dropoffTime))
    }
    return context.getString(R.string.extended_window_dialog_message, reqTime, actualTime)
}

// Message for Booking Success Dialog
fun getMessageForBookingSuccessDialog(context: Context, trip: RemoteBookedTrip): String {
    val pickupLabel = if (trip.pickupRequested == true) {
        context.getString(
            R.string.leave_by_time,
            getFormattedDateTime(trip.pickupTime)
        )
    } else {
        context.getString(
            R.string.arrive_by_time,
            getFormattedDateTime(trip.dropoffTime)
        )
    }

    // The pickup window runs from earliest to latest pickup, whichever mode the trip was booked
    // in.
    val window = getFormattedTimeInterval(trip.earliestPickupTime, trip.latestPickupTime)

    return context.getString(R.string.booking_success_message, pickupLabel, window)
}

/**
 *  Message for Return Trip Dialog
 */
fun getMessageForReturnTripDialog(context: Context, trip: RemoteBookedTrip): String {
    val message = getMessageForBookingSuccessDialog(context, trip)
    return context.getString(R.string.ask_return_trip, message)
}

/**
 *  Colors the first occurrence of textToColor in fullText
 */
fun setColorForSubstring(fullText: String, textToColor: String, color: Int): SpannableString {
    // Only the first match is coloured. Without a match the text is returned unstyled.
    val startIndex = fullText.indexOf(textToColor)
    return if (startIndex >= 0) {
        SpannableString(fullText).apply {
            setSpan(
                ForegroundColorSpan(color),
                startIndex,
                startIndex + textToColor.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    } else {
        SpannableString(fullText)
    }
}


/**
 * This function determines if a keyboard is physically connected to the device. It does this by
 * checking the navigation type of the screen configuration. If the navigation type is DPAD,
 * TRACKBALL, or WHEEL, it is assumed that a keyboard is physically connected.
 */
fun isHardKeyboardConnected(ctx: Context): Boolean {
    val configuration = ctx.resources.configuration
    // This reads the navigation type, not the keyboard type, so a keyboard without a DPAD,
    // trackball or wheel yields false.
    return configuration.navigation == Configuration.NAVIGATION_DPAD ||
            configuration.navigation == Configuration.NAVIGATION_TRACKBALL ||
            configuration.navigation == Configuration.NAVIGATION_WHEEL
}

/**
 * This function determines if a hardware keyboard is available. It does this by checking the
 * keyboard type of the screen configuration. If the keyboard type is NOKEYS, it is assumed that
 * there is no hardware keyboard available.
 */
fun isHardwareKeyboardAvailable(ctx: Context): Boolean {
    val configuration = ctx.resources.configuration
    // QWERTY and 12-key configurations both count as available.
    return configuration.keyboard != Configuration.KEYBOARD_NOKEYS
}

/**
 * This function determines if the current thread is the main thread
 */
fun isMainThread(): Boolean {
    // Both branches log on every call.
    return if (Looper.getMainLooper().isCurrentThread) {
        Timber.d("isMainThread")
        true
    } else {
        Timber.d("is NOT MainThread")
        false
    }
}

fun Context.showLongToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.showShortToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
