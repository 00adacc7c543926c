package app.navigation

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * One popup at a time, for the last screen that showed it; it holds that screen's context until
 * it is cleared or another screen replaces it.
 */
@SuppressLint("StaticFieldLeak")
private var loadingPopup: LoadingPopupView? = null

/**
 * Dismisses on the main thread 200 ms later, whichever thread calls this.
 */
internal fun AppCompatActivity.dismissLoadingDelayed() {
    Handler(Looper.getMainLooper()).postDelayed({ dismissLoadingPopup() }, 200L)
}

internal fun Fragment.dismissLoadingDelayed() {
    Handler(Looper.getMainLooper()).postDelayed({ dismissLoadingPopupForFragment() }, 200L)
}

internal fun Fragment.showLoading(message: String) {
    val host = activity ?: return
    if (!host.isFinishing) {
        // Built again, and the old one dismissed, when another host calls; the same host shows
        // its existing popup.
        if (loadingPopup?.context != host) {
            loadingPopup?.dismiss()
            // 2131492965: loading dialog layout resource
            loadingPopup = XPopup.Builder(host)
                .hasShadowBg(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isLightNavigationBar(true)
                .asLoading(message, 2131492965, null)
        }
        loadingPopup?.show()
    }
}

internal fun AppCompatActivity.showLoading(message: String) {
    if (!isFinishing) {
        if (loadingPopup?.context != this) {
            loadingPopup?.dismiss()
            // 2131492965: loading dialog layout resource
            loadingPopup = XPopup.Builder(this)
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isLightNavigationBar(true)
                .asLoading(message, 2131492965, null)
        }
        loadingPopup?.show()
    }
}

internal fun dismissLoadingPopup() {
    // When isShow() is false the popup is neither dismissed nor cleared.
    if (loadingPopup != null && loadingPopup?.isShow() == true) {
        loadingPopup?.dismiss()
        loadingPopup = null
    }
}

internal fun dismissLoadingPopupForFragment() {
    if (loadingPopup != null && loadingPopup?.isShow() == true) {
        loadingPopup?.dismiss()
        loadingPopup = null
    }
}
