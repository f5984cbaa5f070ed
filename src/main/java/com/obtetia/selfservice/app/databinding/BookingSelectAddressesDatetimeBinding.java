/*
 * Declares the ten views of booking_select_addresses_datetime as public final fields, along with
 * the factory methods that create a binding for them. Callers use inflate when they need a new
 * view tree and bind when the views already exist. Each overload routes to ViewDataBinding with
 * this layout id, and a concrete subclass fills the fields through the protected constructor. With
 * no bindable variables, anything these views show beyond their static layout attributes is set by
 * the code that holds the binding.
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
 * The address fields (pick-up, drop-off, each with its clear button) and the arrive/leave, date and time
 * buttons of both itinerary screens. It has no variables: the itinerary bindings fill its date and time
 * buttons and show or hide its rows.
 */
public abstract class BookingSelectAddressesDatetimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout arriveLeaveDataTimeWrapper;

  /**
   * Three fields share the MaterialButton type: this one, dateSelectButton and timeSelectButton.
   * Only their position in the constructor keeps them apart.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton arriveLeaveSelectButton;

  @NonNull
  public final android.widget.ImageButton clearDropoffText;

  @NonNull
  public final android.widget.ImageButton clearPickupText;

  @NonNull
  public final com.google.android.material.button.MaterialButton dateSelectButton;

  /**
   * Both address fields are AutoCompleteTextView. They offer suggestions only after code holding
   * the binding gives them an adapter.
   */
  @NonNull
  public final android.widget.AutoCompleteTextView dropoffTextField;

  @NonNull
  public final android.widget.LinearLayout dropoffWrapper;

  @NonNull
  public final android.widget.AutoCompleteTextView pickupTextField;

  @NonNull
  public final android.widget.LinearLayout pickupWrapper;

  @NonNull
  public final com.google.android.material.button.MaterialButton timeSelectButton;

  /**
   * Parameters come in alphabetical order of field name, not in the order the views appear in the
   * layout. A subclass must pass every view in its matching position. Views of the same type, such
   * as the three buttons or the two wrappers, would otherwise be swapped with no cast error.
   */
  protected BookingSelectAddressesDatetimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout arriveLeaveDataTimeWrapper,
      com.google.android.material.button.MaterialButton arriveLeaveSelectButton,
      android.widget.ImageButton clearDropoffText,
      android.widget.ImageButton clearPickupText,
      com.google.android.material.button.MaterialButton dateSelectButton,
      android.widget.AutoCompleteTextView dropoffTextField,
      android.widget.LinearLayout dropoffWrapper,
      android.widget.AutoCompleteTextView pickupTextField,
      android.widget.LinearLayout pickupWrapper,
      com.google.android.material.button.MaterialButton timeSelectButton) {
    // localFieldCount sizes the base class's table of observed fields. The concrete subclasses
    // pass zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.arriveLeaveDataTimeWrapper = arriveLeaveDataTimeWrapper;
    this.arriveLeaveSelectButton = arriveLeaveSelectButton;
    this.clearDropoffText = clearDropoffText;
    this.clearPickupText = clearPickupText;
    this.dateSelectButton = dateSelectButton;
    this.dropoffTextField = dropoffTextField;
    this.dropoffWrapper = dropoffWrapper;
    this.pickupTextField = pickupTextField;
    this.pickupWrapper = pickupWrapper;
    this.timeSelectButton = timeSelectButton;
  }

  @NonNull
  public static BookingSelectAddressesDatetimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot. When attachToRoot is true, the new tree is added
    // to root at once and root's layout parameters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingSelectAddressesDatetimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed through unchanged to inflateInternal, together with this
    // layout's id.
    return ViewDataBinding.<BookingSelectAddressesDatetimeBinding>inflateInternal(inflater, R.layout.booking_select_addresses_datetime, root, attachToRoot, component);
  }

  @NonNull
  public static BookingSelectAddressesDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingSelectAddressesDatetimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater resolves no layout parameters from a container, and
    // nothing is attached.
    return ViewDataBinding.<BookingSelectAddressesDatetimeBinding>inflateInternal(inflater, R.layout.booking_select_addresses_datetime, null, false, component);
  }

  public static BookingSelectAddressesDatetimeBinding bind(@NonNull View view) {
    // For a tree that was inflated without data binding, or whose binding was lost. It reuses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingSelectAddressesDatetimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of booking_select_addresses_datetime.
    return (BookingSelectAddressesDatetimeBinding)bind(component, view, R.layout.booking_select_addresses_datetime);
  }
}
