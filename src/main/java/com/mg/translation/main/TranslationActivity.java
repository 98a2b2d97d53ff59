/*
 * Obtains overlay and screen-capture permission so CaptureService can start, or stops that
 * service, and then finishes itself. onCreate reads the intent: the "STOP_PLAY_SERVICE" action
 * stops the service, and anything else goes to requestScreenCapture. If overlay permission is
 * missing, a PermissionDialog is shown first. Confirming it opens the overlay settings, and that
 * result re-checks the permission and loops back into requestScreenCapture. A granted capture
 * result is forwarded to CaptureService with the stored fromService value, while denials and
 * launch failures show a toast and finish the activity.
 */
package com.mg.translation.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mg.base.BaseApplication;
import com.mg.base.DeviceCompat;
import com.mg.base.OcrAppUtils;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.service.CaptureService;
import com.mg.translation.utils.PermissionDialog;

import rom.RomUtils;

public class TranslationActivity extends AppCompatActivity {

    /**
     * Passed to the vivo-specific settings path, and matched in onActivityResult to recognise that
     * screen's result.
     */
    private static final int OVERLAY_REQUEST_CODE = 1000;

    private MediaProjectionManager mediaProjectionManager;

    private PermissionDialog overlayDialog;

    /**
     * Lets the dismiss listener tell a dismissal caused by the confirm button apart from the user
     * closing the dialog, which counts as refusal.
     */
    private boolean dialogConfirmed;

    /**
     * Copied from the launching intent in onCreate and handed unchanged to CaptureService; it is 0
     * when the extra is absent.
     */
    private int fromService;

    /**
     * Both launchers are registered as field initializers, so registration happens during
     * construction, before the activity starts, as the result API requires.
     */
    ActivityResultLauncher<Intent> screenCaptureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onScreenCaptureResult);


    ActivityResultLauncher<Intent> overlayPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onOverlayPermissionResult);

    /**
     * Only RESULT_OK forwards the projection data and result code; any other result shows the
     * capture-permission toast and finishes.
     */
    private void onScreenCaptureResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            startCaptureService(result.getData(), result.getResultCode());
        } else {
            Toast.makeText(TranslationActivity.this, R.string.translation_load_permission_error_str, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void onOverlayPermissionResult(ActivityResult result) {
        // The settings screen's result code is ignored, and the permission itself is re-read,
        // because the user may or may not have toggled it.
        if (!canDrawOverlays(getApplicationContext())) {
            Toast.makeText(TranslationActivity.this, R.string.translation_load_float_permission_error_str, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            requestScreenCapture();
        }
    }

    /**
     * The flag is set before dismiss() because the dismiss listener reads it; otherwise confirming
     * would also show the refusal toast and finish.
     */
    private void onOverlayDialogConfirmed() {
        dialogConfirmed = true;
        requestOverlayPermission(this, OVERLAY_REQUEST_CODE, getString(R.string.float_permission_error_tips_str));
        overlayDialog.dismiss();
    }


    /**
     * API 26+ and non-MIUI devices use Settings.canDrawOverlays; older MIUI devices read
     * OcrAppUtils' float window mode instead, where only mode 0 counts as granted.
     */
    public boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Settings.canDrawOverlays(context);
        } else {
            if (RomUtils.isMiui()) {
                //Android 8.0 以下的 MIUI 需特殊判断
                int mode = OcrAppUtils.getFloatWindowMode(context);
                return mode == 0;
            } else {
                return Settings.canDrawOverlays(context);
            }
        }
    }

    /**
     * 申请悬浮窗权限
     */
    public void requestOverlayPermission(Activity activity, int requestCode, String permissionMsg) {
        // Older vivo devices try their own settings screen first; if that returns true, the
        // outcome comes back through onActivityResult rather than the launcher.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && DeviceCompat.isVivo()) {
            if (OcrAppUtils.openVivoPermissionSettings(activity, requestCode)) {
                return;
            }
        }
        // If the overlay settings intent cannot be launched, the caller's message is shown as a
        // long toast and the activity finishes.
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            overlayPermissionLauncher.launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, permissionMsg, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public void showOverlayDialog(){
        overlayDialog=new PermissionDialog(this,R.style.dialogActivityStyle);
        overlayDialog.show();
        overlayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissal without confirmation is treated as refusal.
                if (dialogConfirmed) {
                    return;
                }
                Toast.makeText(TranslationActivity.this, R.string.translation_load_float_permission_error_str, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        overlayDialog.setListener(this::onOverlayDialogConfirmed);

    }

    /**
     * The capture result is packed under "code" and "data" for CaptureService; finishing
     * afterwards leaves the service running without this activity.
     */
    public void startCaptureService(Intent data, int resultCode) {
        Intent intent = new Intent(TranslationActivity.this, CaptureService.class);
        intent.putExtra("code", resultCode);
        intent.putExtra("data", data);
        intent.putExtra("fromService", fromService);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        finish();
    }

    /**
     * Reached from onCreate and after each overlay grant; the overlay check is repeated here, so
     * capture is only requested once overlays are allowed.
     */
    public void requestScreenCapture() {
        if (!canDrawOverlays(getApplicationContext())) {//悬浮窗权限没有授予
            showOverlayDialog();
        } else {
            try {
                mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                screenCaptureLauncher.launch(mediaProjectionManager.createScreenCaptureIntent());
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(TranslationActivity.this, R.string.translation_load_permission_error_str, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    public void stopCaptureService() {
        Intent intent = new Intent(TranslationActivity.this, CaptureService.class);
        stopService(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only OVERLAY_REQUEST_CODE results and repeats the overlay re-check from
        // onOverlayPermissionResult.
        if (requestCode == OVERLAY_REQUEST_CODE) {
            if (!canDrawOverlays(getApplicationContext())) {//悬浮窗权限没有授予
                Toast.makeText(TranslationActivity.this, R.string.translation_load_float_permission_error_str, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                requestScreenCapture();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String action = getIntent().getAction();
        fromService = getIntent().getIntExtra("fromService", 0);
        Logger.log("=action:" + action);
        if ("STOP_PLAY_SERVICE".equals(action)) {//停止服务
            stopCaptureService();
        } else {
            // The app is told a permission request starts, so no app-open ad covers it.
            BaseApplication.getInstance().getAppComponent().setRequestingPermission(true);
            requestScreenCapture();
        }
    }


}
