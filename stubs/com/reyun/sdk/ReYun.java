// Stand-in for the ReYun ad-tracking SDK: each call is logged with its values.
package com.reyun.sdk;

import android.content.Context;
import android.util.Log;

public class ReYun {
    private static final String TAG = "ReYun";

    public enum Gender { MALE, FEMALE, UNKNOWN }

    public static void initWithKeyAndChannelId(Context context, String channelId) {
        Log.d(TAG, "init channel=" + channelId);
    }

    public static void exitSdk() {
        Log.d(TAG, "exitSdk");
    }

    public static void setLoginWithAccountID(String accountId, int level, String serverId) {
        Log.d(TAG, "login " + accountId + " level=" + level + " server=" + serverId);
    }

    public static void setRegisterWithAccountID(String accountId, String accountType, Gender gender, int age, String serverId) {
        Log.d(TAG, "register " + accountId + " type=" + accountType + " " + gender + " age=" + age + " server=" + serverId);
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, int currencyAmount,
                                  int virtualCoinAmount, String virtualCoinName, int level, int quantity) {
        Log.d(TAG, "payment " + transactionId + " " + paymentType + " " + currencyType + " " + currencyAmount + " "
                + virtualCoinAmount + " " + virtualCoinName + " level=" + level + " x" + quantity);
    }
}
