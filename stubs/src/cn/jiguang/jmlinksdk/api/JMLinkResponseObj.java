// Stand-in for the JMLink SDK (cn.jiguang.jmlinksdk): not served by any registry here and needs the vendor's servers; what a routed link carries.
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

import java.util.Map;

public class JMLinkResponseObj {
    /** The link's query parameters. */
    public Map<String, String> paramMap;
    /** The link that opened the app. */
    public Uri uri;
    /** Where the link came from: the Uri's scheme. */
    public String source;
    /** 0: the link opened the app (routerV2). */
    public int type;
}
