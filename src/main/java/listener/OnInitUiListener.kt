/*
 * Called once at the end of UpdateAppActivity.onCreate, so changes made here override the dialog's
 * defaults.
 */
package listener

import android.view.View
import config.UiConfig
import config.UpdateConfig

/**
 * 更新弹框界面创建后回调，可再调整界面
 */
interface OnInitUiListener {
    fun onInitUi(view: View?, updateConfig: UpdateConfig, uiConfig: UiConfig)
}
