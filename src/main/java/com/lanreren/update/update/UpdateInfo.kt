package com.lanreren.update.update

import config.UiConfig
import config.UpdateConfig

/**
 * 一次更新的全部信息
 */
data class UpdateInfo(
    var apkUrl: String = "",
    var updateContent: CharSequence = "",
    var config: UpdateConfig = UpdateConfig(),
    var uiConfig: UiConfig = UiConfig()
)
