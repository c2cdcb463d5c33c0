/*
 * Lists the tabs the main screen can show. Each one pairs a label string, a title-bar string, an
 * icon drawable and the class the tab hosts. setupTabs reads these values by ordinal, so
 * reordering the constants changes which tabs appear. onTabChanged matches tabs by their title
 * string. The setters change the single shared instance of a constant, so any change shows up in
 * every later read in the process.
 */
package com.calmeto.bpu.es.salary.ui;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.fragment.MainAskFragment;
import com.calmeto.bpu.es.salary.fragment.MainFragment;
import com.calmeto.bpu.es.salary.fragment.MainHouseFragment;
import com.calmeto.bpu.es.salary.fragment.MainInsurenceFragment;
import com.calmeto.bpu.es.salary.fragment.MainSalaryFragment;
import com.calmeto.bpu.es.salary.push.activity.ImChatActivity;

public enum MainTab {
    /**
     * For MAIN the name and title are the same string. Only ASK and IM use a different title,
     * contact_us, from their tab label.
     */
    MAIN(R.string.main, R.string.main, R.drawable.tab_icon_main, MainFragment.class),
    INSURENCE(R.string.insurence, R.string.insurence, R.drawable.tab_icon_insurence, MainInsurenceFragment.class),
    ASK(R.string.main_tab_ask, R.string.contact_us,
            R.drawable.tab_icon_ask, MainAskFragment.class),
    /**
     * HOUSE and SALARY are declared on this line. IM, declared last, hosts an activity class
     * instead of a fragment and fills slot 2 for logged-in users.
     */
    HOUSE(R.string.house_fund, R.string.house_fund,
            R.drawable.tab_icon_house,
            MainHouseFragment.class), SALARY(R.string.salary,
            R.string.salary, R.drawable.tab_icon_salary,
            MainSalaryFragment.class),
    /**
     * IM 聊天界面
     */
    IM(R.string.main_tab_ask, R.string.contact_us,
            R.drawable.tab_icon_ask,
            ImChatActivity.class);


    /**
     * Enum constructors are private whatever the modifier, so the constants above are the only
     * instances.
     */
    private MainTab(int name, int title, int res, Class<?> clz) {
        this.resName = name;
        this.resTitle = title;
        this.resIcon = res;
        this.clz = clz;
    }

    private int resName, resIcon;
    private int resTitle;
    private Class<?> clz;

    public Class<?> getClz() {
        return clz;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getResName() {
        return resName;
    }

    public int getResTitle() {
        return resTitle;
    }

    /**
     * Changing a value here affects every screen that reads this constant afterwards.
     */
    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setResName(int resName) {
        this.resName = resName;
    }

    public void setResTitle(int resTitle) {
        this.resTitle = resTitle;
    }

}
