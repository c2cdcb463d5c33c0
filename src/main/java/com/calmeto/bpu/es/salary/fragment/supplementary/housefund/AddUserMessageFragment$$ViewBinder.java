/*
 * Connects AddUserMessageFragment's annotated fields to the views in its layout and sends clicks
 * on four of them to the fragment's handlers. bind finds each id in source, casts it to the
 * field's type and stores it on target. unbind clears the same eight fields, so the fragment holds
 * no views after its layout is torn down.
 */
package com.calmeto.bpu.es.salary.fragment.supplementary.housefund;

import android.view.View;

import com.calmeto.bpu.es.salary.R;

public class AddUserMessageFragment$$ViewBinder<T extends com.calmeto.bpu.es.salary.fragment.supplementary.housefund.AddUserMessageFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so each of these ids must exist
    // in the inflated layout; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.view_step, "field 'viewStep'");
    target.viewStep = view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onScan'");
    target.btnScan = finder.castView(view, R.id.btn_scan, "field 'btnScan'");
    // The debouncing listener drops a click that arrives right after one it has already handled,
    // so a quick double tap starts only one scan.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onScan();
        }
      });
    view = finder.findRequiredView(source, R.id.et_id, "field 'etId'");
    target.etId = finder.castView(view, R.id.et_id, "field 'etId'");
    view = finder.findRequiredView(source, R.id.imgbtn_add_face, "field 'imgbtnAddFace' and method 'onScanface'");
    target.imgbtnAddFace = finder.castView(view, R.id.imgbtn_add_face, "field 'imgbtnAddFace'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onScanface();
        }
      });
    view = finder.findRequiredView(source, R.id.imgbtn_add_back, "field 'imgbtnAddBack' and method 'onScanback'");
    target.imgbtnAddBack = finder.castView(view, R.id.imgbtn_add_back, "field 'imgbtnAddBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onScanback();
        }
      });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btn_next_one, "field 'btnNextOne' and method 'onNext'");
    target.btnNextOne = finder.castView(view, R.id.btn_next_one, "field 'btnNextOne'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNext();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.viewStep = null;
    target.etName = null;
    target.btnScan = null;
    target.etId = null;
    target.imgbtnAddFace = null;
    target.imgbtnAddBack = null;
    target.etPhone = null;
    target.btnNextOne = null;
  }
}
