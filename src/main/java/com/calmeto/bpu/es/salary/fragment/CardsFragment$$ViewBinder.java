/*
 * Connects a CardsFragment's list view and add-card layout to the views with matching ids. A click
 * on that layout calls addCard, and unbind nulls both fields.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class CardsFragment$$ViewBinder<T extends CardsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_cards, "field 'lvCards'");
    target.lvCards = finder.castView(view, R.id.lv_cards, "field 'lvCards'");
    view = finder.findRequiredView(source, R.id.ll_to_add_card, "field 'llToAddCard' and method 'addCard'");
    target.llToAddCard = finder.castView(view, R.id.ll_to_add_card, "field 'llToAddCard'");
    // addCard takes no argument, so the clicked view is not passed on; debouncing drops a repeat
    // tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.addCard();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvCards = null;
    target.llToAddCard = null;
  }
}
