/*
 * Hosts an agent-service flow in one container and switches between an agent-service fragment and
 * a pay-insurance fragment. loadData checks the login state through AppContext: it either sends
 * the user to login or loads the current user. openAgentPay starts AgentPayActivity with request
 * code 10001. A successful result from it stores the returned base info and replaces the container
 * with the pay-insurance fragment. A result under code 10002 puts the agent-service fragment back,
 * whatever its result code.
 */
package com.calmeto.bpu.es.salary.ui;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.User;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.fragment.AgentServiceFragment;
import com.calmeto.bpu.es.salary.fragment.agency.PayInsurenceFragment;
import com.calmeto.bpu.es.salary.ui.message.MyTaskActivity;

public class AgentServiceActivity extends BaseActivity {

    private AgentServiceFragment agentServiceFragment;

    private PayInsurenceFragment payInsuranceFragment;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private User user;

    /**
     * Both flags start as ready=true and firstLaunch=false, and loadData resets them to the same
     * values. Nothing in this class sets them otherwise, so getLayoutId returns the base layer
     * layout and initView adds the first fragment.
     */
    boolean ready = true;
    boolean firstLaunch = false;
    private UserBaseInfo baseInfo = null;


    /**
     * Uses replace without adding to the back stack, so this swap cannot be undone with Back.
     */
    private void showAgentServiceFragment() {
        agentServiceFragment = new AgentServiceFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, agentServiceFragment).commit();
    }


    private void showPayInsuranceFragment() {
        payInsuranceFragment = new PayInsurenceFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Putting this transaction on the back stack lets Back undo the replace and bring back the
        // fragment it displaced.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.container, payInsuranceFragment).commit();
    }

    @Override
    public void initView() {
        // Uses add rather than replace because this is the first fragment put into the container.
        // It only runs for the flag values under which getLayoutId picks the base layer layout.
        if (ready && !firstLaunch) {
            agentServiceFragment = new AgentServiceFragment();

            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container, agentServiceFragment).commit();
        }
    }

    @Override
    public void loadData() {
        ready = true;
        firstLaunch = false;

        // When the user is not logged in, user stays null and the login screen is started on top
        // of this activity.
        if (!AppContext.getInstance().isLoggedIn()) {
            AppContext.getInstance().goToLogin(this);
        } else {
            user = AppContext.getInstance().loadUser();
        }
    }


    @Override
    protected int getLayoutId() {
        // With ready=true and firstLaunch=false, this returns activity_base_layer; ready=false
        // would give fragment_nomore whatever firstLaunch is.
        if (ready) {
            if (firstLaunch) {
                return R.layout.layout_ad;
            } else {
                return R.layout.activity_base_layer;
            }
        } else {
            return R.layout.fragment_nomore;
        }
    }


    public void openMyTasks() {
        Intent intent = new Intent(this, MyTaskActivity.class);
        startActivity(intent);
    }

    public void openAgentPay() {
        Intent intent = new Intent(this, AgentPayActivity.class);
        // Code 10001 is the value onActivityResult matches before it reads the returned extras.
        startActivityForResult(intent, 10001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply under 10001 is read, and data is dereferenced without a null
        // check. That reply must therefore carry an Intent with a Serializable "userBaseInfo"
        // extra of type UserBaseInfo, or the cast fails.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            baseInfo = (UserBaseInfo) data.getSerializableExtra("userBaseInfo");
            showPayInsuranceFragment();
        } else if (requestCode == 10002) {
            showAgentServiceFragment();
        }
    }


}
