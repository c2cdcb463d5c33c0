/*
 * Screen where the user checks their identity details and enters a primary phone number and an
 * optional backup number for a medical-insurance application. On each onStart, queryUserInfo asks
 * SalaryRepository for the user's data and shows a wait dialog. The reply fills the name, ID
 * number and phone fields, and enables submit only when data.isAllow() is true. submitApply checks
 * that the phone numbers are 11 characters long and sends them with bindBackMobile. On success the
 * hosting Apply4MedicalCareActivity switches to the success fragment. Both requests share the
 * dataSubscriber field, which onPause unsubscribes. initData must run before any click, because it
 * sets the activity field those handlers use.
 */
package com.calmeto.bpu.es.salary.fragment.medical;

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
import com.calmeto.bpu.es.salary.ui.Apply4MedicalCareActivity;
import com.calmeto.bpu.es.salary.util.StringUtils;

/**
 * 医保申请主界面（填写手机号码）
 */
public class Apply4MedicalCareFragment extends BaseFragment {

	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.tv_error_message)
	TextView tvErrorMessage;
	@Bind(R.id.tv_id)
	TextView tvId;
	@Bind(R.id.et_phone)
	EditText etPhone;
	@Bind(R.id.et_bak_phone)
	EditText etBakPhone;
	@Bind(R.id.btn_submit)
	Button btnSubmit;
	@Bind(R.id.tv_protocol)
	TextView tvProtocol;

	/**
	 * Loaded from AppContext in initData, which then copies its mobile and name into the next two
	 * fields.
	 */
	private User user;
	private String mobile;
	private String name;
	/**
	 * Holds whichever request was created last, the onStart query or a submit. A new request
	 * overwrites the reference, so onPause can only unsubscribe the most recent one.
	 */
	private ApiSubscriber<Data> dataSubscriber;
	/**
	 * Starts false and becomes true only after an allowed query result. The error paths set the
	 * button to this value, so an error after an earlier success leaves submit enabled.
	 */
	private boolean canSubmit;

	private Apply4MedicalCareActivity activity;
	/**
	 * URL of the application document, opened by checkDocuments.
	 */
	private String documentUrl = ConfigStore.applyUrlBx;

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
		return R.string.apply_medical_care;
	}

	@OnClick(R.id.tv_protocol)
	public void checkDocuments(){
		// Passes the document URL and a string resource to the hosting activity's showAdPage.
		activity.showAdPage(documentUrl, R.string.url_check_medical_care_document);
	}

	@Override
	public void initData() {
		// The cast requires the fragment to be hosted by Apply4MedicalCareActivity; any other host
		// throws ClassCastException here.
		activity = (Apply4MedicalCareActivity) getActivity();
		user = AppContext.getInstance().loadUser();
		mobile = user.getMobile();
		name = user.getName();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_apply_medical_care;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = super.onCreateView(inflater, container, savedInstanceState);
		// Binding happens after super.onCreateView has produced the root view. The @Bind fields
		// stay null until this line runs.
		ButterKnife.bind(this, root);
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields through the ViewBinder's unbind once the view hierarchy is
		// gone.
		ButterKnife.unbind(this);
	}

	@Override
	public void onPause() {
		if(dataSubscriber != null) {
			// Unsubscribing stops the pending request from delivering further callbacks into the
			// UI while the fragment is paused.
			dataSubscriber.unsubscribe();
		}
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The query runs on every onStart, so the user data is refreshed each time the screen
		// becomes visible again.
		queryUserInfo();
	}

	@OnClick(R.id.btn_submit)
	public void submitApply() {
		String phone = etPhone.getText().toString().trim();
		// With both bounds at 11, only an 11-character value passes. For example, "138 0000 0000"
		// keeps its inner spaces after trim, so its length is 13 and it is rejected.
		if(!StringUtils.isLengthInRange(phone, 11, 11)) {
			etPhone.requestFocus();
			Toast.makeText(getActivity(), R.string.error_invalid_phone, Toast.LENGTH_SHORT).show();
			return;
		}
		String backupPhone = etBakPhone.getText().toString().trim();
		// 备用号码可以为空
		if(StringUtils.isEmpty(backupPhone) || StringUtils.isLengthInRange(backupPhone, 11, 11)) {
			dataSubscriber = new ApiSubscriber<Data>() {

				@Override
				public void onPrepare() {
					super.onPrepare();

				}

				@Override
				protected void onApiError(ApiException e) {
					Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT)
							.show();
					hideWaitDialog();
				}

				@Override
				protected void onAuthError(ApiException e) {
					hideWaitDialog();
					Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT)
							.show();
					// An authentication error shows its message and then sends the user to the
					// login screen.
					AppContext.getInstance().goToLogin(getActivity());
				}

				@Override
				protected void onOtherError(ApiException e) {
					// This handler shows the message of the exception's cause, so it depends on
					// the ApiException carrying a cause.
					Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT)
							.show();
					hideWaitDialog();
				}

				@Override
				public void onCompleted() {
					hideWaitDialog();
				}

				@Override
				public void onNext(Data data) {
					// A successful submit replaces this screen with the success fragment through
					// the activity.
					activity.showSuccessFragment();
				}
			};
			// An empty backup number is sent as an empty string.
			SalaryRepository.getInstance().bindBackMobile(dataSubscriber, StringUtils.isEmpty
					(phone)?"":phone, StringUtils.isEmpty(backupPhone)?"":backupPhone);
		}else{
			// Focuses the backup field so the user can correct it; the primary-number check above
			// does the same for etPhone.
			etBakPhone.requestFocus();
			Toast.makeText(getActivity(), R.string.error_invalid_phone, Toast.LENGTH_SHORT).show();
			return;
		}
	}

	/**
	 * 获取用户信息
	 */
	private void queryUserInfo() {

		dataSubscriber = new ApiSubscriber<Data>() {

			@Override
			public void onPrepare() {
				// The wait dialog opened here is closed by onCompleted or by whichever error
				// handler runs.
				showWaitDialog(R.string.notice_validate_wait);
			}

			@Override
			protected void onApiError(ApiException e) {
				// The error paths hide the ID line and show the server's message in
				// tvErrorMessage, in addition to the toast.
				btnSubmit.setEnabled(canSubmit);
				tvId.setVisibility(View.GONE);

				tvErrorMessage.setVisibility(View.VISIBLE);
				tvErrorMessage.setText(e.getDisplayMessage());
				hideWaitDialog();
				Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT)
						.show();
			}

			@Override
			protected void onAuthError(ApiException e) {
				btnSubmit.setEnabled(canSubmit);
				tvId.setVisibility(View.GONE);

				tvErrorMessage.setVisibility(View.VISIBLE);
				tvErrorMessage.setText(e.getDisplayMessage());
				Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT)
						.show();
				// On an authentication error the screen still shows the message, then opens the
				// login screen.
				AppContext.getInstance().goToLogin(getActivity());
				hideWaitDialog();
			}

			@Override
			protected void onOtherError(ApiException e) {
				tvErrorMessage.setVisibility(View.VISIBLE);
				tvId.setVisibility(View.GONE);
				btnSubmit.setEnabled(canSubmit);
				tvErrorMessage.setText(e.getCause().getMessage());
				Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT)
						.show();
				hideWaitDialog();
			}

			@Override
			public void onCompleted() {
				hideWaitDialog();
			}

			@Override
			public void onNext(Data data) {
				// Allowed: fills the name and ID, prefills the phone with the user's number from
				// the server, and enables submit. INVISIBLE hides the error text but keeps its
				// space in the layout, unlike GONE.
				if (data.isAllow()) {
					tvName.setText("姓名："+data.getName());
					tvErrorMessage.setVisibility(View.INVISIBLE);
					tvId.setText("身份证号："+data.getIdNum());
					etPhone.setText(data.getUser().getMobile());
					btnSubmit.setEnabled(true);
					canSubmit = true;
				} else {
					// Not allowed: the name comes from the nested user object and the ID line is
					// hidden. The error text shows data.getMsg(), or falls back to unknow_error
					// when that message is empty.
					tvName.setText("姓名："+data.getUser().getName());
					tvId.setVisibility(View.GONE);		// 身份证号
					etPhone.setText(data.getUser().getMobile());
					btnSubmit.setEnabled(canSubmit);
					tvErrorMessage.setVisibility(View.VISIBLE);
					tvErrorMessage.setText(StringUtils.isEmpty
							(data.getMsg()) ? getString(R.string.unknow_error) : data.getMsg());
				}
			}
		};
		// Starts the query; its results arrive in the subscriber assigned just above.
		SalaryRepository.getInstance().queryBackMobile(dataSubscriber);
	}

}
