// Stand-in for AndroidPicker (cn.qqtheme.framework, not served here): the list dialog the pickers
// of this stand-in show in place of the library's wheel popup. A tap on an item picks it; "确定"
// picks the item that is checked (the pre-selected one until another is tapped).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

final class PickDialog {

    interface OnPick {
        void onPick(int index);
    }

    private PickDialog() {
    }

    static AlertDialog show(Activity activity, String title, String[] items, int selectedIndex, final OnPick onPick) {
        final int checked = selectedIndex >= 0 && selectedIndex < items.length ? selectedIndex : 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onPick.onPick(which);
                    }
                })
                .setNegativeButton("取消", null);
        if (items.length > 0) {
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                    onPick.onPick(position >= 0 ? position : checked);
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
