/*
 * setLabel and setText each store a String, set their own dirty bit (0x1 and 0x2), notify
 * observers and request a rebind. executeBindings takes the mask and clears it under the lock. It
 * writes the label into the private label view, hiding that view when the label is null, and
 * writes text into buttonText. invalidateAll sets 0x4, which both checks include, so construction
 * fills both views.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * A labelled row with a right arrow that drills into a detail screen.
 */
public class DrillInButtonBindingImpl extends DrillInButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 come from ids. Slots 0 to 2 are the root, the label view and buttonText,
        // matching the casts in the constructor.
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.rightArrowIcon, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DrillInButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indexed 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DrillInButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // buttonText is located by tag like the private views, so its tag is cleared too.
        this.buttonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 73 and 102 are the ids the setters notify with. Any other id leaves both fields
        // unchanged and returns false.
        if (73 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (102 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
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
            // Clearing under the lock lets a setter that runs mid-pass set its bit again for a
            // later pass.
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.String text = mText;
        // Example: setLabel(null) alone gives dirty 0x1, which passes the 0x5 test, so the label
        // view is emptied and set GONE. 0x1 & 0x6 is 0, so buttonText is untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, label);
            this.mboundView1.setVisibility((label != null) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // There is no visibility rule here: a null or empty text leaves buttonText shown.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, text);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4, and the first
     * pass then clears the mask.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
