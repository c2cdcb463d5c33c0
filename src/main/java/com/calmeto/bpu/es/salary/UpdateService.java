/*
 * Downloads an APK in the background and reports progress through a status-bar notification.
 * onStartCommand reads the "apk_name" and "downurl" extras, prepares the cache file and its parent
 * directories, shows a progress notification with a custom layout, then starts DownloadThread. The
 * thread calls downloadFile, which streams the response to the file and updates the notification's
 * percentage and progress bar as it grows, then posts message 1 on success or 0 on failure to the
 * handler. The handler replaces the notification with an install prompt or a failure notice.
 * showNotification must run before the download, because downloadFile updates the notification
 * objects it creates.
 */
package com.calmeto.bpu.es.salary;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import com.calmeto.bpu.es.salary.ui.AppStart;
import com.calmeto.bpu.es.salary.util.FileCacheUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 更新service
 *
 */
public class UpdateService extends Service {

    /**
     * Set in showNotification to an intent for AppStart, then passed to stopService by the
     * handler.
     */
    private Intent intent = null;
    private String apkName;
    /**
     * Static, so it is shared by all instances of the service.
     */
    private static String downloadUrl;
    private File apkFile;
    /**
     * Progress, success and failure notifications share this id, so each replaces the previous
     * one.
     */
    private int notificationId = 0;
    Notification.Builder builder;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;
    private Notification notification;
    RemoteViews notificationView;

    /**
     * 安装Intent
     *
     * @param file
     *            apk文件
     */
    public static Intent buildInstallIntent(File file) {
        Uri apkUri = Uri.fromFile(file);
        String mimeType = getMimeType(file);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addCategory(Intent.CATEGORY_DEFAULT);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setDataAndType(apkUri, mimeType);
        return install;
    }

    public static String getMimeType(File f) {
        String type = "";
        String name = f.getName();
        // Takes the text after the last dot; for "app.apk" that is "apk". A name without a dot
        // yields the whole name.
        String ext = name.substring(name.lastIndexOf(".") + 1, name.length());
        if (ext.equals("apk")) {
            type = "application/vnd.android.package-archive";
        } else {
            type = "*/*";
        }
        return type;
    }

    /**
     * Created with the no-argument constructor on the thread that builds the service, so
     * notification changes in handleMessage run on that thread, not the download thread.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    Intent installIntent = buildInstallIntent(new File(
                            apkFile.getAbsolutePath()));
                    Intent intentFile = new Intent();
                    intentFile.setAction(Intent.ACTION_VIEW);
                    intentFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentFile.setDataAndType(Uri.parse("file://" + apkFile.toString()),
                            "application/vnd.android.package-archive");
                    pendingIntent = PendingIntent.getActivity(UpdateService.this, 0, intentFile, 0);

                    Notification.Builder builder = new Notification.Builder(UpdateService.this);
                    builder.setContentTitle(apkName);
                    builder.setContentText("下载成功，点击安装");
                    builder.setSmallIcon(R.mipmap.ic_launcher);
                    builder.setContentIntent(pendingIntent);
                    notification = builder.build();
                    notification.contentIntent = pendingIntent;
                    // FLAG_AUTO_CANCEL removes the notification once it is tapped.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(notificationId, notification);
                    stopService(intent);
                    break;
                }
                // Reuses the pendingIntent from showNotification, so tapping the failure notice
                // opens AppStart.
                case 0: {
                    Notification.Builder builder = new Notification.Builder(UpdateService.this);
                    builder.setContentTitle(apkName);
                    builder.setContentText("下载失败");
                    builder.setSmallIcon(R.mipmap.ic_launcher);
                    builder.setContentIntent(pendingIntent);
                    notification = builder.build();
                    notificationManager.notify(notificationId, notification);
                    break;
                }
                default:
                    stopService(intent);
            }
        }

    };

    long bytesDone = 0;

    public long downloadFile(String downloadUrl, String path) throws Exception {
        URL url = new URL(downloadUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        URLConnection con = url.openConnection();

        // Ten-second connect and read timeouts.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        // The byte count from the response header is the denominator of the percentage.
        int totalSize = conn.getContentLength();
        // Only 404 is checked here; other error codes surface when getInputStream throws.
        if (conn.getResponseCode() == 404) {
            throw new Exception("fail!");
        }
        InputStream in = conn.getInputStream();
        // false overwrites any earlier content of the file.
        OutputStream out = new FileOutputStream(path, false);
        byte[] buffer = new byte[1024];
        int readsize;
        int temp = 1;
        long totalReadSize = 0;
        while ((readsize = in.read(buffer)) != -1) {
            out.write(buffer, 0, readsize);
            totalReadSize += readsize;
            // The notification is updated only when the integer percentage passes the last shown
            // value, or at the final byte. Example with totalSize 2,000,000: at 30,720 bytes
            // 3,072,000/2,000,000 = 1, not above temp 1, so skipped; at 40,960 bytes it is 2, so
            // temp becomes 2 and "2%" is shown.
            if ((totalReadSize * 100 / totalSize <= temp) && totalSize != totalReadSize) {
                continue;
            } else {
                temp = (int) (totalReadSize * 100 / totalSize);
                // 更新状态栏上的已下载百分比。
                notificationView.setTextViewText(R.id.notificationPercent, temp + "%");
                notificationView.setProgressBar(R.id.notificationProgress, 100, temp, false);
                notification.contentView = notificationView;
                notificationManager.notify(notificationId, notification);
            }
        }
        if (conn != null) {
            conn.disconnect();
        }
        in.close();
        out.close();
        // DownloadThread counts any result above zero as success.
        return totalReadSize;
    }

    public void showNotification() {
        // 实例化NotificationManager
        notificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Ongoing, so the user cannot swipe the notification away while the download runs.
        builder = new Notification.Builder(UpdateService.this)
                .setAutoCancel(true)
                .setContentTitle(apkName)
                .setContentText("下载：0%")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true);
        notification = builder.getNotification();

        notification.icon = R.mipmap.ic_launcher;
        notification.tickerText = "开始下载";
        // 自定义通知栏布局
        notificationView = new RemoteViews(this.getPackageName(), R.layout.notification_item);
        // 设置下载的标题，现在进度。这里百分比为0，
        notificationView.setTextViewText(R.id.notificationTitle, "正在下载");
        notificationView.setTextViewText(R.id.notificationPercent, "0%");
        notificationView.setProgressBar(R.id.notificationProgress, 100, 0, false);
        // 设置通知栏的内容
        notification.contentView = notificationView;
        // 用mNotificationManager的notify方法通知用户生成标题栏消息通知
        intent = new Intent(this, AppStart.class);
        // SINGLE_TOP reuses an AppStart already on top instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        notification.contentIntent = pendingIntent;
        notificationManager.notify(notificationId, notification);
    }

    /*
     * 创建不存在的父文件夹
     */
    public void createParentDirs(String filename) {
        // Drops the leading "/" and the last path segment, then builds each ancestor in turn. For
        // "/a/b/c.apk" it checks "/a", then "/a/b", creating whichever is missing.
        String path = filename.substring(1);
        String[] dirs = path.split("/");
        dirs[dirs.length - 1] = null;

        String parentDir = "";
        for (int i = 0; i < dirs.length - 1; i++) {
            parentDir = parentDir + "/" + dirs[i];
            File mfile = new File(parentDir);
            if (!mfile.exists()) {
                // mkdir creates a single level, which works because the loop goes from the
                // outermost directory inward.
                mfile.mkdir();
            }
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            try {
                apkName = intent.getStringExtra("apk_name");
                downloadUrl = intent.getStringExtra("downurl");
                // The ".apk" suffix makes getMimeType pick the package-archive MIME type.
                apkFile = FileCacheUtils.getCacheFile(getApplicationContext(), apkName + ".apk");
                createParentDirs(apkFile.getAbsolutePath());

                // A failed createNewFile is only logged; the download is still attempted.
                if (!apkFile.exists()) {
                    try {
                        apkFile.createNewFile();
                    } catch (IOException e) {
                        Log.e("download", getResources()
                                .getString(R.string.download_apk_fail));
                        e.printStackTrace();
                    }
                }


                // Must run before the thread starts, since downloadFile uses notificationView,
                // notification and notificationManager set here.
                showNotification();
                // 启动线程开始执行
                new DownloadThread().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns the base Service's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    private class DownloadThread extends Thread {
        @Override
        public void run() {
            // 下载apk，成功后通知用户安装
            Message msg = new Message();
            try {
                long downloadSize = downloadFile(downloadUrl, apkFile.getAbsolutePath());
                // A zero-byte result sends no message, so the progress notification stays as it
                // was.
                if (downloadSize > 0) {
                    // 下载成功
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including the 404 case, produces the failure notification.
                msg.what = 0;
                handler.sendMessage(msg);
            }
        }
    }

}
