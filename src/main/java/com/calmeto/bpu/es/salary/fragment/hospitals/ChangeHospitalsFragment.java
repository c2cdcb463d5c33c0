/*
 * Shows the user's current phone details and lets them submit a new 11-character mobile number.
 * Each onStart runs loadUserInfo, which queries the repository and, depending on whether the
 * response allows a change, fills the name, ID and old-number fields and sets nextEnabled so the
 * next button becomes usable. Tapping next checks the new number and calls updateMobile, and on
 * success the host ChangePhoneActivity switches to its success fragment. Both requests share the
 * one subscription field, so onPause cancels whichever request is current.
 */
package com.calmeto.bpu.es.salary.fragment.hospitals;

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

public class ChangeHospitalsFragment extends BaseFragment {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_old_phone)
    EditText etOldPhone;
    @Bind(R.id.et_new_phone)
    EditText etNewPhone;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_error_message)
    TextView tvErrorMessage;
    @Bind(R.id.tv_id)
    TextView tvId;
    // Becomes true once the server reports that the phone number may be changed
    private boolean nextEnabled=false;
    /**
     * Holds the subscriber of the latest request; each load or update replaces it, so only that
     * request can be cancelled in onPause.
     */
    private ApiSubscriber<Data> subscription;
    /**
     * Set in bindActivity by casting the host activity, so the fragment must be attached to a
     * ChangePhoneActivity or the cast throws ClassCastException.
     */
    private ChangePhoneActivity changePhoneActivity;

    private void loadUserInfo() {
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onBegin() {
                showWaitDialog(R.string.notice_validate_wait);
            }

            @Override
            protected void onApiError(ApiException e) {
             // Reapplies the flag rather than false, so a button already enabled by an earlier
             // successful load stays enabled after a later failure.
             btnNext.setEnabled(nextEnabled);
                tvId.setVisibility(View.GONE);

                tvErrorMessage.setVisibility(View.VISIBLE);
                tvErrorMessage.setText(e.getDisplayMessage());
                hideWaitDialog();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onAuthError(ApiException e) {
               btnNext.setEnabled(nextEnabled);
                tvId.setVisibility(View.GONE);
                tvErrorMessage.setVisibility(View.VISIBLE);
                tvErrorMessage.setText(e.getDisplayMessage());
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
               AppContext.getInstance().goToLogin(getActivity());
                hideWaitDialog();
            }

            @Override
            protected void onNetworkError(ApiException e) {
                tvErrorMessage.setVisibility(View.VISIBLE);
                tvId.setVisibility(View.GONE);
               btnNext.setEnabled(nextEnabled);

                // Network errors show the wrapped cause's message instead of the display message,
                // so this path needs e.getCause() to be non-null.
                tvErrorMessage.setText(e.getCause().getMessage());
                Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                hideWaitDialog();
            }

            @Override
            public void onCompleted() {
                hideWaitDialog();
            }

            @Override
            public void onNext(Data data) {
                // isModify picks which shape of the response is read: when true, the name, ID
                // number and old mobile come from the top level of Data and the button is enabled;
                // otherwise they come from the nested user object and the server message is shown.
                if(data.isModify()){
                    tvName.setText("姓名："+data.getName());
                    tvErrorMessage.setVisibility(View.INVISIBLE);
                    tvId.setText("身份证号："+data.getIdNum());
                    etOldPhone.setText(data.getSrcMobile() );
                    btnNext.setEnabled(true);
                    nextEnabled=true;

                }else{
                    tvName.setText("姓名："+data.getUser().getName());
                    tvId.setVisibility(View.GONE);
                    etOldPhone.setText(data.getUser().getMobile() );
                    btnNext.setEnabled(nextEnabled);

                    tvErrorMessage.setVisibility(View.VISIBLE);
                    // Falls back to a generic unknown-error string when the server sends an empty
                    // message.
                    tvErrorMessage.setText(StringUtils.isEmpty(data.getMsg()) ? getString(R.string.unknow_error):data.getMsg());

                }

            }
        };

                // The callbacks above run as this query reports back: onBegin shows the wait
                // dialog, and onCompleted or an error handler hides it.
                SalaryRepository.getInstance().queryMobile(subscription);
            }


    @Override
    public void onViewReady(View v) {

// nextEnabled starts false, so the button stays disabled until a load reports that the number may
// be changed.
btnNext.setEnabled(nextEnabled);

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
        return R.string.change_phone;
    }

    @Override
    public void bindActivity() {
        changePhoneActivity = (ChangePhoneActivity) getActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_phone;
    }

    @OnClick(R.id.btn_next)
    public void onChangePhone() {
        final String mobile = etNewPhone.getText().toString().trim();
        // Length is the only check here: the trimmed text must be exactly 11 characters, so
        // "1380000000" (10) or "138 0000 0000" (13) is rejected and focus returns to the field.
        if (!StringUtils.isLengthInRange(mobile, 11, 11)) {
            etNewPhone.requestFocus();
            Toast.makeText(getActivity(), R.string.error_invalid_phone, Toast.LENGTH_SHORT).show();
        } else {
            subscription = new ApiSubscriber<Data>() {
                @Override
                public void onBegin() {
                    showWaitDialog(R.string.notice_change_phone_wait);
                }

                @Override
                protected void onApiError(ApiException e) {
                    hideWaitDialog();
                    Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void onAuthError(ApiException e) {
                    hideWaitDialog();
                    Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                    AppContext.getInstance().goToLogin(getActivity());
                }

                @Override
                protected void onNetworkError(ApiException e) {
                    hideWaitDialog();
                    Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCompleted() {
                    hideWaitDialog();
                }

                @Override
                public void onNext(Data data) {
                    // Success only switches the activity to its success screen; the new number is
                    // not written back into this fragment.
                    changePhoneActivity.showSuccessFragment();
                }
            };

            // Replaces the query subscriber in subscription, so from here onPause cancels the
            // update request.
            SalaryRepository.getInstance().updateMobile(subscription,mobile);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; onPause has already cancelled the pending request, so its
        // callbacks should not reach the nulled fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        // Null until onStart has started the first load.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart rather than once refreshes the shown data each time the fragment
        // becomes visible again.
        loadUserInfo();
    }

}
