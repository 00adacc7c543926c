// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): not served by any registry here; receives the page's answer to a callHandler.
package com.github.lzyzsd.jsbridge;

public interface OnBridgeCallback {
    void onCallBack(String data);
}
