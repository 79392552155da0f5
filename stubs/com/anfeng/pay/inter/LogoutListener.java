// Stand-in for the AnFeng SDK's logout listener.
package com.anfeng.pay.inter;

public interface LogoutListener {
    void onLogoutSuccess();
}
