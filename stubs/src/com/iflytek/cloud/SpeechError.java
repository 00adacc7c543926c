// Stand-in for iFlytek MSC speech (com.iflytek.cloud): not served by any registry here, and its native cloud engine cannot run on the JVM; why a synthesis failed.
package com.iflytek.cloud;

public class SpeechError {
    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? description + " (error code " + errorCode + ")" : description;
    }
}
