/*
 * Keeps the login screen's visibility state in step with two inputs, the white-label flag and the
 * view model's loading LiveData, using a bitmask of dirty flags. Setters and LiveData callbacks
 * set bits under a lock and request a rebind. Later, executeBindings takes the mask, clears it and
 * recomputes only the values whose bits are set, then applies them to the agency selector, the
 * view in slot 2 and the progress bar. The included agency selector binding gets the same
 * invalidation, lifecycle owner and binding pass.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

public class LoginFragmentBindingImpl extends LoginFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 14 slots: slot 0 is the root container, slots 1 to 3 are tagged views without
        // ids (userLayout, the view kept as mboundView2, the progress bar), slot 4 is the
        // agency_selector include inside slot 1, and slots 5 to 13 come from the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"agency_selector"},
            new int[] {4},
            new int[] {R.layout.agency_selector});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.instructionText, 6);
        sViewsWithIds.put(R.id.loginNameWrapper, 7);
        sViewsWithIds.put(R.id.loginNameTextField, 8);
        sViewsWithIds.put(R.id.passwordWrapper, 9);
        sViewsWithIds.put(R.id.passwordTextField, 10);
        sViewsWithIds.put(R.id.resetPasswordLink, 11);
        sViewsWithIds.put(R.id.loginLayout, 12);
        sViewsWithIds.put(R.id.loginButton, 13);
    }
    @NonNull
    private final android.view.View mboundView2;

    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 14-slot array using sIncludes and
        // sViewsWithIds; the private constructor then reads each field from a fixed slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, 0 for viewModel.isLoading and 1 for the
        // agency selector, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.obtetia.selfservice.app.databinding.AgencySelectorBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        setContainedBinding(this.agencySelector);
        // Clears the tags that slot mapping relied on; setRootTag then links the root view back to
        // this binding.
        this.container.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.userLayout.setTag(null);
        setRootTag(root);
        // binding flag invalidations
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10. Both masks in executeBindings, 0x14 and 0x19, include that
                // bit, so the next pass recomputes every value.
                mDirtyFlags = 0x10L;
        }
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
        if (agencySelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps binding variable ids to setters; any other id returns false to tell the caller the
        // variable was not applied.
        if (71 == variableId) {
            setIsWhiteLabeledProduction((java.lang.Boolean) variable);
        }
        else if (114 == variableId) {
            setViewModel((com.obtetia.selfservice.app.ui.loggedout.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsWhiteLabeledProduction(@Nullable java.lang.Boolean IsWhiteLabeledProduction) {
        this.mIsWhiteLabeledProduction = IsWhiteLabeledProduction;
        synchronized(this) {
            // Bit 0x4 belongs only to mask 0x14, so the next pass recomputes the visibility of the
            // selector and slot 2 but not the progress bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedout.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 belongs to mask 0x19, so the next pass reads isLoading from the new model
            // and registers that LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes its LiveData under the same lifecycle.
        agencySelector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match registration order: executeBindings registers isLoading as 0 and the
        // selector is 1; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAgencySelector((com.obtetia.selfservice.app.databinding.AgencySelectorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // field id 0 means the whole object changed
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
            // Copying and clearing the bits under the lock means a change that arrives during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isWhiteLabeledProduction = mIsWhiteLabeledProduction;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        int agencySelectorVISIBLEViewVISIBLE = 0;
        com.obtetia.selfservice.app.ui.loggedout.login.LoginViewModel viewModel = mViewModel;
        int agencySelectorGONEViewGONE = 0;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean isLoading = false;

        if ((dirtyFlags & 0x14L) != 0) {
                // safeUnbox turns null into false; for example, true hides both the selector root
                // and slot 2 with View.GONE, while false or null gives View.VISIBLE.
                boolean whiteLabeled = androidx.databinding.ViewDataBinding.safeUnbox(isWhiteLabeledProduction);
                if(whiteLabeled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read isWhiteLabeledProduction ? View.GONE : View.VISIBLE
                agencySelectorGONEViewGONE = ((whiteLabeled) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registers the current LiveData, or null when there is no view model, as local
                // field 0, so later value changes reach onChangeViewModelIsLoading.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }

            // read ViewModel.isLoading.getValue()
            isLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            if((dirtyFlags & 0x19L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read ViewModel.isLoading.getValue() ? View.VISIBLE : View.INVISIBLE
                agencySelectorVISIBLEViewVISIBLE = (isLoading) ? (View.VISIBLE) : (View.INVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.agencySelector.getRoot().setVisibility(agencySelectorGONEViewGONE);
            this.mboundView2.setVisibility(agencySelectorGONEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBar.setVisibility(agencySelectorVISIBLEViewVISIBLE);
        }
        // Runs the included selector's own pending bindings in the same pass, after this layout's
        // views are updated.
        executeBindingsOn(agencySelector);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): agencySelector
        flag 2 (0x4L): isWhiteLabeledProduction
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): isWhiteLabeledProduction ? View.GONE : View.VISIBLE
        flag 6 (0x40L): isWhiteLabeledProduction ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.isLoading ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): viewModel.isLoading ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
