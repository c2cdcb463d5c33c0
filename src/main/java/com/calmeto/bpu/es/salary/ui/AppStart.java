/*
 * Splash screen that fades the start view in and opens MainActivity once three pieces of work are
 * done: the animation, the update check and the balance load. The balance load is skipped when the
 * user is logged out. Each callback sets its own flag and then calls navigateToMain, which returns
 * until all conditions hold, so whichever finishes last triggers the switch. Both requests start
 * when the animation starts. Both assign the same subscriber field, so onPause unsubscribes
 * whichever was assigned last. An update offer sets updatePending and shows a dialog whose buttons
 * clear it.
 */
package com.calmeto.bpu.es.salary.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.UpdateService;
import com.calmeto.bpu.es.salary.base.AccountParam;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.FeedbackRepository;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.util.DeviceUtils;

public class AppStart extends Activity {

	private ApiSubscriber<Data> subscriber;

	private AlphaAnimation fadeIn;
	private boolean dataLoaded = false;
	private boolean animationEnded = false;
	private boolean updateChecked = false;
	private boolean updatePending = false;
	private String downloadUrl;
	private View splashView;

	/**
	 * Builds a dialog and skips each part whose argument is null. The title is the exception: it
	 * falls back to a fixed default. The dialog is already shown when it is returned, so callers
	 * only keep it to dismiss or inspect it.
	 */
	public static AlertDialog showAlertDialog(Context context, String title, String text, View viewCustom,
			String positiveText, String negativeText, DialogInterface.OnClickListener positiveClick,
			DialogInterface.OnClickListener negativeClick, boolean cancelable) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);

		builder.setTitle(title == null ? "提示" : title);
		if (text != null) {
			builder.setMessage(text);
		}

		if (viewCustom != null) {
			builder.setView(viewCustom);
		}
		if (positiveText != null) {
			builder.setPositiveButton(positiveText, positiveClick);
		}
		if (negativeText != null) {
			builder.setNegativeButton(negativeText, negativeClick);
		}

		builder.setCancelable(cancelable);
		AlertDialog dialog = builder.show();

		return dialog;
	}

	/**
	 * The download itself runs in UpdateService. This method only passes the APK name from
	 * resources and the URL under the extras "apk_name" and "downurl".
	 */
	private void startDownload(String downloadUrl) {
		Intent intent = new Intent(this, UpdateService.class);
		intent.putExtra("apk_name", getResources().getString(R.string.apk_name));
		intent.putExtra("downurl", downloadUrl);
		this.startService(intent);
	}

	/**
	 * Every terminal callback, including each error kind, marks dataLoaded, so a failed balance
	 * request never holds the splash open. A successful reply stores the balance in config under
	 * "balance", but only when an account param is present.
	 */
	private void fetchBalance() {
		subscriber = new ApiSubscriber<Data>() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			protected void onError(ApiException error) {
				dataLoaded = true;
				navigateToMain();
			}

			@Override
			protected void onSessionExpired(ApiException error) {
				dataLoaded = true;
				navigateToMain();
			}

			@Override
			protected void onNetworkError(ApiException error) {
				dataLoaded = true;
				navigateToMain();
			}

			@Override
			public void onCompleted() {
				dataLoaded = true;
				navigateToMain();
			}

			@Override
			public void onNext(Data data) {
				AccountParam accountParam = data.getAccountParam();
				if (accountParam != null) {
					String balance = accountParam.getBalance();

					AppContext.getInstance().putConfigValue("balance", balance);
				}
			}
		};

		SalaryService2.getInstance().queryAccount(subscriber);
	}

	// Proceeds only once the animation, the data load and the update check have finished
	private void navigateToMain() {
		// updatePending keeps the splash up while the update dialog is open. For example, if the
		// animation ends while the version request is still running, this returns. The later
		// onCompleted sets updateChecked and calls again.
		if (animationEnded == false || updateChecked == false || updatePending == true) {
			return;
		}

		Intent intent = new Intent(this, MainActivity.class);
		// dataLoaded is checked after the Intent is built. If it is still false, the call ends
		// without navigating, and fetchBalance's own callback calls again later.
		if (dataLoaded == true) {
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Sends the installed version name to loadVersionConfig. Errors show a toast but still mark
	 * updateChecked, so a failed check does not block startup. A session-expired reply also opens
	 * the login screen.
	 */
	public void checkForUpdate() {
		subscriber = new ApiSubscriber<Data>() {
			@Override
			public void onStart() {
			}

			@Override
			protected void onError(ApiException error) {
				Toast.makeText(AppStart.this, error.getDisplayMessage(), Toast.LENGTH_SHORT).show();
				updateChecked = true;
				navigateToMain();
			}

			@Override
			protected void onSessionExpired(ApiException error) {
				Toast.makeText(AppStart.this, error.getDisplayMessage(), Toast.LENGTH_SHORT).show();
				AppContext.getInstance().goToLogin(AppStart.this);
				updateChecked = true;
				navigateToMain();
			}

			@Override
			protected void onNetworkError(ApiException error) {
				Toast.makeText(AppStart.this, error.getCause().getMessage(), Toast.LENGTH_SHORT).show();
				updateChecked = true;
				navigateToMain();
			}

			@Override
			public void onCompleted() {
				updateChecked = true;
				navigateToMain();
			}

			@Override
			public void onNext(Data data) {
				// updatePending is set before the dialog appears. The onCompleted that follows
				// then returns early instead of opening MainActivity behind the open dialog.
				if (data.getUp() == true) {
					downloadUrl = data.getUrl();
					updatePending = true;

					StringBuilder stringBuilder = new StringBuilder();
					// The message is the version label plus the version, a newline, the change
					// label, a newline, then the description text.
					stringBuilder.append(getString(R.string.version_code) + data.getVersion() + "\n");
					stringBuilder.append(getString(R.string.change_content) + "\n");
					stringBuilder.append(data.getDescription());

					// Not cancelable, so the only way to clear updatePending and continue is to
					// press one of the two buttons.
					showAlertDialog(
							AppStart.this,
							getString(R.string.find_new_update),
							stringBuilder.toString(),
							null,
							getString(R.string.update_now),
							getString(R.string.next_time),
							updateClickListener,
							updateClickListener,
							false);
				}
			}
		};

		FeedbackRepository.getInstance().loadVersionConfig(subscriber, DeviceUtils.getAppVersionName());
	}

	/**
	 * Shared by both dialog buttons. Only the positive button starts the download, but either one
	 * clears updatePending and retries navigation.
	 */
	private DialogInterface.OnClickListener updateClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				startDownload(downloadUrl);
			}
			updatePending = false;
			navigateToMain();
		}
	};


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		splashView = View.inflate(this, R.layout.app_start, null);
		setContentView(splashView);

		TextView appVersion = (TextView) findViewById(R.id.id_version);
		appVersion.setText("薪酬宝 V" + DeviceUtils.getAppVersionName());

		// Fades from half to full opacity over 800 ms. onStart starts it on the splash view.
		fadeIn = new AlphaAnimation(0.5f , 1.0f);
		fadeIn.setDuration(800);
		fadeIn.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				animationEnded = true;
				navigateToMain();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			// The requests start when the animation starts, so the 800 ms fade overlaps the
			// network calls. A logged-out user has no balance to fetch, so dataLoaded becomes true
			// at once.
			@Override
			public void onAnimationStart(Animation animation) {
				if (AppContext.getInstance().isLoggedIn()) {
					fetchBalance();
				}
				else {
					dataLoaded = true;
					navigateToMain();
				}

				checkForUpdate();
			}
		});
	}

	@Override
	protected void onPause() {
		// Unsubscribing stops further callbacks to the current subscriber, so its request no
		// longer sets flags once the activity is paused.
		if (subscriber != null) {
			subscriber.unsubscribe();
		}
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every onStart. Coming back to this activity restarts the fade, and its start
		// callback sends both requests again.
		splashView.startAnimation(fadeIn);
	}
}
