/*
 * Lets the user pick months from a list handed in by the launching intent and returns the chosen
 * months to the caller. initData reads the "months" extra and builds the adapter, and initViews
 * needs that adapter to attach to the bound list. On completion the adapter's selection is
 * checked: a null answer shows a notice dialog, and any other list is sent back under the same
 * "months" key with RESULT_OK.
 */
package com.calmeto.bpu.es.salary.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.SelectMonthAdapter;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.SelectMonth;

import java.io.Serializable;
import java.util.List;

public class SelectMonthActivity extends BaseActivity {

    @Bind(R.id.lv_select_month)
    ListView lvSelectMonth;

    @Bind(R.id.btn_complete)
    Button btnComplete;

    @Bind(R.id.tv_count_month)
    TextView tvCountMonth;

    private SelectMonthAdapter adapter;

    private List<SelectMonth> months;

    @Override
    public void initViews() {
        lvSelectMonth.setAdapter(adapter);
    }

    /**
     * Builds the label by putting the count between fixed text, e.g. 3 gives "已选3个月份".
     */
    public void updateSelectedCount(int count) {
        tvCountMonth.setText("已选" + count + "个月份");
    }

    @Override
    public void initData() {
        // The extra must hold a serializable List of SelectMonth; if it is missing, months stays
        // null and is passed to the adapter as it is.
        months = (List<SelectMonth>) getIntent().getSerializableExtra("months");
        adapter = new SelectMonthAdapter(this, months);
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
        return R.string.select_month;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_select_month;
    }

    @OnClick(R.id.btn_complete)
    public void onComplete() {
        // A null result keeps the activity open behind the notice dialog; only a non-null list
        // ends the screen.
        List<String> result = adapter.getSelectedMonths();
        if (result == null) {
            AppStart.showAlertDialog(this, "提示", getResources().getString(R.string.consequent_month_notice), null, "确定", null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, null, false);
        } else {
            // Reuses the launching intent as the result, so its original months extra is
            // overwritten with the selected strings.
            Intent data = getIntent();
            data.putExtra("months", (Serializable) result);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
