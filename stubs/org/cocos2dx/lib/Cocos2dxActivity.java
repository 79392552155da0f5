// Stand-in for the cocos2d-x engine's activity: no GL surface and no native library here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
    private static Cocos2dxActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    /** There is no GL thread here: the runnable runs at once. */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }

    public void switchToReloadGlView() {
        Log.d("Cocos2dxActivity", "switchToReloadGlView: GL view reloaded");
    }
}
