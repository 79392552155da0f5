package com.ralratia;

import android.app.AlertDialog;

import com.ralratia.util.SdkJniHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: launches the game and plays the native layer's part. Run with mvn -B test -Dtest=PlayGame. */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        JobsTest.answerLogin("player1", AlertDialog.BUTTON_POSITIVE);
        SdkJniHelper.enterGame("1", "Server 1", "role1", "Hero", "10", "");
        SdkJniHelper.pay(600, "1", "Server 1", "role1", "Hero", "10", "", "", "order1", 0, 100);
        SdkJniHelper.logout();
        SdkJniHelper.exitSDK(true);
    }
}
