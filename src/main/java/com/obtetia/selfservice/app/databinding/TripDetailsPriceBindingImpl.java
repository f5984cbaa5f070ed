/*
 * Copies seven bindable values into the price layout and updates only the views whose inputs
 * changed. Each setter stores its value, ORs its own bit into mDirtyFlags, notifies listeners
 * under its variable id and requests a rebind. executeBindings then takes a snapshot of the bits,
 * clears them, and tests each view against a mask made of its input bit plus the refresh-all bit
 * 0x80. Several setter calls before a pass merge into one update of the affected views.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binds layout/trip_details_price. Dirty bits: purposeText 0x1L, purposeCostText 0x2L, totalCostText 0x4L, additionalPassengersText 0x8L, additionalPassengersCostText 0x10L, hasAdditionalPassengers 0x20L, isDrillInButtonPurpose 0x40L, invalidateAll 0x80L.
 */
public class TripDetailsPriceBindingImpl extends TripDetailsPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only purposeEditButton is found by id, and it goes into slot 8. The other views are
        // found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.purposeEditButton, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public TripDetailsPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 purpose text, 2 purpose cost, 3 arrow icon, 4 add-passengers
        // button, 5 and 6 passenger texts, 7 total, 8 purpose edit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TripDetailsPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets slot 4 as addPassengersButton, 8 as purposeEditButton, 3 as the arrow
        // icon and 7 as totalCost. Changing these indexes would bind values to the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Views held by the parent are reached through its fields here. purposeEditButton is
        // skipped because nothing is bound to it.
        this.purposeRightArrowIcon.setTag(null);
        this.addPassengersButton.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.totalCost.setTag(null);
        setRootTag(root);
        // Forces a first pass so every view is set even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x80 alone is enough for a full refresh, because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. A value of the wrong
        // type makes the cast throw ClassCastException instead of returning false.
        if (97 == variableId) {
            setPurposeText((String) variable);
        }
        else if (96 == variableId) {
            setPurposeCostText((String) variable);
        }
        else if (106 == variableId) {
            setTotalCostText((String) variable);
        }
        else if (4 == variableId) {
            setAdditionalPassengersText((String) variable);
        }
        else if (3 == variableId) {
            setAdditionalPassengersCostText((String) variable);
        }
        else if (40 == variableId) {
            setHasAdditionalPassengers((java.lang.Boolean) variable);
        }
        else if (52 == variableId) {
            setIsDrillInButtonPurpose((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPurposeText(@Nullable String PurposeText) {
        this.mPurposeText = PurposeText;
        synchronized(this) {
            // Only bit 0x1 is added, so unless other bits are pending, the next pass rewrites
            // mboundView1 alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    public void setPurposeCostText(@Nullable String PurposeCostText) {
        this.mPurposeCostText = PurposeCostText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public void setTotalCostText(@Nullable String TotalCostText) {
        this.mTotalCostText = TotalCostText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public void setAdditionalPassengersText(@Nullable String AdditionalPassengersText) {
        this.mAdditionalPassengersText = AdditionalPassengersText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setAdditionalPassengersCostText(@Nullable String AdditionalPassengersCostText) {
        this.mAdditionalPassengersCostText = AdditionalPassengersCostText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHasAdditionalPassengers(@Nullable java.lang.Boolean HasAdditionalPassengers) {
        this.mHasAdditionalPassengers = HasAdditionalPassengers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setIsDrillInButtonPurpose(@Nullable java.lang.Boolean IsDrillInButtonPurpose) {
        this.mIsDrillInButtonPurpose = IsDrillInButtonPurpose;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String purposeText = mPurposeText;
        String purposeCostText = mPurposeCostText;
        String totalCostText = mTotalCostText;
        String additionalPassengersText = mAdditionalPassengersText;
        String additionalPassengersCostText = mAdditionalPassengersCostText;
        java.lang.Boolean hasAdditionalPassengers = mHasAdditionalPassengers;
        java.lang.Boolean isDrillInButtonPurpose = mIsDrillInButtonPurpose;
        // Example: after setTotalCostText alone the snapshot is 0x4, so only the 0x84 test below
        // passes and just totalCost is rewritten. After invalidateAll the snapshot is 0x80, so
        // every test passes.
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, purposeText);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, purposeCostText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // safeUnbox turns a null flag into false, so an unset isDrillInButtonPurpose hides the
            // arrow.
            this.purposeRightArrowIcon.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isDrillInButtonPurpose)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // When the flag is false or unset, the whole add-passengers button is hidden, not just
            // its texts.
            this.addPassengersButton.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(hasAdditionalPassengers)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, additionalPassengersText);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, additionalPassengersCostText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCost, totalCostText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
