/*
 * Connects TaskInfoActivity's layout views to its fields and click handlers, and later drops those
 * field references. bind looks up each id under source through finder, which fails at once if the
 * id is missing. It then casts the view to the field's declared type and, for ids with a handler,
 * attaches a debounced click listener that calls the target. Two ids, Ll_address and Rl_nation,
 * get only a listener and no field. unbind clears the fields that bind set. Because the fields are
 * assigned directly from this class, they cannot be private in TaskInfoActivity.
 */
package com.calmeto.bpu.es.salary.ui.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class TaskInfoActivity$$ViewBinder<T extends TaskInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how ids are resolved against source, so the lookup root passed in need not
   * be the target itself; target is final so the anonymous listeners below can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must follow its own lookup
    // before view is reassigned, or the listener lands on the wrong view.
    View view;
    // The quoted description is used only in the failure message when the id is absent, so the
    // error names the field that could not be filled.
    view = finder.findRequiredView(source, R.id.tv_error_message, "field 'tvErrorMessage'");
    // castView converts the found view to the field's type; a layout that puts a different widget
    // class under this id fails here rather than at first use.
    target.tvErrorMessage = finder.castView(view, R.id.tv_error_message, "field 'tvErrorMessage'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType'");
    target.tvServiceType = finder.castView(view, R.id.tv_service_type, "field 'tvServiceType'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_userNation, "field 'etUserNation'");
    target.etUserNation = finder.castView(view, R.id.et_userNation, "field 'etUserNation'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_account_properties, "field 'etAccountProperties'");
    target.etAccountProperties = finder.castView(view, R.id.et_account_properties, "field 'etAccountProperties'");
    // The description names both the field and the handler because a single lookup serves both the
    // assignment and the click listener below.
    view = finder.findRequiredView(source, R.id.Ll_account_properties, "field 'LlAccountProperties' and method 'onclick'");
    target.LlAccountProperties = finder.castView(view, R.id.Ll_account_properties, "field 'LlAccountProperties'");
    // DebouncingOnClickListener drops further clicks until the main thread runs its re-enable
    // step, so a fast double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view p0 is ignored because onclick takes no arguments.
        @Override public void doClick(View p0) {
          target.onclick();
        }
      });
    view = finder.findRequiredView(source, R.id.et_bankCardID, "field 'etBankCardID'");
    target.etBankCardID = finder.castView(view, R.id.et_bankCardID, "field 'etBankCardID'");
    // The scan-bank button is both stored and wired, so the activity can change it through
    // btnScanBank while its clicks still reach onScanBank.
    view = finder.findRequiredView(source, R.id.btn_scan_bank, "field 'btnScanBank' and method 'onScanBank'");
    target.btnScanBank = finder.castView(view, R.id.btn_scan_bank, "field 'btnScanBank'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onScanBank();
        }
      });
    view = finder.findRequiredView(source, R.id.et_bankName, "field 'etBankName'");
    target.etBankName = finder.castView(view, R.id.et_bankName, "field 'etBankName'");
    view = finder.findRequiredView(source, R.id.ll_bank_name, "field 'llBankName'");
    target.llBankName = finder.castView(view, R.id.ll_bank_name, "field 'llBankName'");
    view = finder.findRequiredView(source, R.id.et_hospital1, "field 'etHospital1'");
    target.etHospital1 = finder.castView(view, R.id.et_hospital1, "field 'etHospital1'");
    view = finder.findRequiredView(source, R.id.et_hospital2, "field 'etHospital2'");
    target.etHospital2 = finder.castView(view, R.id.et_hospital2, "field 'etHospital2'");
    view = finder.findRequiredView(source, R.id.et_hospital3, "field 'etHospital3'");
    target.etHospital3 = finder.castView(view, R.id.et_hospital3, "field 'etHospital3'");
    view = finder.findRequiredView(source, R.id.et_hospital4, "field 'etHospital4'");
    target.etHospital4 = finder.castView(view, R.id.et_hospital4, "field 'etHospital4'");
    view = finder.findRequiredView(source, R.id.et_hospital5, "field 'etHospital5'");
    target.etHospital5 = finder.castView(view, R.id.et_hospital5, "field 'etHospital5'");
    view = finder.findRequiredView(source, R.id.Ll_message_show, "field 'LlMessageShow'");
    target.LlMessageShow = finder.castView(view, R.id.Ll_message_show, "field 'LlMessageShow'");
    view = finder.findRequiredView(source, R.id.rl_image, "field 'rlImage'");
    target.rlImage = finder.castView(view, R.id.rl_image, "field 'rlImage'");
    view = finder.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital'");
    target.rlHospital = finder.castView(view, R.id.rl_hospital, "field 'rlHospital'");
    // The face, back and picture buttons each follow the same lookup, cast and listener pattern,
    // each with its own handler.
    view = finder.findRequiredView(source, R.id.imgbtn_add_face, "field 'imgbtnAddFace' and method 'onScanface'");
    target.imgbtnAddFace = finder.castView(view, R.id.imgbtn_add_face, "field 'imgbtnAddFace'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onScanface();
        }
      });
    view = finder.findRequiredView(source, R.id.imgbtn_add_back, "field 'imgbtnAddBack' and method 'onScanback'");
    target.imgbtnAddBack = finder.castView(view, R.id.imgbtn_add_back, "field 'imgbtnAddBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onScanback();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_pic_upload, "field 'btnPicUpload' and method 'onScanpic'");
    target.btnPicUpload = finder.castView(view, R.id.btn_pic_upload, "field 'btnPicUpload'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onScanpic();
        }
      });
    view = finder.findRequiredView(source, R.id.Ll_show_image, "field 'LlShowImage'");
    target.LlShowImage = finder.castView(view, R.id.Ll_show_image, "field 'LlShowImage'");
    // A click on btnNextOne calls onNext; the view is also kept in a field.
    view = finder.findRequiredView(source, R.id.btn_next_one, "field 'btnNextOne' and method 'onNext'");
    target.btnNextOne = finder.castView(view, R.id.btn_next_one, "field 'btnNextOne'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onNext();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'llNotice'");
    target.llNotice = finder.castView(view, R.id.ll_notice, "field 'llNotice'");
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    // The scan button is kept in btnScan and calls onScanId on each accepted click.
    view = finder.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onScanId'");
    target.btnScan = finder.castView(view, R.id.btn_scan, "field 'btnScan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onScanId();
        }
      });
    view = finder.findRequiredView(source, R.id.et_id, "field 'etId'");
    target.etId = finder.castView(view, R.id.et_id, "field 'etId'");
    // tvCancel is a text view used as a button; its clicks go to onCancel.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCancel();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_show_other, "field 'llShowOther'");
    target.llShowOther = finder.castView(view, R.id.ll_show_other, "field 'llShowOther'");
    // No field receives Ll_address, so its listener is the only thing that keeps a link to the
    // view, and it gets no unbind step.
    view = finder.findRequiredView(source, R.id.Ll_address, "method 'onAddressCen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // This is the only handler here that receives the clicked view, passing p0 on to
          // onAddressCen.
          target.onAddressCen(p0);
        }
      });
    // Rl_nation is likewise listener-only; its clicks reach onclicknation with no arguments.
    view = finder.findRequiredView(source, R.id.Rl_nation, "method 'onclicknation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclicknation();
        }
      });
  }

  /**
   * Sets to null each of the 32 fields that bind assigned. The click listeners stay attached to
   * the views, and the two listener-only ids have no field to clear.
   */
  @Override public void unbind(T target) {
    target.tvErrorMessage = null;
    target.tvServiceType = null;
    target.etPhone = null;
    target.etUserNation = null;
    target.etAddress = null;
    target.etAccountProperties = null;
    target.LlAccountProperties = null;
    target.etBankCardID = null;
    target.btnScanBank = null;
    target.etBankName = null;
    target.llBankName = null;
    target.etHospital1 = null;
    target.etHospital2 = null;
    target.etHospital3 = null;
    target.etHospital4 = null;
    target.etHospital5 = null;
    target.LlMessageShow = null;
    target.rlImage = null;
    target.rlHospital = null;
    target.imgbtnAddFace = null;
    target.imgbtnAddBack = null;
    target.btnPicUpload = null;
    target.LlShowImage = null;
    target.btnNextOne = null;
    target.llBottom = null;
    target.scrollView = null;
    target.llNotice = null;
    target.etUserName = null;
    target.btnScan = null;
    target.etId = null;
    target.tvCancel = null;
    target.llShowOther = null;
  }
}
