/*
 * Shows a user's personal and account details in text fields on a toolbar screen with a back
 * button. Two buttons each switch a group of six fields between editable and read-only. A boolean
 * per group records its mode: each click relabels the button "完成" or "编辑", sets focusability on
 * the group's fields and then flips the boolean. initData copies the current UserBaseInfo from
 * BaseInfoAcitivty's static getter into a static field.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.ui.BaseInfoAcitivty;

public class BaseInfoFragment extends BaseFragment {
    /**
     * Each flag starts false, so the first click on its button enables editing.
     */
    boolean personInfoEditing = false;
    boolean accountInfoEditing = false;


    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_id)
    EditText etId;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_account_properties)
    EditText etAccountProperties;
    @Bind(R.id.et_account_name)
    EditText etAccountName;
    @Bind(R.id.et_account_id)
    EditText etAccountId;
    @Bind(R.id.et_account_card)
    EditText etAccountCard;
    @Bind(R.id.et_account_bank_namel)
    EditText etAccountBankNamel;
    @Bind(R.id.et_account_brunch_bank_name)
    EditText etAccountBrunchBankName;
    @Bind(R.id.et_account_bank_phone)
    EditText etAccountBankPhone;
    private static UserBaseInfo userInfo;

    /**
     * Enabling needs both calls for a touch to focus the field. Disabling needs only one, because
     * setFocusable(false) also clears focusable-in-touch-mode, so the field can no longer take
     * focus.
     */
    private void setEditable(EditText editText,boolean bool){
        if(bool){
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
        }else{
            editText.setFocusable(false);
        }
    }

    @Override
    public void initView(View view) {
        // Only the address field gets TYPE_NULL, so unlike the others it has no keyboard input
        // type, even while its group is editable.
        etAddress.setInputType(InputType.TYPE_NULL);

    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.base_info;
    }

    @Override
    public void initData() {
        BaseInfoAcitivty activity = (BaseInfoAcitivty) getActivity();

        // The info is read through a static method into a static field, so every instance of this
        // fragment shares it.
        userInfo =  BaseInfoAcitivty.getUserBaseInfo();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_baseinfo;
    }

    @OnClick(R.id.btn_account_info)
    public void onAccountInfoEdit(View view) {
        Button button = (Button) view;
        if(!accountInfoEditing){
            button.setText("完成");
            setEditable(etAccountBankNamel,true);
            setEditable(etAccountBankPhone,true);
            setEditable(etAccountBrunchBankName,true);
            setEditable(etAccountId,true);
            setEditable(etAccountCard,true);
            setEditable(etAccountName,true);
        }else{
            button.setText("编辑");
            setEditable(etAccountBankNamel,false);
            setEditable(etAccountBankPhone,false);
            setEditable(etAccountBrunchBankName,false);
            setEditable(etAccountId,false);
            setEditable(etAccountCard,false);
            setEditable(etAccountName,false);
        }

        accountInfoEditing = !accountInfoEditing;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view returned by the superclass; until this runs every
        // EditText field is null.
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so they must not be used between onDestroyView and the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_person_info)
    public void onPersonInfoEdit(View view) {
        Button button = (Button) view;
        if(!personInfoEditing){
            button.setText("完成");
            setEditable(etName,true);
            setEditable(etEmail,true);
            setEditable(etId,true);
            setEditable(etAddress,true);
            setEditable(etPhone,true);
            setEditable(etAccountProperties,true);
        }else{
            button.setText("编辑");
            setEditable(etName,false);
            setEditable(etEmail,false);
            setEditable(etId,false);
            setEditable(etAddress,false);
            setEditable(etPhone,false);
            setEditable(etAccountProperties,false);
        }

        personInfoEditing = !personInfoEditing;
    }


}
