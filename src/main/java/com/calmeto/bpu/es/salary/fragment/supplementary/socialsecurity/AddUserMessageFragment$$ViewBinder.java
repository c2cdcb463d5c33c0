/*
 * Connects AddUserMessageFragment's fields to the views in its layout and routes taps on the scan,
 * front-image, back-image and next controls to onScan, onScanface, onScanback and onNext. Each
 * view is found with findRequiredView and cast to its field's type, and unbind sets all eight
 * fields back to null.
 */
package com.calmeto.bpu.es.salary.fragment.supplementary.socialsecurity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class AddUserMessageFragment$$ViewBinder<T extends AddUserMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewStep is declared as a plain View, so it is assigned without castView.
    target.viewStep = finder.findRequiredView(source, R.id.view_step, "field 'viewStep'");
    target.etName = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    // The same lookup fills btnScan and receives the onScan listener, so both depend on the single
    // id btn_scan.
    view = finder.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onScan'");
    target.btnScan = (ImageButton) finder.castView(view, R.id.btn_scan, "field 'btnScan'");
    // Debounced, so a rapid second tap does not open a second scan screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
    target.etId = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_id, "field 'etId'"), R.id.et_id, "field 'etId'");
    view = finder.findRequiredView(source, R.id.imgbtn_add_face, "field 'imgbtnAddFace' and method 'onScanface'");
    target.imgbtnAddFace = (ImageView) finder.castView(view, R.id.imgbtn_add_face, "field 'imgbtnAddFace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanface();
      }
    });
    view = finder.findRequiredView(source, R.id.imgbtn_add_back, "field 'imgbtnAddBack' and method 'onScanback'");
    target.imgbtnAddBack = (ImageView) finder.castView(view, R.id.imgbtn_add_back, "field 'imgbtnAddBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanback();
      }
    });
    target.etPhone = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.btn_next_one, "field 'btnNextOne' and method 'onNext'");
    target.btnNextOne = (Button) finder.castView(view, R.id.btn_next_one, "field 'btnNextOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  /**
   * The fragment reaches this through ButterKnife.unbind in onDestroyView; afterwards any use of
   * these fields before the next bind sees null.
   */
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
