/*
 * Confirmation screen shown after the phone change succeeds, offering a return to the main screen
 * or a step back. It binds its views itself in onCreateView and unbinds them in onDestroyView, and
 * uses the ChangePhoneActivity captured in bindActivity to navigate.
 */
package com.calmeto.bpu.es.salary.fragment.hospitals;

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

public class ChangeHospitalsSuccessFragment extends BaseFragment {
    @Bind(R.id.btn_to_main)
    Button btnToMain;
    @Bind(R.id.btn_to_continue)
    Button btnToContinue;
    /**
     * Cast in bindActivity; toMain relies on it being set before any button is tapped.
     */
    private ChangePhoneActivity changePhoneActivity;

    @Override
    public void onViewReady(View v) {
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.entering_success;
    }

    @Override
    public void bindActivity() {
        changePhoneActivity = (ChangePhoneActivity) getActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_phone_success;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the root view the base class inflated from getLayoutId.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_to_continue)
    public void toContinue() {
       goBack();
    }

    @OnClick(R.id.btn_to_main)
    public void toMain() {
        // Opens the main screen, then finishes the phone-change activity so it is removed from the
        // back stack.
        AppContext.getInstance().goToMain(changePhoneActivity);
        changePhoneActivity.finish();
    }
}
