/*
 * Binds the trips-collection layout. The only view it updates is the progress bar, whose
 * visibility follows the view model's isLoading LiveData. setViewModel, setFragment and LiveData
 * changes each OR in their own bit and request a rebind. executeBindings swaps the bits out under
 * the lock and reruns the visibility step when any bit in mask 0xd is set. The tab layout, pager
 * and bottom bar are captured for callers but not bound.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * The Trips screen: tabs over a pager, the bottom bar, and a spinner shown while viewModel.isLoading is true.
 */
public class TripsCollectionFragmentBindingImpl extends TripsCollectionFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. The tab layout, pager and bottom bar are found by id into slots 2
        // to 4, and the progress bar is tagged and fills slot 1.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.bottomNavMenu, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TripsCollectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TripsCollectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for observing the isLoading LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the progress bar's lookup tag after mapping, and the root's tag on the line
        // before.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and it is part of mask 0xd.
                mDirtyFlags = 0x8L;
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
        // Id 114 sets the view model and 39 sets the fragment. Any other id returns false.
        if (114 == variableId) {
            setViewModel((com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionViewModel) variable);
        }
        else if (39 == variableId) {
            setFragment((com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of mask 0xd, so a new view model re-reads isLoading and moves the
            // observer.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 is outside mask 0xd, so setting only the fragment leads to no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isLoading LiveData. Bit 0x4 makes the next pass recompute the
        // progress bar's visibility.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so bits set during the pass lead to
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionViewModel viewModel = mViewModel;
        com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionFragment fragment = mFragment;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoadingData = null;
        java.lang.Boolean viewModelIsLoading = null;
        // 0xd is 0x8 | 0x4 | 0x1. Example: when isLoading changes, 0x4 & 0xd = 0x4, so this block
        // runs. If only the fragment was set, 0x2 & 0xd = 0, so it is skipped, yet the flags are
        // still cleared.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelIsLoadingData = viewModel.isLoading();
            }
            // A null argument, when there is no view model, drops the observer held on an earlier
            // LiveData.
            updateLiveDataRegistration(0, viewModelIsLoadingData);
            if (viewModelIsLoadingData != null) {
                viewModelIsLoading = viewModelIsLoadingData.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox maps null to false, so with no view model, no LiveData or no value yet,
            // the bar is GONE.
            this.progressBar.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    /**
     * All bits start set, and the constructor's invalidateAll narrows them to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
