/*
 * Checks that RequestSigner's signed query matches a fixed expected string for a fixed device id,
 * and that a fresh nonce has the expected form.
 */
package core

import app.update.AppInfoHelper
import network.RequestSigner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestSignerTest {

    @Test
    fun signedQuerySortsTheFieldsAndAppendsTheDeviceBoundSignature() {
        AppInfoHelper.put("device_id", "dev123")
        // A HashMap keeps no key order, so the sorted order nonceStr, phone, smsCode in the result
        // must come from the signer.
        val params = hashMapOf<String, Any>("smsCode" to "1234", "phone" to "13800000000", "nonceStr" to "k3x9q2")

        assertEquals(
            "nonceStr=k3x9q2&phone=13800000000&smsCode=1234&sign=2d47ec9vca1ee2133b90f40f20dd0e30130ac0490130b70d",
            RequestSigner.buildSignedQuery(params)
        )
    }

    @Test
    fun nonceParamsCarryA32CharacterNonce() {
        val nonce = RequestSigner.instance.createNonceParams()["nonceStr"] as String
        assertTrue(nonce, nonce.matches(Regex("[a-z0-9]{32}")))
    }
}
