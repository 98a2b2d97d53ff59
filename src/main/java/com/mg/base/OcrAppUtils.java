/*
 * Static helpers that read and write app settings, inspect the device, SIM and network, open
 * system permission screens, format sizes and dates, and turn bitmaps into JPEG bytes or strings.
 * Settings live in three key-value stores: FlagStore holds on/off modes and engine choices,
 * MmkvCache holds result-panel styling and cached identity values, and SpCache caches the channel
 * name. A getter and setter only see each other's writes when they use the same store and exact
 * key. Bitmap work either runs inline or goes to the application executor, with results delivered
 * through postValue on a MediatorLiveData that callers observe. Several lookups compute a value
 * once and persist it, so later calls return the stored value.
 */
package com.mg.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;
import androidx.lifecycle.MediatorLiveData;

import com.google.common.io.BaseEncoding;
import com.mg.base.http.leancloud.phone.PhoneUser;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static members plus one shared mutable field, lastClickTime, which isDebounceElapsed
 * reads and rewrites on every call.
 */
public class OcrAppUtils {


    /**
     * Returns true when key_float_tiebian has never been written, unlike most mode flags here,
     * which default to false.
     */
    public static boolean isFloatTiebianMode(Context context) {
        return FlagStore.getInstance(context).getBoolean("key_float_tiebian", true);
    }

    /**
     * 是否是中文环境
     */
    public static boolean isChineseLocale(Context context) {
        // Reads the configuration of the given context, whereas getSystemLocale reads
        // Resources.getSystem(), so the two can disagree when the app's resources carry their own
        // locale.
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Only the language part is tested, so zh_CN, zh_TW and zh_HK locales all return true.
        return language.toLowerCase().startsWith("zh");
    }


    /**
     * Defaults to true when key_float_hidde has never been stored.
     */
    public static boolean isFloatHiddenMode(Context context) {
        return FlagStore.getInstance(context).getBoolean("key_float_hidde", true);
    }


    public static void openMarketDetails(Context context, String pkg) {
        try {
            // A null or empty package name returns without launching anything.
            if (TextUtils.isEmpty(pkg)) {
                return;
            }

            // The market scheme hands the package id to whichever installed store app handles it;
            // if none does, startActivity throws and the exception is only printed.
            Uri uri = Uri.parse("market://details?id=" + pkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets this start from a non-activity context such as a service or the
            // application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Looks up this package's floating-window mode in one vendor content provider and returns its
     * currentlmode column. When that provider is absent (null cursor) or has no row, it falls back
     * to getFloatWindowModeFromPermissionManager. A null context throws IllegalArgumentException
     * before any query.
     */
    public static int getFloatWindowMode(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        String pkgName = context.getPackageName();
        String[] selectionArgs = {pkgName};

        Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
        // The selection binds this app's own package name as the only argument, and only the first
        // returned row is read.
        Cursor cursor = context.getContentResolver().query(uri, null, "pkgname = ?", selectionArgs, null);
        if (cursor != null) {
            String[] columNames = cursor.getColumnNames();
            boolean hasEntry = cursor.moveToFirst();
            if (hasEntry) {
                int mode = cursor.getInt(cursor.getColumnIndex("currentlmode"));
                // The value is read before close because the cursor cannot be used afterwards;
                // each path closes it before returning.
                cursor.close();
                return mode;
            } else {
                cursor.close();
                return getFloatWindowModeFromPermissionManager(context);
            }
        } else {
            return getFloatWindowModeFromPermissionManager(context);
        }

    }


    /**
     * Returns null when nothing, or an empty string, is stored under USER_DATE_INFO; otherwise the
     * stored JSON is parsed into a PhoneUser.
     */
    public static PhoneUser getPhoneUserInfo(Context context) {
        String st = MmkvCache.getInstance(context).getString("USER_DATE_INFO", null);
        if (!TextUtils.isEmpty(st)) {
            return JsonUtil.fromJson(st, PhoneUser.class);
        }
        return null;
    }

    /**
     * Second lookup, against a different permission-manager provider and its currentmode column.
     * Returns 1 when the provider is missing or has no row for this package, so getFloatWindowMode
     * ends with 1 whenever neither provider answers.
     */
    private static int getFloatWindowModeFromPermissionManager(Context context) {
        String pkgName = context.getPackageName();
        String[] selectionArgs = {pkgName};
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        Cursor cursor = context.getContentResolver().query(uri, null, "pkgname = ?", selectionArgs, null);
        if (cursor != null) {
            boolean b = cursor.moveToFirst();
            if (b) {
                int mode = cursor.getInt(cursor.getColumnIndex("currentmode"));
                cursor.close();
                return mode;
            } else {
                cursor.close();
            }
        }
        return 1;
    }

    /**
     * Returns an empty LiveData at once. The executor task encodes the bitmap as JPEG, passes
     * those bytes to Md5Util.encode and posts the resulting string, so observers receive it on the
     * main thread. The bitmap must stay usable until that task runs.
     */
    public static MediatorLiveData<String> recognizeBitmapText(Bitmap bitmap) {
        MediatorLiveData<String> liveData = new MediatorLiveData<>();
        BaseApplication.getInstance().getAppServices().getExecutor()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        String s = Md5Util.encode(bitmapToJpegBytes(bitmap));
                        liveData.postValue(s);
                    }
                });
        return liveData;
    }

    public static boolean isFloatViewShown(Context context) {
        return MmkvCache.getInstance(context).getBoolean("float_view_show_state_key", false);
    }

    /**
     * Removes at most one trailing newline character: text ending in two newlines keeps one, and
     * text ending in carriage return plus newline keeps the carriage return. Null and text without
     * a trailing newline are returned unchanged.
     */
    public static String stripTrailingNewline(String input) {
        if (input != null && input.endsWith("\n")) {
            int lastNewlineIndex = input.lastIndexOf("\n");
            if (lastNewlineIndex != -1) {
                return input.substring(0, lastNewlineIndex);
            }
        }
        return input;
    }

    /**
     * Stored as a float with default 10; the cast truncates toward zero, so 12.7 yields 12.
     */
    public static int getFloatSize(Context ctx) {
        float size = FlagStore.getInstance(ctx).getFloat("key_float_size", 10);
        return (int) (size);
    }

    /**
     * Opens the system screen where the user grants drawing over other apps, expecting the outcome
     * in onActivityResult under requestCode.
     */
    public static void requestOverlayPermission(Activity activity, int requestCode, String msg) {
        // From Android O onward the generic overlay-settings screen is opened directly, with no
        // vendor screen tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                // When no activity handles the intent, the caller-supplied msg is shown as a long
                // toast instead.
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            }
        } else {
            // Below O, devices that DeviceCompat.isVivo reports try the vendor permission screen
            // first and return as soon as it launches; the generic screen is only the fallback.
            if (DeviceCompat.isVivo()) {
                boolean result = openVivoPermissionSettings(activity, requestCode);
                if (result) {
                    return;
                }
            }
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            }
        }
    }

    public static boolean isHideBackgroundMode(Context ctx) {
        return FlagStore.getInstance(ctx).isEnabled("key_hide_background_mode");
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into one fixed file name in the app cache directory,
     * so each call overwrites the previous file. When an IOException occurs, the File object is
     * still returned, so callers get a path whether or not the write completed.
     */
    public static File saveBitmapToCache(Context context, Bitmap bitmap) {
        // 创建文件
        File file = null;
        String desFile;
        try {
            // 保存图片到应用缓存目录
            desFile = "test.png";
            file = new File(context.getCacheDir(), desFile);
            FileOutputStream fos = new FileOutputStream(file);
            // 压缩
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            // 保存失败
            new StringBuilder().append("saveBitmap: ").append(e.getMessage());
            return file;
        }
        new StringBuilder().append("saveBitmap success: ").append(file.getAbsolutePath());
        return file;
    }


    public static boolean isHuanhangLineMode(Context ctx) {
        return FlagStore.getInstance(ctx).getBoolean("key_huanhang_line_mode", false);
    }


    /**
     * No scheduler is applied to the Single, so subscribe runs saveBitmapToCache on the calling
     * thread before this method returns; the File still reaches observers through postValue on the
     * main thread.
     */
    public static MediatorLiveData<File> saveBitmapAsync(Context context, Bitmap bitmap) {
        MediatorLiveData<File> liveData = new MediatorLiveData<>();
        Single.create(new SingleOnSubscribe<File>() {
                    @Override
                    public void subscribe(@NonNull SingleEmitter<File> emitter) throws Exception {
                        File file = saveBitmapToCache(context, bitmap);
                        emitter.onSuccess(file);
                    }
                })
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(@NonNull File file) throws Exception {
                        Logger.debug("=======111111111111============");
                        liveData.postValue(file);
                    }
                });
        return liveData;
    }

    public static boolean isGrayscaleImageOcr(Context ctx) {
        return FlagStore.getInstance(ctx).isEnabled("grayscale_image_ocr");
    }

    /**
     * Writes the same FlagStore key that isAutoMode reads.
     */
    public static void setAutoMode(Context ctx, boolean mode) {
        FlagStore.getInstance(ctx).putBoolean("key_auto_mode", mode);
    }

    /**
     * Defaults to the string "1" when unset.
     */
    public static String getImageResultShowMode(Context ctx) {
        return FlagStore.getInstance(ctx).getString("key_image_result_show_mode", "1");
    }


    /**
     * Writes the key that isOcrComicMode reads.
     */
    public static void setOcrComicMode(Context ctx, boolean mode) {
        FlagStore.getInstance(ctx).putBoolean("key_ocr_comic_mode", mode);
    }

    /**
     * Takes the first locale of the system-wide configuration from Resources.getSystem(); if that
     * throws, the JVM default locale is used.
     */
    public static Locale getSystemLocale() {
        Locale locale = null;
        try {
            locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        } catch (Exception e) {
            locale = Locale.getDefault();
        }
        return locale;
    }


    /**
     * Writes the MmkvCache key that isFloatViewShown reads with default false.
     */
    public static void setFloatViewShown(Context context, boolean bl) {
        MmkvCache.getInstance(context).putBoolean("float_view_show_state_key", bl);
    }

    /**
     * Creates a random UUID on first use and stores it under PHONE_ID_NEW_PRE; later calls return
     * the stored value, so the id stays the same until that store is cleared.
     */
    public static String getPhoneId(Context context) {
        String phoneId = MmkvCache.getInstance(context).getString("PHONE_ID_NEW_PRE", null);
        if (TextUtils.isEmpty(phoneId)) {
            phoneId = generateUuid();
            MmkvCache.getInstance(context).putString("PHONE_ID_NEW_PRE", phoneId);
        }
        return phoneId;
    }


    /**
     * Stores the value that getPhoneDevice later returns, and logs it.
     */
    public static void savePhoneDevice(Context context, String device) {
        MmkvCache.getInstance(context).putString("PHONE_DEVICE_PRE", device);
        Logger.debug("save phone:" + device);
    }

    public static boolean isNoticeMode(Context ctx) {
        return FlagStore.getInstance(ctx).getBoolean("key_notice_mode", false);
    }

    /**
     * The result-panel styling setters write MmkvCache keys that the matching getters read with
     * their own defaults.
     */
    public static void setResultAlpha(Context ctx, int alpha) {
        MmkvCache.getInstance(ctx).putInt("result_alpha", alpha);
    }


    /**
     * Returns 0 when num is zero or negative; otherwise a value from 0 to num minus 1, e.g.
     * randomInt(3) gives 0, 1 or 2. A new Random is created on every call.
     */
    public static int randomInt(int num) {
        int rm = 0;
        if (num > 0) {
            Random r = new Random();
            rm = r.nextInt(num);
        }
        return rm;
    }

    public static void setResultBackgroundColor(Context ctx, int color) {
        MmkvCache.getInstance(ctx).putInt("result_BackgroundColor", color);
    }

    public static boolean isOcrOneLineMode(Context ctx) {
        return FlagStore.getInstance(ctx).getBoolean("key_ocr_one_line_mode", false);
    }

    /**
     * Writes the same key that getOcrResultShowMode reads with default "0".
     */
    public static void setOcrResultShowMode(Context ctx, String mode) {
        FlagStore.getInstance(ctx).putString("key_ocr_result_show_mode", mode);
    }


    /**
     * Returns a generated universally unique identifier (UUID)
     */

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static void setResultTextColor(Context ctx, int textColor) {
        MmkvCache.getInstance(ctx).putInt("result_TextColor", textColor);
    }


    /**
     * Defaults to "sparse" when unset.
     */
    public static String getTessRecognitionSource(Context context) {
        return FlagStore.getInstance(context).getString("key_tess_recognition_source",
                "sparse");
    }

    public static void setResultTextSize(Context ctx, int textSize) {
        MmkvCache.getInstance(ctx).putInt("result_TextSize", textSize);
    }

    /**
     * Returns a fixed HTTPS URL constant.
     */
    public static String getBaiduUrl() {
        return "https://www.baidu.com";
    }

    /**
     * Unlike the other result setters, this writes to FlagStore under key_result__space_time, with
     * two underscores; any reader must use that store and exact key.
     */
    public static void setResultSpaceTime(Context ctx, int spaceTime) {
        FlagStore.getInstance(ctx).putInt("key_result__space_time", spaceTime);
    }

    /**
     * Alpha defaults to 135 when never set.
     */
    public static int getResultAlpha(Context ctx) {
        return MmkvCache.getInstance(ctx).getInt("result_alpha", 135);
    }

    /**
     * SHA-1 of the signature as lowercase hex.
     */
    private static String sha1Signature(Signature signature) {
        byte[] sig = signature.toByteArray();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            byte[] hashBytes = digest.digest(sig);
            return BaseEncoding.base16().lowerCase().encode(hashBytes);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Defaults to 0 when never set.
     */
    public static int getResultBackgroundColor(Context ctx) {
        return MmkvCache.getInstance(ctx).getInt("result_BackgroundColor", 0);
    }

    public static String getOcrResultShowMode(Context context) {
        return FlagStore.getInstance(context).getString("key_ocr_result_show_mode",
                "0");
    }

    /**
     * Defaults to 6; if that value is passed to getResultTextColorByStyle, it selects
     * result_white_item.
     */
    public static int getResultTextColor(Context ctx) {
        return MmkvCache.getInstance(ctx).getInt("result_TextColor", 6);
    }

    /**
     * Defaults to 14 when never set.
     */
    public static int getResultTextSize(Context ctx) {
        return MmkvCache.getInstance(ctx).getInt("result_TextSize", 14);
    }


    /**
     * Hashes only the first signature the package reports. Returns null when the package is not
     * found, no signatures are present, or the first entry is null.
     */
    public static String getPackageSignatureHash(@NonNull PackageManager pm, @NonNull String packageName) {
        try {
            PackageInfo info = pm.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);

            if (info == null || info.signatures == null || info.signatures.length == 0)
                return null;
            Signature signature = info.signatures[0];
            return signature == null ? null : sha1Signature(signature);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @SuppressLint("MissingPermission")
//读取运营商
    private static String getSimOperator(Context context) {
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String mcc;
        try {
            mcc = telephonyManager.getSimOperator();
        } catch (Exception e) {
            mcc = null;
        }
        return mcc;
    }


    /**
     * Formats an int byte count with two decimals in the default locale: 500 gives "500 Bytes",
     * 1536 gives "1.50 KB", 3145728 gives "3.00 MB". Lengths of 1073741824 and above return an
     * empty string, and negative values land in the bytes branch.
     */
    @SuppressLint("DefaultLocale")
    public static String formatFileSizeInt(int len) {
        String fileSizeString;
        // Computed before the branches and reused: the KB case prints b, and the MB case divides
        // it by 1024 once more.
        double b = len / 1024.0;
        if (len < 1024) {
            fileSizeString = len + " Bytes";
        } else if (len < 1024 * 1024) {
            fileSizeString = String.format("%.2f", b) + " KB";
        } else if (len < 1024 * 1024 * 1024) {
            fileSizeString = String.format("%.2f", b / 1024.0) + " MB";
        } else {
            fileSizeString = "";
        }
        return fileSizeString;
    }

    /**
     * Uses binary units with the pattern #.00: 0 returns "0B", 500 gives "500.00B", 1536 gives
     * "1.50KB", 1073741824 gives "1.00GB". GB is the largest unit, so bigger sizes show as a large
     * GB figure.
     */
    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }


    /**
     * Maps styles 0 to 7 to color resources and resolves the chosen one; any other style falls
     * back to the same white as style 6. The println calls only trace the style received.
     */
    public static int getResultTextColorByStyle(Context context, int style) {
        System.out.println("getTextColorByStyle:" + style);
        int textColor;
        if (style == 1) {
            textColor = R.color.result_blue_item;
        } else if (style == 2) {
            textColor = R.color.result_green_item;
        } else if (style == 3) {
            textColor = R.color.result_purple_item;
        } else if (style == 4) {
            System.out.println("getTextColorByStyle  red:" + style);
            textColor = R.color.result_red_item;
        } else if (style == 5) {
            textColor = R.color.result_yellow_item;
        } else if (style == 6) {
            System.out.println("getTextColorByStyle  white:" + style);
            textColor = R.color.result_white_item;
        } else if (style == 7) {
            textColor = R.color.result_grey_item;
        } else if (style == 0) {
            textColor = R.color.result_black_item;
        } else {
            textColor = R.color.result_white_item;
        }
        return context.getResources().getColor(textColor);
    }


    /**
     * Expresses the count in units of ten thousand with one decimal: 15000 gives "1.5" and 12345
     * gives "1.2". The # pattern drops a leading zero, so 3000 gives ".3"; only 0 is special-cased
     * to "0".
     */
    public static String formatWordCount(int wordCount) {
        DecimalFormat df = new DecimalFormat("#.0");
        if (wordCount == 0) {
            return "0";
        }
        return df.format((double) wordCount / 10000);
    }


    /**
     * Styles 1 to 5 each have their own top background; every other value, including 0, 6 and 7,
     * uses the black one.
     */
    public static int getResultTopItemBackground(int style) {
        int bg = 0;
        if (style == 1) {
            bg = R.drawable.result_blue_top_item_bg;
        } else if (style == 2) {
            bg = R.drawable.result_green_top_item_bg;
        } else if (style == 3) {
            bg = R.drawable.result_purple_top_item_bg;
        } else if (style == 4) {
            bg = R.drawable.result_red_top_item_bg;
        } else if (style == 5) {
            bg = R.drawable.result_yellow_top_item_bg;
        } else {
            bg = R.drawable.result_black_top_item_bg;
        }
        return bg;
    }

    /**
     * Same pattern as recognizeBitmapText, but the JPEG bytes go to
     * ImageBytesConverter.convertFast and the returned string is posted.
     */
    public static MediatorLiveData<String> recognizeBitmapWithFastEngine(Bitmap bitmap) {
        MediatorLiveData<String> liveData = new MediatorLiveData<>();
        BaseApplication.getInstance().getAppServices().getExecutor()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        String text = ImageBytesConverter.convertFast(bitmapToJpegBytes(bitmap));
                        liveData.postValue(text);
                    }
                });
        return liveData;
    }

    /**
     * Defaults to "fast" when unset.
     */
    public static String getTessTrainingDataSource(Context context) {
        return FlagStore.getInstance(context).getString("key_tess_training_data_source",
                "fast");
    }

    /**
     * Same pattern again, with the JPEG bytes handed to ImageBytesConverter.convertOther.
     */
    public static MediatorLiveData<String> recognizeBitmapWithOtherEngine(Bitmap bitmap) {
        MediatorLiveData<String> liveData = new MediatorLiveData<>();
        BaseApplication.getInstance().getAppServices().getExecutor()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        String text = ImageBytesConverter.convertOther(bitmapToJpegBytes(bitmap));
                        liveData.postValue(text);
                    }
                });
        return liveData;
    }


    /**
     * Reads UMENG_CHANNEL from this app's manifest meta-data; 128 is the GET_META_DATA flag,
     * without which metaData is not filled in. Any failure, including a null metaData bundle, is
     * caught, and a null or empty value keeps the default guanfang.
     */
    private static String getUmengChannel(Context context) {
        String channel = "guanfang";
        String tmnp = "";
        if (context != null) {
            try {
                ApplicationInfo localApplicationInfo = context
                        .getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 128);
                tmnp = localApplicationInfo.metaData.getString("UMENG_CHANNEL");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(tmnp)) {
            channel = tmnp;
        }
        return channel;
    }


    /**
     * Encodes at quality 100 on the calling thread; JPEG keeps no alpha channel, so transparency
     * is lost. The async helpers in this class call it from the executor.
     */
    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // int quality 取值在 0~100 之间
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }


    /**
     * Same manifest lookup as getUmengChannel but for UMENG_APPKEY, also falling back to guanfang
     * when the value is absent or the lookup fails.
     */
    public static String getUmengAppKey(Context context) {
        String umengKey = "guanfang";
        String tmnp = "";
        if (context != null) {
            try {
                ApplicationInfo localApplicationInfo = context
                        .getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 128);
                tmnp = localApplicationInfo.metaData.getString("UMENG_APPKEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(tmnp)) {
            umengKey = tmnp;
        }
        return umengKey;
    }

    /**
     * Posts the raw JPEG bytes from bitmapToJpegBytes once the executor task finishes.
     */
    public static MediatorLiveData<byte[]> bitmapToJpegBytesAsync(Bitmap bitmap) {
        MediatorLiveData<byte[]> liveData = new MediatorLiveData<>();
        BaseApplication.getInstance().getAppServices().getExecutor()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        byte[] byteArray = bitmapToJpegBytes(bitmap);
                        liveData.postValue(byteArray);
                    }
                });
        return liveData;
    }

    /**
     * Concatenates the Android ID with DeviceCompat.getDeviceInfo and passes the result to
     * ChannelUtil.encode; the raw values are logged before encoding.
     */
    public static String getDeviceId(Context context) {
        String androidId = DeviceCompat.getAndroidId(context);
        String v = androidId + DeviceCompat.getDeviceInfo();
        Logger.debug("==androidID===:" + androidId + "\tid:" + v);
        return ChannelUtil.encode(v, "");
    }

    /**
     * 判断是否安装包
     */
    public static boolean isPackageInstalled(Context context, String str) {
        // Null or empty names return false without a lookup; any exception, including
        // NameNotFoundException, also means false. GET_UNINSTALLED_PACKAGES additionally matches
        // packages removed with their data kept.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(str, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 得到软件版本号
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure a fixed message is returned in place of a version; getVersionNameSafe
            // returns an empty string in the same case.
            version = "无法获取到版本号";
        }
        return version;
    }


    /**
     * Checks only the currently active network; no active network or no capabilities count as no
     * VPN.
     */
    public static boolean hasVpnTransport(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        if (network == null) return false;

        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        if (capabilities == null) return false;

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }


    /**
     * 获取软件版本号
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // Stays 0 when the package info lookup fails.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Runs compressBitmapUnder500Kb on the application executor and posts the resulting bitmap.
     */
    public static MediatorLiveData<Bitmap> compressBitmapAsync(Bitmap source) {
        MediatorLiveData<Bitmap> liveData = new MediatorLiveData<>();
        BaseApplication.getInstance().getAppServices().getExecutor()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        liveData.postValue(compressBitmapUnder500Kb(source));
                    }
                });
        return liveData;
    }

    public static String getVersionNameSafe(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Measures the bitmap as a quality-100 JPEG. Because of integer division by 1024, anything up
     * to 513023 bytes still counts as 500 KB or less, and the original bitmap is returned
     * unchanged.
     */
    public static Bitmap compressBitmapUnder500Kb(Bitmap source) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        long size = baos.toByteArray().length;
        Logger.debug("baos.toByteArray().length / 1024:" + OcrAppUtils.formatFileSize(size));

        if (baos.toByteArray().length / 1024 > 500) {
            int quality = 100;
            // Loop to compress until size is less than 500 KB or quality 0 has been tried
            while (baos.toByteArray().length / 1024 > 500 && quality >= 0) {
                baos.reset();
                source.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                quality -= 10; // Decrease quality by 10
                Logger.debug("压缩---");
            }
            // Convert compressed ByteArrayOutputStream back to a Bitmap
            byte[] compressedBitmapBytes = baos.toByteArray();
            // The decoded bitmap replaces source, so the caller receives a new Bitmap carrying the
            // JPEG losses while the original object is left as it was.
            Bitmap compressedBitmap = BitmapFactory.decodeByteArray(compressedBitmapBytes, 0, compressedBitmapBytes.length);
            source = compressedBitmap;
        }
        try {
            baos.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return source;
    }

    public static boolean isOcrXiaoxieLineMode(Context ctx) {
        return FlagStore.getInstance(ctx).getBoolean("key_ocr_xiaoxie_line_mode", false);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null, and the text replaces whatever the primary clip held before.
        ClipData clip = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Returns true only when startActivityForResult did not throw. Models matched by the
     * Build.MODEL check get the tabbed permission screen with tabId 1; all others get the per-app
     * permission detail activity with its custom action. Both pass this app's package under the
     * packagename extra.
     */
    public static boolean openVivoPermissionSettings(Activity activity, int requestCode) {
        boolean hasOK = false;
        try {
            Intent intent = new Intent();
            String model = Build.MODEL;
            if ((model.contains("Y85") && !model.contains("Y85A")) || model.contains("vivo Y53L")) {
                intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
                intent.putExtra("packagename", activity.getPackageName());
                intent.putExtra("tabId", "1");
                activity.startActivityForResult(intent, requestCode);

            } else {
                intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                intent.setAction("secure.intent.action.softPermissionDetail");
                intent.putExtra("packagename", activity.getPackageName());
                activity.startActivityForResult(intent, requestCode);
            }
            hasOK = true;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return hasOK;
    }

    /**
     * Caches the signature hash in MmkvCache under mmuk. Because the check is TextUtils.isEmpty,
     * an absent or empty cached value is recomputed on each call, and whatever
     * getPackageSignatureHash returns, null included, is written back.
     */
    public static String getAppSignatureHash(Context context) {
        String mmuk = MmkvCache.getInstance(context).getString("mmuk", null);
        if (TextUtils.isEmpty(mmuk)) {
            mmuk = getPackageSignatureHash(context.getPackageManager(), context.getPackageName());
            MmkvCache.getInstance(context).putString("mmuk", mmuk);
        }
        return mmuk;
    }


    /**
     * Opens a vendor permission-manager activity by explicit component; there is no try block, so
     * a missing activity throws to the caller.
     */
    public static void openColorPermissionManager(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("packageName", activity.getPackageName());
        ComponentName comp = new ComponentName("com.color.safecenter",
                "com.color.safecenter.permission.PermissionManagerActivity");
        intent.setComponent(comp);

        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean isAutoCloseMode(Context ctx) {
        return FlagStore.getInstance(ctx).getBoolean("key_auto_close_mode", false);
    }

    /**
     * Uses the SIM country ISO when the SIM reports one, matching if it contains either listed
     * code after upper-casing; with no SIM country it falls back to isChineseLocale.
     */
    public static boolean isChinaSim(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryIso = tm.getSimCountryIso();
        boolean ret = false;

        if (!TextUtils.isEmpty(countryIso)) {
            String iso = countryIso.toUpperCase(Locale.US);
            if (iso.contains("CN") || iso.contains("MO")) {
                ret = true;
            }
        } else {
            ret = isChineseLocale(context);
        }
        return ret;
    }


    /**
     * Uses the single-argument getInt, so the value when unset is whatever FlagStore returns by
     * default.
     */
    public static int getAutoCloseSpaceTime(Context ctx) {
        int auto_close_space_time = 0;
        auto_close_space_time = FlagStore.getInstance(ctx).getInt("key_auto_close_space_time");
        return auto_close_space_time;
    }

    /**
     * True when the SIM operator code starts with 460; otherwise, including when no operator is
     * available, it defers to isChinaSim, so either check alone is enough.
     */
    public static boolean isChinaNetwork(Context context) {
        String macc = getSimOperator(context);
        boolean isChinaNetwork = false;
        Logger.debug("====macc:" + macc);
        if (isEmptyOrNullString(macc)) {
            isChinaNetwork = false;
        } else {
            isChinaNetwork = macc.startsWith("460");
        }
        if (!isChinaNetwork) {
            isChinaNetwork = isChinaSim(context);
        }
        return isChinaNetwork;
    }


    /**
     * Treats null, the empty string, and any string containing the word null in any letter case,
     * such as "NULL", as empty.
     */
    private static boolean isEmptyOrNullString(String sContent) {
        if (sContent == null) {
            return true;
        }
        return sContent != null && (sContent.equals("")
                || sContent.toLowerCase(Locale.US).contains("null"));
    }

    /**
     * Falls back to the system locale's country when the SIM gives none, then upper-cases it;
     * returns an empty string when both are empty.
     */
    public static String getSimCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryIso = tm.getSimCountryIso();
        if (TextUtils.isEmpty(countryIso)) {
            countryIso = getSystemLocale().getCountry();
        }
        if (TextUtils.isEmpty(countryIso)) {
            countryIso = "";
        }
        return countryIso.toUpperCase(Locale.US);
    }


    /**
     * Compares the lower-cased Build.BRAND with one exact brand string; a null brand stays null
     * and returns false.
     */
    public static boolean isOppoDevice() {
        String brand = Build.BRAND;
        if (brand != null) {
            brand = brand.toLowerCase();
        }
        if ("oppo".equals(brand)) {
            return true;
        }
        return false;
    }

    // 获取当前日期
    public static String getCurrentDate() {
        // Formats today's date in the default time zone; a new SimpleDateFormat per call means no
        // formatter instance is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(System.currentTimeMillis());
    }


    public static boolean isAutoMode(Context ctx) {
        return FlagStore.getInstance(ctx).getBoolean("key_auto_mode", false);
    }

    /**
     * Shared by all callers of isDebounceElapsed and public, so other code can read or reset it.
     */
    public static long lastClickTime = 0L;
    private static final int CLICK_INTERVAL_MS = 1500;

    /**
     * Reports whether 1500 ms passed since the previous call, and records this call's time in
     * every case, even when rejected. The first call ever returns true because the field starts at
     * 0. Calls 1000, 2000 and 3600 ms after an accepted one return false, false, true, since each
     * rejected tap restarts the window.
     */
    public static boolean isDebounceElapsed() {
        long now = System.currentTimeMillis();
        boolean ok = (now - lastClickTime) >= CLICK_INTERVAL_MS;
        lastClickTime = now;
        return ok;
    }


    /**
     * Styles 0 to 5 pick a circle variant when isImage is true; styles 6 and 7 ignore isImage;
     * unknown styles use the same black pair as style 0.
     */
    public static int getResultItemBackground(int style, boolean isImage) {
        int bg = 0;
        if (style == 1) {
            bg = isImage ? R.drawable.result_blue_item_circle_bg : R.drawable.result_blue_item_bg;
        } else if (style == 2) {
            bg = isImage ? R.drawable.result_green_item_circle_bg : R.drawable.result_green_item_bg;
        } else if (style == 3) {
            bg = isImage ? R.drawable.result_purple_item_circle_bg : R.drawable.result_purple_item_bg;
        } else if (style == 4) {
            bg = isImage ? R.drawable.result_red_item_circle_bg : R.drawable.result_red_item_bg;
        } else if (style == 5) {
            bg = isImage ? R.drawable.result_yellow_item_circle_bg : R.drawable.result_yellow_item_bg;

        } else if (style == 6) {
            bg = R.drawable.result_white_item_bg;
        } else if (style == 7) {
            bg = R.drawable.result_grey_item_bg;
        } else if (style == 0) {
            bg = isImage ? R.drawable.result_black_item_circle_bg : R.drawable.result_black_item_bg;
        } else {
            bg = isImage ? R.drawable.result_black_item_circle_bg : R.drawable.result_black_item_bg;
        }
        return bg;
    }


    /**
     * getChannel returns a non-empty string on both of its paths, so equals is called on a real
     * value.
     */
    public static boolean isXiaomiChannel(Context ctx) {
        String m = getChannel(ctx);
        if (m.equals("xiaomi")) {
            return true;
        }
        return false;
    }

    /**
     * Styles 1 to 5 have their own bottom background; all other values use the black one.
     */
    public static int getResultBottomItemBackground(int style) {
        int bg = 0;
        if (style == 1) {
            bg = R.drawable.result_blue_bottom_item_bg;
        } else if (style == 2) {
            bg = R.drawable.result_green_bottom_item_bg;
        } else if (style == 3) {
            bg = R.drawable.result_purple_bottom_item_bg;
        } else if (style == 4) {
            bg = R.drawable.result_red_bottom_item_bg;
        } else if (style == 5) {
            bg = R.drawable.result_yellow_bottom_item_bg;
        } else {
            bg = R.drawable.result_black_bottom_item_bg;
        }
        return bg;
    }

    public static boolean isHuaweiChannel(Context ctx) {
        String m = getChannel(ctx);
        if (m.equals("huawei")) {
            return true;
        }
        return false;
    }

    /**
     * The first call reads the manifest channel and stores it in SpCache under UMENG_CHANNEL_PRE;
     * later calls return that stored value. Both paths yield a non-empty string.
     */
    public static String getChannel(Context ctx) {
        String umengChannel = SpCache.getInstance(ctx).getString("UMENG_CHANNEL_PRE", null);
        if (TextUtils.isEmpty(umengChannel)) {
            umengChannel = getUmengChannel(ctx);
            SpCache.getInstance(ctx).putString("UMENG_CHANNEL_PRE", umengChannel);
        }
        return umengChannel;
    }


    /**
     * Returns false only when active network info exists and reports not connected. A null
     * context, a missing ACCESS_NETWORK_STATE permission, no active network info, or any exception
     * all return true.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null) {
                    return mNetworkInfo.isConnected();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public static boolean isOcrComicMode(Context ctx) {
        return FlagStore.getInstance(ctx).getBoolean("key_ocr_comic_mode", false);
    }

    /**
     * Date only, in the default time zone; formatDateTime adds hours and minutes.
     */
    public static String formatDate(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(millis);
    }

    public static boolean isMusicActive2(Context ctx) {
        AudioManager localAudioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        return localAudioManager.isMusicActive();
    }


    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        // Scans at most 100 running services for one whose class name equals className and whose
        // package is this app's; a service with that class name in another package does not count.
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager)
                mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(100);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className) == true
                    && mContext.getPackageName().equals(serviceList.get(i).service.getPackageName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public static String formatDateTime(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(millis));
    }

    /**
     * Tests only the first character against [0-9]*, so only ASCII digits match. The string must
     * be non-null and non-empty, since charAt(0) is read directly.
     */
    public static boolean startsWithDigit(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(str.charAt(0) + "");
        if (!matcher.matches()) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Returns null until savePhoneDevice has stored a value.
     */
    public static String getPhoneDevice(Context context) {
        return MmkvCache.getInstance(context).getString("PHONE_DEVICE_PRE", null);
    }

    /**
     * Uses the application instance rather than a caller context and returns false when it is not
     * yet available; the result is logged.
     */
    public static boolean isVpnActive() {
        boolean isVpn = false;
        if (BaseApplication.getInstance() != null) {
            isVpn = hasVpnTransport(BaseApplication.getInstance());
        }
        Logger.debug("isVpn:" + isVpn);
        return isVpn;
    }


    public static boolean isDuanluoLineMode(Context ctx) {
        // Defaults to true when the key has never been stored.
        return FlagStore.getInstance(ctx).getBoolean("key_ocr_duanluo_line_mode", true);
    }

    public static boolean isVivoOverseasDevice() {
        // Same check as isOppoDevice against a different exact brand string.
        String brand = Build.BRAND;
        if (brand != null) {
            brand = brand.toLowerCase();
        }
        if ("vivo_haiwai".equals(brand)) {
            return true;
        }
        return false;
    }


    /**
     * Single-argument getInt, so an unset value is FlagStore's own default.
     */
    public static int getFloatAlpha(Context ctx) {
        return FlagStore.getInstance(ctx).getInt("key_float_alpha");
    }

    /**
     * Performs the same comparison as isXiaomiChannel on the same cached channel.
     */
    public static boolean isXiaomiChannelSource(Context ctx) {
        String m = getChannel(ctx);
        if (m.equals("xiaomi")) {
            return true;
        }
        return false;
    }


}
