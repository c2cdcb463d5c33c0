/*
 * Shows a list of messages, one row per message, with title, content, creation time and a
 * read-state label. getView recycles rows through a tagged ViewHolder and routes each row's click
 * to onMessageClick, which passes the message to the hosting activity. setMessages swaps the list
 * reference and triggers a redraw.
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
import com.calmeto.bpu.es.salary.bean.Message;
import com.calmeto.bpu.es.salary.bean.MessageType;
import com.calmeto.bpu.es.salary.ui.message.MyMessageActivity;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private List<Message> messages;
    private final LayoutInflater inflater;
    private ViewHolder holder;
    private final Context context;

    public MessageAdapter(Context context, List<Message> messages) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.messages = messages;
    }

    /**
     * Requires the context given to the constructor to be a MyMessageActivity. Any other context
     * makes the cast throw ClassCastException on the first click. The clicked view is not used.
     */
    final void onMessageClick(Message message, View v) {

        ((MyMessageActivity) context).onMessageClicked(message);
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message message = messages.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvMessageTittle.setText(message.getTitle());
        holder.tvMessageContent.setText(message.getContent());
        holder.tvMessageTime.setText(message.getCreateDt());

        // Compares the status string with the enum constant names. A status of SENDED gives a red
        // 未读 label and READED a green 已读. Any other status, null included, leaves the text and
        // colour the recycled row already had.
        if (MessageType.SENDED.name().equals(message.getStatus())) {//发送 状态
            holder.tvMessageState.setText("未读");
            holder.tvMessageState.setBackgroundColor(context.getResources().getColor(R.color.red));
        } else if (MessageType.READED.name().equals(message.getStatus())) {//已读  状态
            holder.tvMessageState.setText("已读");
            holder.tvMessageState.setBackgroundColor(context.getResources().getColor(R.color.text_green));
        }

        // A new listener is set on every call, replacing the one from the row's earlier position,
        // so a reused row opens the message it now shows.
        convertView.setOnClickListener(v -> onMessageClick(message, v));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_message_tittle)
        TextView tvMessageTittle;
        @Bind(R.id.tv_message_state)
        TextView tvMessageState;
        @Bind(R.id.linearLayout)
        LinearLayout linearLayout;
        @Bind(R.id.tv_message_content)
        TextView tvMessageContent;
        @Bind(R.id.tv_message_time)
        TextView tvMessageTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
