/*
 * Runs a payment for an existing trade: it shows the payment form, asks the server for a charge on
 * the chosen channel, hands that charge to the Ping++ SDK and reacts to the SDK's result. Payment
 * info and user details come from the launching intent and are passed to PayFragment, while the
 * trade number stays here and is paired with the channel string in payWithChannel. The server
 * reply's PayJsonStr is serialized back to JSON with Gson before Pingpp.createPayment is called.
 * The SDK reports back through onActivityResult, where success swaps in the success fragment and
 * any result other than success or cancel shows a dialog.
 */
package com.calmeto.bpu.es.salary.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.PayInfo;
import com.calmeto.bpu.es.salary.bean.PayJsonStr;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.fragment.PayFragment;
import com.calmeto.bpu.es.salary.fragment.PaySuccessFragment;
import com.calmeto.bpu.es.salary.service.AccountService2;
import com.calmeto.bpu.es.salary.service.ApiException;

/**
 * 支付页面 继承自BaseActivity
 * 
 */
public class PayActivity extends BaseActivity
{
	private PayFragment payFragment;
	private PaySuccessFragment paySuccessFragment;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private PayInfo payInfo;
	private UserBaseInfo userBaseInfo;
	/**
	 * Trade number from the intent; it is not passed to the fragments and is used only in the
	 * payment request.
	 */
	private String tradeNo;
	private ApiSubscriber<Data> paySubscriber;

	@Override
	protected int getLayoutRes()
	{
		return R.layout.activity_base_layer;
	}

	@Override
	public void initData()
	{
		// All three extras are read by fixed keys, and the payinfo and userBaseInfo keys are
		// reused as fragment argument keys in initView.
		payInfo = (PayInfo) (this.getIntent().getSerializableExtra("payinfo"));
		tradeNo = this.getIntent().getStringExtra("tradeNo");
		userBaseInfo = (UserBaseInfo) (this.getIntent().getSerializableExtra("userBaseInfo"));
	}

	@Override
	public void initView()
	{
		payFragment = new PayFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("payinfo", payInfo);
		bundle.putSerializable("userBaseInfo", userBaseInfo);
		payFragment.setArguments(bundle);

		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.container, payFragment).commit();
	}

	public void payWithChannel(String channelStr)
	{
		requestPayment(tradeNo, channelStr);
	}

	public void showPaySuccess()
	{
		paySuccessFragment = new PaySuccessFragment();
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		// commitAllowingStateLoss lets the swap go through when it is called from
		// onActivityResult, which can run after the activity's state has been saved, where a plain
		// commit would throw.
		fragmentTransaction.replace(R.id.container, paySuccessFragment).commitAllowingStateLoss();
	}

	/**
	 * 请求支付
	 * 
	 * @param no
	 * @param payway
	 */
	private void requestPayment(String no, String payway)
	{
		// The wait dialog covers the request from onStart until an error callback or onCompleted
		// hides it.
		paySubscriber = new ApiSubscriber<Data>()
		{
			@Override
			public void onStart()
			{
				super.onStart();
				PayActivity.this.showWaitDialog(R.string.adding);
			}

			@Override
			protected void onResultError(ApiException ex)
			{
				PayActivity.this.hideWaitDialog();
				Toast.makeText(PayActivity.this, ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
			}

			@Override
			protected void onSessionInvalid(ApiException ex)
			{
				PayActivity.this.hideWaitDialog();
				Toast.makeText(PayActivity.this, ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
			}

			@Override
			protected void onRequestError(ApiException ex)
			{
				Toast.makeText(PayActivity.this, ex.getCause().getMessage(), Toast.LENGTH_SHORT).show();
				PayActivity.this.hideWaitDialog();
			}

			@Override
			public void onCompleted()
			{
				PayActivity.this.hideWaitDialog();
			}

			@Override
			public void onNext(Data data)
			{
				try
				{
					// Any exception while reading the nested result or starting the SDK, for
					// example a missing result object, ends in a generic failure toast.
					PayJsonStr payJsonStr = data.getMresult().getPayJsonStr();
					Pingpp.createPayment(PayActivity.this, new Gson().toJson(payJsonStr));
				}
				catch (Exception e)
				{
					Toast.makeText(PayActivity.this, "订单支付异常!", Toast.LENGTH_SHORT).show();
				}
			}
		};

		AccountService2.getInstance().delayPay(paySubscriber, no, payway);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		/** 支付页面返回处理 */
		if (requestCode == Pingpp.REQUEST_CODE_PAYMENT)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				String result = data.getExtras().getString("pay_result");
				/* 处理返回值："success" 显示支付成功，"cancel" 不提示，其余弹框显示 */
				if (result.equals("success"))
				{
					showPaySuccess();
				}
				else
				{
					String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
					String extraMsg = data.getExtras().getString("extra_msg"); // 附加信息
					// A "cancel" result is dropped silently; any other value that is not success,
					// such as "fail", gets the dialog.
					if (!"cancel".equals(result))
					{
						showPayResultDialog(result, errorMsg, extraMsg);
					}
				}
			}
		}
	}

	public void showPayResultDialog(String result, String errorMsg, String extraMsg)
	{
		// Builds the message by appending each non-empty detail on its own line: result "fail",
		// error "x" and an empty extra give "fail\nx".
		String s = result;
		if (errorMsg != null && errorMsg.length() != 0)
		{
			s += "\n" + errorMsg;
		}
		if (extraMsg != null && extraMsg.length() != 0)
		{
			s += "\n" + extraMsg;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(s);
		builder.setTitle("提示");
		builder.setPositiveButton("OK", null);
		builder.create().show();
	}

}
