/*
 * Declares the trips-collection layout's typed views and two bindable variables, a view model and
 * the hosting fragment. The subclass sets the variables through the abstract setters, and the
 * getters read them back. inflate creates an instance from trips_collection_fragment and bind
 * attaches one to an existing view; the overloads without a component use DataBindingUtil's
 * default. The views are final and fixed at construction, and the variables stay null until they
 * are set.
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
 * The Trips screen: tabs over a pager, the bottom bar, and a spinner shown while viewModel.isLoading is true.
 */
public abstract class TripsCollectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavMenu;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * Written through setViewModel, which also sets a dirty bit and requests a rebind; assigning the
   * field directly would skip both steps.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionViewModel mViewModel;

  /**
   * Written through setFragment, which flags it dirty and notifies listeners of the change.
   */
  @Bindable
  @Nullable
  protected com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionFragment mFragment;

  protected TripsCollectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.bottomnavigation.BottomNavigationView bottomNavMenu,
      androidx.viewpager2.widget.ViewPager2 pager,
      android.widget.ProgressBar progressBar,
      com.google.android.material.tabs.TabLayout tabLayout) {
    // The base class sizes its observer slots from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavMenu = bottomNavMenu;
    this.pager = pager;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
  }

  /**
   * The implementation here stores the value, sets dirty bit 0x1 and schedules a rebind. Null is
   * accepted and hides the progress bar on the next pass.
   */
  public abstract void setViewModel(@Nullable com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionViewModel viewModel);

  @Nullable
  public com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation here stores the fragment and notifies property listeners; its dirty bit is
   * outside the mask that triggers any view update.
   */
  public abstract void setFragment(@Nullable com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionFragment fragment);

  @Nullable
  public com.obtetia.selfservice.app.ui.loggedin.trips.tabs.TripsCollectionFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static TripsCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripsCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripsCollectionFragmentBinding>inflateInternal(inflater, R.layout.trips_collection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TripsCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripsCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller decides where the view is attached.
    return ViewDataBinding.<TripsCollectionFragmentBinding>inflateInternal(inflater, R.layout.trips_collection_fragment, null, false, component);
  }

  public static TripsCollectionFragmentBinding bind(@NonNull View view) {
    // Works only on a view inflated from trips_collection_fragment, because bind looks up the
    // binding registered for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripsCollectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the lookup is cast to this type, which assumes the layout id maps to this
    // binding.
    return (TripsCollectionFragmentBinding)bind(component, view, R.layout.trips_collection_fragment);
  }
}
