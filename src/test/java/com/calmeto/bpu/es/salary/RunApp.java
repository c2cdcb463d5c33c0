package com.calmeto.bpu.es.salary;

import android.app.Dialog;

import com.calmeto.bpu.es.salary.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the backend replacement, launches ui.AppStart the way Android does,
 * lets the splash run and prints the screen reached (not part of the test suite).
 */
public class RunApp extends AppTestBase {

    @Test
    public void run() {
        MainActivity main = startApp();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog is null when no dialog was shown. Otherwise the dialog's texts are
        // printed on one line.
        if (dialog != null) {
            System.out.println("[dialog] " + texts(dialog.getWindow().getDecorView()).replace("\n", " "));
        }
        System.out.println("[screen] " + main.getClass().getName());
        System.out.println("[texts] " + texts(main.findViewById(android.R.id.content)));
    }
}
