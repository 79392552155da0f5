/*
 * Links SdkJniHelper's calls to the QuickSDK and AnFeng libraries and sends each result back
 * through SdkJniHelper's static underscore methods. initSDK registers login and logout notifiers
 * on the shared QuickSDK instance. login, logout and the role calls go to UserAdapter, and pay
 * goes to AnFengPaySDK. Each of these casts the public context to Activity. Every role call
 * rewrites one shared GameRoleInfo, and upgrade depends on what an earlier role call left in it.
 */
package com.ralratia.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anfeng.pay.AnFengPaySDK;
import com.anfeng.pay.inter.PayCallback;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.anfeng.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;

/**
 * The AnFeng channel side of SdkJniHelper: calls go to UserAdapter and the AnFeng SDK, results go
 * back through SdkJniHelper's _xxx methods.
 */
public class SdkJniInterface {
    private static final String TAG = "SdkJniInterface";

    /**
     * login, logout, sendRole and pay cast this to Activity, so it must hold an Activity before
     * any of them runs. Any other Context type throws ClassCastException, and a null is passed on
     * as a null Activity.
     */
    public Context context;

    // The last role data sent; upgrade changes only what it names.
    private final GameRoleInfo roleInfo = new GameRoleInfo();

    /**
     * Reports "0" success at once, in the same call, once the two notifiers are set. It does not
     * wait for either library to start, and gameID and debug are not read.
     */
    public void initSDK(String gameID, boolean debug) {
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // On success the native layer gets UID, user name and token, in that order.
                SdkJniHelper._loginCallBack(userInfo.getUID(), userInfo.getUserName(), userInfo.getToken());
            }

            @Override
            public void onCancel() {
                // Cancel and failure both answer three empty strings, so the native side can tell
                // that no login happened only by the empty UID. The failure's message and trace
                // are not passed on.
                SdkJniHelper._loginCallBack("", "", "");
            }

            @Override
            public void onFailed(String message, String trace) {
                SdkJniHelper._loginCallBack("", "", "");
            }
        });
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // Logout codes follow the same scheme as exit and pay: "0" means success, and "1"
                // means failure, with the library's message attached.
                SdkJniHelper._logoutCallBack("0", "logout success");
            }

            @Override
            public void onFailed(String message, String trace) {
                SdkJniHelper._logoutCallBack("1", message);
            }
        });
        // This runs before initSDK returns, so the native init callback fires inside the caller's
        // own call.
        SdkJniHelper._initCallBack("0", "init success");
    }

    /**
     * Shows nothing and asks nothing. It echoes the caller's choice straight back: true gives
     * "0"/"exit", and false gives "1"/"stay".
     */
    public void exitSDK(boolean isExit) {
        SdkJniHelper._exitCallBack(isExit ? "0" : "1", isExit ? "exit" : "stay");
    }

    public void login(String serverID) {
        UserAdapter.getInstance().login((Activity) context);
    }

    public void logout() {
        UserAdapter.getInstance().logout((Activity) context);
    }

    public void enterGame(String server_id, String server_name, String role_id, String role_name,
                          String role_level, String customInfo) {
        // customInfo is not sent, and isCreate is false because entering the game updates an
        // existing role.
        sendRole(server_id, server_name, role_id, role_name, role_level, false);
    }

    public void SDKEventLog(String server_id, String server_name, String role_id, String role_name,
                            String role_level, String customInfo, int type) {
        // Only type 2 marks the role as newly created. For example, type 1 sends isCreate false
        // and type 2 sends true. The same five role fields go out either way.
        sendRole(server_id, server_name, role_id, role_name, role_level, type == 2);
    }

    public void upgrade(String server_id, String role_name, String role_level) {
        // Server name and role ID come from the last enterGame or SDKEventLog. For example,
        // enterGame("7","S7","r1","Hero","12") followed by upgrade("7","Hero","13") sends r1, S7
        // and level 13. Before any such call, both are null.
        sendRole(server_id, roleInfo.getServerName(), roleInfo.getGameRoleID(), role_name, role_level, false);
    }

    /**
     * Overwrites all five fields of the one shared roleInfo and then passes that same object, not
     * a fresh one, on every call.
     */
    private void sendRole(String server_id, String server_name, String role_id, String role_name,
                          String role_level, boolean isCreate) {
        roleInfo.setServerID(server_id);
        roleInfo.setServerName(server_name);
        roleInfo.setGameRoleID(role_id);
        roleInfo.setGameRoleName(role_name);
        roleInfo.setGameRoleLevel(role_level);
        UserAdapter.getInstance().setGameRoleInfo((Activity) context, roleInfo, isCreate);
    }

    public void pay(int amount, String server_id, String server_name, String role_id, String role_name,
                    String role_level, String customInfo, String rechargeNotifyUrl, final String orderNumber,
                    int optional) {
        // Only orderNumber and amount reach AnFengPaySDK. orderNumber is final so the anonymous
        // callback can capture it and return it as the message, which lets the native side match
        // each result to its order: "0" means paid and "1" means not paid.
        AnFengPaySDK.getInstance().pay((Activity) context, orderNumber, amount, new PayCallback() {
            @Override
            public void onPaySuccess() {
                SdkJniHelper._payCallBack("0", orderNumber);
            }

            @Override
            public void onPayFailure() {
                SdkJniHelper._payCallBack("1", orderNumber);
            }
        });
    }

    public void Updating(String updateDataId) {
        // This method and the four after it only write a debug line under TAG. They forward
        // nothing and send no callback to the native side.
        Log.d(TAG, "Updating " + updateDataId);
    }

    public void Updated(String updateDataId, String updateProgress, boolean updateIsSuccess) {
        Log.d(TAG, "Updated " + updateDataId + " " + updateProgress + " " + updateIsSuccess);
    }

    public void GyManage(int id, String retMsg) {
        Log.d(TAG, "GyManage " + id + " " + retMsg);
    }

    public void loginToSDK(String uid) {
        Log.d(TAG, "loginToSDK " + uid);
    }

    public void loginExData(String userID, String token, String strCustomInfo) {
        Log.d(TAG, "loginExData " + userID + " " + token + " " + strCustomInfo);
    }
}
