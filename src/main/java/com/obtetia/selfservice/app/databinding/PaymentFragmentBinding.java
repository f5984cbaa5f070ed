/*
 * Declares the binding for R.layout.payment_fragment: typed references to its three buttons,
 * explanation text, loader and an included drill-in button binding, plus two bindable variables, a
 * PaymentFragment and a PaymentViewModel. Callers get an instance through inflate or bind and then
 * set both variables. Concrete subclasses implement the setters, read the view model's loading
 * state to show or hide the loader, and route button clicks to the fragment. The static factories
 * pass DataBindingUtil's default component on to the deprecated overloads, which resolve the
 * layout id.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A view binding class for the layout R.layout.payment_fragment. The buttons call the fragment's click handlers.
 */
public abstract class PaymentFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.obtetia.selfservice.app.ui.loggedin.account.PaymentFragment mFragment;
    /**
     * Held by reference only; subclasses read its isLoading LiveData during a binding pass.
     */
    @Bindable
    protected com.obtetia.selfservice.app.ui.loggedin.account.PaymentViewModel mViewModel;

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton addPaymentButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton deletePaymentButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton doneButton;
    @NonNull
    public final android.widget.TextView explanation;
    /**
     * A nested binding rather than a view, so its label and pending state are driven by the outer
     * binding.
     */
    @NonNull
    public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding paymentCurrentCardButton;
    /**
     * Its visibility is switched by subclasses from the view model's loading value.
     */
    @NonNull
    public final com.tuyenmonkey.mkloader.MKLoader progressBar;

    /**
     * Receives every view the subclass has already located, so the public final fields are
     * assigned once; the arguments are positional and must line up with the casts in each subclass
     * constructor.
     */
    protected PaymentFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.google.android.material.button.MaterialButton addPaymentButton
        , com.google.android.material.button.MaterialButton deletePaymentButton
        , com.google.android.material.button.MaterialButton doneButton
        , android.widget.TextView explanation
        , com.obtetia.selfservice.app.databinding.DrillInButtonBinding paymentCurrentCardButton
        , com.tuyenmonkey.mkloader.MKLoader progressBar
    ) {
        // localFieldCount comes from the subclass, which passes 1 for the single LiveData it
        // observes.
        super(bindingComponent, root, localFieldCount);
        this.addPaymentButton = addPaymentButton;
        this.deletePaymentButton = deletePaymentButton;
        this.doneButton = doneButton;
        this.explanation = explanation;
        this.paymentCurrentCardButton = paymentCurrentCardButton;
        this.progressBar = progressBar;
    }

    //getters
    @Nullable
    public com.obtetia.selfservice.app.ui.loggedin.account.PaymentFragment getFragment() {
        // Returns the stored fragment; the subclass click handlers read the same field at the
        // moment of a click.
        return mFragment;
    }

    @Nullable
    public com.obtetia.selfservice.app.ui.loggedin.account.PaymentViewModel getViewModel() {
        return mViewModel;
    }

    //setters
    public abstract void setFragment(@Nullable com.obtetia.selfservice.app.ui.loggedin.account.PaymentFragment fragment);
    /**
     * A new view model causes the next pass to read isLoading again and to move the LiveData
     * observer to the new instance.
     */
    public abstract void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedin.account.PaymentViewModel viewModel);

    @NonNull
    public static PaymentFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, supplying DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PaymentFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The concrete type returned depends on the binding registered for the layout that was
        // inflated; callers should rely only on this abstract type.
        return androidx.databinding.ViewDataBinding.<PaymentFragmentBinding>inflateInternal(inflater, R.layout.payment_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static PaymentFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PaymentFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null root and false attachment return a view tree with no parent, which the caller must
        // add somewhere itself.
        return androidx.databinding.ViewDataBinding.<PaymentFragmentBinding>inflateInternal(inflater, R.layout.payment_fragment, null, false, component);
    }

    @NonNull
    public static PaymentFragmentBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PaymentFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Resolves the binding registered for R.layout.payment_fragment on the given view and
        // casts it to this type.
        return (PaymentFragmentBinding)bind(component, view, R.layout.payment_fragment);
    }
}
