package com.obtetia.selfservice.app.utils

import android.util.TypedValue
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Sets a row's time text size in sp (item_pickup_row / item_dropoff_row `timeTextSize`).
 */
@BindingAdapter("textSize")
fun bindTextSize(view: TextView, size: Int) {
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
}
