/*
 * A click listener bound to a task and its TaskAdapter. Like the new-task listener, it forwards
 * the task and the clicked view to the adapter's onAcceptClick. It is built only through create.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import com.calmeto.bpu.es.salary.bean.Task;

/**
 * 处理中任务点击事件
 */
final class ProcessingTaskClickListener implements View.OnClickListener {
    private final TaskAdapter adapter;
    private final Task task;

    private ProcessingTaskClickListener(TaskAdapter adapter, Task task) {
        this.adapter = adapter;
        this.task = task;
    }

    public static View.OnClickListener create(TaskAdapter adapter, Task task) {
        return new ProcessingTaskClickListener(adapter, task);
    }

    @Override
    public void onClick(View view) {
        adapter.onAcceptClick(task, view);
    }
}
