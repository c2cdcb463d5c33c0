/*
 * Collects an ID number and password, validates them and submits them through LoginService. The
 * submission is handled by an ApiSubscriber that locks the form, shows a wait dialog and restores
 * the form on each outcome. On a "success" status it stores the returned DetailSos in a static
 * field and hands the order id and details to the hosting InsurenceQueryAcitvity. Navigation
 * clicks also cast the host to that activity, so the fragment must be attached to it.
 * readArguments supplies the prefilled ID and saved-password flag that restoreInputs puts back
 * into the form.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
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
import com.calmeto.bpu.es.salary.bean.DetailSos;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.LoginService;
import com.calmeto.bpu.es.salary.ui.ADActivity;
import com.calmeto.bpu.es.salary.ui.InsurenceQueryAcitvity;
import com.calmeto.bpu.es.salary.util.StringUtils;

import rx.Subscriber;

public class InsurenceQueryFragment extends BaseFragment {

    /**
     * Prefilled ID number read from the "oId" argument; restoreInputs copies it into the ID field
     * when it is not empty.
     */
    private String orderId;

    /**
     * Comes from the "hasPwd" argument; when true, restoreInputs fills the password field with a
     * masked placeholder instead of a real value.
     */
    private boolean hasPassword = false;

    @Bind(R.id.input_id_num) EditText inputIdNum;
    @Bind(R.id.input_password) EditText inputPassword;

    @Bind(R.id.cb_agree) CheckBox cbAgree;
    @Bind(R.id.cb_remember) CheckBox cbRemember;

    @Bind(R.id.btn_query) Button btnQuery;
    @Bind(R.id.tv_protocol) TextView tvProtocol;
    @Bind(R.id.rg_action) RadioGroup rgAction;

    /**
     * Latest login subscriber, replaced on each query; onPause uses it to cancel the request in
     * flight.
     */
    private Subscriber<Data> subscription;

    /**
     * Static, so the last successful DetailSos is shared by every instance and stays set after the
     * fragment is destroyed.
     */
    public static DetailSos detailSos;


    @Override
    public void restoreInputs(View v){
        if(!StringUtils.isEmpty(orderId)){
            inputIdNum.setText(orderId);
            // Moves the cursor to the end of the prefilled text, e.g. after the 18th character for
            // an 18-character ID.
            inputIdNum.setSelection(orderId.length());
        }
        // a saved password is shown masked
        if(hasPassword) {
            inputPassword.setText("*********");
            inputPassword.setSelection("*********".length());
        }
    }
    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }


    @Override
    protected int getTitleRes() {
        return R.string.insurence_query;
    }


    @Override
    protected int getCityNameRes(){
        return R.string.beijing;
    }

    @Override
    protected boolean hasCityPicker() {
        return false;
    }

    @OnClick(R.id.rbtn_forget)
    public void forget(View view){
        ((InsurenceQueryAcitvity)getActivity()).showForgetPage();
    }

    @Override
    public void readArguments(){
        // Absent keys yield null for the ID and false for the flag, which leaves both fields empty
        // in restoreInputs.
        orderId = getArguments().getString("oId");
        hasPassword = getArguments().getBoolean("hasPwd");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_insurence_query;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only RESULT_OK updates the city label; any other result keeps the current text.
        if(resultCode == Activity.RESULT_OK){
            String city = data.getStringExtra("city");
            tvCity.setText(city);
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause(){
        // Cancelling here stops the callbacks, so the unlock and dialog dismissal they would have
        // done are repeated here.
        if(subscription!=null) {
            subscription.unsubscribe();
            inputIdNum.setEnabled(true);
            inputPassword.setEnabled(true);
            hideWaitDialog();
        }
        super.onPause();
    }



    @OnClick(R.id.btn_query)
    public void onQuery(){
        inputIdNum.setError(null);
        inputPassword.setError(null);

        String idNum = inputIdNum.getText().toString();
        String password = inputPassword.getText().toString();

        // Checks run in a fixed order (agreement, empty ID, ID format, empty password) and only
        // the first failure is reported. checkIdNumber returns an empty string for a valid ID and
        // otherwise a message that is shown as the toast.
        if(!cbAgree.isChecked()){
            Toast.makeText(getActivity(), R.string.notice_check_agreement, Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(idNum)){
            inputIdNum.requestFocus();
            Toast.makeText(getActivity(), R.string.error_id_num_required, Toast.LENGTH_SHORT).show();
        } else if(!StringUtils.isEmpty(StringUtils.checkIdNumber(idNum))){
            inputIdNum.requestFocus();
            Toast.makeText(getActivity(), StringUtils.checkIdNumber(idNum), Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(password)){
            inputPassword.requestFocus();
            Toast.makeText(getActivity(), R.string.error_invalid_password, Toast.LENGTH_SHORT).show();
        } else {
            queryInsurance(idNum, password);
        }
    }

    private void queryInsurance(final String account, final String password) {
        subscription = new ApiSubscriber<Data>(){
            @Override
            public void onStart() {
                // The inputs stay disabled and the dialog stays up until one of the terminal
                // callbacks below runs.
                inputIdNum.setEnabled(false);
                inputPassword.setEnabled(false);
                showWaitDialog(R.string.notice_query_wait);
            }
            @Override
            protected void onApiError(ApiException e) {
                inputIdNum.setEnabled(true);
                inputPassword.setEnabled(true);
                hideWaitDialog();
                inputIdNum.requestFocus();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }
            @Override
            protected void onSessionExpired(ApiException e) {
                // An expired session hides the dialog and sends the user to the login screen via
                // AppContext rather than unlocking the form.
                hideWaitDialog();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                AppContext.getInstance().goToLogin(getActivity());
            }
            @Override
            protected void onNetworkError(ApiException e) {
                inputIdNum.setEnabled(true);
                inputPassword.setEnabled(true);
                hideWaitDialog();
                inputIdNum.requestFocus();
                // Network errors show the message of the wrapped cause rather than a display
                // message.
                Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onCompleted(){
                inputIdNum.setEnabled(true);
                inputPassword.setEnabled(true);
                // The account is saved under "insurence.account" only when the stream completes,
                // so a failed query does not overwrite it.
                AppContext.getInstance().putConfigValue("insurence.account", account);
                hideWaitDialog();
            }
            @Override
            public void onNext(Data data) {
                // A status other than "success" is not an error callback; the server's message is
                // shown and the form stays on screen.
                if(data.getStatus().equals("success")) {
                    detailSos = data.getDetailSos();
                    ((InsurenceQueryAcitvity) getActivity()).showInsurenceFragment(data.getoId(), detailSos);

                }else{
                    Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        };
        // The remember checkbox is sent as the string "yes" or "no".
        LoginService.getInstance().login(subscription, account, password, cbRemember.isChecked()?"yes":"no");
    }


    @OnClick(R.id.rbtn_regist)
    public void register(View view){
        ((InsurenceQueryAcitvity)getActivity()).showRegisterPage();
    }

    @OnClick(R.id.tv_protocol)
    public void protocol(){
        ((InsurenceQueryAcitvity)getActivity()).showProtocolPage();
    }
    @OnClick(R.id.btn_test)
    public void toCaculater(){
        // Opens ADActivity with a title resource and a page URL as extras.
        Intent intent = new Intent(getActivity(), ADActivity.class);
        intent.putExtra("titleRes", R.string.calculate);
        intent.putExtra("url", "https://www.calculator.example/cms/p/calc");
        startActivity(intent);
    }
}
