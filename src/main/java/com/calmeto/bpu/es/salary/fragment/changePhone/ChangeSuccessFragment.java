/*
 * Success screen shown after a mobile change, with a toolbar, a home button and the
 * entering_success title. Continue returns to the previous screen. Main opens the app's main
 * screen and closes ChangePhoneActivity.
 */
package com.calmeto.bpu.es.salary.fragment.changePhone;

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
import com.calmeto.bpu.es.salary.ui.ChangePhoneActivity;

public class ChangeSuccessFragment extends BaseFragment {
    @Bind(R.id.btn_to_main)
    Button btnToMain;
    @Bind(R.id.btn_to_continue)
    Button btnToContinue;
    private ChangePhoneActivity activity;

    @Override
    public void initViews(View view) {

    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean isHomeEnabled() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.entering_success;
    }

    @Override
    public void bindActivity() {
        activity = (ChangePhoneActivity) getActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_phone_success;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= super.onCreateView(inflater, container, savedInstanceState);
        // Fills the two button fields and their click handlers; onDestroyView reverses it.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_to_continue)
    public void toContinue() {
        // goBack comes from BaseFragment; returning lets ChangePhoneFragment restart and reload
        // the user's mobile.
        goBack();
    }

    @OnClick(R.id.btn_to_main)
    public void toMain() {
        // Finishing right after starting the main screen takes ChangePhoneActivity off the back
        // stack, so Back does not return to this flow.
        AppContext.getInstance().goToMain(activity);
        activity.finish();
    }
}
