/*
 * Opens screens directly by explicit intent and checks that each shows its main view or its
 * empty-state text. open builds an activity and runs it through setup, and shown lets the main
 * looper run before it gathers the window's text. host places a fragment into an activity's
 * container so that views it reaches through its host are there. A single test covers all screens
 * after one sign-in.
 */
package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import com.calmeto.bpu.es.salary.fragment.agency.UploadImageFragment;
import com.calmeto.bpu.es.salary.fragment.hospitals.ChangeHospitalsSuccessFragment;
import com.calmeto.bpu.es.salary.fragment.order.order.CancelFragment;
import com.calmeto.bpu.es.salary.ui.AgentPayActivity;
import com.calmeto.bpu.es.salary.ui.AgentServiceActivity;
import com.calmeto.bpu.es.salary.ui.BaseInfoAcitivty;
import com.calmeto.bpu.es.salary.ui.CardsActiviy;
import com.calmeto.bpu.es.salary.ui.ChangePhoneActivity;
import com.calmeto.bpu.es.salary.ui.InsurenceHousefundDetailActivity;
import com.calmeto.bpu.es.salary.ui.PayInsurenceActivity;
import com.calmeto.bpu.es.salary.ui.PersonInfoActivity;
import com.calmeto.bpu.es.salary.ui.RepayActivity;
import com.calmeto.bpu.es.salary.ui.ServiceOrderActivity;
import com.calmeto.bpu.es.salary.ui.message.MyTaskActivity;
import com.scanlibrary.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Screens of the first commit that nothing navigates to: each opens through an intent with its main view. */
public class OpenScreensTest extends AppTestBase {

    /**
     * setup takes the activity through create, start and resume, so its views exist when it
     * returns.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * The looper is idled first so that posted work has drawn its views before the text is read.
     */
    private static String shown(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return texts(activity.getWindow().getDecorView());
    }

    /** Adds the fragment to the activity it casts its host to, the way that activity adds its own fragments. */
    private static Activity host(Activity activity, Fragment fragment) {
        // The fragment replaces whatever is in R.id.container and appears only after the looper
        // runs.
        activity.getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void eachScreenOpensWithItsMainView() {
        signIn("13911190101");

        AgentServiceActivity agent = open(AgentServiceActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ListView services = (ListView) agent.findViewById(R.id.lv_agent_service);
        assertEquals(2, services.getAdapter().getCount());
        // Clicking the second service row must start MyTaskActivity, read from the activity's next
        // started intent.
        services.getAdapter().getView(1, null, services).performClick();
        assertEquals(MyTaskActivity.class.getName(), shadowOf(agent).getNextStartedActivity().getComponent().getClassName());

        assertNotNull(open(BaseInfoAcitivty.class).findViewById(R.id.btn_person_info));

        CardsActiviy cards = open(CardsActiviy.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(cards.findViewById(R.id.lv_cards));
        // showNextStep switches the cards screen to its next form, whose phone-number input must
        // then be present.
        cards.showNextStep();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(cards.findViewById(R.id.input_new_loginid));

        // Each of the four screens must show the no-more-content text.
        for (Class<? extends Activity> type : new Class[]{InsurenceHousefundDetailActivity.class, PersonInfoActivity.class,
                PayInsurenceActivity.class, RepayActivity.class}) {
            assertTrue(type.getSimpleName(), shown(open(type)).contains("暂无更多内容"));
        }

        // ServiceOrderActivity asks the server for the user (ServiceApi.getByUrl), then shows NoServiceOrderFragment
        ShadowToast.reset();
        ServiceOrderActivity orders = open(ServiceOrderActivity.class);
        waitFor(() -> texts(orders.getWindow().getDecorView()).contains("暂无服务单"));
        // No toast means the user request made while loading did not end in an error message.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        CaptureActivity capture = open(CaptureActivity.class);
        assertNotNull(capture.findViewById(R.id.preview_view));
        assertNotNull(capture.findViewById(R.id.viewfinder_view));

        UploadImageFragment uploadImage = new UploadImageFragment();
        // The fragment is given an empty arguments bundle.
        uploadImage.setArguments(new Bundle());
        // AgentPayActivity is started with the serviceType extra set to "sos" before the upload
        // fragment is hosted in it.
        Activity upload = host(Robolectric.buildActivity(AgentPayActivity.class,
                new Intent().putExtra("serviceType", "sos")).setup().get(), uploadImage);
        assertNotNull(upload.findViewById(R.id.btn_pic_upload));
        Activity changed = host(open(ChangePhoneActivity.class), new ChangeHospitalsSuccessFragment());
        assertNotNull(changed.findViewById(R.id.btn_to_continue));
        // A second ServiceOrderActivity hosts CancelFragment, whose empty-state refresh layout
        // must be present.
        Activity cancelled = host(open(ServiceOrderActivity.class), new CancelFragment());
        assertNotNull(cancelled.findViewById(R.id.swipe_refresh_layout_for_none));
    }
}
