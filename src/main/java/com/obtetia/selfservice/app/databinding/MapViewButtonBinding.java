/*
 * Declares the typed handle for a layout holding a single map button: it exposes the button as a
 * field and declares no variables, so it carries no state beyond its views. Callers inflate or
 * bind it and attach behavior to mapButton themselves.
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
 * The button that opens the live map.
 */
public abstract class MapViewButtonBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton mapButton;

  /**
   * The subclass passes 0 for _localFieldCount; nothing here is observed.
   */
  protected MapViewButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton mapButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapButton = mapButton;
  }

  @NonNull
  public static MapViewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapViewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapViewButtonBinding>inflateInternal(inflater, R.layout.map_view_button, root, attachToRoot, component);
  }

  @NonNull
  public static MapViewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapViewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the view comes back detached.
    return ViewDataBinding.<MapViewButtonBinding>inflateInternal(inflater, R.layout.map_view_button, null, false, component);
  }

  /**
   * Wraps a view already inflated from map_view_button; a view from another layout fails the cast.
   */
  public static MapViewButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapViewButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapViewButtonBinding)bind(component, view, R.layout.map_view_button);
  }
}
