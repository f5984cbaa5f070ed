/*
 * Implements the left-icon card binding by keeping a bitmask, mDirtyFlags, of which values changed
 * since the last pass. Each setter stores its value, ORs its bit into the mask under the lock,
 * announces the property id and asks for a rebind. executeBindings later takes and clears the mask
 * in one locked step and writes only the values whose bit, or the 0x8 invalidate-all bit, is set.
 * setVariable routes generic variable ids to the same setters.
 */
package com.obtetia.selfservice.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * Binds layout/item_with_left_icon. Dirty bits: label 0x1L, leftIconSrc 0x2L, text 0x4L, invalidateAll 0x8L.
 */
public class ItemWithLeftIconBindingImpl extends ItemWithLeftIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only card is located by its id, at slot 4; the other views are located through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The label's text view, held privately at slot 2; the label is written here by
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemWithLeftIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, slots 0 to 4, with the root, icon, label view, card
        // text and card that the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWithLeftIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are watched, so onFieldChange never
        // has anything to report.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to find each view during mapping, so the views' tags are free again.
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.cardText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass pushes all three values, nulls included, into
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask: 0x8 alone is enough, because every check in
                // executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set; once executeBindings clears the mask
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves state untouched and returns false; a value of the wrong type makes
        // the cast throw ClassCastException.
        boolean variableSet = true;
        if (73 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (76 == variableId) {
            setLeftIconSrc((android.graphics.drawable.Drawable) variable);
        }
        else if (102 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // The lock keeps this OR from racing with executeBindings, which reads and clears the
            // mask at the same time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        // Asks for a later pass instead of updating the view now, so several setters in a row lead
        // to a single write per view.
        super.requestRebind();
    }
    public void setLeftIconSrc(@Nullable android.graphics.drawable.Drawable LeftIconSrc) {
        this.mLeftIconSrc = LeftIconSrc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Copying and zeroing the mask in one locked step means a setter that runs during this
        // pass sets a fresh bit for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        android.graphics.drawable.Drawable leftIconSrc = mLeftIconSrc;
        java.lang.String text = mText;
        // 0xa is 0x2 or 0x8: for example, after setLeftIconSrc only the mask is 0x2, so the icon
        // updates while the label and text checks, 0x9 and 0xc, are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, leftIconSrc);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, label);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardText, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
