/*
 * Connects ComplementImageFragment's five bound views and four click handlers to its inflated
 * layout. bind finds each required view by id and casts the ImageViews and the Button to their
 * field types; mViewStep is stored as a plain View. For the three image slots and the next button,
 * it also installs a DebouncingOnClickListener that calls onScanface, onScanback, onScanpic or
 * submit on the fragment. Debouncing collapses rapid repeated taps, so one tap starts only one
 * scan, picker or upload. The failure-message strings name both the field and the method, so a
 * missing id reports both, and unbind nulls the five fields.
 */
package com.calmeto.bpu.es.salary.fragment.message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class ComplementImageFragment$$ViewBinder<T extends ComplementImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_step, "field 'mViewStep'");
    target.mViewStep = view;
    view = finder.findRequiredView(source, R.id.imgbtn_add_face, "field 'mImgbtnAddFace' and method 'onScanface'");
    target.mImgbtnAddFace = finder.<ImageView>castView(view, R.id.imgbtn_add_face, "field 'mImgbtnAddFace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onScanface();
      }
    });
    view = finder.findRequiredView(source, R.id.imgbtn_add_back, "field 'mImgbtnAddBack' and method 'onScanback'");
    target.mImgbtnAddBack = finder.<ImageView>castView(view, R.id.imgbtn_add_back, "field 'mImgbtnAddBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onScanback();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pic_upload, "field 'mBtnPicUpload' and method 'onScanpic'");
    target.mBtnPicUpload = finder.<ImageView>castView(view, R.id.btn_pic_upload, "field 'mBtnPicUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onScanpic();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_two, "field 'mBtnNextTwo' and method 'submit'");
    target.mBtnNextTwo = finder.<Button>castView(view, R.id.btn_next_two, "field 'mBtnNextTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mViewStep = null;
    target.mImgbtnAddFace = null;
    target.mImgbtnAddBack = null;
    target.mBtnPicUpload = null;
    target.mBtnNextTwo = null;
  }
}
