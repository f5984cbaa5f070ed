/*
 * Shows either the mobility-aid list or an agencies-not-found message, depending on the view
 * model's isListEmpty LiveData. setViewModel stores the model, sets a dirty bit and requests a
 * rebind. executeBindings then reads the LiveData, registers it as local field 0 and sets both
 * visibilities from its value. A later change to that LiveData comes back through onFieldChange,
 * which sets bit 0 and leads to another pass. Using INVISIBLE rather than GONE keeps the hidden
 * view's space in the layout.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

public class SignupMobilityAidFragmentBindingImpl extends SignupMobilityAidFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression are placed in slots 3 to 6.
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.signupProgressBar, 4);
        sViewsWithIds.put(R.id.instructionText, 5);
        sViewsWithIds.put(R.id.explanation, 6);
    }

    public SignupMobilityAidFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven slots; the casts in the private constructor depend on these
        // indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SignupMobilityAidFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the isListEmpty LiveData, registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        // The bound views have their tags cleared once mapBindings has used them to find each
        // view.
        this.agenciesNotFound.setTag(null);
        this.container.setTag(null);
        this.mobilityAidList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own passes the 0x7 mask, so the first pass reads the view model and
                // sets both visibilities.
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
        // The same id that setViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (114 == variableId) {
            setViewModel((com.obtetia.selfservice.app.ui.loggedout.signup.MobilityListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedout.signup.MobilityListViewModel ViewModel) {
        // Stored before the bit is set so that the next pass reads this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever the LiveData passed to updateLiveDataRegistration(0,
                // ...), so this unchecked cast matches what was registered.
                return onChangeViewModelIsListEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsListEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsListEmpty, int fieldId) {
        // Only field id 0 sets bit 0; other ids return false and cause no rebind.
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
        // Taking and clearing the flags together under the lock keeps any bit that is set during
        // the pass for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isListEmpty = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsListEmpty = null;
        int viewModelIsListEmptyViewINVISIBLEViewVISIBLE = 0;
        int viewModelIsListEmptyViewVISIBLEViewINVISIBLE = 0;
        com.obtetia.selfservice.app.ui.loggedout.signup.MobilityListViewModel viewModel = mViewModel;

        // Any of the three bits leads to the same work, because the result depends on both the
        // view model and the value of its LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the LiveData stays null and both views fall back to the
                // not-empty state below.
                if (viewModel != null) {
                    // read viewModel.isListEmpty()
                    viewModelIsListEmpty = viewModel.isListEmpty();
                }
                // Re-registering on every pass replaces the previous observation, so a new view
                // model's LiveData is watched and the old one is dropped; passing null just
                // removes the old registration.
                updateLiveDataRegistration(0, viewModelIsListEmpty);


                // A LiveData that has no value yet gives null, which safeUnbox turns into false.
                if (viewModelIsListEmpty != null) {
                    // read viewModel.isListEmpty().getValue()
                    isListEmpty = viewModelIsListEmpty.getValue();
                }


                // read safeUnbox(viewModel.isListEmpty().getValue())
                boolean viewModelIsListEmptyGetValue = ViewDataBinding.safeUnbox(isListEmpty);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsListEmptyGetValue) {
                        // These extra bits change only the local copy; the masks tested afterwards
                        // are 0x7 only.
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
        // Both views are always updated together, so exactly one of them is visible after each
        // pass.
        if ((dirtyFlags & 0x7L) != 0) {

            this.agenciesNotFound.setVisibility(viewModelIsListEmptyViewVISIBLEViewINVISIBLE);
            this.mobilityAidList.setVisibility(viewModelIsListEmptyViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isListEmpty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
