package com.calmeto.bpu.es.salary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.calmeto.bpu.es.salary.ui.HouseFundQueryAcitvity;
import com.calmeto.bpu.es.salary.ui.InsurenceQueryAcitvity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class QryTmpRememberTest extends AppTestBase {
    @Test
    public void remembered() {
        signIn("13911159001");
        HouseFundQueryAcitvity a = Robolectric.buildActivity(HouseFundQueryAcitvity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.btn_query) != null);
        ((EditText) a.findViewById(R.id.input_num)).setText("110105198805120034");
        ((EditText) a.findViewById(R.id.input_password)).setText("123456");
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.cb_remember)).setChecked(true);
        a.findViewById(R.id.btn_query).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> a.findViewById(R.id.lv_phfs) != null);
        HouseFundQueryAcitvity b = Robolectric.buildActivity(HouseFundQueryAcitvity.class).setup().get();
        waitFor(() -> b.findViewById(R.id.lv_phfs) != null && b.findViewById(R.id.lv_phfs).isShown());
        System.out.println("HF2 " + texts(b.getWindow().getDecorView()).substring(0, 200));

        InsurenceQueryAcitvity c = Robolectric.buildActivity(InsurenceQueryAcitvity.class).setup().get();
        waitFor(() -> c.findViewById(R.id.btn_query) != null);
        ((EditText) c.findViewById(R.id.input_id_num)).setText("110105198805120034");
        ((EditText) c.findViewById(R.id.input_password)).setText("123456");
        ((CheckBox) c.findViewById(R.id.cb_agree)).setChecked(true);
        ((CheckBox) c.findViewById(R.id.cb_remember)).setChecked(true);
        c.findViewById(R.id.btn_query).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> c.findViewById(R.id.lv_insurence_result_table) != null);
        InsurenceQueryAcitvity d = Robolectric.buildActivity(InsurenceQueryAcitvity.class).setup().get();
        waitFor(() -> d.findViewById(R.id.lv_insurence_result_table) != null);
        System.out.println("INS2 " + texts(d.getWindow().getDecorView()).substring(0, 100));
    }
}
