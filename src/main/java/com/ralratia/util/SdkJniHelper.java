/*
 * Bridges native Cocos2d-x game code and a pluggable SdkJniInterface through static state.
 * Requests from the game hop onto the UI thread and go to the interface, and some of them also
 * report login, registration or payment to ReYun analytics. Results come back through the
 * underscore-prefixed methods, which hop onto the GL thread and call the matching native method.
 * initSDK must run first: it sets the context and sdkInterface fields, and every other method
 * dereferences them.
 */
package com.ralratia.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.reyun.sdk.ReYun;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SdkJniHelper {
    private static final String TAG = "SdkJniHelper";

    /**
     * Both fields are shared by all static methods and stay null until initSDK has run.
     */
    private static SdkJniInterface sdkInterface = null;
    private static Cocos2dxActivity context = null;

    public static void initSDK(SdkJniInterface _sdk, final String gameID, final boolean debug) {
        // Only the first interface passed in is kept; on later calls _sdk is ignored and only the
        // context is refreshed.
        final SdkJniInterface oldInter = sdkInterface;
        if (oldInter == null) {
            sdkInterface = _sdk;
        }
        // context赋值
        context = (Cocos2dxActivity) Cocos2dxActivity.getContext();
        // The interface's context is reassigned on every call, so after an activity reload it
        // points at the current activity.
        sdkInterface.context = Cocos2dxActivity.getContext();
        // A repeat call only reloads the GL view; analytics setup and the interface's own initSDK
        // run once, on the first call.
        if (oldInter != null) {
            context.switchToReloadGlView();
        } else {
            ReYun.initWithKeyAndChannelId(sdkInterface.context, "");
            sdkInterface.initSDK(gameID, debug);
        }
    }


    public static SdkJniInterface getSdkInterface() {
        return sdkInterface;
    }

    public static void exitSDK(final boolean isExit) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Analytics shuts down only when isExit is true, but the interface is told in both
                // cases.
                if (isExit) {
                    ReYun.exitSdk();//退出SDK
                }
                sdkInterface.exitSDK(isExit);
            }
        });
    }

    public static void closeGame() {
    }

    public static void login(final String serverID) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdkInterface.login(serverID);
            }
        });
    }

    public static void logout() {
        context.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                sdkInterface.logout();

            }
        });
    }

    public static void enterGame(final String server_id,
                          final String server_name, final String role_id, final String role_name, final String role_level, final String customInfo) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //role_id登录账号的角色唯一标识，在热云后台以此字段为依据进行用户统计
                //group_id自定义的服务器区服标识
                ReYun.setLoginWithAccountID(role_id, Integer.parseInt(role_level),server_id);

                sdkInterface.enterGame(server_id, server_name, role_id, role_name, role_level, customInfo);
            }
        });
    }


    public static void SDKEventLog(final String server_id,
                                   final String server_name, final String role_id, final String role_name, final String role_level, final String customInfo, final int type) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only type 2 triggers a registration report; every type is still forwarded to the
                // interface.
                if (type == 2) {
                    String CKEY = getMetaDataValue("com.reyun.CKEY");
                    if ( CKEY == null ) {
                        CKEY = "anonymous";
                    }
                    //role_id登录账号的角色唯一标识，在热云后台以此字段为依据进行用户统计
                    //注册自定义的服务器区服标识
                    ReYun.setRegisterWithAccountID(role_id, CKEY, ReYun.Gender.UNKNOWN, 0, server_id);
                }
                sdkInterface.SDKEventLog(server_id, server_name, role_id, role_name, role_level,customInfo, type);
            }
        });

    }


    public static void pay(final int amount, final String server_id,
                           final String server_name, final String role_id, final String role_name, final String role_level, final String customInfo, final String rechargeNotifyUrl, final String orderNumber, final int optional, final int unit) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //orderNo与渠道生成的订单号进行对应，amount与渠道真实扣费金额进行对应，否则会影响对账
                //currencyAmount代表游戏内容的虚拟货币数，currencyType代表游戏内容的虚拟货币代称
                //game默认为1，请根据实际情况填写
                int divisor = unit;
                // A unit of 0 becomes 1 so the divisions below cannot throw ArithmeticException.
                if ( divisor == 0 ) {
                    divisor = 1;
                }
                // Integer division truncates before the multiply: amount 650 with unit 100 gives 6
                // yuan and 60 in-game currency.
                int currencyAmount = amount / divisor * 10;
                // The report fixes the currency to CNY and the game to 1. As in enterGame, a
                // non-numeric role_level throws before the interface's pay is reached.
                ReYun.setPayment(orderNumber, "SDK", "CNY", amount / divisor, currencyAmount, "元宝", Integer.parseInt(role_level), 1);
                // The interface receives the raw amount and optional, not the divided amount; unit
                // is used only for the analytics report.
                sdkInterface.pay(amount, server_id, server_name, role_id, role_name, role_level,
                        customInfo, rechargeNotifyUrl, orderNumber, optional);
            }
        });

    }

    public static void upgrade(final String server_id, final String role_name, final String role_level) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdkInterface.upgrade(server_id, role_name, role_level);
            }
        });
    }


    public static void Updating(final String updateDataId) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdkInterface.Updating(updateDataId);
            }
        });

    }

    public static void Updated(final String updateDataId, final String updateProgress, final boolean updateIsSuccess) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdkInterface.Updated(updateDataId, updateProgress, updateIsSuccess);
            }
        });

    }
    /**
     * Forwards the id and message unchanged to the interface on the UI thread.
     */
    public static void GyManage(final int id, final String retMsg)
    {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdkInterface.GyManage(id, retMsg);
            }
        });

    }

    // JNI回调
    private static native void initCallBack(String retCode, String retMsg);

    /**
     * Cocos2d-x native code runs on the GL thread, so each underscore method posts its native call
     * there instead of calling it from the UI thread.
     */
    public static void _initCallBack(final String retCode, final String retMsg) {
        context.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // String.valueOf turns a null retCode into the text "null" before it reaches
                // native code.
                initCallBack(String.valueOf(retCode), retMsg);
            }
        });
    }

    /**
     * Returns the manifest meta-data value as text, and a non-string value is converted with
     * toString, so 123 becomes "123". Returns null when the key is missing, and throws when the
     * package is missing.
     */
    private static String getMetaDataValue(String name) {
        Object value = null;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    value = applicationInfo.metaData.get(name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not read the name in the manifest file.", e);
        }
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    // JNI回调
    private static native void exitCallBack(String retCode, String retMsg);

    public static void _exitCallBack(final String retCode, final String retMsg) {
        context.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Only the code "0" shuts down analytics; the native exit callback is called for
                // every code.
                if ("0".equals(retCode)) {
                    ReYun.exitSdk();
                }
                exitCallBack(retCode, retMsg);
            }
        });
    }

    private static native void loginCallBack(String userCode, String userName, String sid);

    public static void _loginCallBack(final String userCode, final String userName, final String sid) {
        context.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                loginCallBack(userCode, userName, sid);
            }
        });
    }

    private static native void logoutCallBack(String retCode, String retMsg);

    public static void _logoutCallBack(final String retCode, final String retMsg) {
        context.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                logoutCallBack(retCode, retMsg);
            }
        });
    }

    private static native void payCallBack(String retCode, String retMsg);

    public static void _payCallBack(final String retCode, final String retMsg) {
        context.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                payCallBack(retCode, retMsg);
            }
        });
    }


    private static native void portUsable(String logoutgy, String usercenter,String guard,String autonym,String tuichu);

    /**
     * Passes the five values to native code unchanged and in the same order.
     */
    public static void _portUsable(final String logoutgy, final String usercenter,final String guard,final String autonym,final String tuichu) {
        context.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                portUsable(logoutgy, usercenter,guard,autonym,tuichu);
            }
        });
    }


    /**
     * Hands the uid to the interface on the UI thread.
     */
    public static void loginToSDK(final String uid)
    {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdkInterface.loginToSDK(uid);
            }
        });
    }
    /**
     * Hands the user ID, token and custom info to the interface on the UI thread.
     */
    public static void loginExData(final String userID, final String token, final String strCustomInfo)
    {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdkInterface.loginExData(userID, token, strCustomInfo);
            }
        });
    }


    /**
     * Despite the differing name, posts the info to the native payExData method on the GL thread.
     */
    public static void _PlayExData( final String info)
    {
        context.runOnGLThread(new Runnable() {
            @Override
            public void run() {
            	payExData(info);
            }
        });
    }
    
     private static native void payExData(  String info);
}
