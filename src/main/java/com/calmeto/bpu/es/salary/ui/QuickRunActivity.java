/*
 * Lists shortcut services grouped under three headed categories, and each row opens another
 * screen. initData builds the categories and the adapter, and initView attaches that adapter and
 * then adjusts the list height, so initView expects initData to have run first. Each Service pairs
 * a title, an icon and a target activity with one extra key and value; rows that have no extra
 * pass empty strings for both.
 */
package com.calmeto.bpu.es.salary.ui;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.ServiceListAdapter;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.Service;
import com.calmeto.bpu.es.salary.bean.ServiceType;
import com.calmeto.bpu.es.salary.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class QuickRunActivity extends BaseActivity
{
	@Bind(R.id.lv_service)
	ListView lvService;

	private ServiceListAdapter serviceListAdapter;
	/**
	 * Category headings, used as the titles of the first, second and third ServiceType in
	 * buildServiceTypes.
	 */
	String categoryName1 = "社保";
	String categoryName2 = "公积金";
	String categoryName3 = "工具";

	@Override
	protected boolean hasToolbar()
	{
		return true;
	}

	@Override
	protected boolean hasBackButton()
	{
		return true;
	}

	@Override
	protected int getTitleRes()
	{
		return R.string.quick_run;
	}

	@Override
	protected int getLayoutRes()
	{
		return R.layout.activity_quick_run;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// ButterKnife searches the activity's content view, so binding has to come after the
		// layout is set.
		ButterKnife.bind(this);
	}

	/**
	 * The order of the adds sets the display order: six services in the first category, three in
	 * the second and three in the third.
	 */
	private List<ServiceType> buildServiceTypes()
	{
		List<ServiceType> serviceTypes = new ArrayList<ServiceType>();
		List<Service> service1 = new ArrayList<Service>();
		// AgentPayActivity serves both payment rows, and the serviceType extra, "sos" here and
		// "phf" in the second category, is what tells the two apart.
		service1.add(new Service(R.string.pay_insurence, R.mipmap.icon_pay_insurence, AgentPayActivity.class, "serviceType", "sos"));
		service1.add(new Service(R.string.repay_insurenc, R.mipmap.icon_repay_insurence, Supplementary4SocialSecurityActivity.class, "", ""));

		service1.add(new Service(R.string.medical_care_fun, R.mipmap.icon_medical, Apply4MedicalCareActivity.class, "", ""));
		service1.add(new Service(R.string.change_hospital, R.mipmap.icon_hospital, ChangeHospitalsActivity.class, "", ""));

		service1.add(new Service(R.string.change_bank_card, R.mipmap.icon_bank, ChangeBankCard.class, "", ""));
		service1.add(new Service(R.string.change_phone, R.mipmap.icon_phone, ChangePhoneActivity.class, "", ""));

		serviceTypes.add(new ServiceType(categoryName1, service1));

		List<Service> service2 = new ArrayList<Service>();
		service2.add(new Service(R.string.pay_house_fund, R.mipmap.icon_pay_house, AgentPayActivity.class, "serviceType", "phf"));
		service2.add(new Service(R.string.repay_house_fund, R.mipmap.icon_repay_house, Supplementary4HouseFundActivity.class, "", ""));
		service2.add(new Service(R.string.pick_up_house_fund, R.mipmap.icon_pick_up_house, ApplyHouseFundActivity.class, "", ""));

		serviceTypes.add(new ServiceType(categoryName2, service2));

		List<Service> service3 = new ArrayList<Service>();

		service3.add(new Service(R.string.query_insurence, R.mipmap.icon_query_insurence, InsurenceQueryAcitvity.class, "", ""));

		service3.add(new Service(R.string.query_house, R.mipmap.icon_query_house, HouseFundQueryAcitvity.class, "", ""));
		
		// The calculator row opens ADActivity with a "url" extra instead of a dedicated screen.
		service3.add(new Service(R.string.salary_calculate, R.mipmap.icon_calculate, ADActivity.class, "url", "https://www.payroll.example/cms/p/calc"));

		serviceTypes.add(new ServiceType(categoryName3, service3));
		return serviceTypes;
	}

	@Override
	public void initView()
	{
		lvService.setAdapter(serviceListAdapter);
		// Runs after setAdapter so that the height is worked out from the rows the adapter
		// supplies.
		AppHelper.setListViewHeightByChildren(lvService);
	}

	@Override
	public void initData()
	{
		serviceListAdapter = new ServiceListAdapter(this, buildServiceTypes());
	}

}
