package com.obtetia.selfservice.app.ui.loggedout.signup

import androidx.core.view.AccessibilityDelegateCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

/**
 * The state list's accessibility delegate: its rows get UsaStateListAccessibilityDelegateCompat,
 * so letter headers are not offered as clickable.
 */
class StateRVAccessibilityDelegate(recyclerView: RecyclerView) :
    RecyclerViewAccessibilityDelegate(recyclerView) {

    override fun getItemDelegate(): AccessibilityDelegateCompat =
        UsaStateListAccessibilityDelegateCompat(this)
}
