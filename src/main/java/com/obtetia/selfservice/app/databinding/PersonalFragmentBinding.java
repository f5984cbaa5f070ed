/*
 * Declares the binding for personal_fragment. It holds four nullable bindable values in protected
 * fields: a PersonalViewModel, a Boolean, a User and a mobility aid string. It also holds seven
 * view handles that a subclass supplies through the constructor. Getters return the last stored
 * value, which is null before any setter runs, and the abstract setters leave each subclass to
 * decide how a value reaches the views. The static inflate and bind methods return this base type,
 * and the data binding library creates the subclass from the layout id.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A view binding class for the layout R.layout.personal_fragment (personal details and stored locations).
 */
public abstract class PersonalFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.obtetia.selfservice.app.ui.loggedin.account.PersonalViewModel mViewModel;
    /**
     * mIsMobAidAllowed is a boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected java.lang.Boolean mIsMobAidAllowed;
    @Bindable
    protected com.obtetia.selfservice.app.data.model.local.User mUser;
    @Bindable
    protected java.lang.String mMobilityAidText;

    // views
    @NonNull
    public final android.widget.LinearLayout changPasswordButton;
    /**
     * The password, mobility aid and account removal entries are LinearLayout rows, not button
     * widgets.
     */
    @NonNull
    public final android.widget.LinearLayout changeMobilityAidButton;
    @NonNull
    public final android.widget.TextView explanation;
    /**
     * locationList is a RecyclerView; nothing in this class sets its adapter or layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView locationList;
    /**
     * loginNameWrapper is the binding of an included layout, not a view; its root view comes from
     * getRoot().
     */
    @NonNull
    public final com.obtetia.selfservice.app.databinding.ItemWithLeftIconBinding loginNameWrapper;
    @NonNull
    public final android.widget.LinearLayout removeAccountButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton signOutButton;

    /**
     * Each view argument is stored in its public final field, so the view handles stay fixed for
     * the life of the binding.
     */
    protected PersonalFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.LinearLayout changPasswordButton
        , android.widget.LinearLayout changeMobilityAidButton
        , android.widget.TextView explanation
        , androidx.recyclerview.widget.RecyclerView locationList
        , com.obtetia.selfservice.app.databinding.ItemWithLeftIconBinding loginNameWrapper
        , android.widget.LinearLayout removeAccountButton
        , com.google.android.material.button.MaterialButton signOutButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.changPasswordButton = changPasswordButton;
        this.changeMobilityAidButton = changeMobilityAidButton;
        this.explanation = explanation;
        this.locationList = locationList;
        this.loginNameWrapper = loginNameWrapper;
        this.removeAccountButton = removeAccountButton;
        this.signOutButton = signOutButton;
    }

    //getters
    @Nullable
    public com.obtetia.selfservice.app.ui.loggedin.account.PersonalViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Like the other getters, returns the field as stored, with no unboxing, so null means either
     * never set or set to null.
     */
    @Nullable
    public java.lang.Boolean getIsMobAidAllowed() {
        return mIsMobAidAllowed;
    }

    @Nullable
    public com.obtetia.selfservice.app.data.model.local.User getUser() {
        return mUser;
    }

    @Nullable
    public java.lang.String getMobilityAidText() {
        return mMobilityAidText;
    }

    //setters
    public abstract void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedin.account.PersonalViewModel viewModel);
    /**
     * These setters and setViewModel are abstract; the getters reflect a new value only if a
     * subclass writes it to the matching protected field.
     */
    public abstract void setIsMobAidAllowed(@Nullable java.lang.Boolean isMobAidAllowed);
    public abstract void setUser(@Nullable com.obtetia.selfservice.app.data.model.local.User user);
    public abstract void setMobilityAidText(@Nullable java.lang.String mobilityAidText);

    /**
     * The inflate overloads without a component use DataBindingUtil.getDefaultComponent(); the
     * overloads that take one are deprecated.
     */
    @NonNull
    public static PersonalFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PersonalFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PersonalFragmentBinding>inflateInternal(inflater, R.layout.personal_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static PersonalFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the inflated root is returned detached.
     */
    @NonNull
    @Deprecated
    public static PersonalFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PersonalFragmentBinding>inflateInternal(inflater, R.layout.personal_fragment, null, false, component);
    }

    @NonNull
    public static PersonalFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds the binding for an existing view of this layout from the given component and casts it
     * to this base type.
     */
    @Deprecated
    public static PersonalFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (PersonalFragmentBinding)bind(component, view, R.layout.personal_fragment);
    }
}
