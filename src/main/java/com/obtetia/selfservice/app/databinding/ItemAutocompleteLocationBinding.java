/*
 * Declares the five view handles of the item_autocomplete_location row, plus the static methods
 * that produce a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id. Each bind overload casts the base bind result for a view that already
 * exists. ItemAutocompleteLocationBindingImpl supplies the views through the protected
 * constructor. The overloads without a component pass DataBindingUtil's default one.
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
 * A row of the address drop-down: icon, and the address alone or under its name.
 */
public abstract class ItemAutocompleteLocationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addressNoName;

  @NonNull
  public final android.widget.LinearLayout addressWithName;

  @NonNull
  public final android.widget.TextView locationAddress;

  @NonNull
  public final android.widget.ImageView locationImage;

  @NonNull
  public final android.widget.TextView locationName;

  /**
   * Each view is stored once in a final public field, so the handles stay fixed for the life of
   * the binding. _localFieldCount goes to the base class unchanged.
   */
  protected ItemAutocompleteLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addressNoName,
      android.widget.LinearLayout addressWithName,
      android.widget.TextView locationAddress,
      android.widget.ImageView locationImage,
      android.widget.TextView locationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressNoName = addressNoName;
    this.addressWithName = addressWithName;
    this.locationAddress = locationAddress;
    this.locationImage = locationImage;
    this.locationName = locationName;
  }

  @NonNull
  public static ItemAutocompleteLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAutocompleteLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the row takes its layout params from root but
    // is not added to it.
    return ViewDataBinding.<ItemAutocompleteLocationBinding>inflateInternal(inflater, R.layout.item_autocomplete_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAutocompleteLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAutocompleteLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row has no parent layout params until it is added somewhere.
    return ViewDataBinding.<ItemAutocompleteLocationBinding>inflateInternal(inflater, R.layout.item_autocomplete_location, null, false, component);
  }

  /**
   * Wraps a row view that is already inflated instead of inflating a new one.
   */
  public static ItemAutocompleteLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAutocompleteLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view belongs to. The result is then
    // narrowed to this type.
    return (ItemAutocompleteLocationBinding)bind(component, view, R.layout.item_autocomplete_location);
  }
}
