// Stand-in for the QuickSDK framework's entry point: it holds the login and logout notifiers.
package com.quicksdk;

import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;

public class QuickSDK {
    private static final QuickSDK instance = new QuickSDK();
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;

    public static QuickSDK getInstance() {
        return instance;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public void setLoginNotifier(LoginNotifier loginNotifier) {
        this.loginNotifier = loginNotifier;
    }

    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public void setLogoutNotifier(LogoutNotifier logoutNotifier) {
        this.logoutNotifier = logoutNotifier;
    }
}
