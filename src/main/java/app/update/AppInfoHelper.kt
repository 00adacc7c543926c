/*
 * Stores app settings and session values as typed key-value pairs in one named MMKV instance.
 * saveSession wipes the store and rewrites a fixed set of keys, while put and the typed getters
 * read and write single keys, and each getter returns null when the instance is null.
 */
package app.update

import log.Logger
import com.tencent.mmkv.MMKV

object AppInfoHelper {
    var mmkv: MMKV? = MMKV.mmkvWithID("eCOA")

    fun saveSession(
        activationCode: String,
        phone: String,
        account: String,
        saveLanguage: Int,
        serverUrl: String,
        serverUrlNumber: Int,
        webUrl: String,
        webUrlNumber: Int
    ) {
        // Clearing first drops every other key, such as the stored user or the login flag, so only
        // the eight values passed in survive.
        mmkv?.clearAll()
        put("activation_code", activationCode)
        put("phone_number", phone)
        put("account", account)
        put("save_language", saveLanguage)
        put("server_url", serverUrl)
        put("server_url_number", serverUrlNumber)
        put("web_url", webUrl)
        put("web_url_number", webUrlNumber)
        Logger.info(getString("activation_code")!!)
    }

    /**
     * Dispatches on the runtime type to the matching encode overload; any other type, including
     * null, gives false without writing.
     */
    fun put(key: String, value: Any?): Boolean =
        when (value) {
            is String -> mmkv?.encode(key, value)
            is Float -> mmkv?.encode(key, value)
            is Boolean -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Long -> mmkv?.encode(key, value)
            is Double -> mmkv?.encode(key, value)
            is ByteArray -> mmkv?.encode(key, value)
            else -> false
        }!!


    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean? =
        mmkv?.decodeBool(key, defaultValue)

    fun getInt(key: String, defaultValue: Int? = 0): Int? =
        mmkv?.decodeInt(key, defaultValue ?: 0)

    fun getLong(key: String): Long? = mmkv?.decodeLong(key, 0L)

    fun getString(key: String,defaultValue: String = ""): String? = mmkv?.decodeString(key, defaultValue)

    fun remove(key: String) {
        mmkv?.removeValueForKey(key)
    }


}
