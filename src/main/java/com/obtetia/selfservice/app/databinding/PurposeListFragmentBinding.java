/*
 * Base type for the purpose_list_fragment binding. It exposes the instruction text and the purpose
 * RecyclerView, and every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.purpose_list_fragment, using DataBindingUtil's default component when none is given.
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
 * The list of ride purposes to choose from.
 */
public abstract class PurposeListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView instructionText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView purposeList;

  /**
   * _localFieldCount goes straight to the base class; the subclass passes 0 because this layout
   * observes nothing.
   */
  protected PurposeListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView instructionText,
      androidx.recyclerview.widget.RecyclerView purposeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructionText = instructionText;
    this.purposeList = purposeList;
  }

  @NonNull
  public static PurposeListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurposeListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view is added to it only if attachToRoot is true.
    return ViewDataBinding.<PurposeListFragmentBinding>inflateInternal(inflater, R.layout.purpose_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PurposeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurposeListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<PurposeListFragmentBinding>inflateInternal(inflater, R.layout.purpose_list_fragment, null, false, component);
  }

  public static PurposeListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurposeListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from purpose_list_fragment instead of inflating a new one.
    return (PurposeListFragmentBinding)bind(component, view, R.layout.purpose_list_fragment);
  }
}
