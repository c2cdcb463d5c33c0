/*
 * Holder for the bitmap of one captured card photo.
 */
package com.scanlibrary;

import android.graphics.Bitmap;

/**
 * 一张拍摄的证件照片
 */
public class ImageItem {

    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
