/*
 * Confirmation screen shown after the medical-insurance application is submitted, with a toolbar
 * titled entering_success and a back button. initData keeps the hosting Apply4MedicalCareActivity,
 * which both button handlers need. "Continue" only finishes that activity, so the user returns to
 * the screen beneath it. "To main" first asks AppContext to open the main screen and then finishes
 * the activity. Views are bound in onCreateView and cleared in onDestroyView.
 */
package com.calmeto.bpu.es.salary.fragment.medical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.ui.Apply4MedicalCareActivity;

public class Apply4MedicalCareSuccessFragment extends BaseFragment {

    @Bind(R.id.btn_to_main)
    Button btnToMain;
    @Bind(R.id.btn_to_continue)
    Button btnToContinue;

    private Apply4MedicalCareActivity activity;

    @Override
    public void initView(View view) {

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
        return R.string.entering_success;
    }

    @Override
    public void initData() {
        // Like the form fragment, this cast requires Apply4MedicalCareActivity as the host.
        activity = (Apply4MedicalCareActivity) getActivity();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_apply_medical_care_success;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_to_continue)
    public void toContinue(){
        activity.finish();
    }

    @OnClick(R.id.btn_to_main)
    public void toMain(){
        // The main screen is requested before finishing, so the activity is still a usable context
        // when goToMain runs.
        AppContext.getInstance().goToMain(activity);
        activity.finish();
    }

}
