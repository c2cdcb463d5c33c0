/*
 * Shows service packages passed in by the launching intent and returns whichever one the user
 * taps. initData reads the list and builds the adapter, then initViews attaches it and registers
 * the tap handler. A single tap ends the screen with that package as the result.
 */
package com.calmeto.bpu.es.salary.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.SelectServiceTypeAdapter;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.ServicePackage;

import java.util.List;

public class SelectPayTypeActivity extends BaseActivity {

    @Bind(R.id.lv_select_pay_type)
    ListView lvSelectMonth;
    private SelectServiceTypeAdapter adapter;


    private List<ServicePackage> servicePackages;


    @Override
    public void initViews() {
        lvSelectMonth.setAdapter(adapter);
        lvSelectMonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item at the tapped position is cast to ServicePackage, put on the launching
                // intent under "servicePackage", and returned with RESULT_OK.
                ServicePackage sp = (ServicePackage) adapter.getItem(position);
                Intent data=getIntent();
                data.putExtra("servicePackage",sp);
                setResult(RESULT_OK,data);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Read under the key "servicePakages"; a caller must use this exact key, or the list comes
        // back null.
        servicePackages= (List<ServicePackage>) getIntent().getSerializableExtra("servicePakages");
        adapter=new SelectServiceTypeAdapter(this,servicePackages);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.select_pay_type;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_select_pay_type;
    }

}
