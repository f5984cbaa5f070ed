/*
 * Declares the card list screen's five views and its one variable, isLoading. A concrete binding
 * for each layout variant implements the setter. The getter reads the shared protected field, and
 * the view fields are filled once through the constructor. Static inflate and bind methods create
 * the binding, and every path ends in ViewDataBinding with R.layout.card_list_fragment.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A data binding class for the layout R.layout.card_list_fragment: the saved cards to pick one for the trip being booked, add or delete a card.
 */
public abstract class CardListFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected java.lang.Boolean mIsLoading;

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton addPaymentButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton deletePaymentButton;
    @NonNull
    public final android.widget.TextView explanation;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView paymentMethodList;
    /**
     * The view whose visibility the concrete bindings tie to isLoading.
     */
    @NonNull
    public final com.tuyenmonkey.mkloader.MKLoader progressBar;

    /**
     * Views are passed in alphabetical order of field name. addPaymentButton and
     * deletePaymentButton share a type, so swapping them would not fail a cast.
     */
    protected CardListFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.google.android.material.button.MaterialButton addPaymentButton
        , com.google.android.material.button.MaterialButton deletePaymentButton
        , android.widget.TextView explanation
        , androidx.recyclerview.widget.RecyclerView paymentMethodList
        , com.tuyenmonkey.mkloader.MKLoader progressBar
    ) {
        // The subclasses give zero here, because this layout observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.addPaymentButton = addPaymentButton;
        this.deletePaymentButton = deletePaymentButton;
        this.explanation = explanation;
        this.paymentMethodList = paymentMethodList;
        this.progressBar = progressBar;
    }

    //getters
    @Nullable
    public java.lang.Boolean getIsLoading() {
        // Returns the last value a setter stored. It may be null, which the bindings treat as not
        // loading.
        return mIsLoading;
    }

    //setters
    public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

    @NonNull
    public static CardListFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the caller's parent and attach choice, plus the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardListFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the new tree is added to root before this
        // returns.
        return androidx.databinding.ViewDataBinding.<CardListFragmentBinding>inflateInternal(inflater, R.layout.card_list_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static CardListFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shortcut for a tree with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardListFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach leave the root's layout parameters unresolved until the
        // caller adds it.
        return androidx.databinding.ViewDataBinding.<CardListFragmentBinding>inflateInternal(inflater, R.layout.card_list_fragment, null, false, component);
    }

    @NonNull
    public static CardListFragmentBinding bind(@NonNull android.view.View view) {
        // For views that already exist. It uses the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardListFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view is a card_list_fragment root.
        return (CardListFragmentBinding)bind(component, view, R.layout.card_list_fragment);
    }
}
