/*
 * Acts as the single application delegate: the framework passes Application lifecycle events to
 * it, and it keeps the base context and the application in static fields. delayLoader sets up
 * routing, crash reporting, WeChat, image loading and push, but only in a main app process; debug
 * builds also get ARouter debugging, Timber logging and Stetho inspection. attachBaseContext must
 * run before isDebuggable or getAppComponent, since both read the stored context. delayLoader also
 * needs onCreate to have stored the application.
 */
package com.ixterio.sgj.modulecore.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.stetho.InspectorModulesProvider;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.inspector.database.DatabaseFilesProvider;
import com.facebook.stetho.inspector.database.SqliteDatabaseDriver;
import com.facebook.stetho.inspector.protocol.ChromeDevtoolsDomain;
import com.igexin.sdk.PushManager;
import com.meituan.android.walle.WalleChannelReader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.ixterio.sgj.getuipush.GetuiIntentService;
import com.ixterio.sgj.getuipush.GetuiPushService;
import com.ixterio.sgj.libbese.base.App;
import com.ixterio.sgj.libbese.base.delegate.AppLifecycles;
import com.ixterio.sgj.libbese.di.component.AppComponent;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.modulecore.modules.badgemanager.BadgeManager;
import com.ixterio.sgj.modulecore.webview.bridge.JsBridge;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 App 的全局状态代理类, 用于代理控制 {@link Application} 的生命周期
 */
public class SGJApp implements App, AppLifecycles {
  /**
   * Eagerly created singleton; the private constructor keeps it the only instance.
   */
  private static SGJApp instance = new SGJApp();
  private static Application application;
  private static Context context;


  private SGJApp(){}

  public static SGJApp getInstance() {
    return instance;
  }



  public static Application getApplication(){
    return  application;
  }
  /**在attachBaseContext中保存Context并安装Tinker
   * @param base
   */

  @Override public void attachBaseContext(Context base) {
    context=base;
    // Tinker is installed as soon as the base context is attached, before onCreate runs.
    Beta.installTinker();

  }

  @Override public void onCreate(Application ap) {
    application=ap;
  }

  /**
   * {@link Stetho}是Facebook开源的一个强大的调试工具，通过这个工具，
   * 开发者可以使用Chrome强大的开发者工具页面来dump应用设备上的信息，从而对UI界面进行调试
   * stetho是Facebook推出的一个开源的调试工具。给Android开发者提供了一种Chrome了解WebKit是如何检查和修改网页的方式来检查和修改应用内容。
   */
  private void initStetho() {
    //DumpApp需要prviders，DumperPluginsProvider提供了默认配置
    final SqliteDatabaseDriver driver=new SqliteDatabaseDriver(context, new DatabaseFilesProvider() {
      // Stetho lists only the files returned here. Besides the app's default databases, this adds
      // each "finance.db" found in a subdirectory of the "bookkeeping" folder inside the database
      // directory, for example databases/bookkeeping/<dir>/finance.db.
      @Override public List<File> getDatabaseFiles() {
        //getDatabaseFiles(): 获取自定义数据库文件列表。
        //返回的列表已经包含了默认的database文件
        //所以需要在这里手动把所有新建的数据库文件配置到这里，不然stetho数据界面无法显示
        List<File> files = new ArrayList<>();
        //default file. work with getWritableDatabase, getReadableDatabase
        for (String name : context.databaseList()) {
          files.add(context.getDatabasePath(name));
        }
        // The parent of the finance.db path is the app's database directory. listFiles returns
        // null when "bookkeeping" does not exist, which the null check below handles.
        File bookkeeping = new File(context.getDatabasePath("finance.db").getParent(), "bookkeeping");
        File[] dbDirs = bookkeeping.listFiles();
        if (dbDirs != null) {
          for (File db : dbDirs) {
            Timber.d("db name = " + new File(db.getName(), "finance.db").getAbsolutePath());
            File file = new File(db.getAbsolutePath(), "finance.db");
            if (file.exists()) {
              files.add(file);
            }
          }
        }
        return files;
      }
    });
    Stetho.Initializer initializer = Stetho.newInitializerBuilder(context)
        .enableDumpapp(Stetho.defaultDumperPluginsProvider(context))
        .enableWebKitInspector(new InspectorModulesProvider() {
          @Override
          public Iterable<ChromeDevtoolsDomain> get() {
            // The inspector modules use the driver above, so the extra databases appear in the
            // Chrome DevTools database view.
            return new Stetho.DefaultInspectorModulesBuilder(context)
                .provideDatabaseDriver(driver).finish();
          }
        }).build();
    Stetho.initialize(initializer);
  }
  @Override public void onTerminate(Application application) {

  }

  /**
   * 在主进程中初始化各项服务
   */
  @Override public void delayLoader(Application application) {
    // Setup runs only when the process name equals or starts with one of the app's package names,
    // so other processes skip it; a null process name skips it too.
    String processName = LibBaseUtils.getCurrentProcessName(SGJApp.application);
    if (processName != null && (processName.equals("com.zenlanix.myfinance") || processName.startsWith("com.ixterio.sgj"))) {
      //判断是否是debug包
      boolean isDebug = isDebuggable();
      Timber.d("当前是否为debug = " + isDebug);
      if (isDebug) {
        //debug包中开启ARouter的调试选项
        ARouter.openLog();
        // ARouter's log and debug switches have to be turned on before ARouter.init below for them
        // to take effect.
        ARouter.openDebug();
        Timber.plant(new Timber.DebugTree());
        //启用开发测试工具
        initStetho();
      }
      //注册webview模块的js方法集合
      JsBridge.registerModules();
      //初始化小红点模块
      BadgeManager.getInstance().init(SGJApp.application.getApplicationContext());
      ARouter.init(SGJApp.application);   // 尽可能早，推荐在Application中初始化
      //渠道化初始化
      String channel = WalleChannelReader.getChannel(SGJApp.application.getApplicationContext());
      // The channel that Walle reads from the APK is set before Bugly.init, so crash and upgrade
      // reports carry it.
      Bugly.setAppChannel(SGJApp.application.getApplicationContext(), channel);
      Bugly.init(SGJApp.application.getApplicationContext(), "YOUR_BUGLY_APP_ID", isDebug);
      CrashReport.initCrashReport(SGJApp.application.getApplicationContext(), "YOUR_BUGLY_APP_ID", isDebug);
      //注册微信
      IWXAPI api = WXAPIFactory.createWXAPI(SGJApp.application, "YOUR_WECHAT_APP_ID", true);
      api.registerApp("YOUR_WECHAT_APP_ID");
      //fresco初始化
      Fresco.initialize(SGJApp.application);
// init自己的配置
      PushManager.getInstance().initialize(SGJApp.application, GetuiPushService.class);
// 注册接受消息service
      PushManager.getInstance().registerPushIntentService(SGJApp.application, GetuiIntentService.class);
    }
    // Outside the process check, so the logger adapter is added in every process.
    Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder().tag("SGJ-LOG").build()));
  }

  /**
   * 当前环境是否为debug模式，主要用来判断是使用测试环境还是线上环境
   */
  public boolean isDebuggable() {
    // Defaults to false, so any exception while reading the flag, such as a null context before
    // attachBaseContext, is treated as a release build.
    boolean debuggable = false;
    try {
      ApplicationInfo info = context.getApplicationInfo();
      // FLAG_DEBUGGABLE mirrors the manifest's debuggable attribute, which is normally set only in
      // debug builds.
      debuggable = (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return debuggable;
  }
  /**
   * Depends on the context saved in attachBaseContext.
   */
  @NonNull
  @Override
  public AppComponent getAppComponent() {
    // 提供AppComponent供其他地方注入
    return LibBaseUtils.getAppComponent(context);
  }
}
