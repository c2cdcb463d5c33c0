package com.calmeto.bpu.es.salary.util;

import android.content.Context;

import java.io.InputStream;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.util.LogUtils;

/**
 * 文本数据读取器
 */

public class AssetTextReader {

    /**
     * 将文本文件中的数据读为字符串
     *
     * @param assetFilename 文本文件路径
     */
    public static String readAssetText(final Context context, final String assetFilename) {
        LogUtils.debug("read assets file as text: " + assetFilename);
        String content = "";
        try {
            InputStream is = context.getAssets().open(assetFilename);
            content = ConvertUtils.toString(is);
        } catch (Exception e) {
            LogUtils.error(e);
        }
        return content;
    }
}
