/*
 * Shows the details of one insured person, taken from either a PersonDetail or a TradeInfo that
 * arrives as a serializable intent extra. readIntentExtras reads both extras and finishes the
 * screen when neither is present. populateViews then fills the bound views from personDetail if it
 * is set, and otherwise from tradeInfo. Each fill method writes the text fields and uses further
 * string extras to decide which sections are visible. Images are fetched by loadImage on an io
 * thread and set on the main thread, so they appear after the text.
 */
package com.calmeto.bpu.es.salary.ui.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.util.AppHelper;
import com.calmeto.bpu.es.salary.util.StringUtils;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.PersonDetail;
import com.calmeto.bpu.es.salary.bean.TradeInfo;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonDetailActivity extends BaseActivity {

    /**
     * These fields are filled by the generated binder in the same package, which is why they are
     * package-private. Their ids and types must match the bind and unbind code there.
     */
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.et_phone)
    TextView tvPhone;
    @Bind(R.id.et_userNation)
    TextView tvUserNation;
    @Bind(R.id.Rl_nation)
    RelativeLayout RlNation;
    @Bind(R.id.et_address)
    TextView tvAddress;
    @Bind(R.id.Ll_address)
    LinearLayout LlAddress;
    @Bind(R.id.et_account_properties)
    TextView tvAccountProperties;
    @Bind(R.id.ll_insurence_type)
    LinearLayout llInsurenceType;
    @Bind(R.id.Ll_account_properties)
    LinearLayout LlAccountProperties;
    @Bind(R.id.et_insure_properties)
    TextView tvInsureProperties;
    @Bind(R.id.et_bankCardID)
    TextView tvBankCardID;
    @Bind(R.id.et_bankName)
    TextView tvBankName;
    @Bind(R.id.ll_bank_name)
    LinearLayout llBankName;
    @Bind(R.id.et_hospital1)
    TextView tvHospital1;
    @Bind(R.id.et_hospital2)
    TextView tvHospital2;
    @Bind(R.id.et_hospital3)
    TextView tvHospital3;
    @Bind(R.id.et_hospital4)
    TextView tvHospital4;
    @Bind(R.id.et_hospital5)
    TextView tvHospital5;
    @Bind(R.id.Ll_message_show)
    LinearLayout LlMessageShow;
    @Bind(R.id.imgbtn_add_face)
    ImageView imgbtnAddFace;
    @Bind(R.id.imgbtn_add_back)
    ImageView imgbtnAddBack;
    /**
     * Shows the inch photo for a person detail or the head portrait for a trade info. It is hidden
     * together with LlMessageShow and tvPhotoInfo whenever those extra details are not shown.
     */
    @Bind(R.id.btn_pic_upload)
    ImageView imgPicUpload;
    @Bind(R.id.tv_photo_info)
    TextView tvPhotoInfo;
    @Bind(R.id.tv_no_more)
    TextView tvNoMore;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.tv_id_photo_info)
    TextView tvIdPhotoInfo;
    @Bind(R.id.ll_id_photo_info)
    LinearLayout llIdPhotoInfo;
    /**
     * At most one of these drives the screen: populateViews uses personDetail whenever it is
     * non-null and only falls back to tradeInfo otherwise.
     */
    private PersonDetail personDetail;
    private TradeInfo tradeInfo;

    private void setViewText(TextView tv, String str){
        tv.setText(str);
    }

    /**
     * 填充订单中的人的信息
     */
    private void fillTradeInfo(){

        // The contractType extra must be present, since contains is called on it directly. It
        // selects between the makeup and normal handling below.
        String supplement = getIntent().getStringExtra("contractType");

        tvName.setText("参保人：" + tradeInfo.getIdName());
        tvId.setText("身份证号：" + tradeInfo.getIdNo());
        tvPhone.setText(tradeInfo.getPhoneNumber());
        // An empty siType hides the whole insurance-type row instead of leaving a blank value.
        if(!StringUtils.isEmpty(tradeInfo.getSiType())) {
            setViewText(tvInsureProperties, tradeInfo.getSiType());
        }else{
            llInsurenceType.setVisibility(View.GONE);
        }
        // Both ID images are requested before the branching, so every contract type shows them
        // when their URLs are non-empty.
        loadImage(imgbtnAddFace , tradeInfo.getIdFrontPortrait());
        loadImage(imgbtnAddBack , tradeInfo.getIdBackPortrait());

        // Matching uses contains, so a value holding both words takes this makeup branch because
        // it is tested first. A value holding neither word leaves every visibility as the layout
        // defines it.
        if(supplement.contains("MAKEUP")) {//补费订单隐藏其他参保信息图片
            LlMessageShow.setVisibility(View.GONE);
            tvPhotoInfo.setVisibility(View.GONE);
            imgPicUpload.setVisibility(View.GONE);

        }else if(supplement.contains("NORMAL")) {//若为新增订单
            // Unpaid normal orders show and fill the extra details section; paid ones hide it in
            // the else branch.
            if(!tradeInfo.getPaid()) {//订单未支付
                LlMessageShow.setVisibility(View.VISIBLE);
                tvPhotoInfo.setVisibility(View.VISIBLE);
                imgPicUpload.setVisibility(View.VISIBLE);

                setViewText(tvUserNation, tradeInfo.getNation());
                setViewText(tvAccountProperties, tradeInfo.getCensusType());
                setViewText(tvAddress, tradeInfo.getCensusLocation());
                setViewText(tvPhone, tradeInfo.getPhoneNumber());
                setViewText(tvBankCardID, tradeInfo.getBankCardNum());
                setViewText(tvBankName, tradeInfo.getBankName());

                // Hospitals arrive as one comma-separated string and are placed in order into at
                // most five fields. For "A,B", tvHospital1 gets A and tvHospital2 gets B, while
                // tvHospital3 to tvHospital5 keep their previous text. Any sixth or later entry is
                // dropped, because the switch has no case for it.
                String hospital = tradeInfo.getHospitals();
                if(!StringUtils.isEmpty(hospital)) {
                    String[] hospitals = hospital.split(",");
                    for (int i = 0; i < hospitals.length; i++) {
                        switch (i) {
                            case 0:
                                setViewText(tvHospital1 , hospitals[i]);
                                break;
                            case 1:
                                setViewText(tvHospital2 , hospitals[i]);
                                break;
                            case 2:
                                setViewText(tvHospital3 , hospitals[i]);
                                break;
                            case 3:
                                setViewText(tvHospital4 , hospitals[i]);
                                break;
                            case 4:
                                setViewText(tvHospital5 , hospitals[i]);
                                break;

                        }
                    }
                }
                loadImage(imgPicUpload , tradeInfo.getHeadPortrait());
            }else{//订单已支付
                LlMessageShow.setVisibility(View.GONE);
                tvPhotoInfo.setVisibility(View.GONE);
                imgPicUpload.setVisibility(View.GONE);
            }
        }
    }

    //填充界面，设置TextView内容
    private void fillPersonDetail(){

        // serviceType picks the branch below, and busType is only compared in the PERSON_SUBPAY
        // branch. Both are dereferenced with equals, so each must be present whenever its
        // comparison is reached.
        String supplement = getIntent().getStringExtra("serviceType");
        String bustype = getIntent().getStringExtra("busType");

        // A missing isNEW extra counts as false.
        Boolean isNew = getIntent().getBooleanExtra("isNEW" , false);

        tvName.setText("参保人：" + personDetail.getName());
        tvId.setText("身份证号：" + personDetail.getIdNumber());
        tvPhone.setText(personDetail.getMobile());

        // SOS_NEW, or a PERSON_SUBPAY flagged as new, gets the full detail view. A PERSON_SUBPAY
        // without the flag falls through to the next branch.
        if(supplement.equals("SOS_NEW") ||(supplement.equals("PERSON_SUBPAY") && isNew)){
            String[] nations = getResources().getStringArray(R.array.nations);
            if(!StringUtils.isEmpty(personDetail.getNation())) {
                // The nation code is read as a one-based index after its first character: a value
                // whose tail is 5 gives 5 and selects nations[4]. A tail that is not a number
                // throws NumberFormatException, and one outside 1 to the array length throws
                // ArrayIndexOutOfBoundsException.
                setViewText(tvUserNation, nations[Integer.valueOf(personDetail.getNation().substring(1)) - 1]);
            }

            if(!StringUtils.isEmpty(personDetail.getSiEmployeeType())) {
                // Stored values are enum names, which AppHelper turns into display names. An empty
                // value leaves the layout's text in place.
                tvInsureProperties.setText(AppHelper.accountEnumNameToName(personDetail.getSiEmployeeType()));
            }

            if(!StringUtils.isEmpty(personDetail.getHouseProperty())) {
                tvAccountProperties.setText(AppHelper.censusEnumNameToName(personDetail.getHouseProperty()));
            }

            setViewText(tvAddress , personDetail.getHouseAddr());

            setViewText(tvPhone , personDetail.getMobile());
            setViewText(tvBankCardID , personDetail.getBankCardNo());
            setViewText(tvBankName , personDetail.getBankName());

            String designatedHospital = personDetail.getDesignatedHospital();
            if(!StringUtils.isEmpty(designatedHospital)) {
                // The same five-slot rule as in fillTradeInfo applies: entries fill tvHospital1
                // onward in order, and anything past the fifth is ignored.
                String[] hospital = designatedHospital.split(",");

                for (int i = 0; i < hospital.length; i++) {
                    switch (i) {
                        case 0:
                            setViewText(tvHospital1 , hospital[i]);
                            break;
                        case 1:
                            setViewText(tvHospital2 , hospital[i]);
                            break;
                        case 2:
                            setViewText(tvHospital3 , hospital[i]);
                            break;
                        case 3:
                            setViewText(tvHospital4 , hospital[i]);
                            break;
                        case 4:
                            setViewText(tvHospital5 , hospital[i]);
                            break;

                    }
                }
            }
            // Unlike fillTradeInfo, the ID images are loaded inside each branch, so the final else
            // branch requests no images at all.
            loadImage(imgbtnAddFace, personDetail.getIdFrontPhoto());
            loadImage(imgbtnAddBack, personDetail.getIdBackPhoto());
            loadImage(imgPicUpload,personDetail.getInchPhoto());
        }else if(supplement.equals("PERSON_SUBPAY")){
            LlMessageShow.setVisibility(View.GONE);
            tvPhotoInfo.setVisibility(View.GONE);
            imgPicUpload.setVisibility(View.GONE);
            loadImage(imgbtnAddFace , personDetail.getIdFrontPhoto());
            loadImage(imgbtnAddBack, personDetail.getIdBackPhoto());
            // For busType PHF the insurance-type row is hidden. Any other busType shows the row
            // and fills it when the employee type is non-empty.
            if(bustype.equals("PHF")){
                llInsurenceType.setVisibility(View.GONE);
            }else{
                llInsurenceType.setVisibility(View.VISIBLE);
                if(!StringUtils.isEmpty(personDetail.getSiEmployeeType())) {
                    tvInsureProperties.setText(AppHelper.accountEnumNameToName(personDetail.getSiEmployeeType()));
                }
            }
        }else if(supplement.equals("PERSON_BACKPAY")){
            LlMessageShow.setVisibility(View.GONE);
            tvPhotoInfo.setVisibility(View.GONE);
            imgPicUpload.setVisibility(View.GONE);
            loadImage(imgbtnAddFace, personDetail.getIdFrontPhoto());
            loadImage(imgbtnAddBack , personDetail.getIdBackPhoto());
        }else{
            LlMessageShow.setVisibility(View.GONE);
            tvPhotoInfo.setVisibility(View.GONE);
            imgPicUpload.setVisibility(View.GONE);
            llInsurenceType.setVisibility(View.GONE);
            llIdPhotoInfo.setVisibility(View.GONE);
            tvIdPhotoInfo.setVisibility(View.GONE);
            tvNoMore.setVisibility(View.VISIBLE);
            rlPhone.setVisibility(View.GONE);
        }
    }

    /**
     * The views must be bound and the extras read first, because both fill methods dereference
     * them. When both objects are null nothing is filled, which matches readIntentExtras having
     * already called finish.
     */
    @Override
    public void populateViews() { //判断界面填充哪一个方法
        if(personDetail != null){
            fillPersonDetail();
        }else if(tradeInfo != null){
            fillTradeInfo();
        }
    }

    /**
     * An empty URL returns at once and keeps the view's current image. Otherwise the download runs
     * in a Callable on an io thread, and its bitmap is delivered on the main thread. There it
     * replaces the image only when it is non-null. A failure is shown as a short toast and leaves
     * the view unchanged.
     */
    public void loadImage(final ImageView view, final String imageUrl){
        final AppHelper appHelper = new AppHelper();
        if(!StringUtils.isEmpty(imageUrl)){
            Observable<Bitmap> observable2 = Observable.fromCallable(new Callable<Bitmap>() {
                @Override
                public Bitmap call() throws Exception {
                    return appHelper.downloadBitmap(imageUrl);
                }
            });

            Subscriber<Bitmap> subscriber2 = new Subscriber<Bitmap>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Shows the message of the wrapped cause when there is one, and otherwise the
                    // message of the error itself.
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    Toast.makeText(PersonDetailActivity.this,cause.getMessage(),Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(Bitmap data) {
                    if(data != null) {
                        view.setImageBitmap(data);
                    }
                }
            };
            // subscribeOn moves the Callable off the main thread, and observeOn returns the result
            // to it. Android requires the main thread before setImageBitmap touches the view.
            observable2.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber2);
        }
    }

    @Override
    public void readIntentExtras() {
        // Both extras are read, so a caller may send either one. A value of another class under
        // either key fails the cast with ClassCastException.
        personDetail = (PersonDetail) getIntent().getSerializableExtra("persondetail");
        tradeInfo = (TradeInfo)getIntent().getSerializableExtra("tradeInfo");

        if(personDetail == null && tradeInfo == null){
            Toast.makeText(this, "获取参保人信息失败", Toast.LENGTH_SHORT).show();
            // finish does not stop this method or its callers. Code that runs afterwards still
            // sees both fields null, which populateViews tolerates.
            finish();
        }
    }
    /**
     * Overrides read by BaseActivity. This screen answers true for both back navigation and the
     * toolbar, and supplies its title and layout through the two methods below.
     */
    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.person_detail;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_detail_person_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate because the finder looks the ids up in the
        // activity's content view. If the layout is not set by then, the first required view
        // throws.
        ButterKnife.bind(this);
    }
}
