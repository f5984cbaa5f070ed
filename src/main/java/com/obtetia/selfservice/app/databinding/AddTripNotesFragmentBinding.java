/*
 * Declares the views and the two variables of the trip-note screen, for a generated subclass to
 * fill. Subclasses supply the views through the constructor and implement the setters. The static
 * inflate and bind methods create a binding for R.layout.add_trip_notes_fragment or attach one to
 * an existing view. The getters only return the last value a setter stored.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A data binding class for the layout R.layout.add_trip_notes_fragment: a note for the driver with its character count.
 */
public abstract class AddTripNotesFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String mNoteCharCountText;
    /**
     * Null until a setter runs; the implementation treats null as false.
     */
    @Bindable
    protected java.lang.Boolean mShowAlert;

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton addButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayoutNotes;
    @NonNull
    public final android.widget.TextView noteCharCount;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText noteInput;

    /**
     * The view references are fixed at construction; localFieldCount tells ViewDataBinding how
     * many observable fields the subclass watches.
     */
    protected AddTripNotesFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.google.android.material.button.MaterialButton addButton
        , com.google.android.material.textfield.TextInputLayout inputLayoutNotes
        , android.widget.TextView noteCharCount
        , com.google.android.material.textfield.TextInputEditText noteInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.inputLayoutNotes = inputLayoutNotes;
        this.noteCharCount = noteCharCount;
        this.noteInput = noteInput;
    }

    //getters
    @Nullable
    public String getNoteCharCountText() {
        // Returns the field as last stored, without reading anything back from noteCharCount.
        return mNoteCharCountText;
    }

    @Nullable
    public java.lang.Boolean getShowAlert() {
        return mShowAlert;
    }

    //setters
    public abstract void setNoteCharCountText(@Nullable String noteCharCountText);
    /**
     * Implementations store the value and schedule a rebind, and the getters rely on that stored
     * value.
     */
    public abstract void setShowAlert(@Nullable java.lang.Boolean showAlert);

    @NonNull
    public static AddTripNotesFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddTripNotesFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; attachToRoot
        // works as in LayoutInflater.inflate.
        return androidx.databinding.ViewDataBinding.<AddTripNotesFragmentBinding>inflateInternal(inflater, R.layout.add_trip_notes_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static AddTripNotesFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddTripNotesFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the root element's layout parameters are not resolved against a
        // container.
        return androidx.databinding.ViewDataBinding.<AddTripNotesFragmentBinding>inflateInternal(inflater, R.layout.add_trip_notes_fragment, null, false, component);
    }

    @NonNull
    public static AddTripNotesFragmentBinding bind(@NonNull android.view.View view) {
        // Binds an existing view hierarchy of this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddTripNotesFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the layout id matching this binding class.
        return (AddTripNotesFragmentBinding)bind(component, view, R.layout.add_trip_notes_fragment);
    }
}
