/*
 * Connects AllOrderFragment to its layout. bind looks up four views by resource id in the inflated
 * source and stores them in the fragment's package-visible fields. unbind nulls the same fields,
 * so the fragment keeps no views once its view is gone.
 */
package com.calmeto.bpu.es.salary.fragment.order.order;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class AllOrderFragment$$ViewBinder<T extends AllOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is absent from the
    // layout, so each of the four views must exist there; castView then casts the view to the
    // field's type.
    view = finder.findRequiredView(source, R.id.lv_message, "field 'lvMessageAll'");
    target.lvMessageAll = finder.castView(view, R.id.lv_message, "field 'lvMessageAll'");
    view = finder.findRequiredView(source, R.id.ll_no_message, "field 'llNoMessage'");
    target.llNoMessage = finder.castView(view, R.id.ll_no_message, "field 'llNoMessage'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout_for_none, "field 'swipeRefreshLayoutForNone'");
    target.swipeRefreshLayoutForNone = finder.castView(view, R.id.swipe_refresh_layout_for_none, "field 'swipeRefreshLayoutForNone'");
  }

  @Override public void unbind(T target) {
    target.lvMessageAll = null;
    target.llNoMessage = null;
    target.swipeRefreshLayout = null;
    target.swipeRefreshLayoutForNone = null;
  }
}
