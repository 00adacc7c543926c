// Stand-in for the JMLink SDK (cn.jiguang.jmlinksdk): not served by any registry here and needs the vendor's servers; routes a deep link's parameters to the registered handler.
package cn.jiguang.jmlinksdk.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class JMLinkAPI {
    private static final JMLinkAPI INSTANCE = new JMLinkAPI();

    private JMLinkResponse defaultResponse;

    public static JMLinkAPI getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debug) {
    }

    public void init(Context context) {
    }

    public void enabledClip(boolean enabled) {
    }

    /** The default handler; a later register replaces it. */
    public void register(JMLinkResponse response) {
        defaultResponse = response;
    }

    public void unregisterDefault() {
        defaultResponse = null;
    }

    /** Hands the link's query parameters to the registered handler on the main thread. */
    public void routerV2(Uri uri) {
        JMLinkResponseObj obj = new JMLinkResponseObj();
        obj.uri = uri;
        obj.source = uri.getScheme();
        obj.type = 0;
        Map<String, String> params = new LinkedHashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        obj.paramMap = params;
        new Handler(Looper.getMainLooper()).post(() -> {
            JMLinkResponse response = defaultResponse;
            if (response != null) {
                response.response(obj);
            }
        });
    }
}
