/*
 * Lists messages in a ListView and opens one message's detail in a dialog. loadMessages takes the
 * SwipeRefreshLayout whose spinner should run, turns each response item into a Message, and gives
 * the list to MessageAdapter. showEmptyState then swaps between the list layout and the
 * empty-state layout. onMessageClicked fetches a detail and then reloads the list. One subscriber
 * field holds whichever request started last, for onPause to cancel.
 */
package com.calmeto.bpu.es.salary.ui.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.MessageAdapter;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.Message;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.ui.AppStart;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 我的消息
 */
public class MyMessageActivity extends BaseActivity {

    private ListView lvMessage;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Second refresh layout used for the empty state; exactly one of the two is visible after
     * showEmptyState runs.
     */
    private SwipeRefreshLayout swipeRefreshLayoutForNone;
    private MessageAdapter adapter;
    private List<Message> messages = new ArrayList<>();
    private Subscriber<Data> subscriber;
    /**
     * Only read here, so every load asks for page "1" with size "20".
     */
    private String pageNo = "1";
    private String pageSize = "20";

    @Override
    public void initView() {
        lvMessage = (ListView) findViewById(R.id.lv_message);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayoutForNone = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_for_none);
        // Each layout gets its own listener object created from this activity.
        swipeRefreshLayout.setOnRefreshListener(RefreshMessagesListener.create(this));
        swipeRefreshLayoutForNone.setOnRefreshListener(RefreshDataListener.create(this));
        adapter = new MessageAdapter(this, messages);
        lvMessage.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        loadMessages(swipeRefreshLayoutForNone);
    }

    final void refreshMessages() {
        loadMessages(swipeRefreshLayout);
    }

    final void refreshData() {
        loadMessages(swipeRefreshLayoutForNone);
    }

    /**
     * Makes the two layouts mutually exclusive. For example, true hides the list layout and shows
     * the empty-state one.
     */
    private void showEmptyState(boolean isEmpty) {
        swipeRefreshLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        swipeRefreshLayoutForNone.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * The spinner belongs to the layout passed in. Initial loads and refreshData use the
     * empty-state layout; refreshMessages uses the list layout.
     */
    private void loadMessages(final SwipeRefreshLayout refreshLayout) {
        subscriber = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {
                super.onStart();
                refreshLayout.setRefreshing(true);
            }

            @Override
            protected void onResultError(ApiException e) {
                // Both failure paths switch to the empty-state layout, while the permission path
                // only stops the spinner and opens login.
                showEmptyState(true);
                refreshLayout.setRefreshing(false);
                Toast.makeText(MyMessageActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onPermissionError(ApiException e) {
                refreshLayout.setRefreshing(false);
                AppContext.getInstance().goToLogin(MyMessageActivity.this);
            }

            @Override
            protected void onUnknownError(ApiException e) {
                showEmptyState(true);
                refreshLayout.setRefreshing(false);
                Toast.makeText(MyMessageActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                // The empty check runs after onNext has had the chance to replace messages, so it
                // reflects the new result. If data was null, the previous list is kept.
                showEmptyState(messages.isEmpty());
                // Required because onNext assigns a new list object, which the adapter would not
                // otherwise see.
                adapter.setMessages(messages);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(Data data) {
                if (data != null) {
                    // getRs returns plain Objects, so each item is written back to JSON and parsed
                    // as a Message to get typed fields.
                    List<Object> rs = data.getRs();
                    Gson gson = new Gson();
                    // A new list is built rather than clearing the old one, so the adapter keeps
                    // showing the previous list until onCompleted passes this one in.
                    messages = new ArrayList<>();
                    for (int i = 0; i < rs.size(); i++) {
                        messages.add(gson.fromJson(gson.toJson(rs.get(i)), Message.class));
                    }
                }
            }
        };
        // The second argument is passed as null here; the paging values come from the fields
        // above.
        SalaryService2.getInstance().listMessages(subscriber, null, pageNo, pageSize);
    }

    /**
     * 查看消息详情，查看后消息变为已读
     */
    public void onMessageClicked(Message message) {
        subscriber = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading(R.string.notice_msg_wait);
            }

            @Override
            protected void onResultError(ApiException e) {
                hideLoading();
                Toast.makeText(MyMessageActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onPermissionError(ApiException e) {
                hideLoading();
                AppContext.getInstance().goToLogin(MyMessageActivity.this);
            }

            @Override
            protected void onUnknownError(ApiException e) {
                hideLoading();
                Toast.makeText(MyMessageActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                hideLoading();
                // Reloading after the detail request completes makes the list show each message's
                // current state. It also replaces the subscriber field with the reload's
                // subscriber.
                refreshMessages();
            }

            @Override
            public void onNext(Data data) {
                // Falls back to the clicked message when the response has no message, so the
                // dialog always has a title and content to show.
                Message detail = data.getMessage() != null ? data.getMessage() : message;
                AppStart.showAlertDialog(MyMessageActivity.this, detail.getTitle(), detail.getContent(),
                        null, "知道了", null, null, null, true);
            }
        };
        // The numeric id is sent as its decimal string.
        SalaryService2.getInstance().getMessageDetail(subscriber, String.valueOf(message.getId()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels only the latest request, a list load or a detail fetch; earlier ones are no
        // longer referenced.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
    }

    @Override
    protected boolean shouldShowBack() {
        return true;
    }

    @Override
    protected boolean shouldShowTitle() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.message;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order;
    }
}
