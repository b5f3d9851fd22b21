/*
 * Drives the in-app update flow. checkVersion sends the OS name and the installed version code to
 * the server and decides from the reply whether to prompt. junp2Update then requests storage-write
 * permission before showing a forced or an optional update dialog. Confirming either installs a
 * newer APK already cached under key_down_file or starts UpdateService to download one. On startup
 * checks (fromMain), ACache keys record a declined version and a next-day time, so the optional
 * prompt and the permission tip are not repeated; manual checks skip these limits and also report
 * when the app is already current.
 */
package com.ixterio.sgj.modulecore.modules.update_version;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.ixterio.sgj.libbese.R;
import com.ixterio.sgj.libbese.http.BaseObserver;
import com.ixterio.sgj.libbese.http.retofit.entities.RequestBean;
import com.ixterio.sgj.libbese.http.retofit.entities.ResponseBean;
import com.ixterio.sgj.libbese.integration.RepositoryManager;
import com.ixterio.sgj.libbese.utils.ACache;
import com.ixterio.sgj.libbese.utils.BkValueUtils;
import com.ixterio.sgj.libbese.utils.LibBaseUtils;
import com.ixterio.sgj.libbese.utils.ToastUtils;
import com.ixterio.sgj.libbese.view.dialog.TipsDialog;
import com.ixterio.sgj.libbese.view.dialog.VersionCheckDialog;
import com.ixterio.sgj.modulecore.modules.api.CoreServiceApi;
import com.ixterio.sgj.modulecore.utils.KdDateUtils;
import com.ixterio.sgj.modulecore.utils.Utils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateChecker {

    /**
     * fromMain selects the quieter startup behaviour; dialog is only passed on to BaseObserver.
     */
    public static void checkVersion(final Activity context, final boolean fromMain, Dialog dialog) {
        RepositoryManager mRepositoryManager =
                (RepositoryManager) LibBaseUtils.getAppComponent(context).repositoryManager();
        RequestBean requestBean = new RequestBean(context);
        HashMap<String, Object> map = new HashMap<>();
        map.put("os", "Android");
        // The version is sent as the installed versionCode converted to a string.
        map.put("version", String.valueOf(Utils.getVersionCode(context)));
        requestBean.setBody(map);
        // The request runs on the io scheduler and the callback on the main thread, which the
        // dialogs and toasts need; subscribeOn applies upstream wherever it appears in the chain.
        mRepositoryManager.obtainRetrofitService(CoreServiceApi.class)
                .CheckVersion(requestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<UpdateVersionInfo>(context, dialog) {
                    @Override
                    protected void onSuccess(ResponseBean<UpdateVersionInfo> responseBean) throws Exception {
                        // A reply with no data causes neither a prompt nor a toast.
                        if (responseBean.data != null) {
                            if (responseBean.data.isHasNewer()) {
                                if (fromMain) {
                                    // A forced update (type 2) prompts on startup regardless of
                                    // the saved suppression keys.
                                    if (2 == (responseBean.data.getVersionInfo().getUpdateType())) {
                                        junp2Update(responseBean.data.getVersionInfo(), context, fromMain);
                                    } else if (BkValueUtils.parseIntSafe(ACache.get(context).getAsString("key_service_version_code")) != BkValueUtils.parseIntSafe(responseBean.data.getVersionInfo().getCode())
                                            && System.currentTimeMillis() > BkValueUtils.parseLongSafe(ACache.get(context).getAsString("key_tomorrow_millis"))) {
                                        // Reached only when the server code differs from the one
                                        // saved through the do-not-remind button and the current
                                        // time is past the saved next-day start. Example: saved 35
                                        // and server 35 gives no prompt; server 36, with the time
                                        // past key_tomorrow_millis, gives a prompt.
                                        junp2Update(responseBean.data.getVersionInfo(), context, fromMain);
                                    }
                                } else {
                                    // Manual checks prompt for any newer version without
                                    // consulting the cache.
                                    junp2Update(responseBean.data.getVersionInfo(), context, fromMain);
                                }

                            } else {
                                if (!fromMain) {
                                    // Only a manual check tells the user the app is already
                                    // current.
                                    ToastUtils.showToast(context, "已是最新版本");
                                }
                            }
                        }
                    }

                    // Nothing is kept from this hook, so this class holds no handle to the
                    // subscription.
                    @Override
                    protected void provideDisposable(Disposable disposable) {

                    }


                });
    }

    public static void junp2Update(final UpdateVersionInfo.VersionInfoBean versionInfoBean, final Activity activity, final boolean fromMain) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // requestEach emits one Permission result for each requested permission, here exactly one.
        // A grant leads to a second request for the same permission, and only the grant on that
        // request opens a dialog.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(final Permission permission) throws Exception {
                if (permission.granted) {
                    //申请了权限
                    if (permission.granted) {
                        //申请SD卡写入权限
                        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // Update type 2 is forced, 1 is optional, and 0 is optional only
                                // on manual checks; any other value shows nothing.
                                if (permission.granted) {
                                    switch (versionInfoBean.getUpdateType()) {
                                        // The forced dialog hides the cancel button, stays open
                                        // after submit and is made non-cancelable below, so
                                        // upgrading is the only action it offers.
                                        case 2:
                                            //强制更新
                                            final VersionCheckDialog dialog = new VersionCheckDialog.Build(activity)
                                                    .setTitle("发现新版本")
                                                    .setContent(versionInfoBean.getUpdateLog())
                                                    .hideCancel()
                                                    .setConfirmText("立即升级")
                                                    .disableDismissOnSubmit()
                                                    .setSubmitListener(new VersionCheckDialog.OnSubmitListener() {
                                                        @Override
                                                        public void onSubmit(View view) {
                                                            // key_down_file is written by UpdateBoradcast after
                                                            // a download finishes. When no usable path is
                                                            // cached, the existence check falls through to a
                                                            // fresh download.
                                                            String filePath = ACache.get(activity).getString("key_down_file", "");
                                                            File file = new File(filePath);
                                                            if (file.exists()) {
                                                                PackageInfo info = getApkInfo(activity, filePath);
                                                                // The cached APK is installed only if its package
                                                                // versionCode is higher than that of the running
                                                                // app. Example: cached 36 over installed 35 installs
                                                                // it; a cached 35, or an archive that cannot be
                                                                // parsed, starts a new download instead.
                                                                if (info != null && info.versionCode > Utils.getVersionCode(activity)) {
                                                                    Utils.installApk(activity, filePath);
                                                                } else {
                                                                    // url_porce_update=1 differs from UpdateService's
                                                                    // default of -1, which makes the service watch and
                                                                    // post download progress.
                                                                    activity.startService(new Intent(activity, UpdateService.class).putExtra("url_porce_update", 1).
                                                                            putExtra(UpdateService.URL_PARAM, versionInfoBean.getDownloadUrl()));
                                                                }
                                                            } else {
                                                                activity.startService(new Intent(activity, UpdateService.class).putExtra("url_porce_update", 1).
                                                                        putExtra(UpdateService.URL_PARAM, versionInfoBean.getDownloadUrl()));
                                                            }
                                                        }
                                                    })
                                                    .build();
                                            // The back button and touches outside the dialog do
                                            // not close the forced dialog.
                                            dialog.setCancelable(false);
                                            dialog.show();
                                            break;
                                        // Type 0 shows nothing on startup; on a manual check it
                                        // falls through into the optional case below.
                                        case 0:
                                            //从首页检查时不提示，其余情况按普通更新处理
                                            if (fromMain) {
                                                break;
                                            }
                                        // On startup the cancel label becomes a do-not-remind
                                        // option, and the listeners below save the user's choice
                                        // only when fromMain is set.
                                        case 1:
                                            //普通更新
                                            final VersionCheckDialog dialog2 = new VersionCheckDialog.Build(activity)
                                                    .setTitle("发现新版本")
                                                    .setContent(versionInfoBean.getUpdateLog())
                                                    .setCancelText(fromMain ? "不再提示" : "取消")
                                                    .setConfirmText("立即升级")
                                                    .setSubmitListener(new VersionCheckDialog.OnSubmitListener() {
                                                        @Override
                                                        public void onSubmit(View view) {
                                                            String filePath = ACache.get(activity).getString("key_down_file", "");
                                                            File file = new File(filePath);
                                                            if (file.exists()) {
                                                                PackageInfo info = getApkInfo(activity, filePath);
                                                                if (info != null && info.versionCode > Utils.getVersionCode(activity)) {
                                                                    Utils.installApk(activity, filePath);
                                                                } else {
                                                                    // No url_porce_update extra is sent, so
                                                                    // UpdateService keeps its default of -1 and does not
                                                                    // post progress events.
                                                                    activity.startService(new Intent(activity, UpdateService.class).putExtra(UpdateService.URL_PARAM, versionInfoBean.getDownloadUrl()));
                                                                }
                                                            } else {
                                                                activity.startService(new Intent(activity, UpdateService.class).putExtra(UpdateService.URL_PARAM, versionInfoBean.getDownloadUrl()));
                                                            }
                                                        }
                                                    })
                                                    .setCancelListener(new VersionCheckDialog.OnCancelListener() {
                                                        @Override
                                                        public void onCancel(View view) {
                                                            // Saving the declined code makes checkVersion skip
                                                            // startup prompts until the server offers a
                                                            // different code; a missing code is stored as empty.
                                                            if (fromMain) {
                                                                //暂不更新时，记录版本号
                                                                ACache.get(activity).put("key_service_version_code", TextUtils.isEmpty(versionInfoBean.getCode()) ? "" : versionInfoBean.getCode());
                                                            }
                                                        }
                                                    })
                                                    .setBackPressListener(new VersionCheckDialog.OnBackPressListener() {
                                                        @Override
                                                        public void onClickBack() {
                                                            // Back press defers the startup prompt until the
                                                            // next-day start computed by KdDateUtils, without
                                                            // recording the version.
                                                            if (fromMain) {
                                                                //返回时，记录下次提示的时间
                                                                ACache.get(activity).put("key_tomorrow_millis", "" + (KdDateUtils.getTomorrowStartMillis()));
                                                            }
                                                        }
                                                    })
                                                    .build();
                                            // Touches outside the dialog do not dismiss it,
                                            // leaving the buttons and the back button as the ways
                                            // to close it.
                                            dialog2.setCanceledOnTouchOutside(false);
                                            dialog2.show();
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    // With no rationale to show, which happens after a denial
                                    // marked do-not-ask-again, only the settings page can restore
                                    // the permission, so the tip dialog is offered; a plain denial
                                    // shows nothing.
                                    if (!permission.shouldShowRequestPermissionRationale) {
                                        showLaunchPermissionSetting(activity, fromMain);
                                    }
                                }
                            }
                        });

                    }
                } else {
                    // A denial of the first request is handled the same way.
                    if (!permission.shouldShowRequestPermissionRationale) {
                        showLaunchPermissionSetting(activity, fromMain);
                    }
                }
            }
        });
    }


    /**
     * Offers a jump to this app's system settings page. On startup checks it is shown at most once
     * per day, tracked by key_tomorrow_millis_permission; manual checks show it every time.
     */
    public static void showLaunchPermissionSetting(final Context context, boolean fromMain) {
        final TipsDialog dialog = new TipsDialog(context);
        dialog.setContent(context.getString(R.string.no_write_permission_update));
        dialog.setConfirmText(context.getString(R.string.go_settings));
        dialog.setCancelText(context.getString(R.string.cancel));
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到系统的应用详情设置页面
                Intent intent = new Intent();
                // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, which the
                // Context parameter allows.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package: URI with this app's own package name opens its details page.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        if (fromMain) {
            if (System.currentTimeMillis() > BkValueUtils.parseLongSafe(ACache.get(context).getAsString("key_tomorrow_millis_permission"))) {
                dialog.show();
                // The next-day time is stored only after the tip is shown, so the next startup tip
                // waits until the following day.
                ACache.get(context).put("key_tomorrow_millis_permission", "" + (KdDateUtils.getTomorrowStartMillis()));
            }
        } else {
            dialog.show();
        }

    }


    private static PackageInfo getApkInfo(Context ctx, String path) {

        PackageManager pm = ctx.getPackageManager();

        // Reads the manifest of an APK file that is not installed; the result is null when the
        // archive cannot be parsed.
        PackageInfo pi = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);

        return pi == null ? null : pi;

    }
}
