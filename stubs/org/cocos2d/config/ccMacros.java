// Stand-in for the cocos2d-android engine (not served by any registry): logging macro.
package org.cocos2d.config;

import android.util.Log;

public class ccMacros {
    public static void CCLOG(String tag, String message) {
        Log.d(tag, message);
    }
}
