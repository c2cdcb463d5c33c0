package com.calmeto.bpu.es.salary.ui;

import android.widget.Toast;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.ItemContent;
import com.calmeto.bpu.es.salary.service.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

class SelectHospitalActivity$8 extends ApiSubscriber<Data> {
    final SelectHospitalActivity this$0;

    SelectHospitalActivity$8(SelectHospitalActivity this$0) {
        super();
        this.this$0 = this$0;
    }

    private String addToDistrict(ItemContent.Hospital h) {
        String dist = h.getAddrDist();
        List<ItemContent.Hospital> oneDistrict;
        if (this$0.hospitalsByDistrict.containsKey(dist)) {
            oneDistrict = this$0.hospitalsByDistrict.get(dist);
            oneDistrict.add(h);
        } else {
            oneDistrict = new ArrayList<ItemContent.Hospital>();
            oneDistrict.add(h);
            this$0.hospitalsByDistrict.put(dist, oneDistrict);
        }
        return dist;
    }

    @Override
    public void onStart() {
        super.onStart();
        this$0.setLoadingVisible(true);
    }

    @Override
    protected void onError(ApiException ex) {
        this$0.setLoadingVisible(false);
        Toast.makeText(this$0, ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
        this$0.finish();
    }

    @Override
    protected void onServerError(ApiException ex) {
        this$0.setLoadingVisible(false);
        Toast.makeText(this$0, ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
        this$0.finish();
    }

    @Override
    protected void onNetworkError(ApiException ex) {
        Toast.makeText(this$0, ex.getCause().getMessage(), Toast.LENGTH_SHORT).show();
        this$0.setLoadingVisible(false);
        this$0.finish();
    }

    @Override
    public void onCompleted() {
        this$0.setLoadingVisible(false);
    }

    @Override
    public void onNext(Data data) {
        List<ItemContent.Hospital> hospitals = data.getHospitals();
        if (hospitals == null) {
            Toast.makeText(this$0, R.string.notice_get_hospitals_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!hospitals.isEmpty()) {
            this$0.allHospitals = hospitals;
            this$0.hospitalsByDistrict = new HashMap<String, List<ItemContent.Hospital>>();
            for (ItemContent.Hospital hos : this$0.selectedHospitals) {
                if (this$0.allHospitals.contains(hos)) {
                    hos.setChecked(true);
                }
            }
            // the key selector fills hospitalsByDistrict while grouping
            Observable.from(this$0.allHospitals).groupBy(
                    hospital -> addToDistrict(hospital)).subscribe(
                    new SelectHospitalActivity$8$1(this));
            this$0.setupTabs();
        } else {
            Toast.makeText(this$0, R.string.notice_get_hospitals_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
