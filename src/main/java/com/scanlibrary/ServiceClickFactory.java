/*
 * Collects the app resource ids that the scan package needs into layout, view and drawable groups,
 * so its code refers to this one place instead of to R directly.
 */
package com.scanlibrary;

import com.calmeto.bpu.es.salary.R;

/**
 * 扫描库用到的资源 id，取自应用的 R
 */
final class ServiceClickFactory {

    static final class LayoutIds {
        static final int activity_camera = R.layout.activity_camera;
    }

    static final class ViewIds {
        static final int next = R.id.next;
        static final int viewfinder_view = R.id.viewfinder_view;
        static final int imFlash = R.id.imFlash;
        static final int preview_view = R.id.preview_view;
    }

    static final class DrawableIds {
        static final int light1 = R.drawable.light1;
        static final int light2 = R.drawable.light2;
        static final int save = R.drawable.save;
        static final int pic = R.drawable.pic;
    }
}
