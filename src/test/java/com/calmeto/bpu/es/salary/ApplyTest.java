/*
 * Drives service applications under Robolectric against the shared server: housing fund
 * withdrawal, medical care, a refused second application, a phone change, and opening the hospital
 * and bank card change screens. Each screen is reached by starting the app anew and tapping either
 * a tab entry or a QuickRun service. Tests check the phone format toasts and read the service
 * orders the server stored through service().
 */
package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.calmeto.bpu.es.salary.ui.Apply4MedicalCareActivity;
import com.calmeto.bpu.es.salary.ui.ApplyHouseFundActivity;
import com.calmeto.bpu.es.salary.ui.ChangeBankCard;
import com.calmeto.bpu.es.salary.ui.ChangeHospitalsActivity;
import com.calmeto.bpu.es.salary.ui.ChangePhoneActivity;
import com.calmeto.bpu.es.salary.ui.MainActivity;
import com.calmeto.bpu.es.salary.ui.QuickRunActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Apply to withdraw the housing fund, for medical reimbursement; change the phone; change hospitals/card. */
public class ApplyTest extends AppTestBase {

    /**
     * Starts the app again on each call; tab is the tab index, and item is the entry to wait for
     * and tap in that tab's content.
     */
    private <T extends Activity> T openFromTab(int tab, int item, Class<T> type) {
        MainActivity main = startApp();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(tab).performClick();
        waitFor(() -> main.findViewById(item) != null);
        main.findViewById(item).performClick();
        return next(main, type);
    }

    /** Waits for the form's GET, types the phone numbers and submits. */
    private static void submit(Activity form, int button, String phone, String backPhone) {
        // A disabled button would ignore performClick, so this waits until loading has switched it
        // on.
        waitFor(() -> form.findViewById(button) != null && form.findViewById(button).isEnabled());
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_bak_phone)).setText(backPhone);
        form.findViewById(button).performClick();
    }

    /**
     * Returns the first service order of that type, or null when none is stored; callers that
     * chain get expect one to exist.
     */
    private static Map<String, Object> service(String userId, String type) {
        for (Map<String, Object> so : server.serviceOrders(userId)) {
            if (type.equals(so.get("serviceType"))) {
                return so;
            }
        }
        return null;
    }

    @Test
    public void withdrawHouseFundThenMedicalCare() {
        String userId = signIn("13911180001");

        ApplyHouseFundActivity fund = openFromTab(3, R.id.ll_pick, ApplyHouseFundActivity.class);
        // A ten-digit number fails the format check, so a toast appears and nothing is sent.
        submit(fund, R.id.btn_submit, "1390000222", "");
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // A valid back phone is stored as backMobile next to the main number.
        submit(fund, R.id.btn_submit, "13900002222", "13900003333");
        waitFor(() -> fund.findViewById(R.id.btn_to_continue) != null);
        Map<String, Object> pickup = (Map<String, Object>) service(userId, "PHF_PICKUP").get("phfPickupInfoDTO");
        assertEquals("13900002222", pickup.get("mobile"));
        assertEquals("13900003333", pickup.get("backMobile"));

        Apply4MedicalCareActivity medical = openFromTab(1, R.id.ll_apply_medical, Apply4MedicalCareActivity.class);
        // The backup number has only nine digits, so the whole form is refused and no SOS_MEDIC
        // order exists yet.
        submit(medical, R.id.btn_submit, "13900004444", "139000055");
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(null, service(userId, "SOS_MEDIC"));
        // An empty backup number passes, so this submit goes through.
        submit(medical, R.id.btn_submit, "13900004444", "");
        waitFor(() -> medical.findViewById(R.id.btn_to_continue) != null);
        assertEquals("13900004444", ((Map<String, Object>) service(userId, "SOS_MEDIC").get("sosMedicInfoDTO")).get("mobile"));
    }

    @Test
    public void secondApplicationIsNotAllowed() {
        signIn("13911180002");
        ApplyHouseFundActivity first = openFromTab(3, R.id.ll_pick, ApplyHouseFundActivity.class);
        submit(first, R.id.btn_submit, "13900002222", "");
        waitFor(() -> first.findViewById(R.id.btn_to_continue) != null);

        // the first application is being handled: the server does not allow another, and submit stays off
        ApplyHouseFundActivity again = openFromTab(3, R.id.ll_pick, ApplyHouseFundActivity.class);
        TextView error = (TextView) again.findViewById(R.id.tv_error_message);
        // The error text is filled by the form's load, so the test waits for it before checking
        // the button.
        waitFor(() -> error.getVisibility() == View.VISIBLE && error.getText().length() > 0);
        // The server refuses the second application, so submit stays disabled on the new form.
        assertFalse(again.findViewById(R.id.btn_submit).isEnabled());
        assertTrue(error.getText().toString(), error.getText().toString().contains("办理中"));
    }

    private QuickRunActivity openQuickRun() {
        return openFromTab(0, R.id.ll_quick, QuickRunActivity.class);
    }

    /** Taps the service at index in QuickRun's first category (社保). */
    private static void tapService(QuickRunActivity quick, int index) {
        ListView list = (ListView) quick.findViewById(R.id.lv_service);
        // Row views are built straight from the adapters rather than taken from the laid-out list,
        // so each tap reaches the click listener that getView sets.
        View category = list.getAdapter().getView(0, null, list);
        GridView grid = (GridView) category.findViewById(R.id.gv_content);
        grid.getAdapter().getView(index, null, grid).performClick();
    }

    @Test
    public void changePhoneFromQuickRun() {
        String userId = signIn("13911180003");
        QuickRunActivity quick = openQuickRun();
        tapService(quick, 5);
        ChangePhoneActivity change = next(quick, ChangePhoneActivity.class);
        EditText oldPhone = (EditText) change.findViewById(R.id.et_old_phone);
        waitFor(() -> change.findViewById(R.id.btn_next).isEnabled());
        String before = oldPhone.getText().toString();
        // The current number is filled in by the load: a 1 followed by ten digits.
        assertTrue(before.matches("1\\d{10}"));

        ((EditText) change.findViewById(R.id.et_new_phone)).setText("1381234");
        // Seven digits fail the format check, and the toast is shown without a request.
        change.findViewById(R.id.btn_next).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        // performClick is called directly here, not through press, so the looper is run first to
        // let the second tap through.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) change.findViewById(R.id.et_new_phone)).setText("13812345678");
        change.findViewById(R.id.btn_next).performClick();
        waitFor(() -> change.findViewById(R.id.btn_to_continue) != null);
        // The change is stored as already FINISH, so the next load returns the new number.
        assertEquals("FINISH", service(userId, "MODIFY_MOBILE").get("status"));

        // the next GET shows the new number
        tapService(quick, 5);
        ChangePhoneActivity again = next(quick, ChangePhoneActivity.class);
        EditText shown = (EditText) again.findViewById(R.id.et_old_phone);
        waitFor(() -> shown.getText().toString().equals("13812345678"));
        // Makes sure the wait above passed because of the change, not because the old number was
        // already the new one.
        assertFalse(before.equals("13812345678"));
    }

    @Test
    public void changeHospitalsAndBankCardOpen() {
        signIn("13911180004");
        QuickRunActivity quick = openQuickRun();
        tapService(quick, 3);
        ChangeHospitalsActivity hospitals = next(quick, ChangeHospitalsActivity.class);
        // Both screens open for a fresh user and show the empty-list text.
        assertTrue(texts(hospitals.getWindow().getDecorView()).contains("暂无更多内容"));
        tapService(quick, 4);
        ChangeBankCard card = next(quick, ChangeBankCard.class);
        assertTrue(texts(card.getWindow().getDecorView()).contains("暂无更多内容"));
    }
}
