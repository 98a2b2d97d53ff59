/*
 * Static helpers for the app: device and process checks, formatting, VIP status lookup, and
 * launching external screens such as app stores, the in-app review flow, email, sharing and links.
 * The only state they read is app-wide, through BasicApp, SecretStore and ServerTimeSync. The
 * review path runs in two asynchronous steps: requestInAppReview asks for review info,
 * launchReview starts the flow on success, and ReviewCompleteListener reports the outcome.
 * openAppStore tries a channel-specific store first, then a market URI, then a web URL through
 * openUrl.
 */
package com.mg.yurao.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.mg.base.OcrAppUtils;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.yurao.BasicApp;
import com.mg.yurao.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AppUtils {

    /**
     * Returns true when any of three system properties matches an emulator marker. toReturn is
     * assigned only after all three reads succeed, so a failure in any read discards the flags
     * already set and the method returns false.
     */
    public static boolean isEmulator() {
        boolean goldfish = false;
        boolean emu = false;
        boolean sdk = false;
        boolean toReturn = false;
        try {
            goldfish = getSystemProperty("ro.hardware").contains("goldfish");
            emu = getSystemProperty("ro.kernel.qemu").length() > 0;
            sdk = getSystemProperty("ro.product.model").equals("sdk");
            toReturn = emu || goldfish || sdk;
        } catch (Exception ignored) { }

        return toReturn;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returned only when the package lookup throws.
        return "无法获取到版本号";
    }

    /**
     * Builds a code of iCodeLength characters drawn uniformly from the alphabet, and retries the
     * whole code until it holds at least two digits. The mixed alphabet omits the letters l and o.
     * With bFigureOnly every character is a digit, so any length of two or more succeeds on the
     * first pass.
     */
    public static String generateRandomCode(boolean bFigureOnly, int iCodeLength) {
        String AlphabatEn = "1234567890abcdefghijkmnpqrstuvwxyz";
        if (bFigureOnly) {
            AlphabatEn = "1234567890";
        }

        int nLenAlphabatEn = AlphabatEn.length();

        boolean repeat = false;
        String sCode = "";

        do {
            sCode = "";
            int nFigureCount = 0;
            for (int i = 0; i < iCodeLength; i++) {
                // Math.random is in [0,1), so nRand falls in 0..nLen-1. For example, with the
                // 34-character alphabet, 0.999 gives floor(33.97) = 33, the last index.
                int nRand = (int) Math.floor(Math.random() * nLenAlphabatEn);
                char nextChar = AlphabatEn.charAt(nRand);

                if ('0' <= nextChar && nextChar <= '9') {
                    nFigureCount = nFigureCount + 1;
                }
                sCode = sCode + AlphabatEn.charAt(nRand);
            }

            // Fewer than two digits rejects the code, and a new one is built from scratch.
            if (nFigureCount < 2)
                repeat = true;
            else
                repeat = false;
        } while (repeat);

        return sCode;
    }

    /**
     * yyyy-MM-dd
     *
     * @param nRecentDate 最近X天(调用当天和前N天)
     * @return 日期字符串列表，从当天开始依次向前
     */
    public static ArrayList<String> getRecentDates(final int nRecentDate) {
        ArrayList<String> listDay = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Today comes from server-synced time, formatted in the device's default time zone, and is
        // always the first element. The list holds nRecentDate + 1 strings; for example, 2 gives
        // today and the two days before it.
        String sToday = simpleDateFormat.format(ServerTimeSync.getServerTimeMillis());
        listDay.add(sToday);

        for (int i = 0; i < nRecentDate; i++) {
            // Each step parses the previous string back to midnight and subtracts one day through
            // Calendar, which handles month and year rollover. A zero or negative count skips the
            // loop and returns only today.
            Date today = simpleDateFormat.parse(sToday, new ParsePosition(0));

            Calendar calendar = Calendar.getInstance(); //得到日历
            calendar.setTime(today);//把当前时间赋给日历
            calendar.add(Calendar.DAY_OF_MONTH, -1);  //设置为前一天
            Date yesterday = calendar.getTime();   //得到前一天的时间

            sToday = simpleDateFormat.format(yesterday);
            listDay.add(sToday);
        }

        return listDay;
    }

    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the process name followed by NUL-separated arguments. trim
            // strips characters at or below a space, so trailing NUL padding is removed from the
            // first line.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // An empty file makes readLine return null, which is returned unchanged.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }

        }
        // Any read failure returns null, after the reader has been closed in finally.
        return null;
    }

    public static String getTimeServerUrl() {
        // Chooses one of two time-server URLs depending on whether OcrAppUtils reports a China SIM
        // for the app instance.
        return OcrAppUtils.isChinaSim(BasicApp.getInstance2()) ? "https://www.baidu.com" : "https://time.is/Unix_time_now";
    }

    @SuppressLint("DefaultLocale")
    public static String formatFileSize(int nFileSize) {
        // Sizes under 1024 print as whole bytes, under 1024² as KB, and under 1024³ as MB, with
        // two decimals in the default locale. For example, 1536 gives 1.50 KB and 1572864 gives
        // 1.50 MB. Larger values return an empty string.
        double dfileSize = nFileSize / 1024.0;
        return nFileSize < 1024 ? nFileSize + " Bytes" : nFileSize < 1024 * 1024 ? String.format("%.2f", dfileSize) + " KB" : nFileSize < 1024 * 1024 * 1024 ? String.format("%.2f", dfileSize / 1024) + " MB" : "";
    }

    public static String getVipProductName(Context context, String productId) {
        // Maps each known subscription product id to its display string. "test" reuses the yearly
        // label, and any other id, including null, yields an empty string.
        String name = "infinite_gas_week".equals(productId) ? context.getString(R.string.vip_buy_week) : "infinite_gas_monthly".equals(productId) ? context.getString(R.string.vip_buy_month) : "infinite_gas_yearly".equals(productId) ? context.getString(R.string.vip_buy_year) : "infinite_gas_ban_yearly".equals(productId) ? context.getString(R.string.vip_buy_ban_year) : "test".equals(productId) ? context.getString(R.string.vip_buy_year) : "";
        return name;
    }

    private static String getSystemProperty(String name) throws Exception {
        // Calls android.os.SystemProperties.get through reflection. The method is static, so the
        // class object passed as the receiver is ignored. Any reflection failure is thrown to the
        // caller.
        Class systemPropertyClazz = Class.forName("android.os.SystemProperties");
        return (String) systemPropertyClazz.getMethod("get", new Class[]{String.class}).invoke(systemPropertyClazz, new Object[]{name});
    }

    /* -------------------------------Action------------------------ */
    public static boolean openSamsungStore(Context context, String packageName) {
        Uri marketUri = Uri.parse("samsungapps://ProductDetail/" + packageName);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Returns false when startActivity throws, for example when no app handles the scheme,
            // which lets openAppStore fall back.
            context.startActivity(marketIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // An empty or null name returns false. Otherwise the package-manager lookup throws for an
        // absent package, which also maps to false.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception ignored) {

        }
        return false;
    }

    public static boolean isMainProcess(Context context) {
        String processName = context.getPackageName();
        // Only the main process's name equals the package name, since processes declared
        // separately carry a suffix. An unreadable cmdline returns false.
        String processPid = AppUtils.getProcessName(Process.myPid());
        if (TextUtils.isEmpty(processName) || TextUtils.isEmpty(processPid)) {
            return false;
        }
        return processName.equals(processPid);
    }

    /**
     * Checks in order: the permanent flag from SecretStore, the local VIP flag, then the remote
     * PhoneUser. Once both local flags are false, returning vip means returning false.
     */
    public static boolean isVip(Context context) {
        boolean permanent = SecretStore.getInstance(context).isPermanent();
        boolean vip = SecretStore.getInstance(context).isVip();
        if (permanent) {
            return permanent;
        } else if (vip) { // Check Local Store
            return vip;
        } else if (BasicApp.getInstance2() == null) {
            return vip;
        }
        PhoneUser phoneUser = BasicApp.getInstance2().getPhoneUser();
        if (phoneUser == null) {
            return vip;
        }
        // With a PhoneUser present, the result is true when it reports either isVip or isExpire.
        return phoneUser.isVip() || phoneUser.isExpire();
    }

    /**
     * 调起手机QQ客户端
     *
     * @param context context
     * @param qq      拼接到链接中的 k 参数
     * @return 是否成功打开
     */
    public static boolean openQqContact(Context context, String qq) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The contact key is appended to an already URL-encoded query as its k parameter. qq
        // itself is not encoded, so it must already be URL-safe.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + qq));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Any launch failure shows the not-installed toast and returns false.
            Toast.makeText(context, "未安装QQ，请安装后重试", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Second step of requestInAppReview. On success it starts the review flow with the obtained
     * ReviewInfo and reports the end through ReviewCompleteListener; on failure it shows the
     * task's exception message.
     */
    private static void launchReview(ReviewManager manager, Activity activity, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            manager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(new ReviewCompleteListener(activity));
        } else {
            Task task1 = task;
            Toast.makeText(activity, task1.getException().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void openAppStore(Context context, String packageName) {
        // getChannel must return non-null here. For the "samsung" channel the store-specific
        // scheme is tried first, and if it fails the generic market URI is used.
        boolean isSamsung = OcrAppUtils.getChannel(context).equals("samsung");
        if (isSamsung && openSamsungStore(context, packageName)) {
            return;
        }
        try {
            String url = "market://details?id=" + packageName;
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse(url));
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(marketIntent);
        } catch (Exception e) {
            e.printStackTrace();
            String defaultStorePath = Constants.playStoreUrlPrefix + packageName;
            String url = isSamsung ? Constants.galaxyStoreUrlPrefix + packageName : defaultStorePath;
            // openUrl does not catch, so a failure to open the web page propagates to the caller.
            openUrl(context, url);
        }
    }

    public static void openUrl(Context context, String url) {
        // Starts a view intent for url without catching. NEW_TASK lets a non-Activity context
        // start it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void requestInAppReview(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // requestReviewFlow runs asynchronously. The listener hands the finished task to
        // launchReview, together with the same manager and activity.
        request.addOnCompleteListener(task -> launchReview(manager, activity, task));
    }

    public static void sendFeedbackEmail(Context context) {
        // SENDTO with a mailto URI limits the chooser to email handlers, and the recipient is
        // taken from the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:support@mail.example"));
        intent.putExtra(Intent.EXTRA_EMAIL, "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_email_app)));
    }

    public static void shareText(Context context, String text) {
        try {
            Intent share = new Intent();
            share.setAction(android.content.Intent.ACTION_SEND);
            share.putExtra(android.content.Intent.EXTRA_TEXT, text);
            share.setType("text/plain");
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The chooser intent also gets NEW_TASK, because it is the intent actually started and
            // a non-Activity context requires that flag. Any failure is only logged.
            context.startActivity(Intent.createChooser(share, context.getResources().getText(R.string.action_share)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openLink(Context context, String url) {
        // Same launch as openUrl, with no catch, so an unhandled url throws to the caller.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
