/*
 * Fills eight view fields of OrderTableActiity from its layout when bind runs, and nulls the same
 * eight on unbind. Each field takes two steps. findRequiredView looks the id up in source, and
 * castView converts the view to the field's type. The quoted description names the field in any
 * error, so a missing or mistyped view stops binding at that field.
 */
package com.calmeto.bpu.es.salary.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class OrderTableActiity$$ViewBinder<T extends OrderTableActiity> implements ButterKnife.ViewBinder<T> {
  /**
   * The target's fields must be visible from this package, since they are assigned directly here.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_payinfo, "field 'lvPayinfo'");
    target.lvPayinfo = finder.castView(view, R.id.lv_payinfo, "field 'lvPayinfo'");
    view = finder.findRequiredView(source, R.id.tv_paymoney_user, "field 'tvPaymoneyUser'");
    target.tvPaymoneyUser = finder.castView(view, R.id.tv_paymoney_user, "field 'tvPaymoneyUser'");
    view = finder.findRequiredView(source, R.id.tv_paymoney_compay, "field 'tvPaymoneyCompay'");
    target.tvPaymoneyCompay = finder.castView(view, R.id.tv_paymoney_compay, "field 'tvPaymoneyCompay'");
    view = finder.findRequiredView(source, R.id.layout_isShow, "field 'layoutIsShow'");
    target.layoutIsShow = finder.castView(view, R.id.layout_isShow, "field 'layoutIsShow'");
    view = finder.findRequiredView(source, R.id.tv_paymoney_month, "field 'tvPaymoneyMonth'");
    target.tvPaymoneyMonth = finder.castView(view, R.id.tv_paymoney_month, "field 'tvPaymoneyMonth'");
    view = finder.findRequiredView(source, R.id.tv_Service_money, "field 'tvServiceMoney'");
    target.tvServiceMoney = finder.castView(view, R.id.tv_Service_money, "field 'tvServiceMoney'");
    view = finder.findRequiredView(source, R.id.tv_discountAmount, "field 'tvDiscountAmount'");
    target.tvDiscountAmount = finder.castView(view, R.id.tv_discountAmount, "field 'tvDiscountAmount'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
  }

  /**
   * Only the references on target are cleared. Code that reads these fields after unbind gets
   * null.
   */
  @Override public void unbind(T target) {
    target.lvPayinfo = null;
    target.tvPaymoneyUser = null;
    target.tvPaymoneyCompay = null;
    target.layoutIsShow = null;
    target.tvPaymoneyMonth = null;
    target.tvServiceMoney = null;
    target.tvDiscountAmount = null;
    target.tvAll = null;
  }
}
