/*
 * A click listener that holds a task and its TaskAdapter. On click, it passes the task and the
 * clicked view to the adapter's onIgnoreClick. It can only be made through create, because the
 * constructor is private.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import com.calmeto.bpu.es.salary.bean.Task;

/**
 * 已处理任务点击事件
 */
final class FinishedTaskClickListener implements View.OnClickListener {
    private final TaskAdapter adapter;
    private final Task task;

    private FinishedTaskClickListener(TaskAdapter adapter, Task task) {
        this.adapter = adapter;
        this.task = task;
    }

    public static View.OnClickListener create(TaskAdapter adapter, Task task) {
        return new FinishedTaskClickListener(adapter, task);
    }

    @Override
    public void onClick(View view) {
        adapter.onIgnoreClick(task, view);
    }
}
