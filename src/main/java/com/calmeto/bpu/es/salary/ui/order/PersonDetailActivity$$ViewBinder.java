/*
 * Connects each widget field of PersonDetailActivity to the view with the matching id in the
 * activity's layout, and releases those references again. bind works through a fixed list of ids.
 * For each one, findRequiredView looks the id up in source, and castView converts the result to
 * the field's declared type before it is stored on the target. unbind sets exactly the same fields
 * back to null. Both methods must stay in step with the @Bind fields of the activity: a field
 * added, renamed or retyped there needs the matching pair of lines here and a matching null
 * assignment below.
 */
package com.calmeto.bpu.es.salary.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

/**
 * Generic over T, so one binder also serves subclasses of PersonDetailActivity. It writes the
 * fields directly, so those fields must be visible from this package and cannot be private.
 */
public class PersonDetailActivity$$ViewBinder<T extends PersonDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The order of lookups does not change the result, but every lookup is required. If any id is
     * missing from source, findRequiredView throws and the remaining fields stay unassigned. The
     * quoted text is only the description used in that error message, and it names the target
     * field rather than the id.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every field uses the same two steps: find the view as a plain View, then cast it through
        // castView. A view of the wrong class is then reported with the same field description
        // instead of failing later at its first use.
        view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
        target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.et_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.et_userNation, "field 'tvUserNation'");
        target.tvUserNation = finder.castView(view, R.id.et_userNation, "field 'tvUserNation'");
        view = finder.findRequiredView(source, R.id.Rl_nation, "field 'RlNation'");
        target.RlNation = finder.castView(view, R.id.Rl_nation, "field 'RlNation'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.et_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.Ll_address, "field 'LlAddress'");
        target.LlAddress = finder.castView(view, R.id.Ll_address, "field 'LlAddress'");
        view = finder.findRequiredView(source, R.id.et_account_properties, "field 'tvAccountProperties'");
        target.tvAccountProperties = finder.castView(view, R.id.et_account_properties, "field 'tvAccountProperties'");
        view = finder.findRequiredView(source, R.id.ll_insurence_type, "field 'llInsurenceType'");
        target.llInsurenceType = finder.castView(view, R.id.ll_insurence_type, "field 'llInsurenceType'");
        view = finder.findRequiredView(source, R.id.Ll_account_properties, "field 'LlAccountProperties'");
        target.LlAccountProperties = finder.castView(view, R.id.Ll_account_properties, "field 'LlAccountProperties'");
        view = finder.findRequiredView(source, R.id.et_insure_properties, "field 'tvInsureProperties'");
        target.tvInsureProperties = finder.castView(view, R.id.et_insure_properties, "field 'tvInsureProperties'");
        view = finder.findRequiredView(source, R.id.et_bankCardID, "field 'tvBankCardID'");
        target.tvBankCardID = finder.castView(view, R.id.et_bankCardID, "field 'tvBankCardID'");
        view = finder.findRequiredView(source, R.id.et_bankName, "field 'tvBankName'");
        target.tvBankName = finder.castView(view, R.id.et_bankName, "field 'tvBankName'");
        view = finder.findRequiredView(source, R.id.ll_bank_name, "field 'llBankName'");
        target.llBankName = finder.castView(view, R.id.ll_bank_name, "field 'llBankName'");
        view = finder.findRequiredView(source, R.id.et_hospital1, "field 'tvHospital1'");
        target.tvHospital1 = finder.castView(view, R.id.et_hospital1, "field 'tvHospital1'");
        view = finder.findRequiredView(source, R.id.et_hospital2, "field 'tvHospital2'");
        target.tvHospital2 = finder.castView(view, R.id.et_hospital2, "field 'tvHospital2'");
        view = finder.findRequiredView(source, R.id.et_hospital3, "field 'tvHospital3'");
        target.tvHospital3 = finder.castView(view, R.id.et_hospital3, "field 'tvHospital3'");
        view = finder.findRequiredView(source, R.id.et_hospital4, "field 'tvHospital4'");
        target.tvHospital4 = finder.castView(view, R.id.et_hospital4, "field 'tvHospital4'");
        view = finder.findRequiredView(source, R.id.et_hospital5, "field 'tvHospital5'");
        target.tvHospital5 = finder.castView(view, R.id.et_hospital5, "field 'tvHospital5'");
        view = finder.findRequiredView(source, R.id.Ll_message_show, "field 'LlMessageShow'");
        target.LlMessageShow = finder.castView(view, R.id.Ll_message_show, "field 'LlMessageShow'");
        view = finder.findRequiredView(source, R.id.imgbtn_add_face, "field 'imgbtnAddFace'");
        target.imgbtnAddFace = finder.castView(view, R.id.imgbtn_add_face, "field 'imgbtnAddFace'");
        view = finder.findRequiredView(source, R.id.imgbtn_add_back, "field 'imgbtnAddBack'");
        target.imgbtnAddBack = finder.castView(view, R.id.imgbtn_add_back, "field 'imgbtnAddBack'");
        // This id is bound to an ImageView field, so whatever the layout puts under btn_pic_upload
        // has to be an ImageView or a subclass, or castView fails here.
        view = finder.findRequiredView(source, R.id.btn_pic_upload, "field 'imgPicUpload'");
        target.imgPicUpload = finder.castView(view, R.id.btn_pic_upload, "field 'imgPicUpload'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_photo_info, "field 'tvPhotoInfo'");
        target.tvPhotoInfo = finder.castView(view, R.id.tv_photo_info, "field 'tvPhotoInfo'");
        view = finder.findRequiredView(source, R.id.tv_no_more, "field 'tvNoMore'");
        target.tvNoMore = finder.castView(view, R.id.tv_no_more, "field 'tvNoMore'");
        view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'");
        target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
        view = finder.findRequiredView(source, R.id.tv_id_photo_info, "field 'tvIdPhotoInfo'");
        target.tvIdPhotoInfo = finder.castView(view, R.id.tv_id_photo_info, "field 'tvIdPhotoInfo'");
        view = finder.findRequiredView(source, R.id.ll_id_photo_info, "field 'llIdPhotoInfo'");
        target.llIdPhotoInfo = finder.castView(view, R.id.ll_id_photo_info, "field 'llIdPhotoInfo'");
    }

    /**
     * Clears every reference that bind set, so the views can no longer be reached through the
     * activity after unbinding. Any later access to these fields sees null.
     */
    @Override public void unbind(T target) {
        target.tvId = null;
        target.tvPhone = null;
        target.tvUserNation = null;
        target.RlNation = null;
        target.tvAddress = null;
        target.LlAddress = null;
        target.tvAccountProperties = null;
        target.llInsurenceType = null;
        target.LlAccountProperties = null;
        target.tvInsureProperties = null;
        target.tvBankCardID = null;
        target.tvBankName = null;
        target.llBankName = null;
        target.tvHospital1 = null;
        target.tvHospital2 = null;
        target.tvHospital3 = null;
        target.tvHospital4 = null;
        target.tvHospital5 = null;
        target.LlMessageShow = null;
        target.imgbtnAddFace = null;
        target.imgbtnAddBack = null;
        target.imgPicUpload = null;
        target.tvName = null;
        target.tvPhotoInfo = null;
        target.tvNoMore = null;
        target.rlPhone = null;
        target.tvIdPhotoInfo = null;
        target.llIdPhotoInfo = null;
    }
}
