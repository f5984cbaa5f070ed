/*
 * Pushes six nullable row values (arrival text, background color, time interval, location text,
 * time text size and an arrival-visibility flag) onto five views of a dropoff row. Each setter
 * stores its value, marks its own dirty bit under the object lock and asks for a rebind.
 * executeBindings later takes and clears the accumulated bits and rewrites only the views whose
 * mask matches. The 0x40 bit, set by invalidateAll, is part of every mask, so a full pass rewrites
 * all views. Null values fall back to defaults: a white background, a 17 text size and a hidden
 * arrival time.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

/**
 * Binds six row variables to the dropoff row views. Each setter sets one bit in mDirtyFlags, and
 * executeBindings updates only the views whose mask contains a set bit.
 */
public class ItemDropoffRowBindingImpl extends ItemDropoffRowBinding {

    /**
     * The row includes no other layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only dropoffImage is found by id. The other four views are found by their binding tags,
        // which the constructor then clears.
        sViewsWithIds.put(R.id.dropoffImage, 4);
    }

    /**
     * mapBindings walks the root view and fills a five-slot array (indices 0 to 4), one slot per
     * bound view.
     */
    public ItemDropoffRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to the superclass is the number of observable fields, which is why
     * onFieldChange has nothing to handle.
     */
    private ItemDropoffRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.arrivalTime.setTag(null);
        this.layout_2.setTag(null);
        this.dropoffLocation.setTag(null);
        this.dropoffTime.setTag(null);
        // invalidateAll runs last so the first executeBindings applies every view, including ones
        // whose variable is never set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so earlier per-variable bits are replaced; that loses
        // nothing because 0x40 alone matches every mask below.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x40 full-invalidation bit, counts as pending.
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
        if (12 == variableId) {
            setArriveByText((String) variable);
        }
        else if (14 == variableId) {
            setBgColor((java.lang.Integer) variable);
        }
        else if (35 == variableId) {
            setDropoffTimeInterval((String) variable);
        }
        else if (32 == variableId) {
            setDropoffLocationText((String) variable);
        }
        else if (104 == variableId) {
            setTimeTextSize((java.lang.Integer) variable);
        }
        else if (28 == variableId) {
            setDisplayArriveByText((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArriveByText(@Nullable String ArriveByText) {
        this.mArriveByText = ArriveByText;
        synchronized(this) {
            // Bit 0x1 feeds only the arrivalTime text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Like every setter here, it stores the field before marking the dirty bit, so a pass
     * triggered by the bit always reads the new value.
     */
    @Override
    public void setBgColor(@Nullable java.lang.Integer BgColor) {
        this.mBgColor = BgColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setDropoffTimeInterval(@Nullable String DropoffTimeInterval) {
        this.mDropoffTimeInterval = DropoffTimeInterval;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setDropoffLocationText(@Nullable String DropoffLocationText) {
        this.mDropoffLocationText = DropoffLocationText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setTimeTextSize(@Nullable java.lang.Integer TimeTextSize) {
        this.mTimeTextSize = TimeTextSize;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setDisplayArriveByText(@Nullable java.lang.Boolean DisplayArriveByText) {
        this.mDisplayArriveByText = DisplayArriveByText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter called while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String arriveByText = mArriveByText;
        java.lang.Integer bgColor = mBgColor;
        java.lang.String dropoffTimeInterval = mDropoffTimeInterval;
        java.lang.String dropoffLocationText = mDropoffLocationText;
        java.lang.Integer timeTextSize = mTimeTextSize;
        java.lang.Boolean displayArriveByText = mDisplayArriveByText;
        boolean bgColorJavaLangObjectNull = false;
        boolean timeTextSizeJavaLangObjectNull = false;
        boolean notSafeUnboxDisplayArriveByText = false;
        boolean hideArrivalTime = true;

        // Mask 0x42 means the bgColor bit (0x2) or a full invalidation (0x40).
        if ((dirtyFlags & 0x42L) != 0) {
                // read bgColor == null
                bgColorJavaLangObjectNull = (bgColor) == (null);



                if((dirtyFlags & 0x42L) != 0) {
                    if(bgColorJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // read timeTextSize == null
                timeTextSizeJavaLangObjectNull = (timeTextSize) == (null);



                if((dirtyFlags & 0x50L) != 0) {
                    if(timeTextSizeJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // read !safeUnbox(displayArriveByText)
                boolean safeUnboxDisplayArriveByText = androidx.databinding.ViewDataBinding.safeUnbox(displayArriveByText);
                notSafeUnboxDisplayArriveByText = !safeUnboxDisplayArriveByText;



                if((dirtyFlags & 0x60L) != 0) {
                    if(notSafeUnboxDisplayArriveByText) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // Bit 0x200 is set only when displayArriveByText unboxed to true, so the value is non-null
        // here and this evaluates to false.
        boolean displayArriveByTextJavaLangObjectNull = (dirtyFlags & 0x200L) != 0 && (displayArriveByText) == (null);
        // falls back to the white color resource when no background color is set
        int bgColorOrDefault = (dirtyFlags & 0x42L) != 0
                ? (bgColorJavaLangObjectNull ? getColorFromResource(this.layout_2, R.color.colorCustomWhite) : bgColor.intValue()) : 0;
        // For example, setTimeTextSize(null) sets 0x10, which matches mask 0x50 and yields 17,
        // while setTimeTextSize(20) yields 20. The 0 used when the mask misses is never applied,
        // because bindTextSize sits behind the same mask.
        int javaLangIntegerTimeTextSize17 = (dirtyFlags & 0x50L) != 0
                ? (timeTextSizeJavaLangObjectNull ? 17 : timeTextSize.intValue()) : 0;
        // With displayArriveByText null, safeUnbox gives false, so notSafeUnbox is true and
        // hideArrivalTime keeps its default of true; with true, hideArrivalTime becomes false.
        if ((dirtyFlags & 0x60L) != 0) {
                // arrival time is hidden unless displayArriveByText is true
                if (!notSafeUnboxDisplayArriveByText) {
                        hideArrivalTime = displayArriveByTextJavaLangObjectNull;
                }
                if((dirtyFlags & 0x60L) != 0) {
                    if(hideArrivalTime) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        // Mask 0x41: the arrival text is rewritten on its own bit or on a full invalidation,
        // independently of its visibility.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalTime, arriveByText);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // GONE rather than INVISIBLE, so a hidden arrival time takes no space in the row.
            this.arrivalTime.setVisibility(hideArrivalTime ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The color int becomes a drawable before it is set, so background changes go through
            // the background-drawable path.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layout_2, androidx.databinding.adapters.Converters.convertColorToDrawable(bgColorOrDefault));
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropoffLocation, dropoffLocationText);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropoffTime, dropoffTimeInterval);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The size is applied only to the dropoffTime view; arrivalTime keeps its layout text
            // size.
            com.obtetia.selfservice.app.utils.BindingUtilsKt.bindTextSize(this.dropoffTime, javaLangIntegerTimeTextSize17);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
