/*
 * Starts the driver app's process-wide services and holds runtime state that the rest of the app
 * shares. A static block registers default pull-to-refresh header and footer factories before any
 * instance exists. attachBaseContext adds MultiDex on old platforms. onCreate then publishes the
 * singleton through setApplication before it sets up crash reporting, hot patching, push,
 * messaging, TTS, preferences, the LoadSir state pages and the HTTP client. Other classes reach
 * the instance through getInstance and use plain accessors for the online flag, current order,
 * batch number, path-planning switches and start time, while the memory callbacks shrink Glide's
 * cache.
 */
package com.dravibex.driver.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.bumptech.glide.Glide;
import com.dravibex.driver.R;
import com.dravibex.driver.format.UpdateTimeFormat;
import com.dravibex.driver.common.loadsir.EmptyDataCallback;
import com.dravibex.driver.common.loadsir.LoadingCallback;
import com.dravibex.driver.common.loadsir.NoNearbyDriverCallback;
import com.dravibex.driver.common.loadsir.NoNetworkCallback;
import com.dravibex.driver.common.loadsir.NoOrderCallback;
import com.dravibex.driver.common.loadsir.PlaceholderCallback;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.common.titlebar.TitleBarStyle;
import com.dravibex.driver.data.database.DBHelper;
import com.dravibex.driver.module.guide.LaunchActivity;
import com.dravibex.driver.module.push.getui.GTPushService;
import com.hjq.toast.ToastUtils;
import com.igexin.sdk.PushManager;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.entry.ApplicationLike;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike;
import com.zdkj.titlebar.TitleBar;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.Utils;
import com.zhengdiankeji.cydjsj.im.client.ImClient;
import com.zhouyou.http.cache.model.CacheMode;

import java.io.InputStream;

/**
 * Application
 *
 */
public class AppApplication extends Application {
    /**
     * Set only by setApplication, and getInstance throws until then.
     */
    private static AppApplication sInstance;
    /**
     * Kept from initTinkerPatch; it is the handle that TinkerPatch.init was built from.
     */
    private ApplicationLike mTinkerApplicationLike;

    /**
     * False until setmIsOnline is called; no other writer is shown.
     */
    private boolean mIsOnline;
    private boolean mNeedCalDistanceInService; //开启了service计算总里程的标致
    /**
     * Null until setCurOrder runs, and the empty string (not null) after clearCurOrder, so readers
     * of getCurOrderFlag must handle both.
     */
    private String curOrderFlag;
    /**
     * 路径规划策略：0躲避拥堵 1避免收费 2不走高速 3高速优先 4导航开关；设置弹窗直接修改此数组
     */
    private final boolean[] pathPlanningStrategies = new boolean[5];
    /**
     * Written only through setBatchNo.
     */
    private String batchNo;//当前拼车行程批次号

    static {
        //设置整体的刷新样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Called whenever a SmartRefreshLayout needs a header and has none of its own, so
            // every list gets a fresh ClassicsHeader built with the same colour, drawable and time
            // format.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader mClassicsHeader = new ClassicsHeader(context);
                mClassicsHeader.a(context.getResources().getColor(R.color.color_5D6494));
                mClassicsHeader.a(context.getResources().getDrawable(R.drawable.ic_progress_puzzle));
                // The time format receives the pattern, with %s standing where the last-update
                // time goes.
                mClassicsHeader.a(new UpdateTimeFormat("更新于 %s"));
                return mClassicsHeader;
            }
        });
        // Same default for the footer, which is only given a colour.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.b(context.getResources().getColor(R.color.color_5D6494));
                return classicsFooter;
            }
        });

        // Stamps the class-load time; the static field declared further down has no initializer,
        // so this value is kept until setAppStartMillis overwrites it.
        mAppStartMillis = System.currentTimeMillis();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // From API 21 the runtime loads multiple dex files itself, so MultiDex.install is only
        // needed below that level.
        if (Build.VERSION.SDK_INT < 21) {
            MultiDex.install(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first because it publishes sInstance; any later initializer that calls
        // getInstance would otherwise throw.
        setApplication(this);
        initCrash();
        initTinkerPatch();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Turns LogUtils output off from here on; the log lines in initTinkerPatch are written
        // before this point.
        LogUtils.getConfig().setLogSwitch(false);

        ToastUtils.init(this);
        TitleBar.initStyle(new TitleBarStyle(this));
        DBHelper.getInstance().init(this);
        JPushInterface.setDebugMode(false);
        JMessageClient.setDebugMode(false);
        JCoreInterface.setDebugMode(false);
        JPushInterface.init(this);            // 初始化 JPush
        ImClient.getInstance().init(this);

        // Getui push is started with GTPushService as the service class it delivers to.
        PushManager.getInstance().initialize(getApplicationContext(), GTPushService.class);

        Utils.init(this);
        TtsController.getInstance().initialize();

        PreferenceHelper.getInstance().init(this);

        // Registers the six state pages for the whole app; with LoadingCallback as the default, a
        // registered target shows the loading page until its caller switches the state.
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new NoOrderCallback())
                .addCallback(new PlaceholderCallback())
                .addCallback(new EmptyDataCallback())
                .addCallback(new NoNearbyDriverCallback())
                .addCallback(new NoNetworkCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
        com.b.a.a_2.a(this);

        com.zhouyou.http.a_2.a(this);
        // Runs last, after the HTTP client's context call on the line above; the base URL comes
        // from the driver.api.baseUrl system property, with a built-in default when the property
        // is absent, and caching is turned off.
        initeHttpConfig();
    }

    private void initCrash() {
        // One chain builds the crash-handler configuration and ends with b(); the values passed
        // include the app icon resource id and LaunchActivity.
        me.goldze.mvvmhabit.crash.a_2.a_3.a().a(0)
                .a(true)
                .b(true)
                .c(true)
                .d(true)
                .b(2000)
                .a(Integer.valueOf(R.mipmap.app_cy_icon))
                .a(LaunchActivity.class)
                .b();
    }

    private void initTinkerPatch() {
        mTinkerApplicationLike = TinkerPatchApplicationLike.getTinkerPatchApplicationLike();
        // Checks for patches every 3 hours, and puts off rollback and restart of a patch until the
        // screen turns off.
        TinkerPatch.init(mTinkerApplicationLike)
                .reflectPatchLibrary()
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true)
                .setFetchPatchIntervalByHours(3)
                .setPatchResultCallback(result -> {
                    // Both callbacks only log and take no other action.
                    LogUtils.i("onPatchResult callback here" + result.toString());
                })
                .setPatchRollBackCallback(() -> LogUtils.i("RollbackCallBack callback here")
                );

        LogUtils.i("Current patch version is " + TinkerPatch.with().getPatchVersion());

        // Starts a fetch now, then keeps polling at the 3-hour interval set above.
        TinkerPatch.with().fetchPatchUpdateAndPollWithInterval();
    }

    /**
     * 全局初始化ZHttp
     */
    private void initeHttpConfig() {
        //全局设置
        com.zhouyou.http.a_2.a()
                .a(System.getProperty("driver.api.baseUrl", "https://driver-api.example/api/"))
                .a(20000L)
                .b(2000L)
                .c(1000L)
                .a(0)
                .a(CacheMode.NO_CACHE)
                .a(new com.zhouyou.http.cache.a.b_2())
                .a(new InputStream[0]);
    }

    /**
     * Synchronized and static; each call replaces sInstance and registers a new lifecycle
     * callbacks object on the given application.
     */
    public synchronized static void setApplication(AppApplication application) {
        AppApplication.sInstance = application;
        me.goldze.mvvmhabit.c.b_2.a(application);
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                me.goldze.mvvmhabit.base.a_2.a().a(activity);
            }

            // Only the create and destroy callbacks act; the others are left empty.
            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                me.goldze.mvvmhabit.base.a_2.a().b(activity);
            }
        });
    }

    /**
     * 是否在线
     */
    public boolean ismIsOnline() {
        return mIsOnline;
    }

    public void setmIsOnline(boolean isOnline) {
        mIsOnline = isOnline;
    }


    public boolean isNeedCalDistanceInService() {
        return mNeedCalDistanceInService;
    }

    public void setNeedCalDistanceInService(boolean needCalDistanceInService) {
        mNeedCalDistanceInService = needCalDistanceInService;
    }

    public void setCurOrder(String orderId) {
        curOrderFlag = orderId;
    }

    public void clearCurOrder() {
        curOrderFlag = "";
    }

    public String getCurOrderFlag() {
        return curOrderFlag;
    }

    /**
     * Returns the live array, not a copy, so a write by any caller changes what every other reader
     * sees; it always holds 5 entries.
     */
    public boolean[] getPathPlanningStrategies() {
        return pathPlanningStrategies;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }


    /**
     * Static, so every instance shares one start time; it is assigned in the static block above.
     */
    private static long mAppStartMillis;

    public void setAppStartMillis(long startMillis) {
        mAppStartMillis = startMillis;
    }


    public long getAppStartMillis() {
        return mAppStartMillis;
    }

    //单例模式中获取唯一的Application实例
    public static AppApplication getInstance() {
        // Throws rather than returning null, so a call made before onCreate fails at once.
        if (sInstance == null) {
            throw new NullPointerException("please inherit BaseApplication or call setApplication.");
        }
        return sInstance;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // On low memory, clears Glide's whole in-memory cache.
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Once the UI is hidden the memory cache is cleared completely; trimMemory(level) still
        // runs for every level, so Glide trims by severity as well.
        if (level == android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        //根据不同级别 在不同时候进行内存清理
        Glide.get(this).trimMemory(level);
    }


}
