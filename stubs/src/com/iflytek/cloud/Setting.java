// Stand-in for iFlytek MSC speech (com.iflytek.cloud): not served by any registry here, and its native cloud engine cannot run on the JVM; the SDK's log switch.
package com.iflytek.cloud;

public class Setting {
    private static boolean showLog = true;

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
