/*
 * Application subclass that sets up crash handling, logging, xUtils and a launcher-icon copy at
 * start, and gives static access to the app context. It stores the logged-in user as JSON in
 * shared preferences and builds per-user directory paths from the user id found there. A download
 * service can be started and bound on request, and is unbound and stopped on terminate. A static
 * block sets the default header and footer for every SmartRefreshLayout.
 */
package com.learn.sxzjpx;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.multidex.MultiDex;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.learn.sxzjpx.bean.LoginBean;
import com.learn.sxzjpx.download.DownloadService;
import com.learn.sxzjpx.ui.activity.ErrorActivity;
import com.learn.sxzjpx.utils.Evs;
import com.learn.sxzjpx.utils.GsonUtils;
import com.learn.sxzjpx.utils.LogUtils;
import com.learn.sxzjpx.utils.ManageFile;
import com.learn.sxzjpx.utils.SharedPreUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {

    /**
     * Written by setUserLoginBean but not read here; getUserBean parses the persisted JSON instead
     * of returning this field.
     */
    private static LoginBean userLoginBean;


    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();

    public static boolean isLivenessRandom = true;

    public static boolean isOpenSound = true;

    /**
     * 是否是动作活体
     */
    public static boolean isActionLive = true;

    /**
     * 质量等级
     */
    public static int qualityLevel = 0;

    /**
     * Reads the "user_info" JSON from preferences and parses it on every call, so each caller gets
     * a fresh object; the helpers below test the result for null before reading user fields.
     */
    public synchronized static LoginBean getUserBean() {
        LogUtils.e("info=" + SharedPreUtil.i().get("user_info", ""));
        return GsonUtils.gson().fromJson(SharedPreUtil.i().get("user_info", ""), LoginBean.class);
    }

    /**
     * Keeps the field and the stored JSON in step; the JSON is what getUserBean and every path
     * helper read.
     */
    public synchronized static void setUserLoginBean(LoginBean loginBean) {
        MyApplication.userLoginBean = loginBean;
        SharedPreUtil.i().put("user_info", GsonUtils.gson().toJson(loginBean));
    }

    private static Context mContext;

    /**
     * MultiDex is installed here, before onCreate, so classes in secondary dex files can load
     * during later setup.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);
    }

    /**
     * setDebug runs first so crash handling is active during the rest of setup; xUtils is
     * initialized before any RequestParams request is sent. The icon file is written only if it is
     * missing.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        setDebug(isDebug);
        mApp = this;

        mContext = getApplicationContext();
        org.xutils.x.Ext.init(this);
        org.xutils.x.Ext.setDebug(isDebug);
        File iconPath = MyApplication.getIconPath();
        if (!iconPath.exists()) {
            ManageFile.saveBitmap(iconPath, BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
        }
    }

    public static MyApplication mApp;

    /**
     * Defaults to true and is passed to both logging and xUtils in onCreate.
     */
    public static boolean isDebug = true;
    /**
     * Sent as the "device" value, as the string "2", in the version and exception requests.
     */
    public static final int TYPE_DEVICES = 2;

    /**
     * Crash screen setup: a crash in the background is handled silently, activities are tracked,
     * the error is not logged on restart, and crashes closer than 2000 ms apart are not restarted
     * into ErrorActivity.
     */
    void setDebug(boolean debug) {
        LogUtils.setDebug(debug);

        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                .trackActivities(true)
                .logErrorOnRestart(false)
                .minTimeBetweenCrashesMs(2000)
                .errorActivity(ErrorActivity.class)
                .apply();
    }


    /**
     * Throws until onCreate has set the context, so static helpers that reach it must run after
     * application start.
     */
    public static Context getContext() {
        if (mContext == null)
            throw new RuntimeException("Context is null !!");
        return mContext;
    }

    private Intent downloadServiceIntent;
    private ServiceConnection downloadServiceconn;
    private static DownloadService.DownloadServiceBinder downloadSvBinder;

    /**
     * Starts the service and also binds it, so it stays alive after unbinding until stopped. The
     * binder arrives asynchronously in onServiceConnected, so getDownloadServiceBinder returns
     * null until then.
     */
    public void initDownloadService() {
        downloadServiceIntent = new Intent(MyApplication.this, DownloadService.class);
        startService(downloadServiceIntent);
        downloadServiceconn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                downloadSvBinder = (DownloadService.DownloadServiceBinder) service;
            }
        };
        bindService(downloadServiceIntent, downloadServiceconn, Context.BIND_AUTO_CREATE);
    }

    public static DownloadService.DownloadServiceBinder getDownloadServiceBinder() {
        return downloadSvBinder;
    }

    @Override
    public void onTerminate() {
        unDownloadService();
        super.onTerminate();
    }

    /**
     * Runs only once the binder exists: it cancels all downloads, removes event listeners for the
     * binder class, unbinds, stops the service, and clears the binder so a second call does
     * nothing.
     */
    public void unDownloadService() {
        if (downloadSvBinder != null) {
            downloadSvBinder.cancelAll();
            Evs.unAllClassEvent(DownloadService.DownloadServiceBinder.class);
            unbindService(downloadServiceconn);
            stopService(downloadServiceIntent);
            downloadSvBinder = null;
        }
    }

    /**
     * Returns 0 when no user is stored; getUserBean is called twice, so the JSON is parsed twice.
     */
    public static int getUserface() {
        return getUserBean() == null ? 0 : getUserBean().user.face_status;
    }

    public static String getUserId_2() {
        return getUserBean() == null ? "" : getUserBean().user.id;
    }

    public static String getClientId() {
        return getUserBean() == null ? "" : getUserBean().user.client_id;
    }

    /**
     * Each of these directory helpers creates its folder on first use and returns it whether or
     * not mkdirs succeeds.
     */
    public static File getUserDir() {
        File file = new File(ManageFile.getAppDir(), getUserId_2() + "/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getJsonDir() {
        File file = new File(getUserDir(), "/Json/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getUserSdcardDir() {
        // Places user data beside the SD-card cache folder, in its parent's App_Data/<user id>
        // folder.
        File file = new File(ManageFile.getSdcardCacheDir().getParentFile(), "/App_Data/" + getUserId_2() + "/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getUserScardCourseDir() {
        File file = new File(getUserSdcardDir(), "/Course/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The root checked here is Course/Course under the user's SD-card folder, because
     * getUserScardCourseDir already ends in Course. A course_no such as "../x" resolves outside
     * that root and throws before any folder is made.
     */
    public static File getDownloadCourseDir(String course_no) {
        File courseRoot = new File(getUserScardCourseDir(), "/Course/");
        File file = new File(getUserScardCourseDir(), "/Course/" + course_no);
        if (!isWithinDir(courseRoot, file)) {
            throw new IllegalArgumentException("Invalid course_no: " + course_no);
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Compares canonical paths so ".." and links are resolved; appending the separator keeps
     * "/a/Course2" from matching a root of "/a/Course". An IOException returns false, which makes
     * the caller reject the course number.
     */
    private static boolean isWithinDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.equals(dirPath) || filePath.startsWith(dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Inherits the course-number check, so an invalid course_no throws here too.
     */
    public static File getDownloadCourseFileDir(String course_no) {
        File file = new File(getDownloadCourseDir(course_no) + "/download/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getIconPath() {
        return new File(ManageFile.getAppCacheDir(), "my_icon.jpg");
    }

    private static Map<String, Activity> destroyMap = new HashMap<String, Activity>();

    /**
     * Goes through getContext, so it throws if called before onCreate.
     */
    public static int getColorResid(int resId) {
        return MyApplication.getContext().getResources().getColor(resId);
    }

    static {
        // Runs at class load, before any layout exists, so every SmartRefreshLayout gets a classic
        // header with a transparent and black colour scheme and a classic footer, both using
        // Translate spinner style.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.transparent, android.R.color.black);//全局设置主题颜色
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        // Date pattern used for the header's last-refresh text.
        ClassicsHeader.REFRESH_HEADER_LASTTIME = "上次更新 yyyy-MM-dd HH:mm";
    }
}
