/*
 * Declares the binding type for a drop-off row layout: five view fields plus six bindable values.
 * These cover the drop-off time interval, location text, time text size, whether to show arrive-by
 * text, the arrive-by text and a background color. Setters are left to a subclass and getters
 * return the stored fields; ItemCancelingTripBindingImpl fills the interval, location and size
 * through those setters. The static inflate and bind overloads create or attach the binding for
 * R.layout.item_dropoff_row, substituting DataBindingUtil's default component when none is given.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

public abstract class ItemDropoffRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final ImageView dropoffImage;

  @NonNull
  public final TextView dropoffLocation;

  @NonNull
  public final TextView dropoffTime;

  @NonNull
  public final LinearLayout layout_2;

  @Bindable
  protected String mDropoffTimeInterval;

  @Bindable
  protected String mDropoffLocationText;

  /**
   * Boxed, so it may be null until a setter runs; the canceling-trip card sets it to 15 on a full
   * refresh.
   */
  @Bindable
  protected Integer mTimeTextSize;

  /**
   * Also boxed, so callers of getDisplayArriveByText must allow for null.
   */
  @Bindable
  protected Boolean mDisplayArriveByText;

  @Bindable
  protected String mArriveByText;

  @Bindable
  protected Integer mBgColor;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored in the
   * field of the same name.
   */
  protected ItemDropoffRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrivalTime, ImageView dropoffImage, TextView dropoffLocation, TextView dropoffTime,
      LinearLayout layout_2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalTime = arrivalTime;
    this.dropoffImage = dropoffImage;
    this.dropoffLocation = dropoffLocation;
    this.dropoffTime = dropoffTime;
    this.layout_2 = layout_2;
  }

  public abstract void setDropoffTimeInterval(@Nullable String dropoffTimeInterval);

  @Nullable
  public String getDropoffTimeInterval() {
    return mDropoffTimeInterval;
  }

  public abstract void setDropoffLocationText(@Nullable String dropoffLocationText);

  @Nullable
  public String getDropoffLocationText() {
    return mDropoffLocationText;
  }

  public abstract void setTimeTextSize(@Nullable Integer timeTextSize);

  @Nullable
  public Integer getTimeTextSize() {
    return mTimeTextSize;
  }

  public abstract void setDisplayArriveByText(@Nullable Boolean displayArriveByText);

  @Nullable
  public Boolean getDisplayArriveByText() {
    return mDisplayArriveByText;
  }

  public abstract void setArriveByText(@Nullable String arriveByText);

  @Nullable
  public String getArriveByText() {
    return mArriveByText;
  }

  public abstract void setBgColor(@Nullable Integer bgColor);

  @Nullable
  public Integer getBgColor() {
    return mBgColor;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, with the default component.
   */
  @NonNull
  public static ItemDropoffRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDropoffRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDropoffRowBinding>inflateInternal(inflater, R.layout.item_dropoff_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root view itself.
   */
  @NonNull
  public static ItemDropoffRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDropoffRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDropoffRowBinding>inflateInternal(inflater, R.layout.item_dropoff_row, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_dropoff_row, using the default
   * component.
   */
  public static ItemDropoffRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDropoffRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDropoffRowBinding)bind(component, view, R.layout.item_dropoff_row);
  }
}
