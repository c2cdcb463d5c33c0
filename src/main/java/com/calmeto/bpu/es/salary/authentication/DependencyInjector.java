/*
 * Keeps one static Context, replaced by each initialize call; synchronized serializes those
 * writes.
 */
package com.calmeto.bpu.es.salary.authentication;

import android.content.Context;

/**
 * 身份验证器（Hermes）所用的全局Context
 */
public class DependencyInjector {

    private static Context context;

    public static synchronized void initialize(Context appContext) {
        context = appContext;
    }
}
