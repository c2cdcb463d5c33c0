/*
 * ButterKnife view binder for TaskAdapter.ViewHolder: bind looks up six views by id in the source
 * and assigns them to the holder's fields, and unbind clears the same six fields. Each lookup is
 * required, so a layout missing one of these ids makes bind fail with an error that includes the
 * field's description string. The holder's constructor reaches this class through
 * ButterKnife.bind.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class TaskAdapter$ViewHolder$$ViewBinder<T extends TaskAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; castView converts it to the declared type of the
        // target field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_corp, "field 'tvCorp'");
        target.tvCorp = finder.castView(view, R.id.tv_corp, "field 'tvCorp'");
        view = finder.findRequiredView(source, R.id.tv_message_state, "field 'tvMessageState'");
        target.tvMessageState = finder.castView(view, R.id.tv_message_state,
                "field 'tvMessageState'");
        view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
        target.linearLayout =
                finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
        view = finder.findRequiredView(source, R.id.tv_message_tittle, "field 'tvMessageTittle'");
        target.tvMessageTittle = finder.castView(view, R.id.tv_message_tittle,
                "field 'tvMessageTittle'");
        view = finder.findRequiredView(source, R.id.tv_message_content, "field 'tvMessageContent'");
        target.tvMessageContent = finder.castView(view, R.id.tv_message_content,
                "field 'tvMessageContent'");
        view = finder.findRequiredView(source, R.id.tv_message_time, "field 'tvMessageTime'");
        target.tvMessageTime = finder.castView(view, R.id.tv_message_time, "field 'tvMessageTime'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.tvCorp = null;
        target.tvMessageState = null;
        target.linearLayout = null;
        target.tvMessageTittle = null;
        target.tvMessageContent = null;
        target.tvMessageTime = null;
    }
}
