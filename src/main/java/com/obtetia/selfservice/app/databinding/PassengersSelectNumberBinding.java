/*
 * Exposes a data binding for a layout with one text variable and a spinner: callers get an
 * instance from inflate or bind, use the spinner field directly, and set the label through the
 * abstract setter, which the concrete subclass implements to schedule a rebind. Every convenience
 * factory ends in one of the deprecated overloads that take an explicit component, and passes
 * DataBindingUtil's default component.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A data binding class for the layout R.layout.passengers_select_number: a label and a number to pick (0 and up).
 */
public abstract class PassengersSelectNumberBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String mLabel;

    // views
    @NonNull
    public final android.widget.Spinner spinner;

    /**
     * The spinner reference is fixed once here; localFieldCount tells the base class how many
     * observable fields the subclass may register.
     */
    protected PassengersSelectNumberBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.Spinner spinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
    }

    //getters
    @Nullable
    public String getLabel() {
        // Returns the value last passed to setLabel, or null before any call; it does not read the
        // displayed text.
        return mLabel;
    }

    //setters
    public abstract void setLabel(@Nullable String label);

    @NonNull
    public static PassengersSelectNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PassengersSelectNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.passengers_select_number and returns the binding
        // created for that layout.
        return androidx.databinding.ViewDataBinding.<PassengersSelectNumberBinding>inflateInternal(inflater, R.layout.passengers_select_number, root, attachToRoot, component);
    }
    @NonNull
    public static PassengersSelectNumberBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PassengersSelectNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the returned view tree has no parent, so the caller must
        // attach it.
        return androidx.databinding.ViewDataBinding.<PassengersSelectNumberBinding>inflateInternal(inflater, R.layout.passengers_select_number, null, false, component);
    }

    @NonNull
    public static PassengersSelectNumberBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PassengersSelectNumberBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for this layout on a view that is already inflated and casts it to
        // this type.
        return (PassengersSelectNumberBinding)bind(component, view, R.layout.passengers_select_number);
    }
}
