/*
 * Keeps the agency list and its empty-state message in opposite visibility by observing the view
 * model's isListEmpty LiveData. Setting the view model flags bit 0x2, and a change in the observed
 * LiveData arrives through onFieldChange and flags 0x1. Either bit, or 0x4 from invalidateAll,
 * makes executeBindings re-read the LiveData, re-register the observer on it and set both views'
 * visibility. These paths share mDirtyFlags and change it only under the object's lock.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Shows either the agency list or the agenciesNotFound message, driven by the view model's
 * isListEmpty LiveData.
 */
public class AgencyListFragmentBindingImpl extends AgencyListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instructionText, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AgencyListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 to 2 are tagged views (root, agencyList, agenciesNotFound), 3 is the id
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AgencyListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, index 0, which executeBindings assigns to the
        // isListEmpty LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.agenciesNotFound.setTag(null);
        this.agencyList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which also makes the first LiveData registration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so this bit alone makes the whole pass run.
                mDirtyFlags = 0x4L;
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
        // Only the view model variable is known here; any other id returns false.
        if (114 == variableId) {
            setViewModel((com.obtetia.selfservice.app.ui.loggedout.agencylist.AgencyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedout.agencylist.AgencyListViewModel ViewModel) {
        // Replacing the view model sets 0x2, so the next pass reads isListEmpty from the new
        // object and moves the observer to its LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsListEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsListEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsListEmpty, int fieldId) {
        // Only fieldId 0 marks the list-empty bit and returns true, which tells ViewDataBinding a
        // rebind is needed; other ids are ignored.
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
        synchronized(this) {
            // Copy and clear happen under the lock, so a LiveData change during the pass marks the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isListEmpty = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsListEmpty = null;
        int viewModelIsListEmptyViewINVISIBLEViewVISIBLE = 0;
        int viewModelIsListEmptyViewVISIBLEViewINVISIBLE = 0;
        com.obtetia.selfservice.app.ui.loggedout.agencylist.AgencyListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isListEmpty()
                    viewModelIsListEmpty = viewModel.isListEmpty();
                }
                // Registration follows the current LiveData on each pass: a new view model's
                // LiveData replaces the old observer, and a null view model passes null, leaving
                // nothing observed.
                updateLiveDataRegistration(0, viewModelIsListEmpty);

                if (viewModelIsListEmpty != null) {
                    // read viewModel.isListEmpty().getValue()
                    isListEmpty = viewModelIsListEmpty.getValue();
                }

                // read safeUnbox(viewModel.isListEmpty().getValue())
                boolean viewModelIsListEmptyGetValue = ViewDataBinding.safeUnbox(isListEmpty);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsListEmptyGetValue) {
                        // These bits are ORed into the local copy only, as listed in the flag
                        // mapping, and are never written back to mDirtyFlags.
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
                // read safeUnbox(viewModel.isListEmpty().getValue()) ? View.INVISIBLE : View.VISIBLE
                viewModelIsListEmptyViewINVISIBLEViewVISIBLE = ((viewModelIsListEmptyGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read safeUnbox(viewModel.isListEmpty().getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelIsListEmptyViewVISIBLEViewINVISIBLE = ((viewModelIsListEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // INVISIBLE keeps each view's space in the ConstraintLayout, unlike GONE. Example:
            // isListEmpty holding true makes agenciesNotFound VISIBLE and agencyList INVISIBLE,
            // and holding false or null reverses that.
            this.agenciesNotFound.setVisibility(viewModelIsListEmptyViewVISIBLEViewINVISIBLE);
            this.agencyList.setVisibility(viewModelIsListEmptyViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isListEmpty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isListEmpty ? View.INVISIBLE : View.VISIBLE
        flag 4 (0x10L): viewModel.isListEmpty ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x20L): viewModel.isListEmpty ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): viewModel.isListEmpty ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
