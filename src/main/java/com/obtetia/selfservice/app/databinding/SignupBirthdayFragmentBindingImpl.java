/*
 * Builds the birthday binding by walking the inflated tree once. A table of view ids and one
 * included layout puts each view in a numbered slot, and the slots are passed to the parent
 * constructor in its parameter order. The included progress binding is owned here: invalidation,
 * pending checks, the lifecycle owner and binding runs are all passed on to it. A long of dirty
 * bits records whether a rebind is due. invalidateAll sets it and executeBindings clears it, and
 * both then act on the included binding as well.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * No variables: the views are only mapped, and the included layout bound.
 */
public class SignupBirthdayFragmentBindingImpl extends SignupBirthdayFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: slot 0 is the root container, slot 1 is the included progress layout, and
        // slots 2 to 7 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The root view in slot 0 includes signup_progress, and the binding for that include is
        // stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"signup_progress"},
            new int[] {1},
            new int[] {R.layout.signup_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.instructionText, 3);
        sViewsWithIds.put(R.id.monthSpinner, 4);
        sViewsWithIds.put(R.id.daySpinner, 5);
        sViewsWithIds.put(R.id.yearSpinner, 6);
        sViewsWithIds.put(R.id.nextButton, 7);
    }

    public SignupBirthdayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slot array. For example, the view with id daySpinner goes to index
        // 5 and is then cast to a Spinner for the daySpinner parameter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SignupBirthdayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, which matches the single local field id that
        // onFieldChange tests.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ScrollView) bindings[2]
            , (com.obtetia.selfservice.app.databinding.SignupProgressBinding) bindings[1]
            , (android.widget.Spinner) bindings[6]
            );
        // Links the included binding to this one, so the included binding counts as part of this
        // binding rather than standing alone.
        setContainedBinding(this.signupProgress);
        this.container.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view returns it.
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones. invalidateAll replaces
        // that with 0x2 before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, and onFieldChange uses bit 0x1, so the two causes
                // stay apart.
                mDirtyFlags = 0x2L;
        }
        signupProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, so anyone waiting on this binding also
        // waits for the progress layout.
        if (signupProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The base class gets the owner first, then the included binding gets the same one.
        signupProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 is handled: it sets bit 0x1 and returns true. Any
        // other pair leaves the flags alone and returns false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the included binding runs. A change that arrives during
            // that run therefore sets a new bit and still triggers a later rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(signupProgress);
    }
    /**
     * All bits are set at first, but the constructor's call to invalidateAll replaces them right
     * away.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
