/*
 * Runs trade calls through one pattern: take the call from TradeApi, unwrap the envelope with
 * ResultMapper, subscribe on io, and observe on the main thread. submitOrder first flattens a
 * UserBaseInfo into multipart parts through buildOrderParts. Those parts carry the ID images, an
 * optional portrait, converted nation, census and siType values, and the optional bank and
 * census-location fields. submitBill sends a smaller set of the same fields as a form.
 */
package com.calmeto.bpu.es.salary.service;

import android.webkit.MimeTypeMap;

import cn.qqtheme.framework.util.LogUtils;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.util.AppHelper;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrderRepository {

	private static class SingletonHolder {
		private static final OrderRepository instance = new OrderRepository();
	}

	public static OrderRepository getInstance() {
		return SingletonHolder.instance;
	}

	private final TradeApi tradeApi;

	/**
	 * TradeApi is fetched once here, which initializes ApiManager if nothing else has yet.
	 */
	public OrderRepository() {
		tradeApi = ApiManager.getInstance().getTradeApi();
	}

	//社保公积金订单
	public void submitOrder(rx.Subscriber<Data> subscriber, UserBaseInfo baseInfo) {
		// The parts are built on the calling thread before the Observable exists. An exception
		// from buildOrderParts is thrown to the caller, not delivered to the subscriber.
		Map<String, RequestBody> map = buildOrderParts(baseInfo);
		tradeApi.submitOrder(map)
				.map(new ResultMapper<Data>())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	public void loadAreas(rx.Subscriber<Data> subscriber){
		tradeApi.getAreas()
				.map(new ResultMapper<Data>())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	public void loadServicePackages(rx.Subscriber<Data> subscriber) {
		tradeApi.getServicePackages()
				.map(new ResultMapper<Data>())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	/**
	 * Besides building the map, this also changes the passed UserBaseInfo: a nation name found in
	 * the resource list is replaced with its code.
	 */
	private Map<String, RequestBody> buildOrderParts(UserBaseInfo uInfo) {
		// LinkedHashMap keeps insertion order, so parts appear in the request in the order they
		// are put below.
		Map<String, RequestBody> parts = new LinkedHashMap<>();
		//图片
		File frontFile = new File(uInfo.getIdFrontPortraitFile());
		File reverseFile = new File(uInfo.getIdBackPortraitFile());

        // The portrait is optional. With a null path, no file, body or part is created for it.
        File portraitFile = null;
        if (uInfo.getHeadPortraitFile()!=null)
            portraitFile =new File(uInfo.getHeadPortraitFile());
        // The MIME type comes from the front image's extension alone and is reused for the back
        // and portrait images. For example, "id.jpg" gives extension "jpg" and type "image/jpeg".
        String mediaType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(frontFile.getPath()));
		RequestBody frontPart = RequestBody.create(MediaType.parse(mediaType), frontFile);
		RequestBody reversePart = RequestBody.create(MediaType.parse(mediaType), reverseFile);
        RequestBody portraitPart=null;    //人像照片可为空
        if (portraitFile!=null)
            portraitPart=RequestBody.create(MediaType.parse(mediaType), portraitFile);

		// Retrofit writes each key into Content-Disposition as name="key". Embedding `";
		// filename="` in the key produces name="idFrontPortraitFile"; filename="id.jpg", so the
		// server sees a file part.
		parts.put("idFrontPortraitFile\"; filename=\"" + frontFile.getName(), frontPart);
		parts.put("idBackPortraitFile\"; filename=\"" + reverseFile.getName(), reversePart);
        if (portraitFile!=null)
            parts.put("headPortraitFile\"; filename=\"" + portraitFile.getName(), portraitPart);
		// Text values are sent as parts with media type multipart/form-data.
		parts.put("idName", RequestBody.create(MediaType.parse("multipart/form-data"),uInfo.getIdNname()));
		List<String> items= Arrays.asList(AppContext.getAppContext().getResources().getStringArray(R.array.nations));
        String  naString=uInfo.getNation();

        // nation codes are the 1-based list position, padded to two digits
        if (items.contains(naString)) {
            // For example, indexOf 0 gives "N01", 8 gives "N09", and 12 gives "N13". A nation not
            // in the list is left as it was.
            if (items.indexOf(naString) < 9)
                uInfo.setNation("N0" + (items.indexOf(naString) + 1));
            else
                uInfo.setNation("N" + (items.indexOf(naString) + 1));
        }
        // Nation is only sent when non-empty, whether it was converted or not.
        if(!StringUtils.isEmpty(uInfo.getNation())){
            parts.put("nation",RequestBody.create(MediaType.parse("multipart/form-data"),uInfo.getNation()));
        }
        parts.put("idNo", RequestBody.create(MediaType.parse("multipart/form-data"),uInfo.getIdNo()));
		parts.put("phoneNumber", RequestBody.create(MediaType.parse("multipart/form-data"),uInfo.getBakPhone()));
        if(!StringUtils.isEmpty(uInfo.getHospitals())){
            parts.put("hospitals",RequestBody.create(MediaType.parse("multipart/form-data"),uInfo.getHospitals()));
        }

       // Census type is converted to an enum name by AppHelper before sending. siType below is
       // always converted and sent.
       if(!StringUtils.isEmpty(uInfo.getCesusType())){
            String censusName = AppHelper.censusNameToEnumName(uInfo.getCesusType());
            parts.put("censusType", RequestBody.create(MediaType.parse("multipart/form-data"), censusName));
        }

        String siTypeName = AppHelper.accountNameToEnumName(uInfo.getSiType());
		parts.put("siType", RequestBody.create(MediaType.parse("multipart/form-data"), siTypeName));

        // The bank code and card number are both gated on the bank code, so they are sent together
        // or not at all. The bank name has its own check.
        if(!StringUtils.isEmpty(uInfo.getBankCode())){
            parts.put("bankCode",RequestBody.create(MediaType.parse("multipart/form-data"),uInfo.getBankCode()));
        }

        if(!StringUtils.isEmpty(uInfo.getBankCode())){
            parts.put("bankCardNum",RequestBody.create(MediaType.parse("multipart/form-data"),uInfo.getCardID()));
        }

        if(!StringUtils.isEmpty(uInfo.getBankName())){
            parts.put("bankName",RequestBody.create(MediaType.parse("multipart/form-data"),uInfo.getBankName()));
        }


		// Paid is always sent. The check at the end also dereferences it, so a null paid fails
		// there.
		parts.put("paid", RequestBody.create(MediaType.parse("multipart/form-data"), uInfo.getPaid()));
		//sosBaseline  社保基数
        if(!StringUtils.isEmpty(uInfo.getSosBaseline())){
            parts.put("sosBaseline", RequestBody.create(MediaType.parse("multipart/form-data"), uInfo.getSosBaseline()));
        }
        //phfBaseline  公积金基数
        if(!StringUtils.isEmpty(uInfo.getPhfBaseline())){
            parts.put("phfBaseline", RequestBody.create(MediaType.parse("multipart/form-data"), uInfo.getPhfBaseline()));
        }
		//参保险种
		parts.put("participateType", RequestBody.create(MediaType.parse("multipart/form-data"), uInfo.getParticipateType()));
		//起缴时间
		parts.put("startTime", RequestBody.create(MediaType.parse("multipart/form-data"), uInfo.getStartTime()));
		//截止时间
		parts.put("endTime", RequestBody.create(MediaType.parse("multipart/form-data"), uInfo.getEndTime()));
		//备注
		parts.put("remark", RequestBody.create(MediaType.parse("multipart/form-data"), uInfo.getRemark()));
		//社保政策地
		parts.put("sosLocationProvince", RequestBody.create(MediaType.parse("multipart/form-data"), uInfo.getSosLocationProvince()));
		// The social-security location is always sent. Each census-location part is added only
		// when its value is non-empty.
		parts.put("sosLocationCity", RequestBody.create(MediaType.parse("multipart/form-data"), uInfo.getSosLocationCity()));
		parts.put("sosLocationTown", RequestBody.create(MediaType.parse("multipart/form-data"), uInfo.getSosLocationTown()));
		//户籍地政策地
        if(!StringUtils.isEmpty(uInfo.getCensusLocationProvince())){
            parts.put("censusLocationProvince", RequestBody.create(MediaType.parse("multipart/form-data"), uInfo.getCensusLocationProvince()));
        }
        if(!StringUtils.isEmpty(uInfo.getCensusLocationCity())){
            parts.put("censusLocationCity", RequestBody.create(MediaType.parse("multipart/form-data"), uInfo.getCensusLocationCity()));
        }
        if(!StringUtils.isEmpty(uInfo.getCensusLocationTown())){
            parts.put("censusLocationTown", RequestBody.create(MediaType.parse("multipart/form-data"), uInfo.getCensusLocationTown()));
        }
         // When paid is "false" this only writes a log line. The parts are not changed.
         if (uInfo.getPaid().equals("false")){
             LogUtils.error("新参保","添加信息");
         }
		return parts;
	}

	public void loadHospitals(rx.Subscriber<Data> subscriber) {
		tradeApi.getHospitals()
				.map(new ResultMapper<Data>())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	/**
	 * The card number goes as a form field, and the unwrapped lookup result is delivered to the
	 * subscriber.
	 */
	public void queryCardBin(rx.Subscriber<Data> subscriber, String cardNum) {
		tradeApi.queryCardBin(cardNum)
				.map(new ResultMapper<Data>())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	public void loadPspMonths(rx.Subscriber<Data> subscriber) {
		tradeApi.getPspMonths()
				.map(new ResultMapper<Data>())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	//社保 公积金 账单
	public void submitBill(rx.Subscriber<Data> subscriber, UserBaseInfo uInfo) {
		// The eight arguments follow TradeApi.submitBill's parameter order. sosLocationProvince
		// fills the parameter named number.
		tradeApi.submitBill(uInfo.getPaid(),
				uInfo.getSosBaseline(),
				uInfo.getPhfBaseline(),
				uInfo.getParticipateType(),
				uInfo.getStartTime(),
				uInfo.getSosLocationProvince(),
				uInfo.getSosLocationCity(),
				uInfo.getSosLocationTown())
				.map(new ResultMapper<Data>())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	/**
	 * Same unwrapping as in FeedbackRepository, without the logging. A status of "error" becomes
	 * ResultException code 0, with "操作失败" when the message is empty.
	 */
	private class ResultMapper<T> implements Func1<BaseData<T>, T> {

		@Override
		public T call(BaseData<T> BaseData) {
			return extractData(BaseData);
		}


		public T extractData(BaseData<T> BaseData) {
			if (BaseData.getStatus().equals("error")) {
				String errMsg = BaseData.getErrMsg();
				if (StringUtils.isEmpty(errMsg)) {
					errMsg = "操作失败";
				}
				throw new ResultException(0, errMsg);
			} else {
				return BaseData.getData();
			}
		}
	}
}
