/*
 * Declares the binding for the itinerary screen with a map: the included booking block, the map
 * container, a device-location button, a next button and a loader. Eight nullable bindable values
 * drive which of these show and what the date and time buttons read. A subclass implements the
 * abstract setters and turns the values into view state, and the getters read the fields back
 * unchanged. The static inflate and bind methods tie instances to
 * R.layout.itinerary_fragment_with_map, using DataBindingUtil's default component when none is
 * given.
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
 * Binding of the itinerary screen with a map: the address and date-time block (booking), the map, the
 * device-location and next buttons, the loader, and the values the screen sets.
 */
public abstract class ItineraryFragmentWithMapBinding extends ViewDataBinding {
  /**
   * The included address and date-time layout's own binding; through it the screen reaches
   * dateSelectButton, timeSelectButton and the wrapper rows.
   */
  @NonNull
  public final com.obtetia.selfservice.app.databinding.BookingSelectAddressesDatetimeBinding booking;

  /**
   * Its visibility follows mIsPermissionGranted in the subclass.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton customLocationButton;

  /**
   * The fragment container that is meant to host the map fragment; this binding only holds the
   * reference.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView map;

  @NonNull
  public final com.google.android.material.button.MaterialButton nextButton;

  @NonNull
  public final com.tuyenmonkey.mkloader.MKLoader progressBar;

  /**
   * Every value here is a boxed Boolean or String that may be null; the subclass's setters store
   * what they are given.
   */
  @Bindable
  @Nullable
  protected Boolean mIsPermissionGranted;

  /**
   * Whether a pickup address is chosen; with the typing flags it decides whether the drop-off row
   * shows.
   */
  @Bindable
  @Nullable
  protected Boolean mPickupSelected;

  @Bindable
  @Nullable
  protected Boolean mDropoffSelected;

  @Bindable
  @Nullable
  protected String mDateString;

  @Bindable
  @Nullable
  protected String mTimeString;

  @Bindable
  @Nullable
  protected Boolean mIsLoading;

  /**
   * Together with mIsTypingDropoff, it hides the rows that the open field's drop-down needs room
   * for.
   */
  @Bindable
  @Nullable
  protected Boolean mIsTypingPickup;

  @Bindable
  @Nullable
  protected Boolean mIsTypingDropoff;

  /**
   * Assigns the five final views once, in the constructor's parameter order; _localFieldCount
   * covers the observable child binding.
   */
  protected ItineraryFragmentWithMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.obtetia.selfservice.app.databinding.BookingSelectAddressesDatetimeBinding booking,
      com.google.android.material.button.MaterialButton customLocationButton,
      androidx.fragment.app.FragmentContainerView map,
      com.google.android.material.button.MaterialButton nextButton,
      com.tuyenmonkey.mkloader.MKLoader progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.booking = booking;
    this.customLocationButton = customLocationButton;
    this.map = map;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
  }

  /**
   * Abstract so that a subclass can mark its own dirty bit and request a rebind when permission
   * changes.
   */
  public abstract void setIsPermissionGranted(@Nullable Boolean isPermissionGranted);

  @Nullable
  public Boolean getIsPermissionGranted() {
    return mIsPermissionGranted;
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

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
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
  public static ItineraryFragmentWithMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot has its LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItineraryFragmentWithMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItineraryFragmentWithMapBinding>inflateInternal(inflater, R.layout.itinerary_fragment_with_map, root, attachToRoot, component);
  }

  @NonNull
  public static ItineraryFragmentWithMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItineraryFragmentWithMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates the screen detached, with a null parent and no attach, for the caller to place.
    return ViewDataBinding.<ItineraryFragmentWithMapBinding>inflateInternal(inflater, R.layout.itinerary_fragment_with_map, null, false, component);
  }

  public static ItineraryFragmentWithMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItineraryFragmentWithMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from itinerary_fragment_with_map.
    return (ItineraryFragmentWithMapBinding)bind(component, view, R.layout.itinerary_fragment_with_map);
  }
}
