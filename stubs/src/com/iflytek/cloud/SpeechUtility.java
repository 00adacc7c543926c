// Stand-in for iFlytek MSC speech (com.iflytek.cloud): not served by any registry here, and its native cloud engine cannot run on the JVM; the SDK initialization that a synthesizer needs first.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    /** params such as "appid=..."; a second call returns the first utility. */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }

    static synchronized SpeechUtility getUtility() {
        return utility;
    }
}
