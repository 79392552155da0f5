// Stand-in for the game's native (C++) layer: a Robolectric shadow of SdkJniHelper's native
// methods, registered in src/test/resources/robolectric.properties. Each logs what it receives.
package com.ralratia.util;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SdkJniHelper.class)
public class NativeLayer {
    public static final String TAG = "native";

    @Implementation
    protected static void initCallBack(String retCode, String retMsg) {
        Log.d(TAG, "initCallBack " + retCode + " " + retMsg);
    }

    @Implementation
    protected static void exitCallBack(String retCode, String retMsg) {
        Log.d(TAG, "exitCallBack " + retCode + " " + retMsg);
    }

    @Implementation
    protected static void loginCallBack(String userCode, String userName, String sid) {
        Log.d(TAG, "loginCallBack [" + userCode + "] [" + userName + "] [" + sid + "]");
    }

    @Implementation
    protected static void logoutCallBack(String retCode, String retMsg) {
        Log.d(TAG, "logoutCallBack " + retCode + " " + retMsg);
    }

    @Implementation
    protected static void payCallBack(String retCode, String retMsg) {
        Log.d(TAG, "payCallBack " + retCode + " " + retMsg);
    }

    @Implementation
    protected static void portUsable(String logoutgy, String usercenter, String guard, String autonym, String tuichu) {
        Log.d(TAG, "portUsable " + logoutgy + " " + usercenter + " " + guard + " " + autonym + " " + tuichu);
    }

    @Implementation
    protected static void payExData(String info) {
        Log.d(TAG, "payExData " + info);
    }
}
