/*
 * Shows a fragment where the user completes insurance details for an SiInfo record passed in the
 * arguments. initData loads the record and the nation and bank lists, and fillViews then fills the
 * form from them. The user sets the nation, address, residence type and bank through pickers, or
 * scans a bank card, which is uploaded for OCR and then fills the card number and bank name. When
 * the next button is pressed, the input is validated, the form values are written back into the
 * same SiInfo and the record is passed to the hosting SosecActivity.
 */
package com.calmeto.bpu.es.salary.fragment.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scanlibrary.ScanActivity;
import com.calmeto.bpu.es.salary.ConfigStore;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.AccountProperty;
import com.calmeto.bpu.es.salary.bean.Bank;
import com.calmeto.bpu.es.salary.bean.BankCardInfo;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.SiInfo;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.OcrService;
import com.calmeto.bpu.es.salary.ui.SosecActivity;
import com.calmeto.bpu.es.salary.util.AssetTextReader;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComplementInfoFragment extends BaseFragment {


	@Bind(R.id.tv_title)
	TextView mTvTitle;
	@Bind(R.id.tv_username)
	TextView mTvUsername;
	@Bind(R.id.tv_userId)
	TextView mTvUserId;
	@Bind(R.id.tv_sosAddress)
	TextView mTvSosAddress;
	@Bind(R.id.tab_message)
	TableLayout mTabMessage;
	@Bind(R.id.et_phone)
	EditText mEtPhone;
	@Bind(R.id.et_userNation)
	TextView mEtUserNation;
	@Bind(R.id.Rl_nation)
	RelativeLayout mRlNation;
	@Bind(R.id.et_address)
	TextView mEtAddress;
	@Bind(R.id.Ll_address)
	LinearLayout mLlAddress;
	@Bind(R.id.et_account_properties)
	TextView mEtAccountProperties;
	@Bind(R.id.Ll_account_properties)
	LinearLayout mLlAccountProperties;
	@Bind(R.id.et_bankCardID)
	EditText mEtBankCardID;
	@Bind(R.id.et_bankName)
	TextView mEtBankName;
	@Bind(R.id.et_hospital1)
	EditText mEtHospital1;
	@Bind(R.id.et_hospital2)
	EditText mEtHospital2;
	@Bind(R.id.et_hospital3)
	EditText mEtHospital3;
	@Bind(R.id.et_hospital4)
	EditText mEtHospital4;
	@Bind(R.id.et_hospital5)
	EditText mEtHospital5;
	@Bind(R.id.btn_next_one)
	Button mBtnNextOne;
	@Bind(R.id.ll_bottom)
	LinearLayout mLlBottom;

	/**
	 * Set only by the address picker. Nothing in this class reads them afterwards.
	 */
	private String provinceName = "";
	private String cityName = "";
	private String countyName = "";
	/**
	 * Result of the most recent validateInput call. onClicknext reads it immediately afterwards.
	 */
	private boolean hasError;

	/**
	 * Built again on every collectHospitalNames call, because the bound views change each time the
	 * view is recreated.
	 */
	private EditText[] hospitalEditTexts;

	/**
	 * Kept in a field so onPause can unsubscribe from an OCR upload that is still running.
	 */
	private ApiSubscriber<Data> apiSubscriber;

	/**
	 * The object from the arguments. onClicknext changes it in place rather than making a copy.
	 */
	private SiInfo siInfo;
	private String[] nations;
	private Bitmap scannedBitmap;
	private String[] banks;

	private void setEditTextValue(EditText editText, String value) {
		editText.setText(StringUtils.isEmpty(value) ? "" : value);
	}

	private void setTextViewValue(TextView textView, String value) {
		textView.setText(StringUtils.isEmpty(value) ? "" : value);
	}

	/**
	 * Fills only the two bank fields, replacing whatever the user typed.
	 */
	private void showBankCardInfo(BankCardInfo bankCardInfo) {
		mEtBankCardID.setText(bankCardInfo.getBankCardNumber());
		mEtBankName.setText(bankCardInfo.getBankName());
	}

	private void uploadBankCardImage(File file) {
		// Each error path hides the loading indicator and shows a toast. onErrorCause shows the
		// message of the underlying cause rather than the display message.
		apiSubscriber = new ApiSubscriber<Data>() {
			@Override
			protected void onApiError(ApiException e) {
				hideLoading();
				Toast.makeText(getActivity(), e.getDisplayMessage(),
						Toast.LENGTH_SHORT).show();
			}

			@Override
			protected void onServerError(ApiException e) {
				hideLoading();
				Toast.makeText(getActivity(), e.getDisplayMessage(),
						Toast.LENGTH_SHORT).show();
			}

			@Override
			protected void onErrorCause(ApiException e) {
				hideLoading();
				Toast.makeText(getActivity(), e.getCause().getMessage(),
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNext(Data data) {
				if (data != null) {
					List<Object> enus = data.getRs();
					Gson gson = new Gson();
					List<BankCardInfo> list = new ArrayList<>();

					// Each element is serialized back to JSON and parsed as BankCardInfo, which
					// turns the generic map from the response into the bean. When there are
					// several elements, the last one shown is what stays in the fields.
					for (int i = 0; i < enus.size(); i++) {
						String info = gson.toJson(enus.get(i));
						BankCardInfo bankCardInfo = gson.fromJson(info,
								BankCardInfo.class);
						showBankCardInfo(bankCardInfo);
						list.add(bankCardInfo);
					}
				}

			}
		};
		// The subscriber is assigned before the call, so onPause can cancel it even while the
		// upload is still in flight.
		OcrService.getInstance().uploadBankCard(apiSubscriber, file);
	}

	/**
	 * Checks the fields in a fixed order and stops at the first failure, so the user sees one
	 * toast at a time and focus moves to that field. Phone numbers must be exactly 11 characters
	 * long. The card number must be 15 to 19 characters, or the literal "-".
	 */
	private void validateInput() {
		String phone = mEtPhone.getText().toString();
		String cardId = mEtBankCardID.getText().toString();

		hasError = false;
		if (TextUtils.isEmpty(phone)) {
			hasError = true;
			mEtPhone.requestFocus();
			Toast.makeText(getActivity(), R.string.error_phone_required,
					Toast.LENGTH_SHORT).show();
		} else if (!StringUtils.isLengthInRange(phone, 11, 11)) {
			hasError = true;
			mEtPhone.requestFocus();
			Toast.makeText(getActivity(), R.string.error_invalid_phone,
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(mEtUserNation.getText().toString())) {
			hasError = true;
			Toast.makeText(getActivity(), R.string.error_nation_required,
					Toast.LENGTH_SHORT).show();
		}
		else if (TextUtils.isEmpty(mEtBankName.getText())) {
			hasError = true;
			mEtBankName.requestFocus();
			Toast.makeText(getActivity(), R.string.error_bank_name_required,
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(cardId)) {
			hasError = true;
			mEtBankCardID.requestFocus();
			Toast.makeText(getActivity(), R.string.error_invalid_cardID,
					Toast.LENGTH_SHORT).show();
		} else if (!"-".equals(cardId)
				&& !StringUtils.isLengthInRange(cardId, 15, 19)) {
			hasError = true;
			mEtBankCardID.requestFocus();
			Toast.makeText(getActivity(), R.string.error_invalid_cardID,
					Toast.LENGTH_SHORT).show();
		} else {
			// Runs only when every check passes. It splits the address text on single spaces into
			// a province at index 0 and a city at index 1, which matches the "province city
			// county" text the address picker writes.
			String houseAddess = mEtAddress.getText().toString();
			String[] house = houseAddess.split(" ");
			siInfo.setHouseCity(house[1]);
			siInfo.setHouseProvince(house[0]);
		}
	}

	/**
	 * selectContent is passed through to ScanActivity, and requestCode must match the value that
	 * onActivityResult tests.
	 */
	protected void startScanActivity(int selectContent, int requestCode) {
		Intent intent = new Intent(getActivity(), ScanActivity.class);
		intent.putExtra("selectContent", selectContent);
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void fillViews(View rootView) {

		// Needs siInfo and nations to be set, so initData must run before this method.
		if (!StringUtils.isEmpty(siInfo.getRemark())) {
			setTextViewValue(mTvTitle, siInfo.getRemark());
		} else {
			setTextViewValue(mTvTitle,
					getString(R.string.notice_please_complete_info));
		}

		setTextViewValue(mTvUsername, siInfo.getName());
		setTextViewValue(mTvUserId, siInfo.getCardId());
		setTextViewValue(mTvSosAddress, siInfo.getBusDes());
		setEditTextValue(mEtPhone, siInfo.getMobilePhone());
		String nation = siInfo.getNation();
		// Supports nations stored as a prefix character followed by a 1-based index. For example,
		// "N05" gives 5 and shows nations[4]. A nation of length one, or a tail that is not
		// numeric, leaves x at 0.
		int x = 0;
		if (nation != null && nation.length() > 1) {
			try {
				x = Integer.valueOf(nation.substring(1));
			} catch (NumberFormatException e) {
				x = 0;
			}
		}
		// If no index applies, the text is used when it is already one of the listed nations.
		// Otherwise a fixed default name is shown.
		if (x > 0 && nations.length >= x) {
			setTextViewValue(mEtUserNation, nations[x - 1]);
		} else if (nation != null && Arrays.asList(nations).contains(nation)) {
			setTextViewValue(mEtUserNation, nation);
		} else
			setTextViewValue(mEtUserNation, "汉族");
		// The default address text is used unless both province and city are present. Otherwise
		// they are joined with one space so the later split can separate them again.
		if (StringUtils.isEmpty(siInfo.getHouseProvince())
				|| StringUtils.isEmpty(siInfo.getHouseCity()))
			setTextViewValue(mEtAddress, getString(R.string.default_address));
		else
			setTextViewValue(mEtAddress, siInfo.getHouseProvince() + " " + siInfo.getHouseCity());

		// The stored property is matched against the enum constant names and shown by its display
		// name. A value that matches none of them leaves the field unchanged.
		if (!StringUtils.isEmpty(siInfo.getHouseProperty())) {

			if(siInfo.getHouseProperty().equals(AccountProperty.LOCALAGRO.name())){
				setTextViewValue(mEtAccountProperties, AccountProperty.LOCALAGRO.getName());
			}else if(siInfo.getHouseProperty().equals(AccountProperty.LOCALAGROY24.name())){
				setTextViewValue(mEtAccountProperties, AccountProperty.LOCALAGROY24.getName());
			}else if(siInfo.getHouseProperty().equals(AccountProperty.LOCALCITY.name())){
				setTextViewValue(mEtAccountProperties, AccountProperty.LOCALCITY.getName());
			}else if(siInfo.getHouseProperty().equals(AccountProperty.OTHERCITY.name())){
				setTextViewValue(mEtAccountProperties, AccountProperty.OTHERCITY.getName());
			}else if(siInfo.getHouseProperty().equals(AccountProperty.OTHERAGRO.name())){
				setTextViewValue(mEtAccountProperties, AccountProperty.OTHERAGRO.getName());
			}
		}

		setEditTextValue(mEtBankCardID, siInfo.getBankCardNo());
		// Bank.valueOf looks up the stored bank name as an enum constant name, and the bank's
		// display name is shown.
		Bank bank=Bank.valueOf(siInfo.getBankName());
		if(bank!=null){
			setTextViewValue(mEtBankName,bank.getName());
		}

		// Hospitals are stored as one comma-separated string. The first five parts fill the five
		// fields in order, and any further parts are ignored.
		String desHospital = siInfo.getDesignatedHospital();
		if (!StringUtils.isEmpty(desHospital)) {
			String[] des = desHospital.split(",");
			for (int i = 0; i < des.length; i++) {
				switch (i) {
				case 0:
					setEditTextValue(mEtHospital1, des[i]);
					break;
				case 1:
					setEditTextValue(mEtHospital2, des[i]);
					break;
				case 2:
					setEditTextValue(mEtHospital3, des[i]);
					break;
				case 3:
					setEditTextValue(mEtHospital4, des[i]);
					break;
				case 4:
					setEditTextValue(mEtHospital5, des[i]);
					break;
				default:
					break;
				}
			}
		}
	}

	@Override
	protected boolean shouldShowBack() {
		return true;
	}

	@Override
	protected boolean shouldShowToolbar() {
		return true;
	}

	@Override
	protected int getTitleResId() {
		return R.string.title_comple_insurence_info;
	}

	/**
	 * Reads the "soinfo" argument and the nations and banks string arrays that the form and
	 * pickers use.
	 */
	@Override
	public void initData() {
		siInfo = (SiInfo) getArguments().getSerializable("soinfo");
		nations = getResources().getStringArray(R.array.nations);
		banks =  getResources().getStringArray(R.array.banks);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_complement_info;
	}

	/**
	 * Joins the trimmed, non-empty hospital names with commas. For example, "A" in the first field
	 * and "B" in the fifth, with the rest empty, gives "A,B".
	 */
	public String collectHospitalNames() {
		StringBuilder str = new StringBuilder();
		hospitalEditTexts = new EditText[] { mEtHospital1, mEtHospital2,
				mEtHospital3, mEtHospital4, mEtHospital5 };
		for (int i = 0; i < hospitalEditTexts.length; i++) {
			String hosName = hospitalEditTexts[i].getText().toString().trim();
			if (!StringUtils.isEmpty(hosName)) {
				str.append(hosName);
				// A comma is added after every non-empty name except one in the last field.
				if (i + 1 != hospitalEditTexts.length) {
					str.append(",");
				}
			}
		}
		return str.toString();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the scan result started by onScan is handled. Other results are passed only to the
		// superclass.
		if (resultCode == Activity.RESULT_OK
				&& requestCode == 101) {
			Uri uri = null;
			try {
				uri = data.getExtras().getParcelable(
						"scannedResult");
				scannedBitmap = MediaStore.Images.Media.getBitmap(getActivity()
						.getContentResolver(), uri);
				File file = ConfigStore.saveBitmap(scannedBitmap,
						ConfigStore.storageRoot + "bank_card.jpg");
				// The bitmap is recycled as soon as it has been written to bank_card.jpg, because
				// only the file is uploaded.
				scannedBitmap.recycle();
				uploadBankCardImage(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Parses the city.json asset into the province, city and county tree for the picker. Any
	 * failure in reading or parsing is caught, and no picker is shown.
	 */
	@OnClick(R.id.Ll_address)
	public void onAddressCen(View v) {
		try {
			ArrayList<AddressPicker.Province> data = new ArrayList<>();
			String json = AssetTextReader
					.readAssetText(getActivity(), "city.json");
			data.addAll(new Gson().<List<AddressPicker.Province>>fromJson(json,
					new TypeToken<List<AddressPicker.Province>>() {}.getType()));
			AddressPicker picker = new AddressPicker(getActivity(), data);
			picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
				@Override
				public void onAddressPicked(AddressPicker.Province province, AddressPicker.City city,
						AddressPicker.County county) {
					// The three names are joined with spaces, so index 0 is the province and index
					// 1 is the city when validateInput and onClicknext split the text.
					mEtAddress.setText(province.getAreaName() + " "
							+ city.getAreaName() + " " + county.getAreaName());
					provinceName = province.getAreaName();
					cityName = city.getAreaName();
					countyName = county.getAreaName();
				}
			});
			picker.show();
		} catch (Exception e) {

		}
	}

	@OnClick(R.id.ll_bank_name)
	public void onClickBankName() {
		OptionPicker picker = new OptionPicker(getActivity(), banks);
		picker.setSelectedIndex(0);
		picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
			@Override
			public void onOptionPicked(int position, String option) {
				mEtBankName.setText(option);
			}
		});
		picker.show();
	}

	/**
	 * Writes the form values back only when validateInput set no error.
	 */
	@OnClick(R.id.btn_next_one)
	public void onClicknext() {
		validateInput();
		if (!hasError) {
			// info refers to the same object as siInfo, so the activity receives the updated
			// record.
			SiInfo info = siInfo;
			info.setBankCardNo(mEtBankCardID.getText().toString().trim());
			info.setBankName(mEtBankName.getText().toString().trim());
			// Stores the text shown in the field, not an enum constant name.
			info.setHouseProperty(mEtAccountProperties.getText().toString());
			info.setMobilePhone(mEtPhone.getText().toString().trim());
			info.setNation(mEtUserNation.getText().toString().trim());
			// The province and city are taken from the address text again, in the same way as
			// validateInput.
			String[] house = mEtAddress.getText().toString().split(" ");
			info.setHouseProvince(house[0]);
			info.setHouseCity(house[1]);
			info.setDesignatedHospital(collectHospitalNames());
			((SosecActivity) getActivity()).showComplementImage(siInfo);
		}
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Calls the binder's unbind, which sets the view fields to null once the views are
		// destroyed.
		ButterKnife.unbind(this);
	}

	@Override
	public void onPause() {
		// apiSubscriber is null until the first scan upload. Unsubscribing stops later callbacks
		// from touching views after the fragment is paused.
		if (apiSubscriber != null)
			apiSubscriber.unsubscribe();
		super.onPause();
	}

	/**
	 * Starts ScanActivity with selectContent 4 and request code 101, which is the code that
	 * onActivityResult handles.
	 */
	@OnClick(R.id.btn_scan)
	public void onScan() {
		startScanActivity(4,
				101);
	}

	@OnClick(R.id.Ll_account_properties)
	public void onclick() {
		OptionPicker picker = new OptionPicker(getActivity(),
				getResources().getStringArray(R.array.residence_properties));
		picker.setSelectedIndex(0);
		picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
			@Override
			public void onOptionPicked(int position, String option) {
				mEtAccountProperties.setText(option);
			}
		});
		picker.show();

	}

	@OnClick(R.id.Rl_nation)
	public void onclicknation() {
		OptionPicker picker = new OptionPicker(getActivity(),
				getResources().getStringArray(R.array.nations));
		picker.setSelectedIndex(0);
		picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
			@Override
			public void onOptionPicked(int position, String option) {
				mEtUserNation.setText(option);
			}
		});
		picker.show();
	}

}
