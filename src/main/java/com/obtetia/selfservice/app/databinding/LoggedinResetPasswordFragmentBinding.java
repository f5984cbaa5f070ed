/*
 * Declares the typed handle a fragment holds for the reset-password layout: it exposes the loader
 * view and the reset button as fields and keeps the bound view model for the concrete subclass to
 * read. Callers get an instance from inflate or bind, then hand a view model to setViewModel; the
 * subclass turns its loading state into the loader's visibility on the next rebind.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A view binding class for the layout R.layout.loggedin_reset_password_fragment. The spinner follows viewModel.isLoading.
 */
public abstract class LoggedinResetPasswordFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.obtetia.selfservice.app.ui.loggedout.resetpassword.ResetPasswordViewModel mViewModel;

    // views
    @NonNull
    public final com.tuyenmonkey.mkloader.MKLoader progressBar;
    /**
     * Exposed only so callers can reach the button; the subclass binds no expression to it.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton resetPasswordButton;

    /**
     * localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
     * the isLoading LiveData.
     */
    protected LoggedinResetPasswordFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.tuyenmonkey.mkloader.MKLoader progressBar
        , com.google.android.material.button.MaterialButton resetPasswordButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.resetPasswordButton = resetPasswordButton;
    }

    //getters
    @Nullable
    public com.obtetia.selfservice.app.ui.loggedout.resetpassword.ResetPasswordViewModel getViewModel() {
        // Returns what setViewModel last stored, or null before the first call; reading it causes
        // no rebind.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedout.resetpassword.ResetPasswordViewModel viewModel);

    @NonNull
    public static LoggedinResetPasswordFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the app's default binding component; with attachToRoot false, root only
        // lends layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoggedinResetPasswordFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LoggedinResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.loggedin_reset_password_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static LoggedinResetPasswordFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is detached and gets no layout params
        // from a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoggedinResetPasswordFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LoggedinResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.loggedin_reset_password_fragment, null, false, component);
    }

    @NonNull
    public static LoggedinResetPasswordFragmentBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoggedinResetPasswordFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast fails if the view came from a different layout.
        return (LoggedinResetPasswordFragmentBinding)bind(component, view, R.layout.loggedin_reset_password_fragment);
    }
}
