package com.obtetia.selfservice.app.utils

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import com.obtetia.selfservice.app.R

/**
 * The app bar's toolbar with its title centred over the whole bar. The title is a TextView added as
 * the toolbar's first child (MainActivity marks that child as an accessibility heading).
 */
class CenteredToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    private var titleView: AppCompatTextView? = null

    init {
        val view = AppCompatTextView(context)
        TextViewCompat.setTextAppearance(view, R.style.TitleBarTextAppearance)
        view.gravity = Gravity.CENTER
        view.maxLines = 1
        view.ellipsize = TextUtils.TruncateAt.END
        addView(view, 0, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        titleView = view
    }

    override fun setTitle(title: CharSequence?) {
        titleView?.text = title
    }

    override fun getTitle(): CharSequence? = titleView?.text
}
