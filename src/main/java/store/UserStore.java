package store;

import android.content.Context;

import com.mg.base.JsonUtil;
import com.mg.base.MmkvCache;
import com.mg.base.http.leancloud.phone.PhoneUser;

/**
 * The signed-in user, kept as JSON in MmkvCache under the key OcrAppUtils.getPhoneUserInfo reads
 * back. Signing out removes it, so no user reads back until the next sign-in saves one.
 */
public class UserStore {

    private static final String USER_KEY = "USER_DATE_INFO";

    private static volatile UserStore instance;

    private final Context context;

    private UserStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UserStore getInstance(Context context) {
        if (instance == null) {
            synchronized (UserStore.class) {
                if (instance == null) {
                    instance = new UserStore(context);
                }
            }
        }
        return instance;
    }

    public void savePhoneUser(PhoneUser phoneUser) {
        MmkvCache.getInstance(context).putString(USER_KEY, JsonUtil.toJson(phoneUser));
    }

    /**
     * Signing out (false) drops the saved user. Signing in is saving the user, so true changes
     * nothing.
     */
    public void setLoggedIn(boolean loggedIn) {
        if (!loggedIn) {
            MmkvCache.getInstance(context).putString(USER_KEY, null);
        }
    }
}
