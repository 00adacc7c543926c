package app.update

import app.log.Logger
import com.tencent.mmkv.MMKV

object AppInfoHelper {
    var mmkv: MMKV? = MMKV.x("eCOA")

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
        // clearAll wipes every key in the store, so any key not re-put below is lost.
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
     * Types not listed here, including null, return false and write nothing. The !! throws only
     * when mmkv is null and the type is supported.
     */
    fun put(key: String, value: Any?): Boolean =
        when (value) {
            is String -> mmkv?.q(key, value)
            is Float -> mmkv?.n(key, value)
            is Boolean -> mmkv?.s(key, value)
            is Int -> mmkv?.o(key, value)
            is Long -> mmkv?.p(key, value)
            is Double -> mmkv?.m(key, value)
            is ByteArray -> mmkv?.t(key, value)
            else -> false
        }!!


    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean? =
        mmkv?.c(key, defaultValue)

    /**
     * A null default is read as 0.
     */
    fun getInt(key: String, defaultValue: Int? = 0): Int? =
        mmkv?.d(key, defaultValue ?: 0)

    fun getLong(key: String): Long? = mmkv?.e(key, 0L)

    fun getString(key: String,defaultValue: String = ""): String? = mmkv?.f(key, defaultValue)

    fun remove(key: String) {
        mmkv?.y(key)
    }


}
