/*
 * Declares the typed handle for the change-mobility-aid layout: three view references fixed at
 * construction and two nullable Boolean variables, isListEmpty and isLoading. The setters are
 * abstract, and the implementation supplies them to mark the value dirty and schedule a rebind.
 * Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * this layout id, so callers get this type back without their own cast. The overloads that take no
 * component pass DataBindingUtil's default component.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A view binding class for the layout R.layout.change_mobility_aid_fragment (grid of mobility aids).
 */
public abstract class ChangeMobilityAidFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected java.lang.Boolean mIsListEmpty;
    /**
     * A null here is unboxed to false by the implementation, so the loader stays hidden until true
     * is set.
     */
    @Bindable
    protected java.lang.Boolean mIsLoading;

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton applyChangeButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mobilityAidList;
    @NonNull
    public final com.tuyenmonkey.mkloader.MKLoader progressBar;

    /**
     * The view arguments arrive from the implementation, which takes them out of the array of
     * views it found in the inflated tree. localFieldCount tells the base class how many
     * observable fields it may hold listeners for.
     */
    protected ChangeMobilityAidFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.google.android.material.button.MaterialButton applyChangeButton
        , androidx.recyclerview.widget.RecyclerView mobilityAidList
        , com.tuyenmonkey.mkloader.MKLoader progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.applyChangeButton = applyChangeButton;
        this.mobilityAidList = mobilityAidList;
        this.progressBar = progressBar;
    }

    //getters
    @Nullable
    public java.lang.Boolean getIsListEmpty() {
        return mIsListEmpty;
    }

    @Nullable
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    //setters
    public abstract void setIsListEmpty(@Nullable java.lang.Boolean isListEmpty);
    /**
     * The getters above only return the last stored value, whether or not a rebind has applied it
     * to the views yet.
     */
    public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

    @NonNull
    public static ChangeMobilityAidFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so both attachToRoot paths share one inflation
        // route.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChangeMobilityAidFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ChangeMobilityAidFragmentBinding>inflateInternal(inflater, R.layout.change_mobility_aid_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static ChangeMobilityAidFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChangeMobilityAidFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the tree comes back detached for the caller
        // to add.
        return androidx.databinding.ViewDataBinding.<ChangeMobilityAidFragmentBinding>inflateInternal(inflater, R.layout.change_mobility_aid_fragment, null, false, component);
    }

    @NonNull
    public static ChangeMobilityAidFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChangeMobilityAidFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when view is the root of a change_mobility_aid_fragment layout,
        // because bind resolves the binding by that layout id.
        return (ChangeMobilityAidFragmentBinding)bind(component, view, R.layout.change_mobility_aid_fragment);
    }
}
