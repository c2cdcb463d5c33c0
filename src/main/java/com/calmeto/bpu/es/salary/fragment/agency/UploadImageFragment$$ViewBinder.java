/*
 * Binds the four image and button views of an UploadImageFragment from its layout and routes each
 * one's click to a handler on the fragment. bind looks up each view by id, casts it into the
 * fragment's field and then attaches a click listener that calls the matching method. unbind
 * clears the same four fields so the fragment keeps no view references once its view is gone.
 */
package com.calmeto.bpu.es.salary.fragment.agency;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class UploadImageFragment$$ViewBinder<T extends UploadImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming this field and method if the layout has no
    // view with this id, so a renamed id shows up as soon as binding runs.
    view = finder.findRequiredView(source, R.id.imgbtn_add_face, "field 'imgbtnAddFace' and method 'onScanface'");
    target.imgbtnAddFace = finder.castView(view, R.id.imgbtn_add_face, "field 'imgbtnAddFace'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap starts the scan screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanface();
      }
    });
    view = finder.findRequiredView(source, R.id.imgbtn_add_back, "field 'imgbtnAddBack' and method 'onScanback'");
    target.imgbtnAddBack = finder.castView(view, R.id.imgbtn_add_back, "field 'imgbtnAddBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanback();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pic_upload, "field 'btnPicUpload' and method 'onScanpic'");
    target.btnPicUpload = finder.castView(view, R.id.btn_pic_upload, "field 'btnPicUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanpic();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_two, "field 'btnNextTwo' and method 'onclick'");
    target.btnNextTwo = finder.castView(view, R.id.btn_next_two, "field 'btnNextTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here; the fragment's bitmaps and activity reference are
    // left as they are.
    target.imgbtnAddFace = null;
    target.imgbtnAddBack = null;
    target.btnPicUpload = null;
    target.btnNextTwo = null;
  }
}
