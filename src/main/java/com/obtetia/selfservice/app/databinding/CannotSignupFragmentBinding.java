/*
 * Declares the six views of the cannot-signup layout as public fields and offers static factories
 * for it. The inflate overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads. Those hand the layout id to
 * ViewDataBinding.inflateInternal, and the bind pair works the same way through
 * ViewDataBinding.bind. No bindable variables are declared, so a concrete subclass only has to
 * supply the views through the protected constructor.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A view binding class for the layout R.layout.cannot_signup_fragment.
 *
 */
public abstract class CannotSignupFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout ButtonAgencyPhone;
    @NonNull
    public final android.widget.TextView agencyPhoneNumber;
    @NonNull
    public final android.widget.TextView cardLabel;
    @NonNull
    public final com.google.android.material.button.MaterialButton exitSignupButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final android.widget.TextView instructionText;

    /**
     * The subclass passes each view already cast to its type; the views are stored without checks
     * and never reassigned.
     */
    protected CannotSignupFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.LinearLayout ButtonAgencyPhone
        , android.widget.TextView agencyPhoneNumber
        , android.widget.TextView cardLabel
        , com.google.android.material.button.MaterialButton exitSignupButton
        , androidx.appcompat.widget.AppCompatImageView icon
        , android.widget.TextView instructionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ButtonAgencyPhone = ButtonAgencyPhone;
        this.agencyPhoneNumber = agencyPhoneNumber;
        this.cardLabel = cardLabel;
        this.exitSignupButton = exitSignupButton;
        this.icon = icon;
        this.instructionText = instructionText;
    }

    @NonNull
    public static CannotSignupFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CannotSignupFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the library creates for this layout id, typed as this class.
        return androidx.databinding.ViewDataBinding.<CannotSignupFragmentBinding>inflateInternal(inflater, R.layout.cannot_signup_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static CannotSignupFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the view is inflated detached and no parent layout params are
        // applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CannotSignupFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<CannotSignupFragmentBinding>inflateInternal(inflater, R.layout.cannot_signup_fragment, null, false, component);
    }

    @NonNull
    public static CannotSignupFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CannotSignupFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast fails if the view's binding is not an instance of this class.
        return (CannotSignupFragmentBinding)bind(component, view, R.layout.cannot_signup_fragment);
    }


}
