/*
 * Connects the fragment's layout to its fields and click handlers under ButterKnife's ViewBinder
 * contract. bind looks up each view in source by id, casts it to the field's declared type, stores
 * it on the target, and attaches click listeners that forward to the fragment's handler methods.
 * unbind later sets the same fields back to null. The fragment's ButterKnife.bind and
 * ButterKnife.unbind calls reach these two methods, so every field below is null before bind and
 * after unbind.
 */
package com.calmeto.bpu.es.salary.fragment.agency;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

/**
 * T is bounded to the fragment type so the binder can write its package-private fields and call
 * its handlers directly.
 */
public class AddNewUserMessageFragment$$ViewBinder<T extends com.calmeto.bpu.es.salary.fragment.agency.AddNewUserMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup's result feeds both the field
    // assignment and any listener attached right after it.
    View view;
    // findRequiredView throws with the quoted description when the id is absent, so the inflated
    // layout must contain every id named here.
    view = finder.findRequiredView(source, R.id.view_step, "field 'viewStep'");
    target.viewStep = view;
    view = finder.findRequiredView(source, R.id.et_userNation, "field 'etUserNation'");
    // castView throws with the same kind of description when the view's class does not match the
    // field's declared type, for example when et_userNation is not an EditText.
    target.etUserNation = finder.castView(view, R.id.et_userNation, "field 'etUserNation'");
    view = finder.findRequiredView(source, R.id.et_account_properties, "field 'etAccountProperties'");
    target.etAccountProperties = finder.castView(view, R.id.et_account_properties, "field 'etAccountProperties'");
    view = finder.findRequiredView(source, R.id.Rl_nation, "field 'RlNation' and method 'onclicknation'");
    target.RlNation = finder.castView(view, R.id.Rl_nation, "field 'RlNation'");
    // A DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap calls
    // onclicknation once rather than opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclicknation();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_account_properties, "field 'rlAccountProperties' and method 'onclicknProperties'");
    target.rlAccountProperties = finder.castView(view, R.id.rl_account_properties, "field 'rlAccountProperties'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclicknProperties();
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.Ll_address, "field 'LlAddress' and method 'onAddressCen'");
    target.LlAddress = finder.castView(view, R.id.Ll_address, "field 'LlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Only onAddressCen and selectHospitals take the clicked view as an argument; the other
        // handlers take none.
        target.onAddressCen(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_bankCardID, "field 'etBankCardID'");
    target.etBankCardID = finder.castView(view, R.id.et_bankCardID, "field 'etBankCardID'");
    view = finder.findRequiredView(source, R.id.et_bankName, "field 'etBankName'");
    target.etBankName = finder.castView(view, R.id.et_bankName, "field 'etBankName'");
    view = finder.findRequiredView(source, R.id.et_hospital1, "field 'etHospital1'");
    target.etHospital1 = finder.castView(view, R.id.et_hospital1, "field 'etHospital1'");
    view = finder.findRequiredView(source, R.id.btn_pic_upload, "field 'btnPicUpload' and method 'picAvtorPhoto'");
    target.btnPicUpload = finder.castView(view, R.id.btn_pic_upload, "field 'btnPicUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.picAvtorPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_one, "field 'btnNextOne' and method 'onNext'");
    target.btnNextOne = finder.castView(view, R.id.btn_next_one, "field 'btnNextOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNext();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onScan'");
    target.btnScan = finder.castView(view, R.id.btn_scan, "field 'btnScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onScan();
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // ll_hospital1 is bound only for its click handler and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ll_hospital1, "method 'selectHospitals'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectHospitals(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields keeps the fragment from holding views after its view is destroyed; the
    // click listeners stay attached to those views.
    target.viewStep = null;
    target.etUserNation = null;
    target.etAccountProperties = null;
    target.RlNation = null;
    target.rlAccountProperties = null;
    target.etAddress = null;
    target.LlAddress = null;
    target.etBankCardID = null;
    target.etBankName = null;
    target.etHospital1 = null;
    target.btnPicUpload = null;
    target.btnNextOne = null;
    target.tvNotice = null;
    target.btnScan = null;
    target.etPhone = null;
  }
}
