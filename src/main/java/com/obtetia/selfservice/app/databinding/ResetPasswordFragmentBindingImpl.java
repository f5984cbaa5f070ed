/*
 * Keeps the reset-password progress bar in step with the view model's isLoading LiveData and
 * drives the included agency-selector binding. setViewModel, the LiveData callback and the
 * child-change callback each mark their own bit. Whenever the view-model, LiveData or
 * full-invalidate bit is set, executeBindings reads isLoading, registers its observer again and
 * sets the progress bar visibility. It then runs the child's bindings.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Tracks pending work as bits in mDirtyFlags (mapping below). Setters OR in a bit and request a
 * rebind. executeBindings takes and clears the bits under the lock.
 */
public class ResetPasswordFragmentBindingImpl extends ResetPasswordFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 8 binding slots. The agency_selector layout included inside slot 1 (container) is
        // placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"agency_selector"},
            new int[] {3},
            new int[] {R.layout.agency_selector});
        // Slots 4 to 7 are found by id; slots 0 to 2 are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instructionText, 4);
        sViewsWithIds.put(R.id.emailWrapper, 5);
        sViewsWithIds.put(R.id.emailTextField, 6);
        sViewsWithIds.put(R.id.resetPasswordButton, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ResetPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ResetPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the viewModel.isLoading LiveData and slot 1 is the included
        // agencySelector binding.
        super(bindingComponent, root, 2
            , (com.obtetia.selfservice.app.databinding.AgencySelectorBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        // Links the included binding to this one, so its rebinds are scheduled through this
        // binding.
        setContainedBinding(this.agencySelector);
        // The tags of the captured tagged views are cleared here and below.
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // binding flag invalidations
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in mask 0xd, so a full invalidate recomputes the progress bar.
                mDirtyFlags = 0x8L;
        }
        // Resetting the child makes executeBindingsOn rebind all of it on the next pass.
        agencySelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the agency selector counts as pending here.
        if (agencySelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 114 is also the id setViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (114 == variableId) {
            setViewModel((com.obtetia.selfservice.app.ui.loggedout.resetpassword.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedout.resetpassword.ResetPasswordViewModel ViewModel) {
        // Bit 0x4 falls in mask 0xd, so the next pass reads the new model's isLoading and moves
        // the observer to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The isLoading LiveData is observed through this owner, and the included binding gets the
        // same owner.
        agencySelector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAgencySelector((com.obtetia.selfservice.app.databinding.AgencySelectorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // A whole-value change arrives as fieldId 0; returning true lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgencySelector(com.obtetia.selfservice.app.databinding.AgencySelectorBinding AgencySelector, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is not in mask 0xd, so a change in the child alone leaves the
                    // progress bar as it is.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        com.obtetia.selfservice.app.ui.loggedout.resetpassword.ResetPasswordViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        int viewModelIsLoadingViewVISIBLEViewINVISIBLE = 0;

        // 0xd is flags 0, 2 and 3: the isLoading LiveData changed, the viewModel was replaced, or
        // a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registering on each matching pass tracks the current model's LiveData. A null
                // view model leaves field 0 with nothing registered.
                updateLiveDataRegistration(0, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }

            // safeUnbox maps null to false, so a missing model or value gives INVISIBLE.
            boolean isLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(isLoading) {
                        // Bits 0x20 and 0x10 only mark the chosen branch in the local copy; no
                        // later check in this method reads them.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.isLoading.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelIsLoadingViewVISIBLEViewINVISIBLE = (isLoading) ? (View.VISIBLE) : (View.INVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // INVISIBLE rather than GONE keeps the loader's space in the layout while it is
            // hidden.
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewINVISIBLE);
        }
        // The agency selector's pending bindings run after this binding's own.
        executeBindingsOn(agencySelector);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): agencySelector
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isLoading ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): viewModel.isLoading ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
