// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.OptionPicker (not served here):
// shows the options in a list dialog and hands the tapped one to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class OptionPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final Activity activity;
    private final String[] items;
    private int selectedIndex;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    public void show() {
        // The title is fixed here, whereas the library lets callers set it.
        PickDialog.show(activity, "请选择", items, selectedIndex, new PickDialog.OnPick() {
            @Override
            public void onPick(int index) {
                if (onOptionPickListener != null) {
                    onOptionPickListener.onOptionPicked(index, items[index]);
                }
            }
        });
    }
}
