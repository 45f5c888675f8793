// Stand-in for Facebook sign-in. There is no Facebook here: every sign-in is cancelled, unless a
// test's own call to setUserForTest gives it a signed-in user.
package com.facebook.login;

import android.app.Activity;

public class FacebookLogin {
    public interface Callback {
        void onSuccess(String id, String name, String email);

        void onCancel();
    }

    private static String[] user = null;

    /** For tests only: the user every later sign-in returns; null id cancels again. */
    public static void setUserForTest(String id, String name, String email) {
        user = id == null ? null : new String[] { id, name, email };
    }

    public static void logIn(Activity activity, Callback callback) {
        if (user == null) {
            callback.onCancel();
        } else {
            callback.onSuccess(user[0], user[1], user[2]);
        }
    }
}
