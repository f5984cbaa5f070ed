/*
 * Declares the typed handle for the change-password layout: seven view references fixed at
 * construction and one nullable view-model variable whose setter the implementation supplies. The
 * screen reads the two password inputs through these fields and reaches the other views directly.
 * Loader visibility is driven from the view model inside the implementation. The inflate and bind
 * overloads pass the layout id to ViewDataBinding's inflateInternal or bind, and use
 * DataBindingUtil's default component when none is given.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A view binding class for the layout R.layout.change_password_fragment. The spinner follows viewModel.isLoading.
 */
public abstract class ChangePasswordFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.obtetia.selfservice.app.ui.loggedin.account.ChangePasswordViewModel mViewModel;

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton applyChangeButton;
    /**
     * Text is read from this field, while passwordCurrentWrapper is the TextInputLayout around it
     * that can show a hint or error.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordCurrentTextField;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordCurrentWrapper;
    /**
     * Typed as a plain TextView, so only TextView methods are reachable through this field.
     */
    @NonNull
    public final android.widget.TextView passwordIssuesButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordNewTextField;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordNewWrapper;
    @NonNull
    public final com.tuyenmonkey.mkloader.MKLoader progressBar;

    /**
     * The implementation passes 1 as localFieldCount for the one LiveData it observes. Views come
     * in this parameter order, which differs from their slot order in the bindings array.
     */
    protected ChangePasswordFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.google.android.material.button.MaterialButton applyChangeButton
        , com.google.android.material.textfield.TextInputEditText passwordCurrentTextField
        , com.google.android.material.textfield.TextInputLayout passwordCurrentWrapper
        , android.widget.TextView passwordIssuesButton
        , com.google.android.material.textfield.TextInputEditText passwordNewTextField
        , com.google.android.material.textfield.TextInputLayout passwordNewWrapper
        , com.tuyenmonkey.mkloader.MKLoader progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.applyChangeButton = applyChangeButton;
        this.passwordCurrentTextField = passwordCurrentTextField;
        this.passwordCurrentWrapper = passwordCurrentWrapper;
        this.passwordIssuesButton = passwordIssuesButton;
        this.passwordNewTextField = passwordNewTextField;
        this.passwordNewWrapper = passwordNewWrapper;
        this.progressBar = progressBar;
    }

    //getters
    @Nullable
    public com.obtetia.selfservice.app.ui.loggedin.account.ChangePasswordViewModel getViewModel() {
        // Returns the last model set, which can be null before a model is assigned.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedin.account.ChangePasswordViewModel viewModel);

    @NonNull
    public static ChangePasswordFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChangePasswordFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only
        // supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<ChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.change_password_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static ChangePasswordFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChangePasswordFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent, so the caller must add the returned root itself.
        return androidx.databinding.ViewDataBinding.<ChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.change_password_fragment, null, false, component);
    }

    @NonNull
    public static ChangePasswordFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChangePasswordFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view is the root of a change_password_fragment layout.
        return (ChangePasswordFragmentBinding)bind(component, view, R.layout.change_password_fragment);
    }
}
