/*
 * Holds direct references to the views of the stored-location item, with no data binding. bind
 * looks up the address text, image and label-and-name text under the given root and wraps them.
 * Both inflate methods load R.layout.item_stored_location and hand the result to bind. The root
 * view serves as both rootView and locationWrapper.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtetia.selfservice.app.R;

public final class ItemStoredLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView locationLabelAndName;

  @NonNull
  public final LinearLayout locationWrapper;

  private ItemStoredLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationAddress, @NonNull ImageView locationImage,
      @NonNull TextView locationLabelAndName, @NonNull LinearLayout locationWrapper) {
    this.rootView = rootView;
    this.locationAddress = locationAddress;
    this.locationImage = locationImage;
    this.locationLabelAndName = locationLabelAndName;
    this.locationWrapper = locationWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoredLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoredLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Attachment is done afterwards by addView and only
    // when attachToParent is true, so parent is only used in that case.
    View root = inflater.inflate(R.layout.item_stored_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoredLocationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. id still holds
    // the last id looked up, so the message names the first view that was not found.
    missingId: {
      id = R.id.locationAddress;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.locationLabelAndName;
      TextView locationLabelAndName = ViewBindings.findChildViewById(rootView, id);
      if (locationLabelAndName == null) {
        break missingId;
      }

      // The root doubles as locationWrapper, so the cast requires the layout's root to be a
      // LinearLayout; any other root type throws ClassCastException.
      LinearLayout locationWrapper = (LinearLayout) rootView;

      return new ItemStoredLocationBinding((LinearLayout) rootView, locationAddress, locationImage,
          locationLabelAndName, locationWrapper);
    }
    // Example: if locationImage is absent, id is R.id.locationImage at this point, and its
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
