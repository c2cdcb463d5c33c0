/*
 * Static list, shared across the app, that holds the captured card photos by side.
 */
package com.scanlibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * 已拍摄的证件照片：0 为正面，1 为反面
 */
public class ScanCache {

    public static List<ImageItem> images = new ArrayList<ImageItem>();
}
