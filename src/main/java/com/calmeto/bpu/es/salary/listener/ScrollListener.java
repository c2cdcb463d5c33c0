/*
 * Receives the new and old scroll positions of an ObservableScrollView.
 */
package com.calmeto.bpu.es.salary.listener;

import com.calmeto.bpu.es.salary.widget.ObservableScrollView;

public interface ScrollListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
