package com.mg.yurao;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.mg.base.MmkvCache;

/**
 * Test helper: signs the installed app with a debug certificate, as a debug build is signed on a
 * device (under Robolectric the package has none). The app then derives its config table name from
 * it; the genuine-copy checks, which want the release key, still refuse.
 */
final class DebugKey {

    /** A stand-in certificate: any bytes do, it is no key of the release. */
    private static final byte[] CERTIFICATE = "stand-in debug signing certificate".getBytes();

    static void sign(Context context) {
        unsign(context);
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[]{new Signature(CERTIFICATE)};
    }

    /**
     * Drops the hash the app cached (its MmkvCache outlives a test), so that later tests see the
     * unsigned package again.
     */
    static void unsign(Context context) {
        MmkvCache.getInstance(context).putString("mmuk", null);
    }
}
