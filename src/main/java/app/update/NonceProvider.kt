/*
 * Wraps AppInfoHelper with named getters and setters for session fields, and keeps the logged-in
 * user as Gson JSON beside a login flag. It also builds a printable User-Agent and random
 * 32-character nonces. clear resets login state by emptying the network cookie jar and blanking
 * the user. It then calls saveSession with values read back first, so those fields survive the
 * wipe.
 */
package app.update

import android.text.TextUtils
import log.Logger
import com.google.gson.Gson
import com.lanreren.ecoa.app.network.NetworkApi
import com.lanreren.ecoa.data.model.UserInfo
import java.security.SecureRandom
import kotlin.math.abs

object NonceProvider {

    /**
     * Reads the flag stored under "first", treating a missing key or an absent store as true.
     */
    fun isActivating(): Boolean = AppInfoHelper.getBoolean("first", true) ?: true

    fun setFirstLaunch(value: Boolean) =
        AppInfoHelper.put("first", value)

    /**
     * 获取激活码
     * @return String
     */
    fun getActivationCode(): String = AppInfoHelper.getString("activation_code") ?: ""

    /**
     * 设置激活码
     * @param activationCode String
     */
    fun saveActivationCode(activationCode: String) {
        AppInfoHelper.put("activation_code", activationCode)
    }

    /**
     * 获取账号
     * @return String
     */
    fun getAccount(): String = AppInfoHelper.getString("account") ?: ""

    /**
     * 设置账号
     * @param account String
     */
    fun saveAccount(account: String) {
        AppInfoHelper.put("account", account)
    }

    /**
     * 获取密码
     * @return String
     */
    fun getPassword(): String = AppInfoHelper.getString("password") ?: ""

    /**
     * 获取保存语言
     * @return Int
     */
    fun getSaveLanguage(): Int = AppInfoHelper.getInt("save_language", 0) ?: 0


    /**
     * 获取手机号码
     * @return String
     */
    fun getPhoneNumber(): String = AppInfoHelper.getString("phone_number") ?: ""

    /**
     * 设置手机号码
     * @param phone String
     */
    fun savePhone(phone: String) {
        AppInfoHelper.put("phone_number", phone)
    }

    /**
     * 获取服务器地址
     * @return String
     */
    fun getServerUrl(): String = AppInfoHelper.getString("server_url") ?: ""

    /**
     * 获取服务器地址序号 1、2、3、...
     * @return Int
     */
    fun getServerUrlNumber(): Int = AppInfoHelper.getInt("server_url_number", 1) ?: 1

    /**
     * 获取web地址
     * @return String
     */
    fun getWebUrl(): String = AppInfoHelper.getString("web_url") ?: ""

    /**
     * 获取web地址序号
     * @return Int
     */
    fun getWebUrlNumber(): Int = AppInfoHelper.getInt("web_url_number") ?: 0

    fun setLogin(value: Boolean) {
        AppInfoHelper.put("login", value)
    }

    /**
     * 重置登录登出
     */
    fun clear() {
        NetworkApi.instance.cookieJar.clear()
        setUserInfo(null)
        // The getters run before saveSession clears the store, so their values are captured as
        // arguments and written back; the password and all other keys are not.
        AppInfoHelper.saveSession(
            getActivationCode(),
            getPhoneNumber(),
            getAccount(),
            getSaveLanguage(),
            getServerUrl(),
            getServerUrlNumber(),
            getWebUrl(),
            getWebUrlNumber()
        )
    }

    fun setUserInfo(user: UserInfo?) {
        // A null user is stored as an empty string, which getUserInfo reads back as null, and the
        // login flag follows the same branch.
        val isLogin = if (user == null) {
            AppInfoHelper.put("user", "")
            false
        } else {
            AppInfoHelper.put("user", Gson().toJson(user))
            true
        }
        setLogin(isLogin)
    }

    fun getUserInfo(): UserInfo? {
        val user = AppInfoHelper.getString("user")
        return if (!TextUtils.isEmpty(user)) Gson().fromJson(user, UserInfo::class.java)
        else null
    }

    fun getUserAgent():String{
        val property = StringBuffer()
        val userAgent = System.getProperty("http.agent") as String
        var i = 0
        val length = userAgent.length
        while (i < length) {
            val c = userAgent[i]
            if (c.toInt() > 0x1F && c.toInt() < 0x7f) {
                property.append(c)
            } else {
                property.append(String.format("\\u%04x", c.toInt()))
            }
            i++
        }
        Logger.debug("User-Agent: $property")
        // An empty result, which comes from an empty property, falls back to the plain value
        // Android.
        if (property.toString().isEmpty()) {
            property.append("Android")
        }
        return property.toString()
    }

    /**
     * 密码32位，字母或数字
     * */
    fun createNonce(): String {
        val chars = charArrayOf(
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9'
        )
        val sb = StringBuffer("")
        val random = SecureRandom()
        var i = 0
        while (i < 32) {
            // Draws from 0 to 49 and redraws when the index is 36 or more, so each of the 36
            // characters is equally likely. On average about 44 draws are needed to get the 32
            // characters.
            val index = abs(random.nextInt(50))
            if (index < chars.size) {
                sb.append(chars[index])
                i++
            }
        }
        return sb.toString()
    }
}
