/*
 * Declares what the passengers_fragment layout can be bound with: nine nullable variables in
 * protected fields, final references to six views or included bindings, and static factories that
 * inflate or bind the layout. Subclasses implement the setters, which write these fields and
 * schedule a rebind, while the getters here only read the fields back. Every inflate and bind
 * overload without a component argument fetches the default component from DataBindingUtil, so all
 * paths end in ViewDataBinding.inflateInternal or bind with R.layout.passengers_fragment.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A data binding class for the layout R.layout.passengers_fragment: who comes along on the trip being booked: personal assistant, companions, children, other passengers.
 */
public abstract class PassengersFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected java.lang.Boolean mIsPersonalAssistantAllowed;
    /**
     * The flags are Boolean wrappers, so each one is null until first set; the subclasses unbox
     * null as false, which hides the matching view.
     */
    @Bindable
    protected java.lang.Boolean mIsCompanionAllowed;
    @Bindable
    protected java.lang.Boolean mIsChildAllowed;
    @Bindable
    protected java.lang.Boolean mIsExtraPassengerAllowed;
    /**
     * Label strings for the three included number selectors; each is handed to the included
     * binding as is, null included.
     */
    @Bindable
    protected String mCompanionSelectorText;
    @Bindable
    protected String mChildSelectorText;
    @Bindable
    protected String mExtraPassengerSelectorText;
    /**
     * In the subclasses this becomes the content description of the container whose visibility
     * follows mIsPersonalAssistantAllowed, not of updateButton.
     */
    @Bindable
    protected String mApButtonContentDescription;
    @Bindable
    protected java.lang.Boolean mIsLoading;

    // views
    @NonNull
    public final com.obtetia.selfservice.app.databinding.PassengersSelectNumberBinding childQuantity;
    /**
     * The three quantity fields hold bindings of included layouts rather than views, so callers
     * reach the widgets through each binding or its getRoot().
     */
    @NonNull
    public final com.obtetia.selfservice.app.databinding.PassengersSelectNumberBinding companionQuantity;
    @NonNull
    public final com.obtetia.selfservice.app.databinding.PassengersSelectNumberBinding extraPassengerQuantity;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial personalAsstSwitcher;
    @NonNull
    public final com.tuyenmonkey.mkloader.MKLoader progressBar;
    @NonNull
    public final com.google.android.material.button.MaterialButton updateButton;

    /**
     * localFieldCount sizes the base class's table of observed objects; the subclasses pass 0. The
     * view arguments are stored without a null check.
     */
    protected PassengersFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.obtetia.selfservice.app.databinding.PassengersSelectNumberBinding childQuantity
        , com.obtetia.selfservice.app.databinding.PassengersSelectNumberBinding companionQuantity
        , com.obtetia.selfservice.app.databinding.PassengersSelectNumberBinding extraPassengerQuantity
        , com.google.android.material.switchmaterial.SwitchMaterial personalAsstSwitcher
        , com.tuyenmonkey.mkloader.MKLoader progressBar
        , com.google.android.material.button.MaterialButton updateButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.childQuantity = childQuantity;
        this.companionQuantity = companionQuantity;
        this.extraPassengerQuantity = extraPassengerQuantity;
        this.personalAsstSwitcher = personalAsstSwitcher;
        this.progressBar = progressBar;
        this.updateButton = updateButton;
    }

    //getters
    @Nullable
    public java.lang.Boolean getIsPersonalAssistantAllowed() {
        // Returns whatever the subclass setter stored last, or null if it was never called.
        return mIsPersonalAssistantAllowed;
    }

    @Nullable
    public java.lang.Boolean getIsCompanionAllowed() {
        return mIsCompanionAllowed;
    }

    @Nullable
    public java.lang.Boolean getIsChildAllowed() {
        return mIsChildAllowed;
    }

    @Nullable
    public java.lang.Boolean getIsExtraPassengerAllowed() {
        return mIsExtraPassengerAllowed;
    }

    @Nullable
    public String getCompanionSelectorText() {
        return mCompanionSelectorText;
    }

    @Nullable
    public String getChildSelectorText() {
        return mChildSelectorText;
    }

    @Nullable
    public String getExtraPassengerSelectorText() {
        return mExtraPassengerSelectorText;
    }

    @Nullable
    public String getApButtonContentDescription() {
        return mApButtonContentDescription;
    }

    @Nullable
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    //setters
    public abstract void setIsPersonalAssistantAllowed(@Nullable java.lang.Boolean isPersonalAssistantAllowed);
    /**
     * A setter changes no view during the call; the view updates on the next executeBindings pass.
     */
    public abstract void setIsCompanionAllowed(@Nullable java.lang.Boolean isCompanionAllowed);
    public abstract void setIsChildAllowed(@Nullable java.lang.Boolean isChildAllowed);
    public abstract void setIsExtraPassengerAllowed(@Nullable java.lang.Boolean isExtraPassengerAllowed);
    public abstract void setCompanionSelectorText(@Nullable String companionSelectorText);
    public abstract void setChildSelectorText(@Nullable String childSelectorText);
    public abstract void setExtraPassengerSelectorText(@Nullable String extraPassengerSelectorText);
    public abstract void setApButtonContentDescription(@Nullable String apButtonContentDescription);
    public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

    @NonNull
    public static PassengersFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot keeps the usual LayoutInflater meaning: root supplies layout params, and
        // the view is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PassengersFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PassengersFragmentBinding>inflateInternal(inflater, R.layout.passengers_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static PassengersFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PassengersFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root view gets no layout params from a
        // container.
        return androidx.databinding.ViewDataBinding.<PassengersFragmentBinding>inflateInternal(inflater, R.layout.passengers_fragment, null, false, component);
    }

    @NonNull
    public static PassengersFragmentBinding bind(@NonNull android.view.View view) {
        // Wraps a view hierarchy already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PassengersFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (PassengersFragmentBinding)bind(component, view, R.layout.passengers_fragment);
    }
}
