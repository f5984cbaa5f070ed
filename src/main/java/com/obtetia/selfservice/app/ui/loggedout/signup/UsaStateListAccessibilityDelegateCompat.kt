/*
 * Adjusts the accessibility info of list rows after the default RecyclerView setup. When a
 * LinearLayout row's R.id.name text is exactly one character long, the row loses its click action
 * and is marked not clickable. Every other row, and any host that is not a LinearLayout, keeps the
 * default info.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

import com.obtetia.selfservice.app.R

// rows whose name is a single character are not offered as clickable
class UsaStateListAccessibilityDelegateCompat(
    delegate: RecyclerViewAccessibilityDelegate
) : RecyclerViewAccessibilityDelegate.ItemDelegate(delegate) {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (host is LinearLayout) {
            // A row without a name view gives null here, so the length check fails and the row
            // keeps its default click action.
            val name = host.findViewById<TextView>(R.id.name)?.text
            if (name?.length == 1) {
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info.isClickable = false
            }
        }
    }
}
