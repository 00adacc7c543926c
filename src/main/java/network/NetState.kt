package network

/**
 * 网络状态：isSuccess 为 true 表示有网络
 */
class NetState(var isSuccess: Boolean = true)
