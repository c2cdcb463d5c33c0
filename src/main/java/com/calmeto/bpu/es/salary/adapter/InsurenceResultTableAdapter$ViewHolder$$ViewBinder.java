/*
 * Binds the twenty-one TextViews of an InsurenceResultTableAdapter row holder to views found by id
 * in a row layout, and clears them again. bind does one lookup and one cast per field, in the
 * order the holder declares them: the month cell first, then five cells each for the base, corp,
 * person and total groups. unbind sets each of those fields back to null, so the holder must be
 * bound again before its views are touched.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

/**
 * The type parameter accepts the holder or any subclass of it. The holder's fields have no access
 * modifier, so they are package-private, and a binder that assigns them directly has to live in
 * the same package.
 */
public class InsurenceResultTableAdapter$ViewHolder$$ViewBinder<T extends InsurenceResultTableAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row root view. Each findRequiredView call fails with an error naming the quoted
   * field when the id is absent. castView likewise names the field when the found view is not a
   * TextView. The single view local is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    // Base group: the five cells the adapter fills from the base amounts of a month record.
    view = finder.findRequiredView(source, R.id.tv_base_endowment, "field 'tvBaseEndowment'");
    target.tvBaseEndowment = finder.castView(view, R.id.tv_base_endowment, "field 'tvBaseEndowment'");
    view = finder.findRequiredView(source, R.id.tv_base_medical, "field 'tvBaseMedical'");
    target.tvBaseMedical = finder.castView(view, R.id.tv_base_medical, "field 'tvBaseMedical'");
    view = finder.findRequiredView(source, R.id.tv_base_unemployment, "field 'tvBaseUnemployment'");
    target.tvBaseUnemployment = finder.castView(view, R.id.tv_base_unemployment, "field 'tvBaseUnemployment'");
    view = finder.findRequiredView(source, R.id.tv_base_injury, "field 'tvBaseInjury'");
    target.tvBaseInjury = finder.castView(view, R.id.tv_base_injury, "field 'tvBaseInjury'");
    view = finder.findRequiredView(source, R.id.tv_base_childbirth, "field 'tvBaseChildbirth'");
    target.tvBaseChildbirth = finder.castView(view, R.id.tv_base_childbirth, "field 'tvBaseChildbirth'");
    // Corp group, filled from the record's corp amounts.
    view = finder.findRequiredView(source, R.id.tv_corp_endowment, "field 'tvCorpEndowment'");
    target.tvCorpEndowment = finder.castView(view, R.id.tv_corp_endowment, "field 'tvCorpEndowment'");
    view = finder.findRequiredView(source, R.id.tv_corp_medical, "field 'tvCorpMedical'");
    target.tvCorpMedical = finder.castView(view, R.id.tv_corp_medical, "field 'tvCorpMedical'");
    view = finder.findRequiredView(source, R.id.tv_corp_unemployment, "field 'tvCorpUnemployment'");
    target.tvCorpUnemployment = finder.castView(view, R.id.tv_corp_unemployment, "field 'tvCorpUnemployment'");
    view = finder.findRequiredView(source, R.id.tv_corp_injury, "field 'tvCorpInjury'");
    target.tvCorpInjury = finder.castView(view, R.id.tv_corp_injury, "field 'tvCorpInjury'");
    view = finder.findRequiredView(source, R.id.tv_corp_childbirth, "field 'tvCorpChildbirth'");
    target.tvCorpChildbirth = finder.castView(view, R.id.tv_corp_childbirth, "field 'tvCorpChildbirth'");
    // Person group, the third block of five lookups, matching the person fields declared in the
    // holder.
    view = finder.findRequiredView(source, R.id.tv_person_endowment, "field 'tvPersonEndowment'");
    target.tvPersonEndowment = finder.castView(view, R.id.tv_person_endowment, "field 'tvPersonEndowment'");
    view = finder.findRequiredView(source, R.id.tv_person_medical, "field 'tvPersonMedical'");
    target.tvPersonMedical = finder.castView(view, R.id.tv_person_medical, "field 'tvPersonMedical'");
    view = finder.findRequiredView(source, R.id.tv_person_unemployment, "field 'tvPersonUnemployment'");
    target.tvPersonUnemployment = finder.castView(view, R.id.tv_person_unemployment, "field 'tvPersonUnemployment'");
    view = finder.findRequiredView(source, R.id.tv_person_injury, "field 'tvPersonInjury'");
    target.tvPersonInjury = finder.castView(view, R.id.tv_person_injury, "field 'tvPersonInjury'");
    view = finder.findRequiredView(source, R.id.tv_person_childbirth, "field 'tvPersonChildbirth'");
    target.tvPersonChildbirth = finder.castView(view, R.id.tv_person_childbirth, "field 'tvPersonChildbirth'");
    // Total group, filled from the record's total amounts. These are the last lookups, so a
    // missing total view is reported only after every earlier field has already been assigned.
    view = finder.findRequiredView(source, R.id.tv_total_endowment, "field 'tvTotalEndowment'");
    target.tvTotalEndowment = finder.castView(view, R.id.tv_total_endowment, "field 'tvTotalEndowment'");
    view = finder.findRequiredView(source, R.id.tv_total_medical, "field 'tvTotalMedical'");
    target.tvTotalMedical = finder.castView(view, R.id.tv_total_medical, "field 'tvTotalMedical'");
    view = finder.findRequiredView(source, R.id.tv_total_unemployment, "field 'tvTotalUnemployment'");
    target.tvTotalUnemployment = finder.castView(view, R.id.tv_total_unemployment, "field 'tvTotalUnemployment'");
    view = finder.findRequiredView(source, R.id.tv_total_injury, "field 'tvTotalInjury'");
    target.tvTotalInjury = finder.castView(view, R.id.tv_total_injury, "field 'tvTotalInjury'");
    view = finder.findRequiredView(source, R.id.tv_total_childbirth, "field 'tvTotalChildbirth'");
    target.tvTotalChildbirth = finder.castView(view, R.id.tv_total_childbirth, "field 'tvTotalChildbirth'");
  }

  /**
   * Drops all twenty-one view references set in bind, so the holder no longer keeps the row views
   * reachable. The views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.tvMonth = null;
    target.tvBaseEndowment = null;
    target.tvBaseMedical = null;
    target.tvBaseUnemployment = null;
    target.tvBaseInjury = null;
    target.tvBaseChildbirth = null;
    target.tvCorpEndowment = null;
    target.tvCorpMedical = null;
    target.tvCorpUnemployment = null;
    target.tvCorpInjury = null;
    target.tvCorpChildbirth = null;
    target.tvPersonEndowment = null;
    target.tvPersonMedical = null;
    target.tvPersonUnemployment = null;
    target.tvPersonInjury = null;
    target.tvPersonChildbirth = null;
    target.tvTotalEndowment = null;
    target.tvTotalMedical = null;
    target.tvTotalUnemployment = null;
    target.tvTotalInjury = null;
    target.tvTotalChildbirth = null;
  }
}
