/*
 * Uploads a card image for recognition and hands the parsed result to a Subscriber on the Android
 * main thread. buildFileParts turns the File into the part map that both OcrApi uploads expect.
 * The upload methods run that request on an I/O thread. OcrDataMapper then turns the BaseData
 * envelope into its payload or into an onError.
 */
package com.calmeto.bpu.es.salary.service;

import android.os.SystemClock;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.calmeto.bpu.es.salary.bean.BaseData;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.functions.Func1;

public class OcrService {

    /**
     * Resolved from ApiManager once, when the singleton is first built, and shared by both
     * uploads.
     */
    private final OcrApi ocrApi = ApiManager.getInstance().getOcrApi();

    private OcrService() {
    }

    private static class OcrServiceHolder {
        private static final OcrService instance = new OcrService();
    }

    public static OcrService getInstance() {
        return OcrServiceHolder.instance;
    }

    /**
     * Parts are kept in a LinkedHashMap so Retrofit writes them in insertion order: file, then
     * bizId, then file_id.
     */
    private Map<String, RequestBody> buildFileParts(File file, String name) {
        Map<String, RequestBody> map = new LinkedHashMap<>();
        // The content type comes from the file extension, e.g. /sdcard/card.jpg gives jpg and then
        // image/jpeg.
        MediaType mediaType = MediaType.parse(MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getPath())));
        // The body streams the file from disk when the request is written. With name idcard and
        // file card.jpg, the key below becomes idcard"; filename="card.jpg, which Retrofit wraps
        // to produce name="idcard"; filename="card.jpg".
        RequestBody partFile = RequestBody.create(mediaType, file);
        // The key smuggles the filename into the part's Content-Disposition header
        map.put(name + "\"; filename=\"" + file.getName(), partFile);
        // bizId is OCR: followed by SystemClock.currentThreadTimeMillis, the calling thread's
        // running time in milliseconds; e.g. 5120 gives OCR:5120.
        RequestBody bizId = RequestBody.create(MediaType.parse("multipart/form-data"), "OCR:" + SystemClock.currentThreadTimeMillis());
        map.put("bizId", bizId);
        // file_id is always sent as the text 0.
        RequestBody fileId = RequestBody.create(MediaType.parse("multipart/form-data"), "0");
        map.put("file_id", fileId);
        return map;
    }

    /**
     * buildFileParts runs on the caller's thread because it is called before the Observable is
     * subscribed; only the HTTP call moves to the I/O pool.
     */
    public void uploadIdCard(rx.Subscriber<Data> subscriber, File file) {

        MultipartBody.Part.createFormData("idcard", "icon.jpg", RequestBody.create(MediaType.parse("image/png"), file));
        Map<String, RequestBody> bizBQ = buildFileParts(file,"idcard");
        Log.e("TAG",SystemClock.currentThreadTimeMillis()+"B");
        ocrApi
                .postIdCard(bizBQ)
                .map(new OcrService.OcrDataMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same flow as uploadIdCard, with the file part named bankcard and the bank card endpoint.
     */
    public void uploadBankCard(rx.Subscriber<Data> subscriber,File file){
        Map<String, RequestBody> bizBQ = buildFileParts(file,"bankcard");
        ocrApi
                .postBankCard(bizBQ)
                .map(new OcrService.OcrDataMapper<Data>())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Unwraps the envelope; a thrown ResultException is routed by map to the subscriber's onError.
     */
    private class OcrDataMapper<T> implements Func1<BaseData<T>, T> {
        @Override
        public T call(BaseData<T> t) {
            return unwrap(t);
        }

        public T unwrap(BaseData<T> response) {
            // The whole response is logged under the tag basedata before the status is checked. A
            // status of error with an empty message gets a fixed fallback text and code 0.
            Log.e("basedata",response.toString());
            if (response.getStatus().equals("error")) {
                String errMsg = response.getErrMsg();
                if (StringUtils.isEmpty(errMsg)) {
                    errMsg = "操作失败";
                }
                throw new ResultException(0, errMsg);
            }
            return response.getData();
        }
    }
}
