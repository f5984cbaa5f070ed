/*
 * Binds the views of the signup terms of service layout, which has an agree button on a background
 * layout, instruction and terms texts, and a scroll view. inflate inflates the layout without
 * letting the inflater attach it, adds it to the parent when asked, and then calls bind. bind
 * looks up each child by id, throws on the first missing one, and otherwise builds the binding
 * through the private constructor. The root view is also exposed as container.
 */
package com.obtetia.selfservice.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtetia.selfservice.app.R;
import com.google.android.material.button.MaterialButton;

public final class SignupTermsOfServiceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton agreeButton;

  @NonNull
  public final LinearLayout agreeButtonBg;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView termsOfServiceText;

  /**
   * Parameters follow field order, not lookup order: agreeButton comes first and container fourth.
   */
  private SignupTermsOfServiceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton agreeButton, @NonNull LinearLayout agreeButtonBg,
      @NonNull ConstraintLayout container, @NonNull TextView instructionText,
      @NonNull ScrollView scrollView, @NonNull TextView termsOfServiceText) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.agreeButtonBg = agreeButtonBg;
    this.container = container;
    this.instructionText = instructionText;
    this.scrollView = scrollView;
    this.termsOfServiceText = termsOfServiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupTermsOfServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupTermsOfServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.signup_terms_of_service_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupTermsOfServiceFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw below can name it.
    int id;
    // A null from any lookup breaks to the throw; lookups run in the order written.
    missingId: {
      id = R.id.agreeButton;
      MaterialButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.agreeButtonBg;
      LinearLayout agreeButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (agreeButtonBg == null) {
        break missingId;
      }

      // The root is cast only after the first two lookups, so with a non-ConstraintLayout root, a
      // missing agreeButton or agreeButtonBg is reported before this ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.instructionText;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.termsOfServiceText;
      TextView termsOfServiceText = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceText == null) {
        break missingId;
      }

      return new SignupTermsOfServiceFragmentBinding((ConstraintLayout) rootView, agreeButton,
          agreeButtonBg, container, instructionText, scrollView, termsOfServiceText);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
