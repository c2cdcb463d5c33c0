/*
 * Card-management screen with a toolbar, a back button, a card list and an add-card row. Tapping
 * the row hands control to the host CardsActiviy's showNextStep. Views are bound in onCreateView
 * and released in onDestroyView, and initView and initData do no work.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.ui.CardsActiviy;

public class CardsFragment extends BaseFragment {
    @Bind(R.id.lv_cards)
    ListView lvCards;
    @Bind(R.id.ll_to_add_card)
    LinearLayout llToAddCard;

    @Override
    public void initView(View view) {

    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @OnClick(R.id.ll_to_add_card)
    public void addCard() {
        // The cast requires the hosting activity to be CardsActiviy; any other host throws
        // ClassCastException on the first tap.
        CardsActiviy activity = (CardsActiviy) getActivity();
        activity.showNextStep();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.card_manage;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_mycards;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the superclass returns its view makes lvCards and llToAddCard usable from
        // here until onDestroyView unbinds them.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
