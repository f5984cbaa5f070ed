/*
 * Wraps the view tree of the locate-on-map dialog layout, whose root is a CoordinatorLayout, and
 * exposes its map container, center marker, buttons, slider, shadow and nested bottom sheet as
 * non-null fields. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. Bind resolves every child by id and throws on the first one it cannot find.
 * The bottom sheet is an included layout, so it is exposed as its own LocateOnMapUserPickedBinding
 * rather than a plain view.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtetia.selfservice.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LocateOnMapDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton buttonBack;

  @NonNull
  public final ImageView centerPoint;

  @NonNull
  public final MaterialButton customLocationButton;

  @NonNull
  public final LinearLayout detailsSlider;

  @NonNull
  public final FloatingActionButton exitTrip;

  /**
   * Built by LocateOnMapUserPickedBinding.bind from the view found under the
   * locate_on_map_bottom_sheet id, so its fields reach inside the included sheet.
   */
  @NonNull
  public final LocateOnMapUserPickedBinding locateOnMapBottomSheet;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final View shadow;

  /**
   * Private, so instances only come from bind, which has already checked that every view exists
   * before calling it.
   */
  private LocateOnMapDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton buttonBack, @NonNull ImageView centerPoint,
      @NonNull MaterialButton customLocationButton, @NonNull LinearLayout detailsSlider,
      @NonNull FloatingActionButton exitTrip,
      @NonNull LocateOnMapUserPickedBinding locateOnMapBottomSheet,
      @NonNull FragmentContainerView map, @NonNull View shadow) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.centerPoint = centerPoint;
    this.customLocationButton = customLocationButton;
    this.detailsSlider = detailsSlider;
    this.exitTrip = exitTrip;
    this.locateOnMapBottomSheet = locateOnMapBottomSheet;
    this.map = map;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocateOnMapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocateOnMapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because an inflater told to attach
    // returns the parent instead of the layout root, and bind needs the CoordinatorLayout root;
    // the addView below then performs the attach.
    View root = inflater.inflate(R.layout.locate_on_map_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocateOnMapDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching below the root, so a break out of this
    // labeled block leaves id naming the first missing view; views are checked in this order and
    // later ones are not searched.
    missingId: {
      id = R.id.button_back;
      FloatingActionButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.centerPoint;
      ImageView centerPoint = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint == null) {
        break missingId;
      }

      id = R.id.customLocationButton;
      MaterialButton customLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (customLocationButton == null) {
        break missingId;
      }

      id = R.id.detailsSlider;
      LinearLayout detailsSlider = ViewBindings.findChildViewById(rootView, id);
      if (detailsSlider == null) {
        break missingId;
      }

      id = R.id.exitTrip;
      FloatingActionButton exitTrip = ViewBindings.findChildViewById(rootView, id);
      if (exitTrip == null) {
        break missingId;
      }

      id = R.id.locate_on_map_bottom_sheet;
      View locateOnMapBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (locateOnMapBottomSheet == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception for views inside the sheet before
      // map and shadow are checked.
      LocateOnMapUserPickedBinding binding_locateOnMapBottomSheet = LocateOnMapUserPickedBinding.bind(locateOnMapBottomSheet);

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; a root of another type raises
      // ClassCastException here.
      return new LocateOnMapDialogBinding((CoordinatorLayout) rootView, buttonBack, centerPoint,
          customLocationButton, detailsSlider, exitTrip, binding_locateOnMapBottomSheet, map,
          shadow);
    }
    // Reached only through a break; for example, a missing centerPoint leaves id equal to
    // R.id.centerPoint, and the message ends with its resource name, which ends in id/centerPoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
