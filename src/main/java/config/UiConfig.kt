package config

/**
 * 更新弹框的界面配置
 * @param widthPercent 弹框宽度占屏幕宽度的百分比
 * @param uiType "SIMPLE" 用简洁布局，其余用带图标的布局
 * @param updateLogoImgRes 弹框顶部图片
 */
data class UiConfig(
    var widthPercent: Int = 80,
    var uiType: String = "PLENTIFUL",
    var updateLogoImgRes: Int? = null
)
