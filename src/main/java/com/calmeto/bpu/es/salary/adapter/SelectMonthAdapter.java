/*
 * Lists months as check boxes behind a leading "全选" row that selects or clears all of them. The
 * constructor places that header at index 0, ahead of the caller's SelectMonth objects. Clicks
 * change those shared objects, keep the header in step, report the new count to
 * SelectMonthActivity and redraw the list. getSelectedMonths then collects the checked months and
 * returns null unless they form one unbroken run.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.bean.SelectMonth;
import com.calmeto.bpu.es.salary.ui.SelectMonthActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectMonthAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    private final Context context;

    private ViewHolder viewHolder;

    private List<SelectMonth> months;

    /**
     * Rebuilt by each getSelectedMonths call, and filled by collectSelected.
     */
    private List<String> selectedMonths;
    /**
     * Starts true and becomes false if any given month is unchecked. An empty list therefore
     * leaves the header checked.
     */
    private boolean allSelected = true;


    public SelectMonthAdapter(Context context, List<SelectMonth> list) {
        this.context = context;

        for (SelectMonth selectMonth : list) {
            if (!selectMonth.isHasSelected()) {
                allSelected = false;
            }
        }
        months = new ArrayList<SelectMonth>();
        // Index 0 is the header row, so every real month sits one place later than in the caller's
        // list. addAll stores the caller's objects themselves, so later toggles also change them.
        months.add(new SelectMonth("全选", allSelected));
        months.addAll(list);
        inflater = LayoutInflater.from(context);
    }

    /**
     * 统计选中的月份数并通知界面
     */
    private void updateSelectedCount() {
        int count = 0;
        // Leaves out the header row at index 0, so the count covers real months only.
        for (SelectMonth month : months.subList(1, months.size())) {
            if (month.isHasSelected()) {
                count++;
            }
        }
        ((SelectMonthActivity) context).updateSelectedCount(count);
    }

    /**
     * Returns an empty list when nothing is checked, because collectSelected then returns true.
     */
    public List<String> getSelectedMonths() {
        selectedMonths = new ArrayList<String>();
        if (collectSelected(months.subList(1, months.size()))) {
            return selectedMonths;
        } else {
            return null;
        }
    }

    /**
     * 收集选中的月份，并判断选中的月份是否连续
     *
     * @param list 月份列表
     * @return 选中的月份连续时返回true
     */
    public boolean collectSelected(List<SelectMonth> list) {
        // Expects selectedMonths to exist already, which getSelectedMonths ensures. If checks fall
        // at indexes 2, 3 and 5, last goes from 2 to 3; index 5 does not follow 4, so false is
        // returned with three months already added.
        int last = 0;
        for (int i = 0; i < list.size(); i++) {
            SelectMonth selectMonth = list.get(i);
            if (selectMonth.isHasSelected()) {
                selectedMonths.add(selectMonth.getMonth());
                if (selectedMonths.size() == 1) {  //遇到第一个选中的元素
                    last = i;  //记录上一个选中元素的下标
                } else {
                    if (last + 1 == i) {  //与上一个选中的元素相邻
                        last = i;
                    } else {//选中的元素之间不连续，返回false
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public Object getItem(int i) {
        return months.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SelectMonth selectMonth = months.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_month, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The check state comes from the model on every bind. A recycled check box therefore never
        // keeps the state of an earlier row.
        viewHolder.cbMonth.setChecked(selectMonth.isHasSelected());
        viewHolder.cbMonth.setText(selectMonth.getMonth());

        if (position == 0) {
            viewHolder.cbMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turns the header's state around and copies it to every month.
                    // updateSelectedCount then reports either all months or zero.
                    boolean newStatus = !months.get(0).isHasSelected();
                    months.get(0).setHasSelected(newStatus);
                    for (int i = 1; i < months.size(); i++) {
                        months.get(i).setHasSelected(newStatus);
                    }
                    updateSelectedCount();
                    notifyDataSetChanged();
                }
            });
        } else {
            viewHolder.cbMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips only this month. position is final, so each listener keeps the row it
                    // was made for.
                    boolean newStatus = !months.get(position).isHasSelected();
                    months.get(position).setHasSelected(newStatus);
                    // Clearing any month always clears the header. Checking a month rescans every
                    // month, and the header turns on only if none is left unchecked.
                    if (!newStatus) {
                        allSelected = false;
                        months.get(0).setHasSelected(false);
                    } else {
                        allSelected = true;
                        for (int i = 1; i < months.size(); i++) {
                            if (!months.get(i).isHasSelected()) {
                                allSelected = false;
                            }
                        }
                        months.get(0).setHasSelected(allSelected);
                    }
                    updateSelectedCount();
                    notifyDataSetChanged();

                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.cb_month)
        CheckBox cbMonth;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
