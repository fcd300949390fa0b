/*
 * Requests Android runtime permissions and routes the outcome to a single stored callback.
 * checkPermissions works out which permissions still need asking: if none do, it answers true at
 * once, otherwise it stores the callback and asks the system under a fixed request code. The
 * activity must pass its result to onRequestPermissionsResult, which accepts only that code,
 * requires every grant, answers the stored callback and, unless isIgnoreSetting is set, offers a
 * dialog leading to the app's settings page. selfPermissionGranted is a separate static check.
 */
package sg.torneto.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限工具类，用于动态获取权限
 * 本sdk的考虑方案是权限回调在申请的当前页面，方法如下：
 * 1、判断是否有权限，调用PermissionsUtil.selfPermissionGranted方法
 * 2、通过PermissionsUtil.inst().checkPermissions申请某些权限，然后再Activity 里面重写onRequestPermissionsResult
 * 3、对方法 onRequestPermissionsResult 方法进行处理，传入给  PermissionsUtil.inst().onRequestPermissionsResult(SdkBaseActivity.this, requestCode, permissions, grantResults);
 * 4、若是某些业务打开了新的activity，无法在onRequestPermissionsResult回调，则在onRequestPermissionsResult里面callback
 */

public class PermissionsUtil {

    public interface PermissionCallback {
        void onPermission(boolean isAllow);
    }

    public static class SingletonHolder {
        private static final PermissionsUtil INSTANCE = new PermissionsUtil();

        private SingletonHolder() {
        }
    }

    private PermissionsUtil() {
    }

    public static final PermissionsUtil inst() {
        return SingletonHolder.INSTANCE;
    }

    // 系统授权结果
    private final static int PERMISSON_REQUESTCODE = 0x09ff;

    /**
     * Only one request is tracked, and a new request replaces the callback. It is cleared once
     * the result is answered.
     */
    private PermissionCallback curPermissionCB;
    /**
     * Set only by the four-argument checkPermissions and kept afterwards, because the
     * three-argument form never resets it.
     */
    private boolean isIgnoreSetting;

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(Activity act, String[] permissions) {
        // A permission is listed when it is not granted, or when the system says a rationale
        // should be shown for it.
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String perm : permissions) {
            if ((ContextCompat.checkSelfPermission(act, perm) != PackageManager.PERMISSION_GRANTED) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(act, perm)) {
                needRequestPermissionList.add(perm);
            }
        }
        return needRequestPermissionList;
    }


    /**
     * 判断是否已拥有某个权限
     */
    public static boolean selfPermissionGranted(Context context, String permission) {
        // For Android < Android M, self permissions are always granted.
        boolean result = true;

        // Stays 0 if the package lookup fails, which on M and above sends the check down the
        // PermissionChecker branch.
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                // targetSdkVersion >= 23, 使用Context#checkSelfPermission等方法处理运行时权限
                result = context.checkSelfPermission(permission)
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                // targetSdkVersion < 23, 使用PermissionChecker#checkSelfPermission或PermissionChecker#checkPermission等方法处理运行时权限
                result = PermissionChecker.checkSelfPermission(context, permission)
                        == PackageManager.PERMISSION_GRANTED;
            }
        }
        return result;
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog(final Activity act) {
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose;
        // cancel does nothing further.
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");

        // 取消, 不做处理
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings(act);
                    }
                });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings(Activity act) {
        // Opens this package's details page in system settings. Whatever the user changes there is
        // not reported to any callback.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + act.getPackageName()));
        act.startActivity(intent);
    }

    /**
     * 检查是否所有权限都允许
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty grantResults array, from an interrupted request, counts as not granted.
        if (grantResults.length == 0) {
            return false;
        }
        // A single entry that is not granted fails the whole request.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Passing true for isIgnoreSetting suppresses the settings dialog when permissions are denied.
     */
    public void checkPermissions(Activity act, boolean isIgnoreSetting, PermissionCallback cb, String... permissions) {
        this.isIgnoreSetting = isIgnoreSetting;
        checkPermissions(act, cb, permissions);
    }

    /**
     * 请求系统授权
     */
    public void checkPermissions(Activity act, PermissionCallback cb, String... permissions) {
        List<String> needPList = findDeniedPermissions(act, permissions);

        // The list is never null; when it is empty the callback is answered synchronously and
        // curPermissionCB is left untouched.
        if (needPList == null || needPList.size() <= 0) {
            cb.onPermission(true);
            return;
        }

        curPermissionCB = cb;
        // Only the missing permissions are requested, under the shared request code that the
        // result handler checks.
        ActivityCompat.requestPermissions(act, needPList.toArray(new String[needPList.size()]), PERMISSON_REQUESTCODE);
    }

    public void onRequestPermissionsResult(Activity act, int requestCode, String[] permissions, int[] grantResults) {
        // Results with other request codes are ignored, so an activity can forward all its
        // permission results here.
        if (requestCode == PERMISSON_REQUESTCODE) {
            // On denial the callback hears false. Unless isIgnoreSetting is set, the user is
            // also pointed to settings.
            if (!verifyPermissions(grantResults)) {
                if (!isIgnoreSetting) {
                    showMissingPermissionDialog(act);
                }
                if (curPermissionCB != null) {
                    curPermissionCB.onPermission(false);
                    curPermissionCB = null;
                }
            } else {
                if (curPermissionCB != null) {
                    curPermissionCB.onPermission(true);
                    curPermissionCB = null;
                }
            }
        }
    }
}
