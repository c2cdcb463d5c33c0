/*
 * List adapter for trade orders that fills each row from a Datum and, for unpaid orders, offers
 * cancel and pay actions backed by the account service. Cancelling asks for confirmation before
 * cancelTrade runs; paying loads the trade detail, turns it into a PayInfo with a computed monthly
 * total and passes it to OrderActivity.openPayPage. Both requests show the activity's loading
 * indicator on start and hide it on completion or error, and the constructor's context must be an
 * OrderActivity.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.ui.AppStart;
import com.calmeto.bpu.es.salary.bean.Category;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.Datum;
import com.calmeto.bpu.es.salary.bean.Detail;
import com.calmeto.bpu.es.salary.bean.Item;
import com.calmeto.bpu.es.salary.bean.PayInfo;
import com.calmeto.bpu.es.salary.bean.PayInfoItem;
import com.calmeto.bpu.es.salary.service.AccountService2;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.ui.order.trade.OrderActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 交易订单Adapter
 */
public class TradeOrderAdapter extends BaseAdapter {
	private final Context context;
	private final OrderActivity activity;
	private final LayoutInflater inflater;
	private ViewHolder viewHolder;
	private List<Datum> orders;
	/**
	 * Shared by loadPayInfo and cancelOrder; each call replaces it, so only the latest request's
	 * subscriber is kept.
	 */
	private ApiSubscriber<Data> subscriber;

	public TradeOrderAdapter(Context context, List<Datum> orders) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		// Throws ClassCastException here if the context is not an OrderActivity.
		this.activity = (OrderActivity) context;
		this.orders = orders;
	}

	/**
	 * Opens the detail screen for this order by its trade number.
	 */
	final void onOrderItemClick(Datum datum, View view) {
		((OrderActivity) context).openOrderDetail(datum.getTradeNo());
	}

	/**
	 * 取消订单
	 */

	private void confirmCancelOrder(final String orderNo) {
		// The negative button only dismisses the dialog; cancelOrder runs only after the positive
		// 确定 button is pressed.
		AppStart.showAlertDialog(context, "提示", "确定取消订单？", null, "取消", "确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						cancelOrder(orderNo);
					}
				}, false);
	}

	/**
	 * 获取支付信息
	 */
	private void loadPayInfo(final String orderNo) {
		subscriber = new ApiSubscriber<Data>() {
			@Override
			public void onRequestStart() {
				super.onRequestStart();
				activity.showLoading(R.string.adding);
			}

			@Override
			protected void onApiError(ApiException e) {
				activity.hideLoading();
				Toast.makeText(activity, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
			}

			@Override
			protected void onServerError(ApiException e) {
				activity.hideLoading();
				Toast.makeText(activity, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
			}

			@Override
			protected void onUnknownError(ApiException e) {
				Toast.makeText(activity, e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
				activity.hideLoading();
			}

			@Override
			public void onCompleted() {
				activity.hideLoading();
			}

			@Override
			public void onNext(Data data) {
				// Reads the first service charge item and the first two business charge
				// categories, so a detail with fewer entries throws IndexOutOfBoundsException
				// inside onNext.
				Detail detail = data.getDetail();
				PayInfo payInfo = new PayInfo();
				payInfo.setPayMonth(detail.getTradeInfo().getMakeupTime());
				payInfo.setServiceChargeMonth(detail.getServiceChargeDesc().getItems().get(0).getDesc());
				payInfo.setServiceType(detail.getContractName());
				payInfo.setLoc(detail.getTradeInfo().getSosLocation());
				payInfo.setDiscountAmount(detail.getServiceChargeDesc().getItems().get(0).getAmount());
				// Contract types containing NORMAL take the month count from participateType; any
				// other type counts comma-separated makeup entries, so three entries such as a,b,c
				// give 3.
				if (detail.getContractType().contains("NORMAL")) {
					payInfo.setCountMonth(detail.getTradeInfo().getParticipateType());
				} else {
					payInfo.setCountMonth(detail.getTradeInfo().getMakeupTime().split(",").length);
				}

				List<Category> dataList = detail.getBusinessChargeDesc().getCategories();

				// Category 0 feeds personI, the row name and the description, and category 1 feeds
				// companyI; the loop runs over category 1's size and reads category 0 at the same
				// index, so category 0 needs at least as many items.
				List<Item> mShemes = dataList.get(0).getItems();
				List<Item> mDetails = dataList.get(1).getItems();

				payInfo.setPayAmount(detail.getBusinessCharge());

				List<PayInfoItem> payInfoItems = new ArrayList<PayInfoItem>();
				BigDecimal amount;
				// Sums start at scale 2; unemploymentAmount is never added to, so it contributes
				// 0.00 to the total.
				BigDecimal retirementAmount = new BigDecimal("0.00");
				BigDecimal unemploymentAmount = new BigDecimal("0.00");
				BigDecimal medicalAmount = new BigDecimal("0.00");
				for(int i=0;i<mDetails.size();i++){
					// Each side is shown as amount(remark); amount 12.50 with remark r gives
					// 12.50(r).
					String personI = mShemes.get(i).getAmount()+"("+mShemes.get(i).getRemark()+")";
					String companyI = mDetails.get(i).getAmount()+"("+mDetails.get(i).getRemark()+")";
					String categoryName = mShemes.get(i).getName();
					String categoryDesc = mShemes.get(i).getDesc();
					// Amounts are parsed as BigDecimal strings, so a non-numeric amount throws
					// NumberFormatException. Example: category 0 amounts 10.00 and 5.50 and
					// category 1 amounts 20.00 and 4.25 give 15.50 plus 24.25 plus 0.00, stored as
					// 39.75.
					retirementAmount = retirementAmount.add(new BigDecimal(mShemes.get(i).getAmount()));
					medicalAmount = medicalAmount.add(new BigDecimal(mDetails.get(i).getAmount()));
					PayInfoItem payInfoItem = new PayInfoItem(categoryName, categoryDesc, personI, companyI);
					payInfoItems.add(payInfoItem);
				}
				amount = retirementAmount.add(medicalAmount).add(unemploymentAmount);
				payInfo.setPayAmountMonth(amount.toString());
				activity.openPayPage(payInfo, orderNo);
			}
		};

		AccountService2.getInstance().loadTradeDetail(
				subscriber, orderNo);
	}

	/**
	 * 取消订单
	 */

	private void cancelOrder(final String orderNo) {
		subscriber = new ApiSubscriber<Data>() {
			@Override
			public void onRequestStart() {
				super.onRequestStart();
				activity.showLoading(R.string.adding);
			}

			@Override
			protected void onApiError(ApiException e) {
				activity.hideLoading();
				Toast.makeText(activity, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
			}

			@Override
			protected void onServerError(ApiException e) {
				activity.hideLoading();
				Toast.makeText(activity, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
			}

			@Override
			protected void onUnknownError(ApiException e) {
				Toast.makeText(activity, e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
				activity.hideLoading();
			}

			@Override
			public void onCompleted() {
				activity.hideLoading();
			}

			@Override
			public void onNext(Data data) {
				// Success only shows a toast; the order list stays as it is until setOrders
				// supplies new data.
				Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
			}
		};
		AccountService2.getInstance().cancelTrade(subscriber, orderNo);
	}

	public void setOrders(List<Datum> orders) {
		this.orders = orders;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final Datum datum = orders.get(position);
		// New rows inflate item_trade_order and keep their holder in the tag; recycled rows reuse
		// it, so every field below is reset on each bind.
		if (view == null) {
			view = inflater.inflate(R.layout.item_trade_order, null);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		viewHolder.tvUserInfo.setText("参保人：" + datum.getIdName() + " ("
				+ datum.getIdNo() + ")");
		viewHolder.tvPayAmount.setText("总计：" + datum.getPayAmount() + "元");
		// Makeup contracts list every month: the list's toString, such as [A-1, B-2], becomes
		// [A.1、 B.2] and the outer brackets are cut off to give A.1、 B.2. Each replace swaps one
		// character for one, so the length taken from the original string still marks the closing
		// bracket. This branch needs a non-null times list.
		if (datum.getContractType().equals("MAKEUP_SOS")
				|| datum.getContractType().equals("MAKEUP_PHF")) {
			viewHolder.tvTittle.setText(datum.getContractName());
			viewHolder.tvDate.setText("缴纳月："
					+ datum.getTimes().toString().replace("-", ".")
							.replace(",", "、")
							.subSequence(1, datum.getTimes().toString().length()-1));
		} else {
			if(datum.isSiAddNew()){
				viewHolder.tvTittle.setText(datum.getContractName()
						+ "【新参统】");
			}else{
				viewHolder.tvTittle.setText(datum.getContractName());
			}
			// Other contracts show the first and last entries joined by ~; a null or empty list
			// leaves tvDate as the recycled row had it.
			if (datum.getTimes() != null && datum.getTimes().size() != 0) {
				String strDateStart = (datum.getTimes().get(0))
						.replace("-", ".");
				String strDateEnd = datum
						.getTimes()
						.get(datum.getTimes().size() - 1)
						.replace("-", ".");
				viewHolder.tvDate.setText("缴纳月：" + strDateStart + "~"+ strDateEnd);
			}
		}
		viewHolder.tvCreateTime.setText(datum.getCreateTime());
		// Paid orders hide both buttons; unpaid ones show them and rebind their listeners to this
		// row's datum, which a recycled view needs so clicks act on the right order.
		if (datum.getPaid()) {
			viewHolder.tvState.setText("已付款");
			viewHolder.tvState.setBackgroundColor(context.getResources()
					.getColor(R.color.gray));
			viewHolder.btnCancelOrder.setVisibility(View.GONE);
			viewHolder.btnPay.setVisibility(View.GONE);
		} else {
			viewHolder.tvState.setText("待付款");
			viewHolder.tvState.setBackgroundColor(context.getResources()
					.getColor(R.color.orange));
			viewHolder.btnCancelOrder.setVisibility(View.VISIBLE);
			viewHolder.btnCancelOrder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					confirmCancelOrder(datum.getTradeNo());
				}
			});
			viewHolder.btnPay.setVisibility(View.VISIBLE);
			viewHolder.btnPay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadPayInfo(datum.getTradeNo());
				}
			});
		}
		view.setOnClickListener(TradeOrderClickListener.create(this, datum));
		return view;
	}

	/**
	 * Fields are filled by ButterKnife.bind in the constructor, using ids from the inflated
	 * item_trade_order view.
	 */
	static class ViewHolder {
		@Bind(R.id.tv_tittle)
		TextView tvTittle;
		@Bind(R.id.tv_state)
		TextView tvState;
		@Bind(R.id.tv_user_info)
		TextView tvUserInfo;
		@Bind(R.id.tv_date)
		TextView tvDate;
		@Bind(R.id.tv_create_time)
		TextView tvCreateTime;
		@Bind(R.id.tv_pay_amount)
		TextView tvPayAmount;
		@Bind(R.id.btn_cancel_order)
		Button btnCancelOrder;
		@Bind(R.id.btn_pay)
		Button btnPay;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
