/*
 * Declares the typed handle for the drill_in_button_with_left_icon layout. It has no view fields
 * and no variables, so callers reach the inflated tree only through the base class root. The
 * static inflate and bind overloads pass the layout id to ViewDataBinding's inflateInternal or
 * bind. When no component is passed they use DataBindingUtil's default.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.R;

/**
 * A drill-in row with an icon on its left; the app's mapper names it, and no screen reads a view of it.
 */
public abstract class DrillInButtonWithLeftIconBinding extends ViewDataBinding {
  /**
   * The only arguments are those the base class needs; the implementation passes a local field
   * count of 0.
   */
  protected DrillInButtonWithLeftIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DrillInButtonWithLeftIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrillInButtonWithLeftIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is returned
    // unattached.
    return ViewDataBinding.<DrillInButtonWithLeftIconBinding>inflateInternal(inflater, R.layout.drill_in_button_with_left_icon, root, attachToRoot, component);
  }

  @NonNull
  public static DrillInButtonWithLeftIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrillInButtonWithLeftIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the caller must add the returned root itself.
    return ViewDataBinding.<DrillInButtonWithLeftIconBinding>inflateInternal(inflater, R.layout.drill_in_button_with_left_icon, null, false, component);
  }

  /**
   * The cast in the overload below assumes view is the root of this layout.
   */
  public static DrillInButtonWithLeftIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrillInButtonWithLeftIconBinding bind(@NonNull View view, @Nullable Object component) {
    return (DrillInButtonWithLeftIconBinding)bind(component, view, R.layout.drill_in_button_with_left_icon);
  }
}
