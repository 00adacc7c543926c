/*
 * Builds signed query strings and RSA-encrypts strings with an embedded public key.
 * buildSignedQuery sorts the parameters by key, hashes their joined form with MD5 and passes the
 * hex digest to createSignature. createSignature interleaves that digest with the stored device id
 * to give a 48-character sign value, which is appended to the query.
 */
package network

import android.util.Base64
import app.update.AppInfoHelper
import app.update.NonceProvider
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RequestSigner {

    /** Callers reach the object as `RequestSigner.instance` as well. */
    val instance: RequestSigner get() = this

    private const val PUBLIC_KEY =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC3bwxeUxkcce1BelxZm4aGK9zMZ9Oznawwcml85J3izfZb/4XHQyPC0OKN0Xahqykd7Bk3g4zx39wzcwuUwMtS4jMSxTIxMDdtRDvu9A9lmpQqn+2OWMOdc3QfRjj2z5RglwROYOFk6U9Btmt2IwEn90jeWWQM8qS6ZO+x69ZxVwIDAQAB"

    private fun MutableMap.MutableEntry<String, Any>.compareByKey(
        other: MutableMap.MutableEntry<String, Any>
    ): Int {
        return key.compareTo(other.key)
    }

    /**
     * Byte 0x0a gives "a", so a leading zero is added to make "0a"; masking with 0xFF turns a
     * negative byte such as -1 into "ff".
     */
    private fun ByteArray.toHexString(): String {
        val sb = StringBuilder()
        forEach { byte ->
            val hex = Integer.toHexString(byte.toInt() and 0xFF)
            if (hex.length < 2) sb.append(0)
            sb.append(hex)
        }
        return sb.toString()
    }


    private fun ByteArray.toHexStringFormatted(): String {
        val sb = StringBuilder()
        forEach { byte -> sb.append("%02x".format(byte)) }
        return sb.toString()
    }

    fun rsaEncrypt(data: String): String {
        // The key is Base64 X.509 public-key data. With PKCS#1 padding, input longer than the
        // key's byte length minus 11 makes doFinal throw, and Base64.DEFAULT output contains line
        // breaks.
        val base64DecodedKey = Base64.decode(PUBLIC_KEY.toByteArray(), Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(base64DecodedKey)
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(keySpec) as RSAPublicKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val encryptedBytes = cipher.doFinal(data.toByteArray(charset("UTF-8")))
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT).orEmpty()
    }

    /**
     * Returns null instead of throwing when hashing fails; createSignature then puts the text
     * "null" in the hashed input.
     */
    private fun md5(input: String): String? {
        return try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.digest(input.toByteArray()).toHexString()
        } catch (e: Exception) {
            null
        }
    }

    private fun md5Formatted(input: String): String? {
        return try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.digest(input.toByteArray()).toHexStringFormatted()
        } catch (e: Exception) {
            null
        }
    }

    fun buildSignedQuery(params: HashMap<String, Any>): String {
        val body = StringBuilder()
        val entries = params.entries.toMutableList()
        entries.sortWith { first, second -> first.compareByKey(second) }
        entries.forEach {
            if (it.key.isNotBlank()) {
                body.append(it.key).append("=").append(it.value).append("&")
            }
        }
        // Only the signed text drops the trailing "&"; the returned query keeps it. So {b=2, a=1}
        // signs "a=1&b=2" and returns "a=1&b=2&sign=...". If no key is non-blank, the length is
        // zero and substring throws.
        val originalString = body.toString().substring(0, body.length - 1)

        val sign = createSignature(md5(originalString))
        body.append("sign=").append(sign)
        return body.toString()
    }

    fun createNonceParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["nonceStr"] = NonceProvider.createNonce()
        return params
    }

    fun createSignature(data: String?): String {
        // With device id "abc", the padding is "abc" followed by thirteen zeros. An id longer than
        // 16 characters is kept whole, but only its first 16 characters are used below.
        val pl = 16
        // device id, right-padded with "0" to at least 16 characters
        val sb = StringBuilder(pl)
        sb.append(AppInfoHelper.getString("device_id"))
        var t = pl - sb.length
        while (t > 0) {
            sb.append("0")
            t--
        }
        val padding = sb.toString()
        val md5Encrypted: String? = md5Formatted("$data$padding")
        // each padded character is placed between two consecutive md5 hex characters
        val chars = CharArray(48)
        var i = 0
        // At i = 3, digest characters 2 and 3 go around padding character 1, so all 32 hex
        // characters and the first 16 padding characters fill the 48 slots.
        while (i < 48) {
            val index = i / 3
            chars[i] = md5Encrypted!![index * 2]
            chars[i + 1] = padding[index]
            chars[i + 2] = md5Encrypted[index * 2 + 1]
            i += 3
        }
        return String(chars)
    }
}
