/*
 * Declares the agency list screen's three views and its one variable, an AgencyListViewModel, for
 * the generated implementation to fill. setViewModel is abstract so that the subclass can flag the
 * change and rebind. The static inflate and bind methods produce a binding for
 * R.layout.agency_list_fragment, using either the default component or a given one.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtetia.selfservice.app.R;
import com.obtetia.selfservice.app.ui.loggedout.agencylist.AgencyListViewModel;

/**
 * The agency list. agenciesNotFound replaces the list while the view model reports it empty.
 */
public abstract class AgencyListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView agenciesNotFound;

  @NonNull
  public final RecyclerView agencyList;

  @NonNull
  public final TextView instructionText;

  /**
   * Null until setViewModel runs; getViewModel returns it exactly as stored.
   */
  @Bindable
  protected AgencyListViewModel mViewModel;

  /**
   * Views are fixed at construction; _localFieldCount is the number of observed fields the
   * subclass tracks, which is one for the list-empty LiveData.
   */
  protected AgencyListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agenciesNotFound, RecyclerView agencyList, TextView instructionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agenciesNotFound = agenciesNotFound;
    this.agencyList = agencyList;
    this.instructionText = instructionText;
  }

  @Nullable
  public AgencyListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AgencyListViewModel viewModel);

  @NonNull
  public static AgencyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgencyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AgencyListFragmentBinding>inflateInternal(inflater, R.layout.agency_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AgencyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgencyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<AgencyListFragmentBinding>inflateInternal(inflater, R.layout.agency_list_fragment, null, false, component);
  }

  public static AgencyListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgencyListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view of this layout; the cast relies on the layout id matching this
    // class.
    return (AgencyListFragmentBinding)bind(component, view, R.layout.agency_list_fragment);
  }
}
