/*
 * Keeps the passengers_fragment views in step with nine variables, using one long of dirty bits as
 * the shared state. Each setter stores its value, sets its bit under the object lock, notifies
 * listeners and requests a rebind. executeBindings later takes and clears all bits at once and
 * updates only the views whose masks match. The three included number-selector bindings are
 * registered as children, so invalidation, pending checks, lifecycle owner and binding execution
 * are passed down to them.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binds layout/passengers_fragment. Dirty bits: isPersonalAssistantAllowed 0x1L, isCompanionAllowed 0x2L, isChildAllowed 0x4L, isExtraPassengerAllowed 0x8L, companionSelectorText 0x10L, childSelectorText 0x20L, extraPassengerSelectorText 0x40L, apButtonContentDescription 0x80L, isLoading 0x100L, invalidateAll 0x200L.
 */
public class PassengersFragmentBindingImpl extends PassengersFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: 0 and 1 are LinearLayouts, 2 the progress bar, 3 to 5 the includes
        // and 6 and 7 the views found by id. The three includes of passengers_select_number sit
        // under slot 0 and fill slots 3, 4 and 5 in order.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"passengers_select_number", "passengers_select_number", "passengers_select_number"},
            new int[] {3, 4, 5},
            new int[] {R.layout.passengers_select_number, R.layout.passengers_select_number, R.layout.passengers_select_number});
        // These two views are found by id and only referenced; no expression is bound to them
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.personalAsstSwitcher, 6);
        sViewsWithIds.put(R.id.updateButton, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public PassengersFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and fills an eight-element array by the slot
        // numbers in the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PassengersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed as the childQuantity parameter and slot 3 as companionQuantity,
        // following the parent constructor's order. Swapping them would put each label and
        // visibility on the wrong selector.
        super(bindingComponent, root, 0
            , (com.obtetia.selfservice.app.databinding.PassengersSelectNumberBinding) bindings[4]
            , (com.obtetia.selfservice.app.databinding.PassengersSelectNumberBinding) bindings[3]
            , (com.obtetia.selfservice.app.databinding.PassengersSelectNumberBinding) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        // Registering the includes as children makes them rebind together with this binding.
        setContainedBinding(this.companionQuantity);
        setContainedBinding(this.childQuantity);
        setContainedBinding(this.extraPassengerQuantity);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were used to find the views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Starts the first pass with the full-refresh bit. Every variable is still null, so the
        // container, the three selectors and the progress bar all start GONE until a flag is set
        // to true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so single bits already set are dropped. Nothing is
                // lost, because 0x200 is part of every mask in executeBindings.
                mDirtyFlags = 0x200L;
        }
        companionQuantity.invalidateAll();
        childQuantity.invalidateAll();
        extraPassengerQuantity.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the lock because setters write them under it. The children
            // are asked only when this binding has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (companionQuantity.hasPendingBindings()) {
            return true;
        }
        if (childQuantity.hasPendingBindings()) {
            return true;
        }
        if (extraPassengerQuantity.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a variable id to its setter; an unknown id returns false and changes nothing. A
        // value of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (62 == variableId) {
            setIsPersonalAssistantAllowed((java.lang.Boolean) variable);
        }
        else if (50 == variableId) {
            setIsCompanionAllowed((java.lang.Boolean) variable);
        }
        else if (49 == variableId) {
            setIsChildAllowed((java.lang.Boolean) variable);
        }
        else if (55 == variableId) {
            setIsExtraPassengerAllowed((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setCompanionSelectorText((String) variable);
        }
        else if (19 == variableId) {
            setChildSelectorText((String) variable);
        }
        else if (37 == variableId) {
            setExtraPassengerSelectorText((String) variable);
        }
        else if (11 == variableId) {
            setApButtonContentDescription((String) variable);
        }
        else if (57 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps: store the field, set its bit under the lock, notify
     * with the same id that setVariable uses, and request a rebind. Setting an equal value still
     * marks it dirty.
     */
    public void setIsPersonalAssistantAllowed(@Nullable java.lang.Boolean IsPersonalAssistantAllowed) {
        this.mIsPersonalAssistantAllowed = IsPersonalAssistantAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setIsCompanionAllowed(@Nullable java.lang.Boolean IsCompanionAllowed) {
        this.mIsCompanionAllowed = IsCompanionAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setIsChildAllowed(@Nullable java.lang.Boolean IsChildAllowed) {
        this.mIsChildAllowed = IsChildAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setIsExtraPassengerAllowed(@Nullable java.lang.Boolean IsExtraPassengerAllowed) {
        this.mIsExtraPassengerAllowed = IsExtraPassengerAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setCompanionSelectorText(@Nullable String CompanionSelectorText) {
        this.mCompanionSelectorText = CompanionSelectorText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setChildSelectorText(@Nullable String ChildSelectorText) {
        this.mChildSelectorText = ChildSelectorText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setExtraPassengerSelectorText(@Nullable String ExtraPassengerSelectorText) {
        this.mExtraPassengerSelectorText = ExtraPassengerSelectorText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setApButtonContentDescription(@Nullable String ApButtonContentDescription) {
        this.mApButtonContentDescription = ApButtonContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        companionQuantity.setLifecycleOwner(lifecycleOwner);
        childQuantity.setLifecycleOwner(lifecycleOwner);
        extraPassengerQuantity.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observed object is registered, so no field change is
        // ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; a setter that runs after this sets bits
        // for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPersonalAssistantAllowed = mIsPersonalAssistantAllowed;
        java.lang.Boolean isCompanionAllowed = mIsCompanionAllowed;
        java.lang.Boolean isChildAllowed = mIsChildAllowed;
        java.lang.Boolean isExtraPassengerAllowed = mIsExtraPassengerAllowed;
        String companionSelectorText = mCompanionSelectorText;
        String childSelectorText = mChildSelectorText;
        String extraPassengerSelectorText = mExtraPassengerSelectorText;
        String apButtonContentDescription = mApButtonContentDescription;
        java.lang.Boolean isLoading = mIsLoading;
        // Each mask pairs one variable's bit with 0x200. Example: after only setIsLoading(true),
        // the flags are 0x100. 0x100 & 0x201 is 0, so this block is skipped, while 0x100 & 0x300
        // is nonzero and only the progress bar changes.
        if ((dirtyFlags & 0x201L) != 0) {
            // safeUnbox maps null to false, so an unset flag gives GONE, which takes the view out
            // of the layout instead of leaving a gap.
            this.mboundView1.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isPersonalAssistantAllowed)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.mboundView1.setContentDescription(apButtonContentDescription);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.companionQuantity.getRoot().setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isCompanionAllowed)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // The label goes to the included binding and reaches its views when that binding
            // executes at the end of this pass.
            this.companionQuantity.setLabel(companionSelectorText);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.childQuantity.getRoot().setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isChildAllowed)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.childQuantity.setLabel(childSelectorText);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.extraPassengerQuantity.getRoot().setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isExtraPassengerAllowed)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.extraPassengerQuantity.setLabel(extraPassengerSelectorText);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.progressBar.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isLoading)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Runs the includes after their labels and visibility were set above, so both changes land
        // in the same pass.
        executeBindingsOn(companionQuantity);
        executeBindingsOn(childQuantity);
        executeBindingsOn(extraPassengerQuantity);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
