package app.uistate

/**
 * 列表类请求的界面状态
 * 可用于上拉加载，下拉刷新
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,//请求是否成功
    val errMessage: String? = "",//成功或错误提示信息，一般为错误提示信息
    val isRefresh: Boolean = false,//是否是刷新
    val isEmpty: Boolean = false,//界面空布局是否显示（下拉刷新使用）
    val hasMore: Boolean = false,//是否有下一页（上拉加载使用）
    val isFirstEmpty: Boolean = false,//列表页第一次进入空数据（下拉刷新使用）
    val listData: MutableList<T> = mutableListOf(),//具体的数据
    val isEmptyError: Boolean = false,//第一页就是空数据（消息列表使用）
)
