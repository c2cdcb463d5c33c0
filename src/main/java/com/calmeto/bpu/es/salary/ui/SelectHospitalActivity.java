/*
 * Screen that lets the user pick up to five hospitals from a server list, grouped into one tab per
 * district after a leading all-hospitals tab, and hands the picks back to the caller. The starting
 * picks come in through the intent. HospitalListSubscriber receives the hospitals, marks those
 * already picked, groups them by district into hospitalsByDistrict and then builds the tabs.
 * filterHospitals and queryHospitals serve a district's list on demand. onHospitalChecked, the
 * HospitalCheckListener callback, edits selectedHospitals and refreshes the counters, and the pay
 * button returns the list as the result.
 */
package com.calmeto.bpu.es.salary.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.listener.HospitalCheckListener;
import com.calmeto.bpu.es.salary.adapter.HospitalAdapter;
import com.calmeto.bpu.es.salary.adapter.ItemFragmentPagerAdapter;
import com.calmeto.bpu.es.salary.adapter.SelectedHospitalAdapter;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.ItemContent;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.OrderRepository;
import com.calmeto.bpu.es.salary.util.AppHelper;
import com.calmeto.bpu.es.salary.widget.CustomDialog;
import com.calmeto.bpu.es.salary.widget.ProgressWheel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;
import rx.observables.GroupedObservable;

public class SelectHospitalActivity extends AppCompatActivity implements HospitalCheckListener {

    @Bind(R.id.iv_up)
    ImageView ivUp;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @Bind(R.id.btn_pay)
    Button btnPay;
    @Bind(R.id.linearlayout)
    LinearLayout linearlayout;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @Bind(R.id.bottom)
    RelativeLayout bottom;

    @Bind(R.id.tv_hospital)
    TextView tvHospital;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_street_hospital)
    TextView tvStreetHospital;
    @Bind(R.id.tv_street_num)
    TextView tvStreetNum;

    /**
     * Popup listing the current picks, built once in initPopup; the arrow button toggles it.
     */
    private PopupWindow selectedPopup;

    /**
     * Full server list, shown on the leading tab; null until the first non-empty response.
     */
    List<ItemContent.Hospital> allHospitals;
    /**
     * Picks passed in under "hospitalsSelected" and then edited in place. The popup adapter is
     * built over this same list object, so it sees changes once notified.
     */
    public List<ItemContent.Hospital> selectedHospitals;

    /**
     * Maps each district name to its hospitals and is rebuilt on each non-empty response; its keys
     * become the tab titles after the leading all tab.
     */
    Map<String, List<ItemContent.Hospital>> hospitalsByDistrict;

    ProgressWheel progressWheel;
    /**
     * Static, so it is replaced each time an instance of this screen is created.
     */
    private static CustomDialog loadingDialog;
    private ItemFragmentPagerAdapter pagerAdapter;

    private ApiSubscriber<Data> hospitalSubscriber;
    /**
     * Latest text of the search box, applied as a filter to the current page on every change.
     */
    private String searchKeyword;

    private ImageView flyImage;
    private int selectedTabIndex;
    /**
     * Index of the page last reset by refreshPage; when the current page differs, its filter is
     * reset before the keyword is applied.
     */
    private int lastPageIndex;
    /**
     * Size of selectedHospitals cached by the last updateCounts and read by showPopup.
     */
    private int selectedCount;
    /**
     * How many picks are community hospitals, recounted from zero in updateCounts.
     */
    private int streetCount;

    private ListView selectedListView;
    private SelectedHospitalAdapter selectedAdapter;
    private ViewGroup overlayContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hospital);
        ButterKnife.bind(this);
        // The dialog must exist before initData, because the request's onStart shows it. initData
        // must run before bindListeners, since updateCounts and initPopup read selectedHospitals.
        loadingDialog = CustomDialog.create(this);
        progressWheel = (ProgressWheel) loadingDialog.getContentView().findViewById(R.id.progress);
        initData();
        bindListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.findItem(R.id.ab_search);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // Starts the hospital request and reads the caller's picks. The extra must be present,
        // because updateCounts and the popup adapter use the list without a null check.
        fetchHospitals();
        selectedHospitals = (List<ItemContent.Hospital>) getIntent().getSerializableExtra("hospitalsSelected");
    }


    /*******************
     * 搜索相关效果
     *******************/
    @OnClick(R.id.tv_search)
    public void showSearch() {
        // Swaps the tappable placeholder for the search row and focuses the input.
        tvSearch.setVisibility(View.GONE);
        etSearch.requestFocus();
        llSearch.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_cancel)
    public void hidSearch() {
        tvSearch.setVisibility(View.VISIBLE);
        // Clearing the text fires the text watcher, so the current page is refiltered with an
        // empty keyword.
        etSearch.setText("");
        etSearch.clearFocus();
        llSearch.setVisibility(View.GONE);
    }


    private void updateCounts() {
        // Recomputes both counters from selectedHospitals and enables payment only when at least
        // one hospital is picked. For example, two picks, one with a type containing "社区", show
        // "2家" and "1家".
        selectedCount = selectedHospitals.size();
        SpannableStringBuilder totalCountText = buildHighlightedText(selectedCount + "家");
        tvNum.setText(totalCountText);
        streetCount = 0;
        if (!selectedHospitals.isEmpty()) {
            for (ItemContent.Hospital hos : selectedHospitals) {
                if (hos.getHospType().contains("社区")) {
                    streetCount++;
                }
            }
        }
        SpannableStringBuilder streetCountText = buildHighlightedText(streetCount + "家");
        tvStreetNum.setText(streetCountText);

        if (selectedCount == 0) {
            btnPay.setEnabled(false);
        } else {
            btnPay.setEnabled(true);
        }
    }

    private SpannableStringBuilder buildHighlightedText(String hight) {
        // Colours all but the last character, so the number is highlighted and the trailing unit
        // is not. For "12家" the span runs from index 0 to 2 exclusive, which is "12".
        int textEnd = hight.length() - 1;
        SpannableStringBuilder b = new SpannableStringBuilder(hight);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimaryLight));
        b.setSpan(span, 0, textEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return b;
    }

    private void bindListeners() {
        // Wires the listeners not generated by the binder, fills the counters once from the
        // incoming picks, and builds the popup last. The arrow listener reads selectedPopup only
        // when tapped.
        rlTopbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires on each edit, so filtering runs on every keystroke,
                // including the clearing done by hidSearch.
                searchKeyword = s.toString();
                onSearchChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result reuses the intent that started this screen, so its other extras
                // travel back too; -1 is the value of RESULT_OK.
                Intent i = getIntent();
                i.putExtra("hospitals", (Serializable) selectedHospitals);
                setResult(-1, i);
                finish();
            }
        });
        updateCounts();
        ivUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedPopup.isShowing()) {
                    showPopup();
                } else {
                    hidePopup();
                }
            }
        });
        initPopup();
    }

    private void onSearchChanged() {
        // Records the selected tab and refilters the shown page with searchKeyword.
        selectedTabIndex = tabLayout.getSelectedTabPosition();
        refreshPage(selectedTabIndex);
    }

    private void scrollToTop() {
        // Reaches into the current page fragment's view for its RecyclerView with id list, so that
        // fragment must already have its view created.
        RecyclerView recyclerView = (RecyclerView) pagerAdapter.getItem(viewPager.getCurrentItem()).getView().findViewById(R.id.list);
        recyclerView.smoothScrollToPosition(0);
    }

    private void refreshAllPages() {
        // Redraws every page so the check marks match selectedHospitals. A page whose fragment has
        // no view yet throws, is logged and skipped, so the other pages still refresh.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getItem(i);
            try {
                RecyclerView recyclerView = (RecyclerView) fragment.getView().findViewById(R.id.list);
                HospitalAdapter adapter = (HospitalAdapter) recyclerView.getAdapter();
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void refreshPage(int index) {
        // When the pager has moved since the last call, the now-current page's filter is reset and
        // its index recorded. The same page is then filtered with searchKeyword. Unlike the reset
        // step, the filter step has no try block, so the current page must have a view.
        int currentPageIndex = viewPager.getCurrentItem();
        if (currentPageIndex != lastPageIndex) {
            Fragment lastFragment = pagerAdapter.getItem(currentPageIndex);
            try {
                RecyclerView lastRecyclerView = (RecyclerView) lastFragment.getView().findViewById(R.id.list);
                HospitalAdapter lastAdapter = (HospitalAdapter) lastRecyclerView.getAdapter();
                lastAdapter.resetFilter();
                lastPageIndex = currentPageIndex;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Fragment currentFragment = pagerAdapter.getItem(currentPageIndex);
        RecyclerView currentRecyclerView = (RecyclerView) currentFragment.getView().findViewById(R.id.list);
        HospitalAdapter currentAdapter = (HospitalAdapter) currentRecyclerView.getAdapter();
        currentAdapter.filter(searchKeyword);
    }

    private void clearSelection() {
        // Clears each pick's checked flag before emptying the list, then refreshes the popup list,
        // all pages and the counters.
        for (ItemContent.Hospital hosp : selectedHospitals) {
            hosp.setChecked(false);
        }
        selectedHospitals.clear();
        selectedAdapter.notifyDataSetChanged();
        refreshAllPages();
        updateCounts();
    }

    private ViewGroup createOverlay() {
        // Adds a full-size transparent layer to the window's decor view, so a view placed in it
        // draws above all the content; each call adds a new layer.
        ViewGroup overlay = new LinearLayout(this);
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(params);
        overlay.setBackgroundResource(android.R.color.transparent);
        decor.addView(overlay);
        return overlay;
    }

    private void animateToCart(View sourceView) {
        // Takes the tapped view's window position as the start point of the flying marker image.
        int[] position = new int[2];
        sourceView.getLocationInWindow(position);
        flyImage = new ImageView(this);
        flyImage.setImageResource(R.mipmap.sign);
        animateFly(flyImage, position);
    }

    private void animateFly(final View view, int[] source) {
        // Moves the marker from the source point toward the bottom bar over 200 ms. X changes
        // linearly while Y accelerates, so together they trace a curve.
        overlayContainer = null;
        overlayContainer = createOverlay();
        overlayContainer.addView(view);
        // Margins put the marker at the source coordinates; this works because the overlay sits at
        // the decor view's origin.
        View container = placeAtLocation(overlayContainer, view, source);
        int[] destination = new int[2]; // 最终点
        bottom.getLocationInWindow(destination);
        // Example: a source x of 100 and a bar x of 20 give a deltaX of -40; the extra 40 pixels
        // shift the landing point right of the bar's left edge.
        int deltaX = destination[0] - source[0] + 40; //文件X轴变化
        int deltaY = destination[1] - source[1]; //文件Y轴变化
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, deltaX, 0, 0); //X轴变化
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, deltaY);//Y轴变化
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);
        // false keeps each child's own interpolator instead of one shared by the whole set.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(translateAnimationY);
        animationSet.addAnimation(translateAnimationX);
        animationSet.setDuration(200); //设置时长
        container.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The marker is hidden when the flight ends.
                view.setVisibility(View.GONE);
            }
        });
    }

    private View placeAtLocation(ViewGroup root, View view, int[] location) {
        // Sets margins equal to the window coordinates and returns the same view. For example,
        // location (120, 560) gives a leftMargin of 120 and a topMargin of 560.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    /*******************
     * 数据请求
     *******************/
    /**
     * 查询医院
     */
    public List<ItemContent.Hospital> queryHospitals(Handler handler, final String district) {
        // dispatchMessage calls the handler synchronously on the calling thread, so its handling
        // of message 1 finishes before the list is returned.
        Message startMsg = Message.obtain();
        startMsg.what = 1; // queryMessage
        handler.dispatchMessage(startMsg);
        return filterHospitals(district);
    }

    public List<ItemContent.Hospital> filterHospitals(final String district) {
        // District keys are checked first, then the all tab's title. Any other name yields a new
        // empty list.
        if (hospitalsByDistrict.containsKey(district)) {
            return hospitalsByDistrict.get(district);
        } else if ("全部".equals(district)) {
            return allHospitals;
        } else {
            return new ArrayList<ItemContent.Hospital>();
        }
    }

    public void fetchHospitals() {
        // Each call replaces the stored subscriber; results arrive through HospitalListSubscriber.
        hospitalSubscriber = new HospitalListSubscriber(this);
        OrderRepository.getInstance().loadHospitals(hospitalSubscriber);
    }

    /**
     * 把医院归入所在区
     */
    interface ChangeDistrictTask {
        ItemContent.Hospital addToDistrict(ItemContent.Hospital hospital);
    }

    /*******************
     * 选项卡相关效果
     *******************/
    final void setupTabs() {
        // Tabs are ordered with "全部" first, then the district keys in the HashMap's unspecified
        // order. The adapter receives these titles along with the top-bar title text.
        Set<String> districts = hospitalsByDistrict.keySet();
        List<String> tabs = new ArrayList<String>(districts);
        tabs.add(0, "全部");
        pagerAdapter = new ItemFragmentPagerAdapter(this.getSupportFragmentManager(),
                this, tvTitle.getText().toString(), tabs);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Scrollable mode lets a long row of district tabs scroll horizontally.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void removeSelectedAt(int index) {
        // index is a position in selectedHospitals. The hospital is unchecked before removal so
        // the pages redraw without its mark.
        selectedHospitals.get(index).setChecked(false);
        selectedHospitals.remove(index);
        refreshAllPages();
        updateCounts();
    }

    @Override
    public boolean onHospitalChecked(boolean isChecked, View v, ItemContent.Hospital h) {
        // At most five picks: checking a sixth returns false and changes nothing, while unchecking
        // is never refused.
        if (isChecked && selectedHospitals.size() >= 5) {
            return false;
        }
        h.setChecked(isChecked);
        if (isChecked) {
            selectedHospitals.add(h);
        } else {
            // The contains guard makes unchecking a hospital that is not in the list a no-op.
            if (selectedHospitals.contains(h)) {
                selectedHospitals.remove(h);
            }
        }
        updateCounts();
        // The fly animation runs only for additions.
        if (isChecked) {
            animateToCart(v);
        }
        return true;
    }

    void setLoadingVisible(boolean vis) {
        if (vis) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    private void initPopup() {
        // Builds the picks popup once. It is focusable and has a background drawable, so a tap
        // outside dismisses it, and dismissal restores full window opacity.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_hospital, null);
        selectedPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectedPopup.setFocusable(true);
        //选中一个点击其他地方消失
        ColorDrawable cd = new ColorDrawable(0xffffffff);
        selectedPopup.setBackgroundDrawable(cd);
        selectedPopup.setAnimationStyle(R.style.mypopwindow_anim_style);

        Button btnClear = (Button) view.findViewById(R.id.tv_delete_all);
        selectedListView = (ListView) view.findViewById(R.id.lv_selected_hospital);
        // The adapter wraps selectedHospitals itself, so clearSelection only needs a notify.
        selectedAdapter = new SelectedHospitalAdapter(SelectHospitalActivity.this, selectedHospitals);
        selectedListView.setAdapter(selectedAdapter);
        // The list height is fitted to its rows here and again each time the popup opens, since
        // the number of picks changes.
        AppHelper.setListViewHeightByChildren(selectedListView);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
                hidePopup();
            }
        });
        selectedPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    public void setWindowAlpha(float f) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = f;
        getWindow().setAttributes(params);
    }

    private void showPopup() {
        // Sets the up arrow even when nothing is picked, in which case a toast replaces the popup.
        // Otherwise the popup is anchored to the window bottom and lifted by the bar's height so
        // it sits just above it.
        ivUp.setImageResource(R.mipmap.arrow_up);
        if (selectedCount < 1) {
            Toast.makeText(SelectHospitalActivity.this, "暂无已选定点医院", Toast.LENGTH_SHORT).show();
        } else {
            setWindowAlpha(1f);
            AppHelper.setListViewHeightByChildren(selectedListView);
            selectedPopup.showAtLocation((View) findViewById(R.id.bottom), Gravity.BOTTOM, 0, findViewById(R.id.bottom).getHeight());
        }
    }

    private void hidePopup() {
        ivUp.setImageResource(R.mipmap.arrow_down);
        selectedPopup.dismiss();
    }

    /**
     * Holds the activity and drives it through the request. It shows the dialog on start and hides
     * it on completion; on each error kind it shows a message and closes the screen.
     */
    static class HospitalListSubscriber extends ApiSubscriber<Data> {
        final SelectHospitalActivity activity;

        HospitalListSubscriber(SelectHospitalActivity activity) {
            super();
            this.activity = activity;
        }

        private String addToDistrict(ItemContent.Hospital h) {
            // Appends the hospital to its district's list, creating the list the first time that
            // district appears, and returns the district as the group key. For example, three
            // hospitals in two districts yield two map entries with lists of sizes 2 and 1.
            String dist = h.getAddrDist();
            List<ItemContent.Hospital> oneDistrict;
            if (activity.hospitalsByDistrict.containsKey(dist)) {
                oneDistrict = activity.hospitalsByDistrict.get(dist);
                oneDistrict.add(h);
            } else {
                oneDistrict = new ArrayList<ItemContent.Hospital>();
                oneDistrict.add(h);
                activity.hospitalsByDistrict.put(dist, oneDistrict);
            }
            return dist;
        }

        @Override
        public void onStart() {
            super.onStart();
            activity.setLoadingVisible(true);
        }

        @Override
        protected void onError(ApiException ex) {
            activity.setLoadingVisible(false);
            Toast.makeText(activity, ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            activity.finish();
        }

        @Override
        protected void onServerError(ApiException ex) {
            activity.setLoadingVisible(false);
            Toast.makeText(activity, ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            activity.finish();
        }

        @Override
        protected void onNetworkError(ApiException ex) {
            // Network errors show the cause's message rather than the display message.
            Toast.makeText(activity, ex.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            activity.setLoadingVisible(false);
            activity.finish();
        }

        @Override
        public void onCompleted() {
            activity.setLoadingVisible(false);
        }

        @Override
        public void onNext(Data data) {
            List<ItemContent.Hospital> hospitals = data.getHospitals();
            if (hospitals == null) {
                Toast.makeText(activity, R.string.notice_get_hospitals_fail, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!hospitals.isEmpty()) {
                activity.allHospitals = hospitals;
                // The map is recreated for each response, so districts from an earlier response do
                // not linger.
                activity.hospitalsByDistrict = new HashMap<String, List<ItemContent.Hospital>>();
                // Incoming picks are matched with List.contains, so matching depends on the
                // hospital type's equals.
                for (ItemContent.Hospital hos : activity.selectedHospitals) {
                    if (activity.allHospitals.contains(hos)) {
                        hos.setChecked(true);
                    }
                }
                // the key selector fills hospitalsByDistrict while grouping
                Observable.from(activity.allHospitals).groupBy(
                        hospital -> addToDistrict(hospital)).subscribe(
                        new DistrictGroupAction(this));
                // Observable.from emits the list synchronously on subscribe, so the map is
                // complete when the tabs are built.
                activity.setupTabs();
            } else {
                Toast.makeText(activity, R.string.notice_get_hospitals_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Receives each district group; its call does nothing, since the grouping work happens in the
     * key selector.
     */
    static class DistrictGroupAction implements Action1<GroupedObservable<String, ItemContent.Hospital>> {
        final HospitalListSubscriber subscriber;

        DistrictGroupAction(HospitalListSubscriber subscriber) {
            super();
            this.subscriber = subscriber;
        }

        @Override
        public void call(GroupedObservable<String, ItemContent.Hospital> district) {
        }
    }
}
