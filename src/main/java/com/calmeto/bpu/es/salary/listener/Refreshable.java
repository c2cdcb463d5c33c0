/*
 * Single-method callback asking the implementer to refresh.
 */
package com.calmeto.bpu.es.salary.listener;

public interface Refreshable {
    void refresh();
}
