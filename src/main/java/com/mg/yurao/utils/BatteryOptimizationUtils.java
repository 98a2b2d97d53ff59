/*
 * Checks and requests the app's exemption from Android battery optimization, and detects or opens
 * a vendor screen for managing auto-start. The two vendor methods walk the same brand checks in
 * the same order, and each brand checks its components or packages one after another.
 * isAutoStartAllowed only reports whether any such target exists. openVendorAutoStartSettings
 * starts the first match, and when no branch returns early it ends at the system app-details page.
 * Both battery methods catch every Throwable, so neither lets an exception reach the caller.
 */
package com.mg.yurao.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import com.mg.base.DeviceCompat;
import com.mg.base.OcrAppUtils;

public class BatteryOptimizationUtils {
    /**
     * 检查电池优化权限状态
     * @return true=已免除优化，false=未免除优化
     */
    public static boolean isBatteryOptimizationIgnored(Activity mActivity) {
        try {
            String packageName = mActivity.getPackageName();
            PowerManager pm = (PowerManager) mActivity.getSystemService(Context.POWER_SERVICE);

            return pm.isIgnoringBatteryOptimizations(packageName);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Reached only after a failure. An error is read as already exempt, so a caller that
        // prompts only on false will not prompt.
        return true;
    }

    /**
     * 检查设备上是否存在厂商的自启动管理页面或管理应用
     * @param context 上下文
     * @return true=存在
     */
    public static boolean isAutoStartAllowed(Context context) {
        // A brand branch that finds nothing falls through to the next brand instead of returning
        // false, so a device that matches several brand checks can still hit a later one.
        if (BrandUtils.isHuaweiOrHonor()) {
            if(PackageUtils.isActivityInstalled(context,"com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")) {
                return true;
            } else if(PackageUtils.isActivityInstalled(context,"com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.bootstart.BootStartActivity")) {
                return true;
            }
        }

        // 小米自启动管理页面
        if (BrandUtils.isXiaomi()) {
            if(PackageUtils.isActivityInstalled(context,"com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity")) {
                return true;
            }
        }

        // OPPO 管理应用
        if (OcrAppUtils.isOppoDevice()) {
            // Several package names are tried in order and the first installed one decides. Only
            // presence is checked, not whether any auto-start permission is granted.
            if (OcrAppUtils.isPackageInstalled(context, "com.coloros.phonemanager")) {
                return true;
            } else if (OcrAppUtils.isPackageInstalled(context, "com.oppo.safe")) {
                return true;
            } else if (OcrAppUtils.isPackageInstalled(context, "com.coloros.oppoguardelf")) {
                return true;
            } else if (OcrAppUtils.isPackageInstalled(context, "com.coloros.safecenter")) {
                return true;
            }
        }

        if (DeviceCompat.isVivo() && OcrAppUtils.isPackageInstalled(context, "com.iqoo.secure")) {
            return true;
        }

        if (BrandUtils.isMeizu() && OcrAppUtils.isPackageInstalled(context, "com.meizu.safe")) {
            return true;
        }

        if (BrandUtils.isSamsung()) {
            if(OcrAppUtils.isPackageInstalled(context, "com.samsung.android.sm_cn")) {
                return true;
            } else if(OcrAppUtils.isPackageInstalled(context, "com.samsung.android.sm")) {
                return true;
            }
        }

        // A false result means every listed check failed. In that case openVendorAutoStartSettings
        // also falls through all branches to the app-details page.
        return false;
    }

    /**
     * 请求忽略电池优化
     * @param activity 上下文
     */
    @SuppressLint("BatteryLife")
    public static void requestIgnoreBatteryOptimization(Activity activity) {
        try {
            String packageName = activity.getPackageName();
            PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            Intent intent = new Intent();

            // 检查是否需要请求忽略电池优化
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                // Request code 9999 identifies this dialog's result in the activity's
                // onActivityResult.
                activity.startActivityForResult(intent,9999);
            } else {
                // 跳转电池优化设置页面
                intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                // Already exempt, so open the general battery-optimization settings list instead,
                // started without a result.
                activity.startActivity(intent);
            }

        } catch (Throwable e) {
            // Failures, such as no activity on the device able to handle either action, are only
            // printed, and the caller gets no signal.
            e.printStackTrace();
        }
    }


    /**
     * 尝试打开当前设备品牌的自启动管理页面
     */
    public static void openVendorAutoStartSettings(Context context) {
        // 针对不同品牌的设备，尝试打开相应的自启动管理页面
        if (BrandUtils.isHuaweiOrHonor()) {
            // For this brand two known activities are tried in order. If one is present but cannot
            // be started, the vendor app is launched instead. Either way the method returns here
            // without reaching the app-details fallback.
            if (PackageUtils.isActivityInstalled(context,"com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")) {
                if(!PackageUtils.startComponent(context,"com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")) {
                    PackageUtils.launchApp(context,"com.huawei.systemmanager");
                }
                return;
            } else if(PackageUtils.isActivityInstalled(context,"com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.bootstart.BootStartActivity")) {
                if(!PackageUtils.startComponent(context,"com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.bootstart.BootStartActivity")) {
                    PackageUtils.launchApp(context,"com.huawei.systemmanager");
                }
                return;
            }
        }

        // 尝试打开小米自启动管理页面
        if (BrandUtils.isXiaomi()) {
            // 尝试打开小米自启动管理
            if(PackageUtils.isActivityInstalled(context,"com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity")) {
                // Unlike the branch above, a failed start here does not return. Control falls
                // through to the later brand checks and may end at the app-details page.
                if(PackageUtils.startComponent(context,"com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity")) {
                    return;
                }
            }
        }

        // 尝试打开OPPO管理应用
        if (OcrAppUtils.isOppoDevice()) {
            // For these packages only the app itself is launched, not a specific screen, and the
            // first installed package wins.
            if (OcrAppUtils.isPackageInstalled(context, "com.coloros.phonemanager")) {
                PackageUtils.launchApp(context, "com.coloros.phonemanager");
                return;
            } else if (OcrAppUtils.isPackageInstalled(context, "com.oppo.safe")) {
                PackageUtils.launchApp(context, "com.oppo.safe");
                return;
            } else if (OcrAppUtils.isPackageInstalled(context, "com.coloros.oppoguardelf")) {
                PackageUtils.launchApp(context, "com.coloros.oppoguardelf");
                return;
            }  else if (OcrAppUtils.isPackageInstalled(context, "com.coloros.safecenter")) {
                PackageUtils.launchApp(context, "com.coloros.safecenter");
                return;
            }
        }

        if (DeviceCompat.isVivo() && OcrAppUtils.isPackageInstalled(context, "com.iqoo.secure")) {
            PackageUtils.launchApp(context, "com.iqoo.secure");
            return;
        }

        if (BrandUtils.isMeizu() && OcrAppUtils.isPackageInstalled(context, "com.meizu.safe")) {
            PackageUtils.launchApp(context, "com.meizu.safe");
            return;
        }

        // This is the last vendor check. If neither package is installed, control reaches the
        // final call, which opens the system app-details page for the package name given there.
        if (BrandUtils.isSamsung()) {
            if(OcrAppUtils.isPackageInstalled(context, "com.samsung.android.sm_cn")) {
                PackageUtils.launchApp(context, "com.samsung.android.sm_cn");
                return;
            } else if(OcrAppUtils.isPackageInstalled(context, "com.samsung.android.sm")) {
                PackageUtils.launchApp(context, "com.samsung.android.sm");
                return;
            }
        }

        // 如果以上方法都不能打开厂商特定的自启动管理页面，则打开应用详情页
        PackageUtils.openAppDetailsSettings(context, "com.mg.yurao.google");
    }
}
