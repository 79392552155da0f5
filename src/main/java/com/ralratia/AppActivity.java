/*
 * Starts the game's activity and, once the engine's own onCreate has run, hands SdkJniHelper a new
 * SdkJniInterface with game ID "ralratia" and debug off.
 */
package com.ralratia;

import android.os.Bundle;

import com.ralratia.util.SdkJniHelper;
import com.ralratia.util.SdkJniInterface;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkJniHelper.initSDK(new SdkJniInterface(), "ralratia", false);
    }
}
