/*
 * Declares what callers see of the specifics_fragment layout: three drill-in rows for mobility
 * aid, pickup notes and drop-off notes, an update button, and one bindable mobility aid string.
 * inflate and bind pass the layout id to the data binding library and get back whichever concrete
 * subclass it creates for the current configuration. Writes to the string go through the abstract
 * setter, so the subclass can mark it dirty and schedule a rebind. The getter only reads the
 * stored field.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A data binding class for the layout R.layout.specifics_fragment: the mobility aid and the pick-up and drop-off notes of the trip being booked.
 */
public abstract class SpecificsFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String mMobilityAidText;

    // views
    @NonNull
    public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding dropoffNotesButton;
    /**
     * Each drill-in row is the binding of an included drill_in_button layout, so its label and
     * text are set through that binding's setters rather than on raw views.
     */
    @NonNull
    public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding mobilityAidButton;
    @NonNull
    public final com.obtetia.selfservice.app.databinding.DrillInButtonBinding pickupNotesButton;
    /**
     * No subclass shown writes to this button during binding; any behaviour it has must be
     * attached from code.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton updateButton;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the row bindings and
     * the button arrive already resolved from the inflated view tree.
     */
    protected SpecificsFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.obtetia.selfservice.app.databinding.DrillInButtonBinding dropoffNotesButton
        , com.obtetia.selfservice.app.databinding.DrillInButtonBinding mobilityAidButton
        , com.obtetia.selfservice.app.databinding.DrillInButtonBinding pickupNotesButton
        , com.google.android.material.button.MaterialButton updateButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dropoffNotesButton = dropoffNotesButton;
        this.mobilityAidButton = mobilityAidButton;
        this.pickupNotesButton = pickupNotesButton;
        this.updateButton = updateButton;
    }

    //getters
    @Nullable
    public String getMobilityAidText() {
        // Returns null until a subclass setter has stored a value.
        return mMobilityAidText;
    }

    //setters
    public abstract void setMobilityAidText(@Nullable String mobilityAidText);

    /**
     * Uses the library's default component; the layout is attached to root only when attachToRoot
     * is true, and root may be null.
     */
    @NonNull
    public static SpecificsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SpecificsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<SpecificsFragmentBinding>inflateInternal(inflater, R.layout.specifics_fragment, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root to
     * a container itself.
     */
    @NonNull
    public static SpecificsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SpecificsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<SpecificsFragmentBinding>inflateInternal(inflater, R.layout.specifics_fragment, null, false, component);
    }

    /**
     * Wraps a view already inflated from specifics_fragment, using the default component and
     * casting the library's result to this type.
     */
    @NonNull
    public static SpecificsFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SpecificsFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (SpecificsFragmentBinding)bind(component, view, R.layout.specifics_fragment);
    }
}
