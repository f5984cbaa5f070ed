/*
 * Declares the views and the seven nullable bindable values of the itinerary screen without a map:
 * a loading flag, date and time strings, and pickup and dropoff selected and typing flags. The
 * booking field is the binding of an included address and date-time layout, so its own views are
 * reached through it. Each value has a getter returning the stored field and an abstract setter,
 * so the concrete binding decides how a new value is stored and redrawn. The inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.itinerary_fragment_no_map, and bind wraps an
 * existing view of that layout.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;
import com.google.android.material.button.MaterialButton;
import com.tuyenmonkey.mkloader.MKLoader;

public abstract class ItineraryFragmentNoMapBinding extends ViewDataBinding {
  /**
   * A nested binding, so the included layout's views are reached through it rather than as fields
   * here.
   */
  @NonNull
  public final BookingSelectAddressesDatetimeBinding booking;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * An MKLoader view held here so code outside the layout can reach it directly.
   */
  @NonNull
  public final MKLoader progressBar;

  /**
   * Boxed Boolean so it can be null before it is set; a caller unboxing it must check for null
   * first.
   */
  @Bindable
  @Nullable
  protected Boolean mIsLoading;

  @Bindable
  @Nullable
  protected String mDateString;

  @Bindable
  @Nullable
  protected String mTimeString;

  /**
   * Like the other Boolean values here, null until set, which differs from false when read through
   * the getter.
   */
  @Bindable
  @Nullable
  protected Boolean mPickupSelected;

  @Bindable
  @Nullable
  protected Boolean mDropoffSelected;

  @Bindable
  @Nullable
  protected Boolean mIsTypingPickup;

  @Bindable
  @Nullable
  protected Boolean mIsTypingDropoff;

  protected ItineraryFragmentNoMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookingSelectAddressesDatetimeBinding booking,
      ConstraintLayout layout_2, MaterialButton nextButton, MKLoader progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.booking = booking;
    this.layout_2 = layout_2;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
  }

  /**
   * Abstract, so the concrete binding decides how a new loading value is stored and redrawn.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setDateString(@Nullable String dateString);

  @Nullable
  public String getDateString() {
    return mDateString;
  }

  public abstract void setTimeString(@Nullable String timeString);

  @Nullable
  public String getTimeString() {
    return mTimeString;
  }

  public abstract void setPickupSelected(@Nullable Boolean pickupSelected);

  @Nullable
  public Boolean getPickupSelected() {
    return mPickupSelected;
  }

  public abstract void setDropoffSelected(@Nullable Boolean dropoffSelected);

  @Nullable
  public Boolean getDropoffSelected() {
    return mDropoffSelected;
  }

  public abstract void setIsTypingPickup(@Nullable Boolean isTypingPickup);

  @Nullable
  public Boolean getIsTypingPickup() {
    return mIsTypingPickup;
  }

  public abstract void setIsTypingDropoff(@Nullable Boolean isTypingDropoff);

  @Nullable
  public Boolean getIsTypingDropoff() {
    return mIsTypingDropoff;
  }

  @NonNull
  public static ItineraryFragmentNoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItineraryFragmentNoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItineraryFragmentNoMapBinding>inflateInternal(inflater, R.layout.itinerary_fragment_no_map, root, attachToRoot, component);
  }

  @NonNull
  public static ItineraryFragmentNoMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItineraryFragmentNoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItineraryFragmentNoMapBinding>inflateInternal(inflater, R.layout.itinerary_fragment_no_map, null, false, component);
  }

  public static ItineraryFragmentNoMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItineraryFragmentNoMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from itinerary_fragment_no_map.
    return (ItineraryFragmentNoMapBinding)bind(component, view, R.layout.itinerary_fragment_no_map);
  }
}
