/*
 * Shows the user's name, ID number and current mobile, and lets them submit a new mobile number.
 * Each onStart calls loadUserInfo, which queries the server through SalaryRepository. The reply
 * decides whether Next is enabled, and canProceed remembers that decision. onChangePhone checks
 * the new number's length, sends the update and, on success, asks ChangePhoneActivity to show the
 * success screen. The query and the update share one subscriber field, and onPause unsubscribes
 * whichever was stored last.
 */
package com.calmeto.bpu.es.salary.fragment.changePhone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryRepository;
import com.calmeto.bpu.es.salary.ui.ChangePhoneActivity;
import com.calmeto.bpu.es.salary.util.StringUtils;

public class ChangePhoneFragment extends BaseFragment {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_error_message)
    TextView tvErrorMessage;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.et_old_phone)
    EditText etOldPhone;
    @Bind(R.id.et_new_phone)
    EditText etNewPhone;
    @Bind(R.id.btn_next)
    Button btnNext;
    private ApiSubscriber<Data> subscriber;
    private ChangePhoneActivity activity;
    /**
     * Starts false and becomes true only when a query reply has isModify set. The error paths
     * re-apply its current value, so a reload that fails after an earlier success still leaves
     * Next enabled.
     */
    private boolean canProceed = false;

    private void loadUserInfo() {
        // Every failure path hides the wait dialog that onPrepare shows, and so does onCompleted,
        // so the dialog cannot stay up after the request ends.
        subscriber = new ApiSubscriber<Data>() {
            @Override
            public void onPrepare() {
                showWaitDialog(R.string.notice_validate_wait);
            }

            @Override
            protected void onApiError(ApiException e) {
                btnNext.setEnabled(canProceed);//设置可否跳转到修改电话号码界面
                // On errors the ID row is hidden and the message appears both in tvErrorMessage
                // and as a toast.
                tvId.setVisibility(View.GONE);//不显示身份证号
                tvErrorMessage.setVisibility(View.VISIBLE);//显示错误信息
                tvErrorMessage.setText(e.getDisplayMessage());
                hideWaitDialog();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginRequired(ApiException e) {
                btnNext.setEnabled(canProceed);//设置可否跳转到修改电话号码界面
                tvId.setVisibility(View.GONE);//不显示身份证
                tvErrorMessage.setVisibility(View.VISIBLE);//显示错误信息
                tvErrorMessage.setText(e.getDisplayMessage());
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                AppContext.getInstance().goToLogin(getActivity());//跳转到登录界面
                hideWaitDialog();
            }

            @Override
            protected void onNetworkError(ApiException e) {
                tvErrorMessage.setVisibility(View.VISIBLE);//显示错误信息
                tvId.setVisibility(View.GONE);//不显示身份证
                btnNext.setEnabled(canProceed);//设置可否跳转到修改电话号码界面
                // Network errors show the wrapped cause's message instead of the display message
                // the other paths use.
                tvErrorMessage.setText(e.getCause().getMessage());
                Toast.makeText(getActivity(), e .getCause().getMessage(), Toast.LENGTH_SHORT).show();
                hideWaitDialog();
            }

            @Override
            public void onCompleted() {
                hideWaitDialog();
            }

            @Override
            public void onNext(Data data) {
                // When a change is allowed, the name, ID and old mobile come straight from data
                // and Next is unlocked. Otherwise they come from data.getUser(), the ID row is
                // hidden, and the server's msg is shown, or unknow_error if msg is empty.
                if(data.isModify()){
                    tvName.setText("姓名："+data.getName());
                    tvErrorMessage.setVisibility(View.INVISIBLE);
                    tvId.setText("身份证号："+data.getIdNum());
                    etOldPhone.setText(data.getSrcMobile());
                    btnNext.setEnabled(true);
                    canProceed=true;
                }else {
                    tvName.setText("姓名："+data.getUser().getName());
                    tvId.setVisibility(View.GONE);
                    etOldPhone.setText(data.getUser().getMobile());
                    btnNext.setEnabled(canProceed);//设置可否跳转到修改电话号码界面
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText(StringUtils.isEmpty(data.getMsg())?getString(R.string.unknow_error):data.getMsg());
                }
            }
        };
        SalaryRepository.getInstance().queryMobile(subscriber);
    }

    @Override
    public void initViews(View view) {
        // Next stays disabled until a query allows the change; when the view is rebuilt, it picks
        // up the current canProceed.
        btnNext.setEnabled(canProceed);
    }

    @Override
    public void bindActivity() {
        activity = (ChangePhoneActivity) getActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_phone;
    }

    @OnClick(R.id.btn_next)
    public void onChangePhone() {
        // After trimming, the input must be exactly 11 characters long. For example, an entry with
        // 10 characters after trimming is rejected, focus moves to the field and no request is
        // sent.
        String newPhoneNumber = etNewPhone.getText().toString().trim();//输入的手机号码
        if (!StringUtils.isLengthInRange(newPhoneNumber, 11, 11)) {//不满足手机号码格式
            etNewPhone.requestFocus();
            Toast.makeText(getActivity(), R.string.error_invalid_phone, Toast.LENGTH_SHORT).show();//提示：输入的手机号码错误
        } else {
            subscriber = new ApiSubscriber<Data>() {
                @Override
                public void onPrepare() {
                    showWaitDialog(R.string.notice_change_phone_wait);//提示：修改手机号码中
                }

                @Override
                protected void onApiError(ApiException e) {
                    hideWaitDialog();
                    Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();//显示错误信息
                }

                @Override
                protected void onLoginRequired(ApiException e) {
                    hideWaitDialog();
                    Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();//显示错误信息
                    AppContext.getInstance().goToLogin(getActivity());//跳转到登录界面
                }

                @Override
                protected void onNetworkError(ApiException e) {
                    hideWaitDialog();
                    Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();//显示错误信息
                }

                @Override
                public void onCompleted() {
                    hideWaitDialog();
                }

                @Override
                public void onNext(Data data) {
                    // The reply's content is not read; any onNext counts as success and switches
                    // to the success screen.
                    activity.showSuccessFragment();
                }
            };
            SalaryRepository.getInstance().updateMobile(subscriber, newPhoneNumber);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        // Unsubscribing stops further callbacks from a request still in flight, so they do not
        // touch the screen after the fragment is paused.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The query runs on every start, including when the user comes back from the success
        // screen, so the displayed mobile is reloaded.
        loadUserInfo();
    }
}
