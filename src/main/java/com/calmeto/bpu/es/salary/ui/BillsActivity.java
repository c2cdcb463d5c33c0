/*
 * Lists the account's order history. initData creates the orders list and its adapter and starts a
 * query. The subscriber converts each raw record to an Order and appends it, and showOrders
 * switches between the list and an empty panel. onPause cancels a running query and flags it, so
 * onResume clears the list and loads again.
 */
package com.calmeto.bpu.es.salary.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.Gson;
import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.BillAdapter;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.Order;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class BillsActivity extends BaseActivity {
  private List<Order> orders;
  private BillAdapter adapter;
  /**
   * Replaced on every loadBills call; onPause reads it to find and cancel an unfinished query.
   */
  private Subscriber<Data> subscription;
  private boolean reloadOnResume;
  @Bind(R.id.ll_no_orders) LinearLayout llNoOrders;
  @Bind(R.id.lv_orders) ListView lvOrders;

  private void showOrders(boolean flag) {
    if (flag) {
      llNoOrders.setVisibility(View.GONE);
      lvOrders.setVisibility(View.VISIBLE);
    } else {
      llNoOrders.setVisibility(View.VISIBLE);
      lvOrders.setVisibility(View.GONE);
    }
  }

  private void loadBills() {
    // A new subscriber is built for each load, because a subscriber that has been unsubscribed
    // receives nothing more.
    subscription = new ApiSubscriber<Data>() {
      @Override
      public void onStart() {
        showWaitDialog(R.string.notice_query_wait);
      }

      @Override
      protected void onError(ApiException e) {
        hideWaitDialog();
        Toast.makeText(BillsActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
      }

      @Override
      protected void onAuthError(ApiException e) {
        Toast.makeText(BillsActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
        AppContext.getInstance().goToLogin(BillsActivity.this);
      }

      @Override
      protected void onCauseError(ApiException e) {
        hideWaitDialog();
        Toast.makeText(BillsActivity.this, e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onCompleted() {
        hideWaitDialog();
      }

      @Override
      public void onNext(Data data) {
        // Each rs entry arrives as a plain Object, so it is written back to JSON and parsed as an
        // Order. The orders go into the same list the adapter wraps, which is why
        // notifyDataSetChanged is enough to show them. An empty rs shows the empty panel instead.
        if (data.getRs().size() != 0) {
          List<Object> bills = data.getRs();
          Gson gson = new Gson();
          for (int i = 0; i < bills.size(); i++) {
            Order order = gson.fromJson(gson.toJson(bills.get(i)),Order.class);
            orders.add(order);
          }
          showOrders(true);
          adapter.notifyDataSetChanged();
        } else {
          showOrders(false);
        }
      }
    };
    SalaryService2.getInstance().queryAccountHistory(subscription);
  }

  @Override public void initView() {
    // Expects initData to have created the adapter already; the ListView and the adapter then
    // share the orders list.
    lvOrders.setAdapter(adapter);
  }

  @Override public void initData() {
    orders = new ArrayList<>();
    adapter = new BillAdapter(this, orders);
    loadBills();
  }

  @Override protected boolean isBackEnabled() {
    return true;
  }

  @Override protected boolean isTitleVisible() {
    return true;
  }

  @Override protected int getTitleRes() {
    return R.string.btn_query_order;
  }

  @Override protected int getLayoutRes() {
    return R.layout.activity_orders;
  }

  @Override public void onPause() {
    if (subscription != null) {
      // Only an unfinished query is flagged for reload; a completed one is just released.
      if (!subscription.isUnsubscribed()) {
        reloadOnResume = true;
        hideWaitDialog();
      }
      subscription.unsubscribe();
    }
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    if (reloadOnResume) {
      reloadOnResume = false;
      // Cleared first so the reload does not append the new results after the old ones.
      orders.clear();
      adapter.notifyDataSetChanged();
      loadBills();
    }
  }

  @Override protected void onStart() {
    super.onStart();
  }
}
