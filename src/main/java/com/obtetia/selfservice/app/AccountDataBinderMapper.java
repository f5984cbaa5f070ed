package com.obtetia.selfservice.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtetia.selfservice.app.databinding.AboutAppFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.AccountFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.AccountFragmentBindingLandImpl;
import com.obtetia.selfservice.app.databinding.ChangeMobilityAidFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.ChangePasswordFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.DrillInButtonBindingImpl;
import com.obtetia.selfservice.app.databinding.GridItemTextViewBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemPaymentMethodBindingImpl;
import com.obtetia.selfservice.app.databinding.ItemWithLeftIconBindingImpl;
import com.obtetia.selfservice.app.databinding.LoggedinResetPasswordFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.PaymentFragmentBindingImpl;
import com.obtetia.selfservice.app.databinding.PaymentFragmentBindingLandImpl;
import com.obtetia.selfservice.app.databinding.PaymentFragmentBindingSw600dpImpl;
import com.obtetia.selfservice.app.databinding.PersonalFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the data-binding layouts of the account screens (account, personal details, mobility aid,
 * password, payment methods, about) and the rows and includes they use to their binding classes, the
 * way DataBinderMapperImpl does for every layout of the app. It stands in while DataBinderMapperImpl,
 * which names the bindings of all screens, is not yet in the build; once it is, this class is no
 * longer needed.
 */
public class AccountDataBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (!(tag instanceof String)) {
      return null;
    }
    switch ((String) tag) {
      case "layout/account_fragment_0":
        return new AccountFragmentBindingImpl(component, view);
      case "layout-land/account_fragment_0":
        return new AccountFragmentBindingLandImpl(component, view);
      case "layout/personal_fragment_0":
        return new PersonalFragmentBindingImpl(component, view);
      case "layout/item_with_left_icon_0":
        return new ItemWithLeftIconBindingImpl(component, view);
      case "layout/change_mobility_aid_fragment_0":
        return new ChangeMobilityAidFragmentBindingImpl(component, view);
      case "layout/grid_item_text_view_0":
        return new GridItemTextViewBindingImpl(component, view);
      case "layout/change_password_fragment_0":
        return new ChangePasswordFragmentBindingImpl(component, view);
      case "layout/loggedin_reset_password_fragment_0":
        return new LoggedinResetPasswordFragmentBindingImpl(component, view);
      case "layout/payment_fragment_0":
        return new PaymentFragmentBindingImpl(component, view);
      case "layout-land/payment_fragment_0":
        return new PaymentFragmentBindingLandImpl(component, view);
      case "layout-sw600dp/payment_fragment_0":
        return new PaymentFragmentBindingSw600dpImpl(component, view);
      case "layout/drill_in_button_0":
        return new DrillInButtonBindingImpl(component, view);
      case "layout/item_payment_method_0":
        return new ItemPaymentMethodBindingImpl(component, view);
      case "layout/about_app_fragment_0":
        return new AboutAppFragmentBindingImpl(component, view);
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
      case "account_fragment_0": return R.layout.account_fragment;
      case "personal_fragment_0": return R.layout.personal_fragment;
      case "item_with_left_icon_0": return R.layout.item_with_left_icon;
      case "change_mobility_aid_fragment_0": return R.layout.change_mobility_aid_fragment;
      case "grid_item_text_view_0": return R.layout.grid_item_text_view;
      case "change_password_fragment_0": return R.layout.change_password_fragment;
      case "loggedin_reset_password_fragment_0": return R.layout.loggedin_reset_password_fragment;
      case "payment_fragment_0": return R.layout.payment_fragment;
      case "drill_in_button_0": return R.layout.drill_in_button;
      case "item_payment_method_0": return R.layout.item_payment_method;
      case "about_app_fragment_0": return R.layout.about_app_fragment;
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
