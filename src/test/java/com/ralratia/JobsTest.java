/*
 * Robolectric tests that build AppActivity afresh and call SdkJniHelper's static methods the way
 * the native layer would. Results are checked only through log lines. "native" holds the callbacks
 * the native layer receives, "AnFeng" and "ReYun" hold calls into those libraries, and
 * "SdkJniInterface" holds the logged no-op calls. start clears static state before building the
 * activity, because building it already runs initSDK. answerLogin drives the login window that
 * login opens, and PlayGame uses it too.
 */
package com.ralratia;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.anfeng.pay.AnFengPaySDK;
import com.quicksdk.apiadapter.anfeng.UserAdapter;
import com.quicksdk.entity.UserInfo;
import com.ralratia.util.SdkJniHelper;
import com.ralratia.util.SdkJniInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/** Each test starts AppActivity afresh and calls SdkJniHelper as the native layer does. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private AppActivity activity;

    @Before
    public void start() throws Exception {
        // SdkJniHelper keeps its interface for the whole run: forget it so that each test is a first start.
        Field kept = SdkJniHelper.class.getDeclaredField("sdkInterface");
        kept.setAccessible(true);
        kept.set(null, null);
        // The adapter's login flag and AnFengPaySDK.paid are static, so an earlier test's login or
        // paid = true would otherwise carry into this one. Both must be reset before the activity
        // is built.
        UserAdapter.getInstance().setLogin(false);
        AnFengPaySDK.paid = false;
        // setup() runs onCreate, so initSDK and its init callback have already happened when each
        // test body starts.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Joins the messages logged under a tag, each ending in '\n'. assertEquals on the result
     * therefore checks the exact sequence and number of lines, and a tag that logged nothing gives
     * an empty string.
     */
    static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    /**
     * Needs login to have opened a dialog. The dialog's view is the name EditText that
     * AnFengPaySDK passes to setView.
     */
    static void answerLogin(String name, int button) {
        SdkJniHelper.login("1");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(button).performClick();
        // Runs any work posted to the main looper during the click, so its callbacks have logged
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startInitsReYunAndTheSdk() {
        assertThat(log("ReYun"), containsString("init"));
        // Exactly one initCallBack is expected, because the test compares the whole native log.
        assertEquals("initCallBack 0 init success\n", log("native"));
    }

    /**
     * A second initSDK keeps the first interface object, logs a GL view reload, and adds no second
     * initCallBack.
     */
    @Test
    public void secondInitKeepsFirstInterfaceAndReloadsGlView() {
        SdkJniInterface first = SdkJniHelper.getSdkInterface();
        SdkJniHelper.initSDK(new SdkJniInterface(), "ralratia", false);
        assertSame(first, SdkJniHelper.getSdkInterface());
        assertThat(log("Cocos2dxActivity"), containsString("reloaded"));
        assertEquals("initCallBack 0 init success\n", log("native"));
    }

    @Test
    public void loginWithNameSignsIn() {
        answerLogin("alice", AlertDialog.BUTTON_POSITIVE);
        // UID and token are read back from the adapter instead of being spelled out, because
        // AnFengPaySDK makes the UID from the name's hash and the token from a random UUID.
        UserInfo user = UserAdapter.getInstance().getUserInfo(activity);
        assertEquals("alice", user.getUserName());
        assertTrue(UserAdapter.getInstance().isLogin());
        assertThat(log("AnFeng"), containsString("addFloatBall"));
        assertThat(log("native"), containsString(
                "loginCallBack [" + user.getUID() + "] [alice] [" + user.getToken() + "]"));
    }

    @Test
    public void loginCancelOrEmptyNameAnswersEmpty() {
        // Both a cancel and a name that is empty after trim must each give one empty
        // loginCallBack, back to back, and neither may leave the user logged in.
        answerLogin("bob", AlertDialog.BUTTON_NEGATIVE);
        answerLogin("", AlertDialog.BUTTON_POSITIVE);
        assertThat(log("native"), containsString("loginCallBack [] [] []\nloginCallBack [] [] []\n"));
        assertFalse(UserAdapter.getInstance().isLogin());
    }

    @Test
    public void logoutClearsUserAndRemovesBall() {
        answerLogin("carol", AlertDialog.BUTTON_POSITIVE);
        SdkJniHelper.logout();
        assertNull(UserAdapter.getInstance().getUserInfo(activity));
        assertFalse(UserAdapter.getInstance().isLogin());
        assertThat(log("AnFeng"), containsString("removeBall"));
        assertThat(log("native"), containsString("logoutCallBack 0"));
    }

    @Test
    public void enterGameTellsReYunAndSendsRole() {
        SdkJniHelper.enterGame("7", "S7", "r1", "Hero", "12", "x");
        assertThat(log("ReYun"), containsString("login r1 level=12 server=7"));
        // The whole AnFeng log is one setRoleData line, in the order role ID, name, level, server
        // ID, server name. ReYun receives the level string "12" as the number 12.
        assertEquals("setRoleData r1 Hero 12 7 S7\n", log("AnFeng"));
    }

    @Test
    public void eventLogRegistersWithManifestKeyOnlyForType2() {
        SdkJniHelper.SDKEventLog("7", "S7", "r1", "Hero", "1", "x", 1);
        assertThat(log("ReYun"), not(containsString("register")));
        SdkJniHelper.SDKEventLog("7", "S7", "r2", "Hero", "1", "x", 2);
        assertThat(log("ReYun"), containsString("register r2 type=anfeng UNKNOWN age=0 server=7"));
        // Both types send role data, so the type changes only whether ReYun gets a register call.
        assertEquals("setRoleData r1 Hero 1 7 S7\nsetRoleData r2 Hero 1 7 S7\n", log("AnFeng"));
        // With no such key in the manifest, type 2 registers as anonymous.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.ralratia")
                .applicationInfo.metaData.remove("com.reyun.CKEY");
        SdkJniHelper.SDKEventLog("7", "S7", "r3", "Hero", "1", "x", 2);
        assertThat(log("ReYun"), containsString("register r3 type=anonymous UNKNOWN age=0 server=7"));
    }

    @Test
    public void payTellsReYunAndAnswersUnpaid() {
        // Expected ReYun numbers with last argument 100: 650 / 100 gives 6 by integer division,
        // and 6 × 10 gives 60. The failing payment answers "1" with the order number.
        SdkJniHelper.pay(650, "7", "S7", "r1", "Hero", "12", "x", "url", "order1", 0, 100);
        assertThat(log("ReYun"), containsString("payment order1 SDK CNY 6 60 元宝 level=12 x1"));
        // The native log must hold nothing besides init and the pay result.
        assertEquals("initCallBack 0 init success\npayCallBack 1 order1\n", log("native"));
    }

    @Test
    public void payWithUnitZeroCountsUnitAsOneAndPaidAnswersZero() {
        AnFengPaySDK.paid = true;
        // The last argument 0 is treated as 1, so ReYun expects 650 and 6500. paid = true makes
        // AnFengPaySDK answer success, which gives "0".
        SdkJniHelper.pay(650, "7", "S7", "r1", "Hero", "12", "x", "url", "order2", 0, 0);
        assertThat(log("ReYun"), containsString("payment order2 SDK CNY 650 6500"));
        assertThat(log("native"), containsString("payCallBack 0 order2"));
    }

    @Test
    public void upgradeSendsNewLevelAndKeepsRole() {
        SdkJniHelper.enterGame("7", "S7", "r1", "Hero", "12", "x");
        SdkJniHelper.upgrade("7", "Hero", "13");
        // Role ID r1 and server name S7 must survive from enterGame, with only the level changed
        // to 13.
        assertThat(log("AnFeng"), containsString("setRoleData r1 Hero 13 7 S7"));
    }

    @Test
    public void exitEndsReYunOnlyWhenExiting() {
        // Staying must not end ReYun and answers "1". Exiting ends ReYun and answers "0".
        SdkJniHelper.exitSDK(false);
        assertThat(log("ReYun"), not(containsString("exitSdk")));
        assertThat(log("native"), containsString("exitCallBack 1"));
        SdkJniHelper.exitSDK(true);
        assertThat(log("ReYun"), containsString("exitSdk"));
        assertThat(log("native"), containsString("exitCallBack 0"));
    }

    @Test
    public void callsWithoutChannelCounterpartAreLogged() {
        SdkJniHelper.Updating("u1");
        SdkJniHelper.Updated("u1", "100", true);
        SdkJniHelper.GyManage(3, "gy");
        SdkJniHelper.loginToSDK("uid1");
        SdkJniHelper.loginExData("uid1", "tok", "info");
        // One line per call, in call order, with every argument joined by single spaces.
        assertEquals("Updating u1\nUpdated u1 100 true\nGyManage 3 gy\nloginToSDK uid1\nloginExData uid1 tok info\n",
                log("SdkJniInterface"));
    }

    @Test
    public void otherCallbacksReachNative() {
        SdkJniHelper._portUsable("a", "b", "c", "d", "e");
        // _PlayExData is expected to reach the native layer as payExData.
        SdkJniHelper._PlayExData("info");
        assertThat(log("native"), containsString("portUsable a b c d e\npayExData info\n"));
    }
}
