/*
 * Checks whether the signed-in user may apply and fills a form from the answer, then submits the
 * phone numbers entered. onStart always runs loadUserInfo through SalaryRepository.queryPhf. Its
 * result either shows the name and ID number and enables submit, or shows a reason message.
 * submitApply checks the phone lengths, sends them with submitPhfApplication, and on success asks
 * the host activity to show the success screen. Both requests share the subscriber field, which
 * onPause unsubscribes.
 */
package com.calmeto.bpu.es.salary.fragment.housefund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.ConfigStore;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.User;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryRepository;
import com.calmeto.bpu.es.salary.ui.ApplyHouseFundActivity;
import com.calmeto.bpu.es.salary.util.StringUtils;

public class Apply4HouseFundFragment extends BaseFragment {

    @Bind(R.id.tv_error_message)
    TextView tvErrorMessage;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_bak_phone)
    EditText etBakPhone;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Set by a cast in initActivity, so the host must be an ApplyHouseFundActivity. checkDocuments
     * and a successful submit both call into it.
     */
    private ApplyHouseFundActivity activity;
    /**
     * Holds whichever request was started last, the load or the submit; each new request
     * overwrites it.
     */
    private ApiSubscriber<Data> subscriber;
    private User user;
    private String mobile;
    private String userName;
    /**
     * Only a permitted load result sets this to true, and nothing here sets it back. Error
     * callbacks pass it to setEnabled, so after one permitted load in this instance the button
     * stays enabled.
     */
    private boolean allowed;
    /**
     * Read once, when the fragment is constructed.
     */
    private String houseFundUrl = ConfigStore.applyUrlGjj;

    //----Logical Process----
    private void loadUserInfo() {
        // Runs on every onStart, so on each return the phone field is refilled from the server,
        // replacing whatever the user typed.
        subscriber = new ApiSubscriber<Data>() {
            @Override
            public void onPrepare() {
                showLoading(R.string.notice_validate_wait);
            }

            @Override
            protected void onApiError(ApiException e) {
                // Every error path hides the ID row and shows the message both inline and as a
                // toast.
                btnSubmit.setEnabled(allowed);
                tvId.setVisibility(View.GONE);
                tvErrorMessage.setVisibility(View.VISIBLE);
                tvErrorMessage.setText(e.getDisplayMessage());
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();
            }

            @Override
            protected void onLoginRequired(ApiException e) {
                btnSubmit.setEnabled(allowed);
                tvId.setVisibility(View.GONE);
                tvErrorMessage.setVisibility(View.VISIBLE);
                tvErrorMessage.setText(e.getDisplayMessage());
                // A login error also sends the user to the login screen.
                AppContext.getInstance().goToLogin(getActivity());
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();
            }

            @Override
            protected void onRequestFailed(ApiException e) {
                tvErrorMessage.setVisibility(View.VISIBLE);
                tvId.setVisibility(View.GONE);
                btnSubmit.setEnabled(allowed);
                // Request failures show the message of the underlying cause rather than the
                // display message.
                tvErrorMessage.setText(e.getCause().getMessage());
                Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onNext(Data data) {
                // If allowed, the name and ID number come from data. If not, the name comes from
                // the nested user and a reason is shown. Both branches prefill the phone from the
                // nested user.
                if (data.isAllow()){
                    tvName.setText("姓名：" + data.getName());
                    // INVISIBLE keeps the message row's space in the layout, unlike GONE.
                    tvErrorMessage.setVisibility(View.INVISIBLE);
                    tvId.setText("身份证号：" + data.getIdNum());
                    etPhone.setText(data.getUser().getMobile());
                    btnSubmit.setEnabled(true);
                    allowed = true;
                } else {
                    tvName.setText("姓名：" + data.getUser().getName());
                    tvId.setVisibility(View.GONE);
                    etPhone.setText(data.getUser().getMobile());
                    btnSubmit.setEnabled(allowed);
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    // An empty server message falls back to the generic unknow_error text.
                    tvErrorMessage.setText(StringUtils.isEmpty(data.getMsg()) ? getString(R.string.unknow_error) : data.getMsg());
                }
            }
        };
        SalaryRepository.getInstance().queryPhf(subscriber);
    }

    @OnClick(R.id.tv_protocol)
    public void checkDocuments(){
        // Asks the host activity to open houseFundUrl under the given title string.
        activity.showAdPage(houseFundUrl, R.string.url_check_house_fund_document);
    }

    @OnClick(R.id.btn_submit)
    public void submitApply() {
        String iPhone = etPhone.getText().toString().trim();
        // Both bounds are 11, so the trimmed text must be exactly 11 characters long; a
        // 10-character entry is refused and focus moves to the field.
        if (!StringUtils.isLengthInRange(iPhone,11,11)) {
            etPhone.requestFocus();
            Toast.makeText(getActivity(), R.string.error_invalid_phone, Toast.LENGTH_SHORT).show();
        } else {
            String bPhone = etBakPhone.getText().toString().trim();

            // The backup number is optional: an empty one passes, and any other entry must also be
            // exactly 11 characters.
            if (!StringUtils.isEmpty(bPhone) && !StringUtils.isLengthInRange(bPhone,11,11)) {
                etBakPhone.requestFocus();
                Toast.makeText(getActivity(), R.string.error_invalid_phone, Toast.LENGTH_SHORT).show();
            } else {
                // Unlike the load, these error handlers only show a toast and leave the form as
                // entered, so the user can try again.
                subscriber = new ApiSubscriber<Data>() {
                    @Override
                    public void onPrepare() {
                        showLoading(R.string.notice_validate_wait);
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }

                    @Override
                    protected void onLoginRequired(ApiException e) {
                        Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                        AppContext.getInstance().goToLogin(getActivity());
                    }

                    @Override
                    protected void onRequestFailed(ApiException e) {
                        hideLoading();
                        Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onNext(Data data) {
                       // Any successful result replaces the form with the success screen; the
                       // content of data is not read.
                       activity.showSuccessFragment();
                    }
                };
                // iPhone is known to be 11 characters by this point, and a blank backup number is
                // sent as an empty string.
                SalaryRepository.getInstance().submitPhfApplication(
                        subscriber,
                        StringUtils.isEmpty(iPhone) ? "" : iPhone,
                        StringUtils.isEmpty(bPhone) ? "" : bPhone
                );
            }
        }
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    protected boolean isTitleVisible() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.apply_house_fund;
    }

    //----Super-----
    @Override
    public void initActivity() {
        // Stores the current user's mobile and name from AppContext.
        activity = (ApplyHouseFundActivity) getActivity();
        user = AppContext.getInstance().loadUser();
        mobile = user.getMobile();
        userName = user.getName();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_apply_house_fund;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come after super.onCreateView has inflated the layout given by
        // getLayoutRes.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields once the view is gone, so no stale views are kept.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        // subscriber is null until the first request starts. Unsubscribing stops the current
        // request's callbacks from updating the UI while paused.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unsubscribe in onPause, so a load that was stopped there is restarted.
        loadUserInfo();
    }
}
