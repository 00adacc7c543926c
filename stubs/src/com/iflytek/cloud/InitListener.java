// Stand-in for iFlytek MSC speech (com.iflytek.cloud): not served by any registry here, and its native cloud engine cannot run on the JVM; told when a synthesizer is ready.
package com.iflytek.cloud;

public interface InitListener {
    /** code 0 means success. */
    void onInit(int code);
}
