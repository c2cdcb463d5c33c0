package com.calmeto.bpu.es.salary.util;

import android.os.CountDownTimer;
import android.widget.Button;

public class SendCodeTimer extends CountDownTimer {

    private final Button button;

    public SendCodeTimer(Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onFinish() {
        button.setText("重新发送");
        button.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "秒");
    }
}
