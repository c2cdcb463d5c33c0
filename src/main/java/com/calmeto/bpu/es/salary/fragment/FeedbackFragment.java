/*
 * Submits the trimmed feedback text through FeedbackRepository. A wait dialog shows while the
 * request runs, and on success the user sees a toast and the fragment calls goBack. The current
 * subscriber is kept so onPause can cancel it.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.widget.EditText;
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
import com.calmeto.bpu.es.salary.service.FeedbackRepository;
import com.calmeto.bpu.es.salary.util.StringUtils;

/**
 * 意见反馈页面
 */
public class FeedbackFragment extends BaseFragment {

    @Bind(R.id.et_feedback)
    EditText etFeedback;
    private ApiSubscriber<Data> feedbackSubscriber;

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        // Trimming means input made only of whitespace counts as empty and is rejected before any
        // request.
        String content = etFeedback.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            Toast.makeText(getActivity(), "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new subscriber per submit replaces the field, so onPause cancels only the latest
        // request. Each error path hides the dialog, and the login-required path also opens login.
        feedbackSubscriber = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog(R.string.submiting);
            }

            @Override
            protected void onApiError(ApiException ex) {
                hideWaitDialog();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginRequired(ApiException ex) {
                hideWaitDialog();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onNetworkError(ApiException ex) {
                hideWaitDialog();
                Toast.makeText(getActivity(), ex.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                hideWaitDialog();
            }

            // The response body is not read; getting any item counts as success.
            @Override
            public void onNext(Data data) {
                Toast.makeText(getActivity(), R.string.submit_success, Toast.LENGTH_SHORT).show();
                goBack();
            }
        };
        FeedbackRepository.getInstance().submitFeedback(feedbackSubscriber, content);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.feedback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null until the first submit, hence the guard.
        if (feedbackSubscriber != null) {
            feedbackSubscriber.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
