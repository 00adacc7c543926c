package listener

/**
 * 更新过程中的提示消息，返回 true 表示已处理（不再弹默认 Toast）
 */
interface OnMessageListener {
    fun onMessage(msg: String?): Boolean
}
