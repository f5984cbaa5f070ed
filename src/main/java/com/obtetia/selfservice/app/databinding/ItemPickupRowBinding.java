/*
 * Holds the five views of the item_pickup_row layout together with six @Bindable values, and gives
 * the usual static inflate and bind entry points for that layout. Each value has a public getter
 * here and an abstract setter, so the concrete subclass decides how a new value reaches the views.
 * The values are boxed types, so every getter returns null until its setter has stored something.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A pickup row: time window, address and the optional leave-by line.
 */
public abstract class ItemPickupRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView departureTime;

  @NonNull
  public final android.widget.LinearLayout layout_2;

  @NonNull
  public final android.widget.ImageView pickupImage;

  @NonNull
  public final android.widget.TextView pickupLocation;

  @NonNull
  public final android.widget.TextView pickupTime;

  /**
   * The getters read these fields directly, so a value only becomes visible through a getter once
   * a subclass setter writes it here.
   */
  @Bindable
  @Nullable
  protected java.lang.String mLeaveByText;

  /**
   * Both Integer fields, this one and mTimeTextSize, can hold null, so unboxing a getter's result
   * without a check throws NullPointerException.
   */
  @Bindable
  @Nullable
  protected java.lang.Integer mBgColor;

  @Bindable
  @Nullable
  protected java.lang.String mPickupTimeInterval;

  @Bindable
  @Nullable
  protected java.lang.String mPickupLocationText;

  @Bindable
  @Nullable
  protected java.lang.Integer mTimeTextSize;

  /**
   * This is a Boolean rather than a boolean, so it can be null and must be checked before
   * unboxing.
   */
  @Bindable
  @Nullable
  protected java.lang.Boolean mDisplayLeaveByText;

  protected ItemPickupRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView departureTime,
      android.widget.LinearLayout layout_2,
      android.widget.ImageView pickupImage,
      android.widget.TextView pickupLocation,
      android.widget.TextView pickupTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.departureTime = departureTime;
    this.layout_2 = layout_2;
    this.pickupImage = pickupImage;
    this.pickupLocation = pickupLocation;
    this.pickupTime = pickupTime;
  }

  /**
   * Each abstract setter pairs with the getter after it, which returns whatever the subclass last
   * stored in the matching field.
   */
  public abstract void setLeaveByText(@Nullable java.lang.String leaveByText);

  @Nullable
  public java.lang.String getLeaveByText() {
    return mLeaveByText;
  }

  public abstract void setBgColor(@Nullable java.lang.Integer bgColor);

  @Nullable
  public java.lang.Integer getBgColor() {
    return mBgColor;
  }

  public abstract void setPickupTimeInterval(@Nullable java.lang.String pickupTimeInterval);

  @Nullable
  public java.lang.String getPickupTimeInterval() {
    return mPickupTimeInterval;
  }

  public abstract void setPickupLocationText(@Nullable java.lang.String pickupLocationText);

  @Nullable
  public java.lang.String getPickupLocationText() {
    return mPickupLocationText;
  }

  public abstract void setTimeTextSize(@Nullable java.lang.Integer timeTextSize);

  @Nullable
  public java.lang.Integer getTimeTextSize() {
    return mTimeTextSize;
  }

  public abstract void setDisplayLeaveByText(@Nullable java.lang.Boolean displayLeaveByText);

  @Nullable
  public java.lang.Boolean getDisplayLeaveByText() {
    return mDisplayLeaveByText;
  }

  @NonNull
  public static ItemPickupRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default binding component; the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickupRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPickupRowBinding>inflateInternal(inflater, R.layout.item_pickup_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPickupRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPickupRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not resolved against one; pass a
    // parent to the three-argument overload when they matter.
    return ViewDataBinding.<ItemPickupRowBinding>inflateInternal(inflater, R.layout.item_pickup_row, null, false, component);
  }

  public static ItemPickupRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPickupRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on item_pickup_row as the layout id, so the view passed in must come from that
    // layout.
    return (ItemPickupRowBinding)bind(component, view, R.layout.item_pickup_row);
  }
}
