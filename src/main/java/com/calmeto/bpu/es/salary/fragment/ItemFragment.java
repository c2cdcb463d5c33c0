/*
 * Shows hospitals supplied by the hosting SelectHospitalActivity, filtered by a keyword, as a
 * one-column list or a grid. onAttach takes the click listener from the context. onCreate casts
 * the activity and reads the column count, and onCreateView builds the list with an adapter over
 * the filtered hospitals. Pull-to-refresh calls loadHospitals, which asks the activity to query
 * again, passing a handler that turns message 0x00 into a network-failure toast. The keyword given
 * through setKeyword is read when the view is built and on each refresh.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.HospitalAdapter;
import com.calmeto.bpu.es.salary.listener.HospitalCheckListener;
import com.calmeto.bpu.es.salary.bean.ItemContent;
import com.calmeto.bpu.es.salary.ui.SelectHospitalActivity;

import java.util.List;

public class ItemFragment extends Fragment {

    /**
     * Argument key whose int value sets columnCount; without arguments the count stays 1.
     */
    private static String columnCountKey = "column-count";

    private int columnCount = 1;

    private List<ItemContent.Hospital> hospitals ;

    private RecyclerView recyclerView;

    private HospitalAdapter adapter;

    private SelectHospitalActivity activity;

    private String keyword;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private Handler handler;

    private void initActivity() {
        activity = (SelectHospitalActivity) getActivity();
    }

    private void initHandler() {
        // The no-argument Handler uses the looper of the thread running onCreate, so messages sent
        // by queryHospitals are handled on that thread.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Only code 0x00 is handled; other message codes are ignored.
                switch (msg.what){
                    case 0x00:{
                        Toast.makeText(getActivity(),R.string.prompt_net_falied,Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            }
        };
    }

    public void loadHospitals(){
        // Replaces the field with the activity's fresh result, then asks the adapter to redraw.
        hospitals = activity.queryHospitals(handler,keyword);
        adapter.notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private HospitalCheckListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails at attach time when the host does not implement HospitalCheckListener, before any
        // click could need it.
        if (! (context instanceof HospitalCheckListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }

        listener = (HospitalCheckListener) context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHandler();
        initActivity();
        if (getArguments() != null) {
            columnCount = getArguments().getInt(columnCountKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        ButterKnife.bind(this, view);
        // Set the adapter
        if (view instanceof SwipeRefreshLayout) {
            Context context = view.getContext();

            recyclerView = (RecyclerView) view.findViewById(R.id.list);
            // A count of 0 or 1 gives a single-column list, while 3, for example, gives a grid
            // three cells wide.
            if (columnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
            }
            this.hospitals = activity.filterHospitals(keyword);
            // The adapter is created only for a non-null list, and it works on that same list
            // object.
            if(hospitals !=null) {
                adapter = new HospitalAdapter(this.hospitals, listener);
                recyclerView.setAdapter(adapter);
            }
        }else {
            Toast.makeText(getActivity(),"数据加载失败",Toast.LENGTH_SHORT).show();
        }
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHospitals();
                Toast.makeText(getActivity(),"刷新成功",Toast.LENGTH_SHORT).show();
                // The reload above runs synchronously, so the spinner stops right after it
                // returns.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener taken in onAttach.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
