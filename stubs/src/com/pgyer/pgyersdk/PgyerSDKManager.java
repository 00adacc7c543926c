// Stand-in for the Pgyer SDK (com.pgyer.pgyersdk): answers the update check from a local description of the newest build.
package com.pgyer.pgyersdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pgyer.pgyersdk.callback.CheckoutVersionCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public final class PgyerSDKManager {
    /** Path of the newest build's description (JSON with CheckSoftModel's fields); the system property overrides it. */
    public static final String NEWEST_BUILD_PROPERTY = "pgyer.newestBuild";

    private PgyerSDKManager() {
    }

    /** Reports the newest build (or the failure) to the callback on the main thread. */
    public static void checkSoftwareUpdate(CheckoutVersionCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        String path = System.getProperty(NEWEST_BUILD_PROPERTY, "stubs/pgyer/newest-build.json");
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            CheckSoftModel model = new Gson().fromJson(reader, CheckSoftModel.class);
            main.post(() -> callBack.onSuccess(model));
        } catch (Exception e) {
            main.post(() -> callBack.onFail(e.getMessage()));
        }
    }
}
