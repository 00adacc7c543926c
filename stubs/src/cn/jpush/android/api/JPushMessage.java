// Stand-in for the JPush Android SDK (cn.jpush.android): not served by any registry here and needs the vendor's servers; the result of a tag/alias/mobile-number operation.
package cn.jpush.android.api;

import java.io.Serializable;
import java.util.Set;

public class JPushMessage implements Serializable {
    int sequence;
    Set<String> tags;
    int errorCode;
    String checkTag;
    boolean tagCheckStateResult;
    String alias;
    String mobileNumber;

    public int getSequence() {
        return sequence;
    }

    public Set<String> getTags() {
        return tags;
    }

    /** 0 on success, else the JPush error code. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }

    public String getAlias() {
        return alias;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
