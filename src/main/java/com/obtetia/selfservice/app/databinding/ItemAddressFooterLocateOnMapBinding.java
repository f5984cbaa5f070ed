/*
 * Declares the typed handle for the item_address_footer_locate_on_map layout. It exposes its one
 * MaterialButton as a field set at construction and has no bindable variables. Callers get it
 * through the static inflate overloads, which pass the layout id to ViewDataBinding's
 * inflateInternal, or through bind for a view already inflated from that layout. Overloads without
 * a component use DataBindingUtil's default.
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
 * The "locate on map" row of the address drop-down.
 */
public abstract class ItemAddressFooterLocateOnMapBinding extends ViewDataBinding {
  /**
   * Final and set once at construction, so a listener can be attached as soon as inflate or bind
   * returns.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton locateOnMap;

  protected ItemAddressFooterLocateOnMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton locateOnMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locateOnMap = locateOnMap;
  }

  @NonNull
  public static ItemAddressFooterLocateOnMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressFooterLocateOnMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemAddressFooterLocateOnMapBinding>inflateInternal(inflater, R.layout.item_address_footer_locate_on_map, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressFooterLocateOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressFooterLocateOnMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the caller must add the returned root itself.
    return ViewDataBinding.<ItemAddressFooterLocateOnMapBinding>inflateInternal(inflater, R.layout.item_address_footer_locate_on_map, null, false, component);
  }

  public static ItemAddressFooterLocateOnMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressFooterLocateOnMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_address_footer_locate_on_map layout.
    return (ItemAddressFooterLocateOnMapBinding)bind(component, view, R.layout.item_address_footer_locate_on_map);
  }
}
