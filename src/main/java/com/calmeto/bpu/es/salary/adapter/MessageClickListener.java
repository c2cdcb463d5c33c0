/*
 * Routes a click on a message row to MessageAdapter.onMessageClick with the Message captured by
 * create and the clicked view, keeping message handling inside the adapter.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import com.calmeto.bpu.es.salary.bean.Message;

/**
 * 消息点击事件
 */
final class MessageClickListener implements View.OnClickListener {
	private final MessageAdapter adapter;
	private final Message message;

	private MessageClickListener(MessageAdapter adapter, Message message) {
		this.adapter = adapter;
		this.message = message;
	}

	public static View.OnClickListener create(MessageAdapter adapter, Message message) {
		return new MessageClickListener(adapter, message);
	}

	@Override
	public void onClick(View view) {
		adapter.onMessageClick(message, view);
	}
}
