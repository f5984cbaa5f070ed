/*
 * Repeats PaymentFragmentBindingImpl step for step on the same seven view slots. The setters and
 * the isLoading LiveData set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings clears the flags and applies the loader visibility, the included button label
 * and the click listeners by mask. Button clicks pass through _internalCallbackOnClick to
 * whichever fragment is set at that moment, and the included drill-in binding is invalidated,
 * checked, given the lifecycle owner and executed together with this binding.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binds layout-land/payment_fragment. Dirty bits: viewModelIsLoading 0x1L, fragment 0x2L, viewModel 0x4L, invalidateAll 0x8L.
 */
public class PaymentFragmentBindingLandImpl extends PaymentFragmentBinding implements com.obtetia.selfservice.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and holds the include of drill_in_button at slot 5; buttons take 1 to
        // 3, the loader 4 and explanation 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"drill_in_button"},
            new int[] {5},
            new int[] {R.layout.drill_in_button});
        sViewsWithIds = new SparseIntArray();
        // The explanation view is the only one located by its id.
        sViewsWithIds.put(R.id.explanation, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Built once in the constructor and reused; ids 1 to 3 pick the cases of
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public PaymentFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, id 0, for the loading LiveData registered during binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.obtetia.selfservice.app.databinding.DrillInButtonBinding) bindings[5]
            , (com.tuyenmonkey.mkloader.MKLoader) bindings[4]
            );
        // Making the included binding a child sends its rebind requests through this binding.
        setContainedBinding(this.paymentCurrentCardButton);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addPaymentButton.setTag(null);
        this.deletePaymentButton.setTag(null);
        this.doneButton.setTag(null);
        this.progressBar.setTag(null);
        // Tags the root with this binding so that a lookup on that view returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.obtetia.selfservice.app.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment clears other pending bits; 0x8 matches both masks used in
                // executeBindings, so every binding is redone.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the child here ensures its label and state are refreshed by
        // executeBindingsOn in the next pass.
        paymentCurrentCardButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding reports pending work whenever the included binding has some.
        if (paymentCurrentCardButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the ones passed to notifyPropertyChanged by setFragment (39) and
        // setViewModel (114); other ids return false.
        if (39 == variableId) {
            setFragment((com.obtetia.selfservice.app.ui.loggedin.account.PaymentFragment) variable);
        }
        else if (114 == variableId) {
            setViewModel((com.obtetia.selfservice.app.ui.loggedin.account.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.obtetia.selfservice.app.ui.loggedin.account.PaymentFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, because the click handlers read
            // mFragment only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedin.account.PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside mask 0xd, so the next pass reads isLoading from this view model
            // and moves the observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same lifecycle owner for its own LiveData observation.
        paymentCurrentCardButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the only local field, the isLoading LiveData; changes to anything else
                // report false.
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and the true result makes the base class request a rebind.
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
            dirtyFlags = mDirtyFlags;
            // The flags are swapped to zero inside the lock, so updates during the pass are kept
            // for a later one.
            mDirtyFlags = 0;
        }
        com.obtetia.selfservice.app.ui.loggedin.account.PaymentFragment fragment = mFragment;
        com.obtetia.selfservice.app.ui.loggedin.account.PaymentViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;

        // 0xd is 0x1 | 0x4 | 0x8: with a new view model the flags are 0x4, and 0x4 & 0xd = 4, so
        // isLoading is fetched again.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Runs even for a null LiveData, so clearing the view model also removes the old
                // registration.
                updateLiveDataRegistration(0, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The label is a fixed string resource, so only a full invalidation sets it.
            this.paymentCurrentCardButton.setLabel(getRoot().getResources().getString(R.string.payment_heading));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null value unboxes to false and hides the loader with GONE; only a true value
            // makes it VISIBLE.
            this.progressBar.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only during invalidation, since each listener finds the fragment when it is
            // clicked.
            this.addPaymentButton.setOnClickListener(mCallback1);
            this.deletePaymentButton.setOnClickListener(mCallback2);
            this.doneButton.setOnClickListener(mCallback3);
        }
        // Executes the child's pending bindings after its label has been set in this pass.
        executeBindingsOn(paymentCurrentCardButton);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 3 belong to the add, delete and done buttons; without a fragment a click is
        // ignored, and the view argument is unused.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.obtetia.selfservice.app.ui.loggedin.account.PaymentFragment fragment = mFragment;
                // The local copy keeps the null check and the call on the same fragment even if
                // setFragment runs on another thread.
                if ((fragment) != (null)) {
                    fragment.onClickAddCardButton();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.obtetia.selfservice.app.ui.loggedin.account.PaymentFragment fragment = mFragment;
                if ((fragment) != (null)) {
                    fragment.deletePaymentMethod();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.obtetia.selfservice.app.ui.loggedin.account.PaymentFragment fragment = mFragment;
                if ((fragment) != (null)) {
                    fragment.onClickDoneButton();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
