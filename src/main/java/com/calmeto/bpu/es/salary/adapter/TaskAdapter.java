/*
 * List adapter that renders tasks with a recycled ViewHolder per row and sets the status label,
 * its color and the row click listener from each task's status. Accept, refuse and ignore pass the
 * task's action and an accepted flag to the hosting MyTaskActivity, so the constructor's context
 * must be that activity. The task list is held by reference until setTasks replaces it.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.bean.Task;
import com.calmeto.bpu.es.salary.bean.TaskType;
import com.calmeto.bpu.es.salary.ui.message.MyTaskActivity;

import java.util.List;

/**
 * 任务Adapter
 */
public class TaskAdapter extends BaseAdapter {
	private final Context context;
	private final LayoutInflater inflater;
	private ViewHolder viewHolder;
	private List<Task> tasks;

	/**
	 * Last decision sent; true only after onAcceptClick, false after refuse or ignore.
	 */
	private boolean accepted = false;

	public TaskAdapter(Context context, List<Task> tasks) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.tasks = tasks;
	}

	/**
	 * Casts context to MyTaskActivity on each call, so any other context type throws
	 * ClassCastException here.
	 */
	final void onAcceptClick(Task task, View view) {
		accepted = true;
		((MyTaskActivity) context).handleTaskAction(task.getAction(), accepted);
	}

	final void onRefuseClick(Task task, View view) {
		accepted = false;
		((MyTaskActivity) context).handleTaskAction(task.getAction(), accepted);
	}

	final void onIgnoreClick(Task task, View view) {
		accepted = false;
		((MyTaskActivity) context).handleTaskAction(task.getAction(), accepted);
	}

	public void setTasks(List<Task> tasks) {
		this.tasks = tasks;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return tasks.size();
	}

	@Override
	public Object getItem(int position) {
		return tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final Task task = tasks.get(position);
		// A new row inflates item_task and stores its holder as the tag; a recycled row takes the
		// holder back from the tag.
		if (view == null) {
			view = inflater.inflate(R.layout.item_task, null);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		viewHolder.tvMessageTittle.setText(task.getTitle());
		viewHolder.tvCorp.setText(task.getFromName());
		viewHolder.tvMessageContent.setText(task.getContent());
		viewHolder.tvMessageTime.setText(task.getCreateDt());
		// NEW and PROCESSING both show 待处理 in orange but get different click listeners; a status
		// outside the three types leaves label, color and listener as the recycled view had them.
		if (TaskType.NEW.name().equals(task.getStatus())) {
			viewHolder.tvMessageState.setText("待处理");
			viewHolder.tvMessageState.setBackgroundColor(context.getResources()
					.getColor(R.color.orange));
			view.setOnClickListener(NewTaskClickListener.create(this, task));
		} else if (TaskType.PROCESSING.name().equals(task.getStatus())) {
			viewHolder.tvMessageState.setText("待处理");
			viewHolder.tvMessageState.setBackgroundColor(context.getResources()
					.getColor(R.color.orange));
			view.setOnClickListener(ProcessingTaskClickListener.create(this, task));
		} else if (TaskType.FINISHED.name().equals(task.getStatus())) {
			viewHolder.tvMessageState.setText("已处理");
			viewHolder.tvMessageState.setBackgroundColor(context.getResources()
					.getColor(R.color.gray));
			view.setOnClickListener(FinishedTaskClickListener.create(this, task));
		}
		return view;
	}

	static class ViewHolder {
		@Bind(R.id.tv_corp)
		TextView tvCorp;
		@Bind(R.id.tv_message_state)
		TextView tvMessageState;
		@Bind(R.id.linearLayout)
		LinearLayout linearLayout;
		@Bind(R.id.tv_message_tittle)
		TextView tvMessageTittle;
		@Bind(R.id.tv_message_content)
		TextView tvMessageContent;
		@Bind(R.id.tv_message_time)
		TextView tvMessageTime;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
