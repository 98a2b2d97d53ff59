package stubs;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the sign-in SDKs (Google Sign-In and HUAWEI Account Kit), which are not rebuilt
 * here: signing in with a provider answers at once, on the main thread, with that provider's one
 * account. What the app does with the account (its user record in LeanCloud) is the app's own.
 */
public class SignIn {

    public static final String GOOGLE = "google";
    public static final String HUAWEI = "huawei";

    /** The account a provider answers with. */
    public static class Account {
        public final String userId;
        public final String email;
        public final String unionId;
        public final String nickname;
        public final String iconUrl;

        Account(String userId, String email, String unionId, String nickname, String iconUrl) {
            this.userId = userId;
            this.email = email;
            this.unionId = unionId;
            this.nickname = nickname;
            this.iconUrl = iconUrl;
        }
    }

    public interface Callback {
        void onSignedIn(Account account);
    }

    public static void signIn(Activity activity, String provider, Callback callback) {
        Account account = HUAWEI.equals(provider)
                ? new Account("huawei-reader-0001", "", "huawei-union-0001", "Huawei Reader", "")
                : new Account("google-reader-0001", "reader@mail.example", "", "Google Reader", "");
        new Handler(Looper.getMainLooper()).post(() -> callback.onSignedIn(account));
    }
}
