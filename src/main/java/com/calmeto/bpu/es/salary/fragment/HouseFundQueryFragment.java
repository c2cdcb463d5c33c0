/*
 * Presents a login form for a housing-fund query: an ID number, a password, a verification method
 * chosen from a spinner, and agreement and remember checkboxes. readArguments stores idTypes and
 * oId from the fragment arguments, or gets the methods from the hosting HouseFundQueryAcitvity
 * when no list was passed. setupViews then prefills the number and builds the spinner from those
 * values. Pressing query runs the checks in onQuery, then query sends the login through
 * LoginService with an ApiSubscriber whose callbacks run the wait dialog and either switch the
 * activity to its result fragment or show a toast. The subscriber is kept in a field so onPause
 * can cancel it.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.OIdType;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.LoginService;
import com.calmeto.bpu.es.salary.ui.ADActivity;
import com.calmeto.bpu.es.salary.ui.HouseFundQueryAcitvity;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseFundQueryFragment extends BaseFragment {

    /**
     * Holds the subscriber of the current login attempt so onPause can unsubscribe it; each call
     * to query replaces it.
     */
    private rx.Subscriber<com.calmeto.bpu.es.salary.bean.Data> subscription;

    @Bind(R.id.input_num)
    EditText inputNum;

    @Bind(R.id.input_password)
    EditText inputPassword;

    @Bind(R.id.input_validate_method)
    Spinner inputValidateMethod;

    @Bind(R.id.cb_agree)
    CheckBox cbAgree;

    @Bind(R.id.cb_remember)
    CheckBox cbRemember;

    @Bind(R.id.btn_query)
    Button btnQuery;

    @Bind(R.id.tv_protocol)
    TextView tvProtocol;

    private ArrayAdapter<String> validateMethodAdapter;
    /**
     * Description of the spinner's chosen method, written by the selection listener in setupViews.
     */
    private String selectedValidateMethod;
    /**
     * Verification methods in spinner order; onQuery and the selection listener index this array
     * by spinner position, so it must line up with the adapter's items.
     */
    private OIdType[] idTypes;
    private String oId;

    /**
     * Builds a new subscriber for one login attempt and passes it to LoginService, with the
     * remember checkbox sent as the string yes or no. Every error callback hides the wait dialog,
     * moves focus back to the number field and shows a toast.
     */
    private void query(String type, String idNum, String password) {
        subscription = new ApiSubscriber<com.calmeto.bpu.es.salary.bean.Data>() {

            @Override
            public void onStart() {
                showWaitDialog(R.string.notice_query_wait);
            }

            @Override
            protected void onBusinessError(ApiException e) {
                hideWaitDialog();
                inputNum.requestFocus();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginExpired(ApiException e) {
                hideWaitDialog();
                inputNum.requestFocus();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                // On an expired login, the user is also sent to the login screen after the toast.
                AppContext.getInstance().goToLogin(HouseFundQueryFragment.this.getActivity());
            }

            @Override
            protected void onFailureWithCause(ApiException e) {
                hideWaitDialog();
                inputNum.requestFocus();
                // Other failures show the message of the underlying cause instead of the display
                // message.
                Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                hideWaitDialog();
            }

            @Override
            public void onNext(com.calmeto.bpu.es.salary.bean.Data data) {
                // Only a status of exactly success moves on to the result fragment; any other
                // status keeps the form open and shows the response's message.
                if (data.getStatus().equals("success")) {
                    ((HouseFundQueryAcitvity) getActivity()).showHouseFundFragment();
                } else {
                    Toast.makeText(getActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        LoginService.getInstance().loginWithType(subscription, type, idNum, password, cbRemember
                .isChecked() ? "yes" : "no");
    }

    @Override
    public void setupViews(View view) {
        // Prefills the passed number and puts the cursor after it, e.g. a 9-character value gets
        // selection 9.
        if (!StringUtils.isEmpty(oId)) {
            inputNum.setText(oId);
            inputNum.setSelection(oId.length());
        }
        // With no idTypes the spinner uses the auth_method string array; otherwise it lists each
        // method's description in idTypes order, so position i maps to idTypes[i].
        if (idTypes == null) {
            validateMethodAdapter = new ArrayAdapter<>(getActivity(),
                    R.layout.support_simple_spinner_dropdown_item,
                    getResources().getStringArray(R.array.auth_method));
        } else {
            String[] idTypeDes = new String[idTypes.length];
            for (int i = 0; i < idTypes.length; i++) {
                idTypeDes[i] = idTypes[i].getDes();
            }
            validateMethodAdapter = new ArrayAdapter<>(getActivity(),
                    R.layout.support_simple_spinner_dropdown_item,
                    idTypeDes);
        }
        inputValidateMethod.setAdapter(validateMethodAdapter);
        // Selects the first entry explicitly, so onQuery reads index 0 if the user never touches
        // the spinner.
        inputValidateMethod.setSelection(0);
        inputValidateMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedValidateMethod = idTypes[position].getDes();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedValidateMethod = idTypes[0].getDes();
            }
        });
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
        return R.string.house_fund_query;
    }

    @Override
    protected int getCityRes() {
        return R.string.beijing;
    }

    @Override
    protected boolean isCityRequired() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readArguments() {
        // Uses the serialized list from the arguments when present, otherwise asks the hosting
        // activity to build the methods; either way the list becomes an array for lookups by
        // position.
        if (getArguments().getSerializable("oIdTypes") == null) {
            List<OIdType> oIdTypes = new ArrayList<>();
            oIdTypes = ((HouseFundQueryAcitvity) getActivity()).buildAuthMethods();
            idTypes = oIdTypes.toArray(new OIdType[oIdTypes.size()]);
        } else {
            List<OIdType> oIdTypes = (List<OIdType>) getArguments().getSerializable("oIdTypes");
            idTypes = oIdTypes.toArray(new OIdType[oIdTypes.size()]);
        }
        oId = getArguments().getString("oId");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_house_fund_query;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, whatever the requestCode: the returned city extra is shown in
        // tvCity, and other result codes are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                String cityName = data.getStringExtra("city");
                tvCity.setText(cityName);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        // Unsubscribing on pause stops the callbacks from touching the view after the user leaves.
        // The dialog is hidden here because onCompleted will no longer run.
        if (subscription != null) {
            subscription.unsubscribe();
            hideWaitDialog();
        }
        super.onPause();
    }

    @OnClick(R.id.btn_query)
    public void onQuery() {
        inputNum.setError(null);
        inputPassword.setError(null);

        String idNum = inputNum.getText().toString();
        String password = inputPassword.getText().toString();
        // The request type is read from the spinner position, e.g. position 1 sends
        // idTypes[1].getType().
        String type = idTypes[inputValidateMethod.getSelectedItemPosition()].getType();

        // Checks run in the order agreement, number, password; only the first failed check is
        // reported, and the request is sent only when all three pass.
        if (!cbAgree.isChecked()) {
            Toast.makeText(getActivity(), R.string.notice_check_agreement, Toast
                    .LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(idNum)) {
            inputNum.requestFocus();
            Toast.makeText(getActivity(), R.string.error_id_num_required, Toast.LENGTH_SHORT)
                    .show();
        } else if (TextUtils.isEmpty(password)) {
            inputPassword.requestFocus();
            Toast.makeText(getActivity(), R.string.error_invalid_password, Toast.LENGTH_SHORT)
                    .show();
        } else {
            query(type, idNum, password);
        }
    }

    @OnClick(R.id.tv_protocol)
    public void protocol() {
        ((HouseFundQueryAcitvity) getActivity()).showProtocol();
    }

    @OnClick(R.id.btn_test)
    public void toCaculater(){
        // Opens ADActivity on the calculator page, passing the title resource and the page address
        // as extras.
        Intent intent = new Intent(getActivity(), ADActivity.class);
        intent.putExtra("titleRes",R.string.calculate);
        intent.putExtra("url","https://www.payroll.example/cms/p/calc");
        startActivity(intent);
    }
}
