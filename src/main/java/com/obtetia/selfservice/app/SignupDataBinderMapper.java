package com.obtetia.selfservice.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.databinding.DrillInButtonBindingImpl;
import com.obtetia.selfservice.app.databinding.GridItemTextViewBindingImpl;
import com.obtetia.selfservice.app.databinding.SignupBirthdayFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.SignupLoginNameFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.SignupMobilityAidFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.SignupPasswordFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.SignupProgressBindingImpl;
import com.obtetia.selfservice.app.databinding.SignupReviewInfoFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the data-binding layouts of the sign-up steps (and the rows and includes they use) to their
 * binding classes, the way DataBinderMapperImpl does for every layout of the app. It stands in
 * while DataBinderMapperImpl, which names the bindings of all screens, is not yet in the build;
 * once it is, this class is no longer needed.
 */
public class SignupDataBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (!(tag instanceof String)) {
      return null;
    }
    switch ((String) tag) {
      case "layout/signup_birthday_fragment_0":
        return new SignupBirthdayFragmentBindingImpl(component, view);
      case "layout/signup_progress_0":
        return new SignupProgressBindingImpl(component, view);
      case "layout/signup_login_name_fragment_0":
        return new SignupLoginNameFragmentBindingImpl(component, view);
      case "layout/signup_password_fragment_0":
        return new SignupPasswordFragmentBindingImpl(component, view);
      case "layout/signup_mobility_aid_fragment_0":
        return new SignupMobilityAidFragmentBindingImpl(component, view);
      case "layout/grid_item_text_view_0":
        return new GridItemTextViewBindingImpl(component, view);
      case "layout/signup_review_info_fragment_0":
        return new SignupReviewInfoFragmentBindingImpl(component, view);
      case "layout/drill_in_button_0":
        return new DrillInButtonBindingImpl(component, view);
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag.substring(tag.indexOf('/') + 1)) {
      case "signup_birthday_fragment_0": return R.layout.signup_birthday_fragment;
      case "signup_progress_0": return R.layout.signup_progress;
      case "signup_login_name_fragment_0": return R.layout.signup_login_name_fragment;
      case "signup_password_fragment_0": return R.layout.signup_password_fragment;
      case "signup_mobility_aid_fragment_0": return R.layout.signup_mobility_aid_fragment;
      case "grid_item_text_view_0": return R.layout.grid_item_text_view;
      case "signup_review_info_fragment_0": return R.layout.signup_review_info_fragment;
      case "drill_in_button_0": return R.layout.drill_in_button;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
