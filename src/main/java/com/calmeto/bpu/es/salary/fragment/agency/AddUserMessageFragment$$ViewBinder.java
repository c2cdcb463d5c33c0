/*
 * Looks up each required view of the add-user form by resource id, casts it to its field type,
 * stores it on the target fragment and wires five clickable views to fragment methods. bind must
 * run before the fragment touches any of these fields. unbind clears the same eleven fields so the
 * fragment no longer holds the destroyed view tree.
 */
package com.calmeto.bpu.es.salary.fragment.agency;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

/**
 * T must be AddUserMessageFragment or a subclass, because bind writes straight into its
 * package-visible fields and calls its click methods.
 */
public class AddUserMessageFragment$$ViewBinder<T extends com.calmeto.bpu.es.salary.fragment.agency.AddUserMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is missing from the layout, and the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.view_step, "field 'viewStep'");
    target.viewStep = (View) view;
    view = finder.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onScan'");
    target.btnScan = (ImageButton) finder.castView(view, R.id.btn_scan, "field 'btnScan'");
    // The debouncing listener drops a click that follows another too quickly, so one tap cannot
    // start two scans.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onScan();
      }
    });
    view = finder.findRequiredView(source, R.id.et_id, "field 'etId'");
    target.etId = (EditText) finder.castView(view, R.id.et_id, "field 'etId'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_is_pay_insurence, "field 'etIsPayInsurence'");
    target.etIsPayInsurence = (EditText) finder.castView(view, R.id.et_is_pay_insurence, "field 'etIsPayInsurence'");
    view = finder.findRequiredView(source, R.id.imgbtn_add_face, "field 'imgbtnAddFace' and method 'onScanface'");
    target.imgbtnAddFace = (ImageView) finder.castView(view, R.id.imgbtn_add_face, "field 'imgbtnAddFace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onScanface();
      }
    });
    view = finder.findRequiredView(source, R.id.imgbtn_add_back, "field 'imgbtnAddBack' and method 'onScanback'");
    target.imgbtnAddBack = (ImageView) finder.castView(view, R.id.imgbtn_add_back, "field 'imgbtnAddBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onScanback();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_one, "field 'btnNextOne' and method 'onNext'");
    target.btnNextOne = (Button) finder.castView(view, R.id.btn_next_one, "field 'btnNextOne'");
    // A debounced Next click cannot submit the order twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onNext();
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
    // The whole insurance row is clickable, not just the text field, which takes no keyboard
    // input.
    view = finder.findRequiredView(source, R.id.Ll_is_pay, "field 'LlIsPay' and method 'onclick1'");
    target.LlIsPay = (LinearLayout) finder.castView(view, R.id.Ll_is_pay, "field 'LlIsPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onclick1();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, so views from a destroyed layout are not kept alive.
    target.viewStep = null;
    target.btnScan = null;
    target.etId = null;
    target.etPhone = null;
    target.etIsPayInsurence = null;
    target.imgbtnAddFace = null;
    target.imgbtnAddBack = null;
    target.btnNextOne = null;
    target.etName = null;
    target.LlIsPay = null;
    target.tvNotice = null;
  }
}
