/*
 * Drives the ride purpose screen: two Boolean variables switch button and progress visibility, and
 * an included drill-in button binding gets a fixed label and text. The included binding is the one
 * observed field (local field 0). A change in it sets bit 0x1 of the shared dirty flags.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach into that child as well.
 * executeBindings takes and clears the bits, sets visibility for the masks that match, then runs
 * the child's own pending bindings in the same pass.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binds the ride purpose screen (default layout) and drives the included purposeSelectButton binding, which is its
 * only observed field.
 */
public class RidePurposeFragmentBindingImpl extends RidePurposeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: slot 1 (the LinearLayout) hosts the drill_in_button include, whose
        // binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"drill_in_button"},
            new int[] {5},
            new int[] {R.layout.drill_in_button});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 are found by view id. Slots 0 to 4 are found by binding tags, which the
        // private constructor clears.
        sViewsWithIds.put(R.id.instructionText, 6);
        sViewsWithIds.put(R.id.expandButton, 7);
        sViewsWithIds.put(R.id.purposeHelp, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public RidePurposeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RidePurposeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to the superclass registers one observable field, purposeSelectButton, as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        this.progressBar.setTag(null);
        // Registering the included binding lets its changes reach onFieldChange here, through
        // local field 0.
        setContainedBinding(this.purposeSelectButton);
        this.updateButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full invalidation. The child is invalidated as well, so both
                // bindings rewrite all their views on the next pass.
                mDirtyFlags = 0x8L;
        }
        purposeSelectButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, because executeBindings runs the child's
        // bindings too.
        if (purposeSelectButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (68 == variableId) {
            setIsUpdateChanges((Boolean) variable);
        }
        else if (57 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsUpdateChanges(@Nullable Boolean IsUpdateChanges) {
        this.mIsUpdateChanges = IsUpdateChanges;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The child gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        purposeSelectButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field, so every other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangePurposeSelectButton((com.obtetia.selfservice.app.databinding.DrillInButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePurposeSelectButton(com.obtetia.selfservice.app.databinding.DrillInButtonBinding PurposeSelectButton, int fieldId) {
        // Only field id 0 of the child marks this binding dirty; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so setters called during the pass set
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isUpdateChanges = mIsUpdateChanges;
        java.lang.Boolean isLoading = mIsLoading;
        int isUpdateChangesViewVISIBLEViewGONE = 0;
        int isLoadingViewVISIBLEViewGONE = 0;
        int isUpdateChangesViewGONEViewVISIBLE = 0;

        // Mask 0xa means isUpdateChanges (0x2) or a full invalidation (0x8). A null value unboxes
        // to false, so nextButton shows and updateButton is hidden; true swaps the two.
        if ((dirtyFlags & 0xaL) != 0) {

                // read safeUnbox(isUpdateChanges)
                boolean isUpdateChangesUnboxed = ViewDataBinding.safeUnbox(isUpdateChanges);
            if((dirtyFlags & 0xaL) != 0) {
                if(isUpdateChangesUnboxed) {
                        dirtyFlags |= 0x220L;
                }
                else {
                        dirtyFlags |= 0x110L;
                }
            }
                // read safeUnbox(isUpdateChanges) ? View.GONE : View.VISIBLE
                isUpdateChangesViewGONEViewVISIBLE = ((isUpdateChangesUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read safeUnbox(isUpdateChanges) ? View.VISIBLE : View.GONE
                isUpdateChangesViewVISIBLEViewGONE = ((isUpdateChangesUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc means isLoading (0x4) or a full invalidation. Null or false hides the progress
        // bar; true shows it.
        if ((dirtyFlags & 0xcL) != 0) {

                // read safeUnbox(isLoading)
                boolean isLoadingUnboxed = ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0xcL) != 0) {
                if(isLoadingUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read safeUnbox(isLoading) ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = ((isLoadingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        if ((dirtyFlags & 0xaL) != 0) {

            this.nextButton.setVisibility(isUpdateChangesViewGONEViewVISIBLE);
            this.updateButton.setVisibility(isUpdateChangesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.progressBar.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        // The label and text are set only on a full invalidation, so values set on the child later
        // are not overwritten by ordinary variable changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.purposeSelectButton.setLabel(getRoot().getResources().getString(R.string.purpose));
            this.purposeSelectButton.setText(getRoot().getResources().getString(R.string.none));
        }
        // This runs last so the child applies the label and text set just above in this same pass.
        executeBindingsOn(purposeSelectButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): purposeSelectButton
        flag 1 (0x2L): isUpdateChanges
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): null
    flag mapping end*/
}
