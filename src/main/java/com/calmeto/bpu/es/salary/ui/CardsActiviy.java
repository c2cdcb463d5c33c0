/*
 * Shows the card list in a single container and lets it advance to the card-binding step, which
 * back undoes.
 */
package com.calmeto.bpu.es.salary.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.fragment.BindCardFragment;
import com.calmeto.bpu.es.salary.fragment.CardsFragment;

public class CardsActiviy extends BaseActivity {
  CardsFragment cardsFragment;
  private FragmentManager fragmentManager;
  private FragmentTransaction fragmentTransaction;
  private BindCardFragment nextStepFragment;

  @Override public void initView() {
    cardsFragment = new CardsFragment();
    fragmentManager = getSupportFragmentManager();
    fragmentTransaction = fragmentManager.beginTransaction();
    // The list is added without a back stack entry, so it stays the bottom page.
    fragmentTransaction.add(R.id.container, cardsFragment).commit();
  }

  @Override public void initData() {

  }

  @Override protected int getLayoutRes() {
    return R.layout.activity_base_layer;
  }

  /**
   * Each call creates a new binding fragment and a new transaction.
   */
  public void showNextStep() {
    nextStepFragment = new BindCardFragment();
    fragmentManager = getSupportFragmentManager();
    fragmentTransaction = fragmentManager.beginTransaction();
    // The back stack entry makes back restore the card list after the replace removes it.
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.replace(R.id.container, nextStepFragment);
    fragmentTransaction.commit();
  }
}
