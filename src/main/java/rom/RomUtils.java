/*
 * Reads the MIUI version property through reflection on the hidden SystemProperties class; an
 * empty or unreadable value means the phone is not on MIUI.
 */
package rom;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Which vendor system the phone runs. MIUI sets the system property ro.miui.ui.version.name.
 */
public class RomUtils {

    public static boolean isMiui() {
        return !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"));
    }

    private static String systemProperty(String name) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            // Any reflection failure returns null, which TextUtils.isEmpty treats as empty.
            return null;
        }
    }
}
