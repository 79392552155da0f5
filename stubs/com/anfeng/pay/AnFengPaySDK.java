// Stand-in for the AnFeng sign-in and billing SDK: a small login window, and billing that answers
// unpaid unless a test sets paid.
package com.anfeng.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.anfeng.pay.inter.LoginCallback;
import com.anfeng.pay.inter.LogoutListener;
import com.anfeng.pay.inter.PayCallback;

import java.util.UUID;

public class AnFengPaySDK {
    private static final String TAG = "AnFeng";
    private static final AnFengPaySDK instance = new AnFengPaySDK();

    /** Set only by tests: pay then answers paid. */
    public static boolean paid = false;

    public static AnFengPaySDK getInstance() {
        return instance;
    }

    public void anfanLogin(Activity activity, final LoginCallback callback) {
        final EditText name = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle("AnFeng login")
                .setView(name)
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String userName = name.getText().toString().trim();
                        if (userName.isEmpty()) {
                            callback.onLoginFailure();
                        } else {
                            String uid = Integer.toHexString(userName.hashCode());
                            callback.onLoginSuccess(userName, UUID.randomUUID().toString(), uid);
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onLoginCancel();
                    }
                })
                .setCancelable(false)
                .show();
    }

    public void anfanLogout(Activity activity, LogoutListener listener) {
        listener.onLogoutSuccess();
    }

    public void addFloatBall(Activity activity) {
        Log.d(TAG, "addFloatBall");
    }

    public void removeBall(Activity activity) {
        Log.d(TAG, "removeBall");
    }

    public void setRoleData(Activity activity, String roleId, String roleName, String roleLevel,
                            String serverId, String serverName) {
        Log.d(TAG, "setRoleData " + roleId + " " + roleName + " " + roleLevel + " " + serverId + " " + serverName);
    }

    public void pay(Activity activity, String orderNumber, int amount, PayCallback callback) {
        Log.d(TAG, "pay " + orderNumber + " " + amount);
        if (paid) {
            callback.onPaySuccess();
        } else {
            callback.onPayFailure();
        }
    }
}
