/*
 * Binds one pickup row. Six nullable inputs are stored by their setters: leave-by text, background
 * colour, pickup time interval, pickup location text, time text size, and a flag that shows the
 * leave-by text. Each setter sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and fills in defaults for
 * missing values. It writes only the changed values into the departure time, pickup location and
 * pickup time text views and the background of layout_2. The constructor marks every input dirty
 * through bit 0x40, so the first pass writes every view.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtetia.selfservice.app.R;

public class ItemPickupRowBindingImpl extends ItemPickupRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // pickupImage is entered by id at slot 4 of the bindings array that mapBindings fills. The
        // private constructor reads slots 0 to 4 by position, so these indices must match its
        // casts.
        sViewsWithIds.put(R.id.pickupImage, 4);
    }

    public ItemPickupRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot for each of the five views handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPickupRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the views mapBindings located, then tags the root with this binding.
        this.departureTime.setTag(null);
        this.layout_2.setTag(null);
        this.pickupLocation.setTag(null);
        this.pickupTime.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, but this call replaces it with 0x40. The first
        // executeBindings pass therefore writes all views, not only those whose setters are called
        // later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 stands for all inputs. Every mask tested in executeBindings includes
                // it, so this one bit forces a full rewrite.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due, whether it is one input's bit or the 0x40
            // full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            setLeaveByText((String) variable);
        }
        else if (14 == variableId) {
            setBgColor((java.lang.Integer) variable);
        }
        else if (92 == variableId) {
            setPickupTimeInterval((String) variable);
        }
        else if (89 == variableId) {
            setPickupLocationText((String) variable);
        }
        else if (104 == variableId) {
            setTimeTextSize((java.lang.Integer) variable);
        }
        else if (29 == variableId) {
            setDisplayLeaveByText((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeaveByText(@Nullable String LeaveByText) {
        // Each setter stores the value before setting its bit under the lock, so the pass that
        // clears the bit reads the new field. The bits are 0x1 leave-by text, 0x2 background
        // colour, 0x4 time interval, 0x8 location, 0x10 text size and 0x20 display flag.
        this.mLeaveByText = LeaveByText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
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
    public void setPickupTimeInterval(@Nullable String PickupTimeInterval) {
        this.mPickupTimeInterval = PickupTimeInterval;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setPickupLocationText(@Nullable String PickupLocationText) {
        this.mPickupLocationText = PickupLocationText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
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
    public void setDisplayLeaveByText(@Nullable java.lang.Boolean DisplayLeaveByText) {
        this.mDisplayLeaveByText = DisplayLeaveByText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. A setter called while this pass runs
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String leaveByText = mLeaveByText;
        java.lang.Integer bgColor = mBgColor;
        java.lang.String pickupTimeInterval = mPickupTimeInterval;
        java.lang.String pickupLocationText = mPickupLocationText;
        java.lang.Integer timeTextSize = mTimeTextSize;
        java.lang.Boolean displayLeaveByText = mDisplayLeaveByText;
        // These locals stay false when their input is not dirty. Each one is only read behind the
        // same mask that computed it.
        boolean bgColorJavaLangObjectNull = false;
        boolean timeTextSizeJavaLangObjectNull = false;
        boolean notSafeUnboxDisplayLeaveByText = false;
        boolean hideDepartureTime = true;

        // Example: after setBgColor(null) alone the flags are 0x2, and 0x2 & 0x42 is non-zero. The
        // null check runs here, and the row later gets the colorCustomWhite resource as its
        // background.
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
                // read !safeUnbox(displayLeaveByText)
                boolean safeUnboxDisplayLeaveByText = androidx.databinding.ViewDataBinding.safeUnbox(displayLeaveByText);
                notSafeUnboxDisplayLeaveByText = !safeUnboxDisplayLeaveByText;



                if((dirtyFlags & 0x60L) != 0) {
                    if(notSafeUnboxDisplayLeaveByText) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            // 0x200 records that the flag unboxed to true, and the null test just
                            // below checks it.
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // 0x200 is set only when the flag unboxed to true, which a null Boolean cannot do. So this
        // value is false wherever it is read below.
        boolean displayLeaveByTextJavaLangObjectNull = (dirtyFlags & 0x200L) != 0 && (displayLeaveByText) == (null);
        // falls back to the white color resource when no background color is set
        int bgColorOrDefault = (dirtyFlags & 0x42L) != 0
                ? (bgColorJavaLangObjectNull ? getColorFromResource(this.layout_2, R.color.colorCustomWhite) : bgColor.intValue()) : 0;
        // Example: setTimeTextSize(null) alone gives flags 0x10, the 0x50 mask matches, and the
        // pickup time size falls back to 17. A set value such as 20 is passed through unchanged.
        // When no bit matches, the 0 is never used, because the call that consumes it sits behind
        // the same mask.
        int javaLangIntegerTimeTextSize17 = (dirtyFlags & 0x50L) != 0
                ? (timeTextSizeJavaLangObjectNull ? 17 : timeTextSize.intValue()) : 0;
        if ((dirtyFlags & 0x60L) != 0) {
                // departure time is hidden unless displayLeaveByText is true
                if (!notSafeUnboxDisplayLeaveByText) {
                        hideDepartureTime = displayLeaveByTextJavaLangObjectNull;
                }
                if((dirtyFlags & 0x60L) != 0) {
                    if(hideDepartureTime) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        // Each view write below is guarded by its own input's bit plus 0x40, so only inputs that
        // changed touch their views.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureTime, leaveByText);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Visibility is guarded by the flag's bit (0x20) plus 0x40, not by the leave-by text
            // bit. Changing only the leave-by text therefore leaves visibility as it was.
            this.departureTime.setVisibility(hideDepartureTime ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The int colour is wrapped in a drawable before being set as the background of
            // layout_2.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layout_2, androidx.databinding.adapters.Converters.convertColorToDrawable(bgColorOrDefault));
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupLocation, pickupLocationText);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupTime, pickupTimeInterval);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Text size is applied by the bindTextSize helper with the value derived above, either
            // the caller's size or the fallback of 17.
            com.obtetia.selfservice.app.utils.BindingUtilsKt.bindTextSize(this.pickupTime, javaLangIntegerTimeTextSize17);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
