// Stand-in for the AnFeng SDK's login callback.
package com.anfeng.pay.inter;

public interface LoginCallback {
    void onLoginSuccess(String username, String userToken, String uid);

    void onLoginFailure();

    void onLoginCancel();
}
