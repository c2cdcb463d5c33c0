/*
 * Identity-verification screen. It checks the entered real name and ID number locally, then
 * submits them through SalaryService2.verifyIdentity. Each check reports only the first failing
 * rule as a toast and focuses that field. The ApiSubscriber shows a loading indicator while the
 * request runs and handles each failure kind separately. On success it sets result 1 and records
 * the authed flag in config. It also broadcasts "es.salary.action.AUTH" before closing. Back
 * reports RESULT_CANCELED, and onPause unsubscribes the pending request.
 */
package com.calmeto.bpu.es.salary.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import rx.Subscriber;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.util.StringUtils;

public class AuthActivity extends BaseActivity {
	@Bind(R.id.input_name)
	EditText inputRealName;
	@Bind(R.id.input_id_num)
	EditText inputIdNum;
	@Bind(R.id.btn_next)
	Button btnNext;
	
	/**
	 * Kept so onPause can unsubscribe the verification request if the activity is paused mid-call.
	 */
	private Subscriber<Data> subscription;
	
	@Override
	public void initView() {

	}
	
	@Override
	public void loadData() {
		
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
		return R.string.auth_id;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_auth_id;
	}

	@OnClick(R.id.btn_next)
	public void onAuth() {
		// Reset errors.
	    inputRealName.setError(null);
	    inputIdNum.setError(null);

	    // Store values at the time of the auth attempt.
	    String realName = inputRealName.getText().toString();
	    String idNum = inputIdNum.getText().toString();

	    // Check for a valid real name.
	    if (TextUtils.isEmpty(realName)) {
    		// Checks run on the name first, then the ID number. For example, an empty name with a
    		// malformed ID number shows only the name-required toast.
    		inputRealName.requestFocus();
	        Toast.makeText(AuthActivity.this, R.string.error_name_required, Toast.LENGTH_SHORT).show();
	    } else if (!StringUtils.isEmpty(StringUtils.checkName(realName))) {
	    	inputRealName.requestFocus();
	        // checkName returns a message that is empty when the name passes. The same text
	        // decided this branch and is shown as the toast.
	        Toast.makeText(AuthActivity.this, StringUtils.checkName(realName), Toast.LENGTH_SHORT).show();
	    } else if (TextUtils.isEmpty(idNum)) {
	    	inputIdNum.requestFocus();
	        Toast.makeText(AuthActivity.this, R.string.error_id_num_required, Toast.LENGTH_SHORT).show();
	    } else if (!StringUtils.isEmpty(StringUtils.checkIdNumber(idNum))) {
	    	inputIdNum.requestFocus();
	        // checkIdNumber follows the same rule: an empty message means valid, and a non-empty
	        // one is the toast text.
	        Toast.makeText(AuthActivity.this, StringUtils.checkIdNumber(idNum), Toast.LENGTH_SHORT).show();
	    } else {
    		// Only reached when both fields are non-empty and both checkers returned empty
    		// messages.
    		submitAuth(realName, idNum);
	    }
	}
		
	private void submitAuth(String userName, String idNumber) {
		subscription = new ApiSubscriber<Data>() {
			@Override
	        public void onStart() {
	            super.onStart();
	            
	            // The loading indicator opens when the request starts, and every terminal callback
	            // dismisses it.
	            showLoading(R.string.notice_auth_wait);
	        }
			
			@Override
			protected void onError(ApiException error) {
				dismissLoading();
	        	Toast.makeText(AuthActivity.this, error.getDisplayMessage(), Toast.LENGTH_SHORT).show();
			}

			@Override
			protected void onSessionExpired(ApiException error) {
				dismissLoading();
	        	Toast.makeText(AuthActivity.this, error.getDisplayMessage(), Toast.LENGTH_SHORT).show();
	        	
	        	// After the toast, an expired session sends the user to login.
	        	AppContext.getInstance().goToLogin(AuthActivity.this);
			}

			@Override
			protected void onNetworkError(ApiException error) {
				dismissLoading();
	        	Toast.makeText(AuthActivity.this, error.getCause().getMessage(), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCompleted() {
				dismissLoading();
				
				// onCompleted records "user.isAuthed" as "true" and sends the auth broadcast.
				// onNext has already set the result and called finish.
				AppContext.getInstance().putConfigValue("user.isAuthed", "true");
				AppContext.getInstance().sendBroadcast(new Intent("es.salary.action.AUTH"));
				finish();
			}

	        @Override
			public void onNext(Data data) {
	        	Toast.makeText(AuthActivity.this, "认证成功", Toast.LENGTH_SHORT).show();
	        	
	        	// 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1), so callers must test
	        	// for 1.
	        	setResult(1);
	        	finish();
	    	}
    	};
		
		SalaryService2.getInstance().verifyIdentity(subscription, userName, idNumber);
	}
	
	@Override
	public void onBackPressed() {
		// Back always reports RESULT_CANCELED (0) and finishes, whatever state the form is in.
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	@Override
	public void onPause() {
	    // Unsubscribing drops the pending verification's callbacks once the screen is paused.
	    if (subscription != null) {
	        subscription.unsubscribe();
	    }

	    super.onPause();
	}
}
