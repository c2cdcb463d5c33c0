/*
 * Loading dialog that can only be built through create. create inflates the loading layout and
 * keeps its root view, so callers can reach the children inside it.
 */
package com.calmeto.bpu.es.salary.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmeto.bpu.es.salary.R;

/**
 * 加载中对话框，内容为layout_loading_dialog（含R.id.progress）
 */
public class CustomDialog extends Dialog {

    private View contentView;

    /**
     * Private, so every instance goes through create and has its content view set.
     */
    private CustomDialog(Context context) {
        super(context);
    }

    public static CustomDialog create(Context context) {
        CustomDialog dialog = new CustomDialog(context);
        dialog.contentView = View.inflate(context, R.layout.layout_loading_dialog, null);
        dialog.setContentView(dialog.contentView);
        // The back key cannot cancel it; the caller has to dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    public View getContentView() {
        return contentView;
    }
}
