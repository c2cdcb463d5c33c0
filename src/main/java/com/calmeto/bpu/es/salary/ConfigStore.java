/*
 * Persists key/value settings as a java.util.Properties file named "config" inside the app's
 * private "config" directory. Every read loads the whole file, and every write loads it, changes
 * the copy in memory, and rewrites the file, so each change is stored at once. A single instance
 * keeps the first Context it was given. Static fields also hold fixed page addresses and
 * external-storage download paths, and saveBitmap writes a bitmap as JPEG.
 */
package com.calmeto.bpu.es.salary;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 配置文件工具
 *
 */
public class ConfigStore {

    /**
     * Created on first getInstance call; later calls ignore the context they pass.
     */
    private static ConfigStore instance;
    private Context context;


    //申请页面地址
    public static String applyUrlGjj = "https://www.salary-portal.example//cms/p/apply_gjj?_dec=false";
    public static String applyUrlBx = "https://www.salary-portal.example//cms/p/apply_bx?_dec=false";

    /**
     * Computed once when the class loads, from the external storage root.
     */
    public static final String storageRoot = Environment.getExternalStorageDirectory() + File.separator;
    public static final String downloadDir = storageRoot + "esSalary" + File.separator + "download"
            + File.separator;

    public static ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore();
            instance.context = context;

        }
        return instance;
    }

    public static File saveBitmap(Bitmap bitmap, String imgPath) {
        File f = new File(imgPath);
        Log.e("filesize", f.length() + "B");
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Always JPEG at quality 100, whatever extension imgPath has.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Errors are only printed, so callers get the File whether or not the write worked.
        return f;
    }

    private void saveProperties(final Properties prop) {
        FileOutputStream fos = null;
        try {
            // getDir creates the private directory if it is missing.
            File dirConf = context.getDir("config", Context.MODE_PRIVATE);
            File conf = new File(dirConf, "config");
            fos = new FileOutputStream(conf);
            // Rewrites the whole file with the given properties and no header comment.
            prop.store(fos, null);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Errors while closing are ignored.
                fos.close();
            } catch (Exception e) {
            }
        }
    }


    /**
     * 读取String 类型的数据
     */
    public String getValue(String key) {
        // loadProperties always returns an object, so an absent key yields null from getProperty.
        Properties props = loadProperties();
        if (props != null) {
            return props.getProperty(key);
        }
        return null;
    }

    public Properties loadProperties() {
        FileInputStream fis = null;
        Properties props = new Properties();
        try {
            File dirConf = context.getDir("config", Context.MODE_PRIVATE);
            fis = new FileInputStream(dirConf.getPath() + File.separator + "config");
            // A missing or unreadable file leaves props empty, so a first run sees an empty
            // configuration.
            props.load(fis);
        } catch (Exception e) {
        } finally {
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return props;
    }


    public void setValue(String key, String value) {
        Properties props = loadProperties();
        // Properties rejects null values with a NullPointerException; AppContext.putConfigValue
        // filters out empty values before calling this.
        props.setProperty(key, value);
        saveProperties(props);
    }

    public void setValues(Properties ps) {
        Properties props = loadProperties();
        // Existing keys are overwritten, other stored keys kept.
        props.putAll(ps);
        saveProperties(props);
    }

    public void removeValues(String... key) {
        Properties props = loadProperties();
        // Keys that are not stored are ignored.
        for (String k : key)
            props.remove(k);
        saveProperties(props);
    }


}
