package config

/**
 * 更新配置
 * @param isManualCheck 是否手动检查
 * @param forceUpdate 是否强制更新（强制时隐藏取消按钮）
 * @param versionName 新版本名称，显示在标题上
 * @param enableLog 是否打印更新日志
 */
data class UpdateConfig(
    var isManualCheck: Boolean = false,
    var forceUpdate: Boolean = false,
    var versionName: String = "",
    var enableLog: Boolean = true
)
