/*
 * Writes the trip note's character count into noteCharCount and colors it by the alert flag. Each
 * setter stores a value, sets its dirty bit and requests a rebind. executeBindings takes and
 * clears the bits under the object's lock and then updates the text, the color or both. The
 * constructor maps five slots, passes the four public views up and calls invalidateAll so that the
 * first pass sets both.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binds layout/add_trip_notes_fragment. Dirty bits: noteCharCountText 0x1L, showAlert 0x2L, invalidateAll 0x4L.
 */
public class AddTripNotesFragmentBindingImpl extends AddTripNotesFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the tagged noteCharCount, and these ids fill slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_layout_notes, 2);
        sViewsWithIds.put(R.id.noteInput, 3);
        sViewsWithIds.put(R.id.addButton, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AddTripNotesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddTripNotesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only noteCharCount carries a binding expression, so it and the root are the only views
        // whose tags are reset.
        this.noteCharCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks of executeBindings, so assigning it alone makes both the
                // text and the color update.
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
        // 84 selects the count text and 98 the alert flag; any other id returns false without
        // changes.
        if (84 == variableId) {
            setNoteCharCountText((String) variable);
        }
        else if (98 == variableId) {
            setShowAlert((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoteCharCountText(@Nullable String NoteCharCountText) {
        // The value is stored before the bit is set, so a pass that sees 0x1 reads it;
        // setShowAlert follows the same order.
        this.mNoteCharCountText = NoteCharCountText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setShowAlert(@Nullable java.lang.Boolean ShowAlert) {
        this.mShowAlert = ShowAlert;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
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
            // A setter called during the pass sets bits for the next pass, because the copy and
            // the clear happen under one lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String noteCharCountText = mNoteCharCountText;
        java.lang.Boolean showAlert = mShowAlert;
        // Example: setShowAlert(true) leaves 0x2; 0x2 & 0x5 is zero so the text is not rewritten,
        // and 0x2 & 0x6 is nonzero so the color becomes colorWarning.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteCharCount, noteCharCountText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps null to false, so an unset alert shows colorTextSecondary;
            // getColorFromResource resolves the color through the view's context.
            this.noteCharCount.setTextColor((androidx.databinding.ViewDataBinding.safeUnbox(showAlert)) ? getColorFromResource(this.noteCharCount, R.color.colorWarning) : getColorFromResource(this.noteCharCount, R.color.colorTextSecondary));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
