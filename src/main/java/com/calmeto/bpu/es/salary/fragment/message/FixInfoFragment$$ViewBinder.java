/*
 * Connects the Butter Knife fields and click handlers of a FixInfoFragment to the views of its
 * layout. bind() reuses one local view variable. For each layout id it finds the required view in
 * the source, casts it into the matching field, and for some ids also attaches a debouncing click
 * listener that calls a method on the fragment. unbind() clears those same fields afterwards.
 * Because bind() throws on the first id it cannot find, a layout missing any of these ids stops
 * binding partway, and the fields after that point are never set.
 */
package com.calmeto.bpu.es.salary.fragment.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class FixInfoFragment$$ViewBinder<T extends FixInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step fetches the view into the shared local variable and only then assigns it or attaches
   * a listener, so the order is find, cast, listen. Reordering these steps would cast or wire the
   * view found for the previous id. The description strings are used only in Butter Knife's error
   * messages, to name the field or method that could not be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent. A field assigned
    // here is therefore never null after bind() returns, until unbind() runs.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.tv_userId, "field 'mTvUserId'");
    target.mTvUserId = finder.castView(view, R.id.tv_userId, "field 'mTvUserId'");
    view = finder.findRequiredView(source, R.id.tv_sosAddress, "field 'mTvSosAddress'");
    target.mTvSosAddress = finder.castView(view, R.id.tv_sosAddress, "field 'mTvSosAddress'");
    view = finder.findRequiredView(source, R.id.tab_message, "field 'mTabMessage'");
    target.mTabMessage = finder.castView(view, R.id.tab_message, "field 'mTabMessage'");
    view = finder.findRequiredView(source, R.id.ibtn_info_indicatro, "field 'mImgbtnIsShowInfo'");
    target.mImgbtnIsShowInfo = finder.castView(view, R.id.ibtn_info_indicatro, "field 'mImgbtnIsShowInfo'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_userNation, "field 'mEtUserNation'");
    target.mEtUserNation = finder.castView(view, R.id.et_userNation, "field 'mEtUserNation'");
    // A description naming both a field and a method marks a view that is stored on the fragment
    // and also gets a click listener. The listener is attached to the same view object that was
    // cast into mRlNation.
    view = finder.findRequiredView(source, R.id.Rl_nation, "field 'mRlNation' and method 'onclicknation'");
    target.mRlNation = finder.castView(view, R.id.Rl_nation, "field 'mRlNation'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession. A double tap
    // therefore calls onclicknation once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onclicknation();
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.Ll_address, "field 'mLlAddress' and method 'onAddressCen'");
    target.mLlAddress = finder.castView(view, R.id.Ll_address, "field 'mLlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        // onAddressCen is the only handler here that receives the clicked view as an argument. The
        // other handlers take no arguments, so changing its signature means changing this call
        // too.
        target.onAddressCen(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bank_name, "field 'mLlBankName' and method 'onClickBankName'");
    target.mLlBankName = finder.castView(view, R.id.ll_bank_name, "field 'mLlBankName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClickBankName();
      }
    });
    view = finder.findRequiredView(source, R.id.et_account_properties, "field 'mEtAccountProperties'");
    target.mEtAccountProperties = finder.castView(view, R.id.et_account_properties, "field 'mEtAccountProperties'");
    view = finder.findRequiredView(source, R.id.Ll_account_properties, "field 'mLlAccountProperties' and method 'onclick'");
    target.mLlAccountProperties = finder.castView(view, R.id.Ll_account_properties, "field 'mLlAccountProperties'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onclick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_bankCardID, "field 'mEtBankCardID'");
    target.mEtBankCardID = finder.castView(view, R.id.et_bankCardID, "field 'mEtBankCardID'");
    view = finder.findRequiredView(source, R.id.btn_scan, "field 'scanBtn' and method 'onScan'");
    target.scanBtn = finder.castView(view, R.id.btn_scan, "field 'scanBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onScan();
      }
    });
    view = finder.findRequiredView(source, R.id.et_bankName, "field 'mEtBankName'");
    target.mEtBankName = finder.castView(view, R.id.et_bankName, "field 'mEtBankName'");
    view = finder.findRequiredView(source, R.id.et_hospital1, "field 'mEtHospital1'");
    target.mEtHospital1 = finder.castView(view, R.id.et_hospital1, "field 'mEtHospital1'");
    view = finder.findRequiredView(source, R.id.et_hospital2, "field 'mEtHospital2'");
    target.mEtHospital2 = finder.castView(view, R.id.et_hospital2, "field 'mEtHospital2'");
    view = finder.findRequiredView(source, R.id.et_hospital3, "field 'mEtHospital3'");
    target.mEtHospital3 = finder.castView(view, R.id.et_hospital3, "field 'mEtHospital3'");
    view = finder.findRequiredView(source, R.id.et_hospital4, "field 'mEtHospital4'");
    target.mEtHospital4 = finder.castView(view, R.id.et_hospital4, "field 'mEtHospital4'");
    view = finder.findRequiredView(source, R.id.et_hospital5, "field 'mEtHospital5'");
    target.mEtHospital5 = finder.castView(view, R.id.et_hospital5, "field 'mEtHospital5'");
    view = finder.findRequiredView(source, R.id.Ll_message_show, "field 'mLlMessageShow'");
    target.mLlMessageShow = finder.castView(view, R.id.Ll_message_show, "field 'mLlMessageShow'");
    view = finder.findRequiredView(source, R.id.imgbtn_is_show_image, "field 'mImgbtnIsShowImage'");
    target.mImgbtnIsShowImage = finder.castView(view, R.id.imgbtn_is_show_image, "field 'mImgbtnIsShowImage'");
    view = finder.findRequiredView(source, R.id.imgbtn_add_face, "field 'mImgbtnAddFace' and method 'onScanface'");
    target.mImgbtnAddFace = finder.castView(view, R.id.imgbtn_add_face, "field 'mImgbtnAddFace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onScanface();
      }
    });
    view = finder.findRequiredView(source, R.id.imgbtn_add_back, "field 'mImgbtnAddBack' and method 'onScanback'");
    target.mImgbtnAddBack = finder.castView(view, R.id.imgbtn_add_back, "field 'mImgbtnAddBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onScanback();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pic_upload, "field 'mBtnPicUpload' and method 'onScanpic'");
    target.mBtnPicUpload = finder.castView(view, R.id.btn_pic_upload, "field 'mBtnPicUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onScanpic();
      }
    });
    view = finder.findRequiredView(source, R.id.Ll_show_image, "field 'mLlShowImage'");
    target.mLlShowImage = finder.castView(view, R.id.Ll_show_image, "field 'mLlShowImage'");
    view = finder.findRequiredView(source, R.id.btn_next_one, "field 'mBtnNextOne' and method 'onNext'");
    target.mBtnNextOne = finder.castView(view, R.id.btn_next_one, "field 'mBtnNextOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onNext();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    // rl_info and rl_image are looked up only to attach listeners and are not stored in any field.
    // For that reason unbind() has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_info, "method 'showInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.showInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_image, "method 'showImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.showImage();
      }
    });
  }

  /**
   * Sets to null every field that bind() assigned, all thirty of them, so the fragment stops
   * referencing views once its layout is gone. Click listeners stay attached to the views; only
   * the fragment's field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvUsername = null;
    target.mTvUserId = null;
    target.mTvSosAddress = null;
    target.mTabMessage = null;
    target.mImgbtnIsShowInfo = null;
    target.mEtPhone = null;
    target.mEtUserNation = null;
    target.mRlNation = null;
    target.mEtAddress = null;
    target.mLlAddress = null;
    target.mLlBankName = null;
    target.mEtAccountProperties = null;
    target.mLlAccountProperties = null;
    target.mEtBankCardID = null;
    target.scanBtn = null;
    target.mEtBankName = null;
    target.mEtHospital1 = null;
    target.mEtHospital2 = null;
    target.mEtHospital3 = null;
    target.mEtHospital4 = null;
    target.mEtHospital5 = null;
    target.mLlMessageShow = null;
    target.mImgbtnIsShowImage = null;
    target.mImgbtnAddFace = null;
    target.mImgbtnAddBack = null;
    target.mBtnPicUpload = null;
    target.mLlShowImage = null;
    target.mBtnNextOne = null;
    target.mLlBottom = null;
  }
}
