/*
 * Adapts a list of IndSosInfo records to a BaseAdapter, one table row per record. getView recycles
 * rows through a ViewHolder stored as the row's tag. It then writes the month label and, through
 * setTextOrDash, the amount cells of the base, corp, person and total groups. setSosInfoList swaps
 * in a whole new list reference and asks the list view to redraw.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.bean.insurence.IndSosInfo;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.util.List;

/**
 * 社保每月明细表格适配器
 */
public class InsurenceResultTableAdapter extends BaseAdapter {

    /**
     * Read directly by every adapter call. It must not be null, because getCount calls size on it
     * without a check.
     */
    private List<IndSosInfo> sosInfoList;
    private final LayoutInflater inflater;
    /**
     * Refers to the holder of the row most recently handled by getView. Each call reassigns it
     * before use, so nothing carries over from one row to the next.
     */
    private ViewHolder holder;
    private final Context context;

    public InsurenceResultTableAdapter(Context context, List<IndSosInfo> sosInfoList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.sosInfoList = sosInfoList;
    }

    /**
     * Stores the passed list itself, so later changes to that list appear on the next redraw.
     * notifyDataSetChanged makes the attached list view query getCount and getView again.
     */
    public void setSosInfoList(List<IndSosInfo> sosInfoList) {
        this.sosInfoList = sosInfoList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sosInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return sosInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the row id, so a row's id changes when records are inserted or
        // removed ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each record must carry non-null base, corp, person and total parts, because their
        // getters are chained below without checks.
        IndSosInfo sosInfo = sosInfoList.get(position);
        // A null convertView means no row is available for reuse, so a fresh one is inflated and
        // its holder attached as the tag. Otherwise the tag set here earlier returns the holder
        // without new view lookups.
        if (convertView == null) {
            // With a null parent, the layout parameters on the layout's root are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.item_insurence_result_table, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Appends 月 to the month value, so a month of 3 reads 3月.
        holder.tvMonth.setText(sosInfo.getMonth() + "月");
        //基数
        setTextOrDash(holder.tvBaseChildbirth, sosInfo.getBase().getCHILDBIRTH());
        setTextOrDash(holder.tvBaseEndowment, sosInfo.getBase().getEndowment());
        setTextOrDash(holder.tvBaseInjury, sosInfo.getBase().getINJURY());
        setTextOrDash(holder.tvBaseMedical, sosInfo.getBase().getMEDICAL());
        setTextOrDash(holder.tvBaseUnemployment, sosInfo.getBase().getUNEMPLOYMENT());
        //企业
        setTextOrDash(holder.tvCorpChildbirth, sosInfo.getCorp().getCHILDBIRTH());
        setTextOrDash(holder.tvCorpEndowment, sosInfo.getCorp().getENDOWMENT());
        setTextOrDash(holder.tvCorpInjury, sosInfo.getCorp().getINJURY());
        setTextOrDash(holder.tvCorpMedical, sosInfo.getCorp().getMEDICAL());
        setTextOrDash(holder.tvCorpUnemployment, sosInfo.getCorp().getUNEMPLOYMENT());
        //个人
        setTextOrDash(holder.tvPersonEndowment, sosInfo.getPerson().getENDOWMENT());
        setTextOrDash(holder.tvPersonMedical, sosInfo.getPerson().getMEDICAL());
        setTextOrDash(holder.tvPersonUnemployment, sosInfo.getPerson().getUNEMPLOYMENT());
        //合计
        setTextOrDash(holder.tvTotalChildbirth, sosInfo.getTotal().getCHILDBIRTH());
        setTextOrDash(holder.tvTotalEndowment, sosInfo.getTotal().getENDOWMENT());
        setTextOrDash(holder.tvTotalInjury, sosInfo.getTotal().getINJURY());
        setTextOrDash(holder.tvTotalMedical, sosInfo.getTotal().getMEDICAL());
        setTextOrDash(holder.tvTotalUnemployment, sosInfo.getTotal().getUNEMPLOYMENT());
        // Returns either the reused or the new row, so the list view can recycle it for a later
        // position.
        return convertView;
    }

    /**
     * 对控件设置内容，为空时设置为 - （横杠）
     */
    private void  setTextOrDash(TextView textView, String content){
        // Shows "-" whenever StringUtils.isEmpty reports the content empty. An empty amount
        // therefore becomes "-", while 1200.00 is shown unchanged.
        textView.setText(StringUtils.isEmpty(content) ? "-" : content);
    }

    static class ViewHolder {
        @Bind(R.id.tv_month)
        TextView tvMonth;

        @Bind(R.id.tv_base_endowment)
        TextView tvBaseEndowment;
        @Bind(R.id.tv_base_medical)
        TextView tvBaseMedical;
        @Bind(R.id.tv_base_unemployment)
        TextView tvBaseUnemployment;
        @Bind(R.id.tv_base_injury)
        TextView tvBaseInjury;
        @Bind(R.id.tv_base_childbirth)
        TextView tvBaseChildbirth;

        @Bind(R.id.tv_corp_endowment)
        TextView tvCorpEndowment;
        @Bind(R.id.tv_corp_medical)
        TextView tvCorpMedical;
        @Bind(R.id.tv_corp_unemployment)
        TextView tvCorpUnemployment;
        @Bind(R.id.tv_corp_injury)
        TextView tvCorpInjury;
        @Bind(R.id.tv_corp_childbirth)
        TextView tvCorpChildbirth;

        @Bind(R.id.tv_person_endowment)
        TextView tvPersonEndowment;
        @Bind(R.id.tv_person_medical)
        TextView tvPersonMedical;
        @Bind(R.id.tv_person_unemployment)
        TextView tvPersonUnemployment;
        @Bind(R.id.tv_person_injury)
        TextView tvPersonInjury;
        @Bind(R.id.tv_person_childbirth)
        TextView tvPersonChildbirth;

        @Bind(R.id.tv_total_endowment)
        TextView tvTotalEndowment;
        @Bind(R.id.tv_total_medical)
        TextView tvTotalMedical;
        @Bind(R.id.tv_total_unemployment)
        TextView tvTotalUnemployment;
        @Bind(R.id.tv_total_injury)
        TextView tvTotalInjury;
        @Bind(R.id.tv_total_childbirth)
        TextView tvTotalChildbirth;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
