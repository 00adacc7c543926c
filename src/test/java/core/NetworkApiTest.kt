/*
 * Tests the app's NetworkApi client against a local HttpServer that records every request's
 * headers. The server answers each request with the same success envelope plus a SESSION cookie.
 * The header test shows that values stored through AppInfoHelper go out as request headers and
 * that the cookie from the first reply comes back on the second request. The logout test shows
 * that NonceProvider.clear() drops the cookie and the user data but keeps account, phone, language
 * and server URL. tearDown empties the cookie jar of the shared NetworkApi.instance, so the cookie
 * from one test doesn't appear on the next test's first request.
 */
package core

import app.update.AppInfoHelper
import app.update.NonceProvider
import com.lanreren.ecoa.app.network.ApiService
import com.lanreren.ecoa.app.network.NetworkApi

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class NetworkApiTest {
    private lateinit var server: HttpServer
    /**
     * Each test makes exactly two requests: index 0 holds the first request's headers and index 1
     * the second's.
     */
    private val received = mutableListOf<Headers>()
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received.add(exchange.requestHeaders)
            // Path=/ makes the cookie match every path on this host, so any later call carries it.
            exchange.responseHeaders.add("Set-Cookie", "SESSION=s1; Path=/")
            // The data value of true is what api.exists().data returns in the first test.
            val body = """{"code":200,"msg":"","success":true,"data":true}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        api = NetworkApi.instance
            .getApi(ApiService::class.java, "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun tearDown() {
        server.stop(0)
        NetworkApi.instance.cookieJar.clear()
    }

    @Test
    fun requestsCarryTheStoredHeadersAndTheSessionCookie() = runBlocking {
        AppInfoHelper.put("access_token", "token-1")
        AppInfoHelper.put("device_id", "dev123")
        AppInfoHelper.put("User-Agent", "eCOA-test")

        assertTrue(api.exists().data)
        api.exists()

        val first = received[0]
        assertEquals("token-1", first.getFirst("access_token"))
        assertEquals("Android", first.getFirst("source"))
        assertEquals("dev123", first.getFirst("device_id"))
        assertEquals("eCOA-test", first.getFirst("User-Agent"))
        // The first request has no cookie because the jar starts empty.
        assertNull(first.getFirst("Cookie"))
        assertEquals("SESSION=s1", received[1].getFirst("Cookie"))
    }

    @Test
    fun logoutDropsCookiesAndUserButKeepsTheSessionSettings() = runBlocking {
        AppInfoHelper.put("server_url", "http://127.0.0.1/")
        AppInfoHelper.put("save_language", 1)
        NonceProvider.saveAccount("acc-1")
        NonceProvider.savePhone("13800000000")
        AppInfoHelper.put("user", "{\"accessToken\":\"t\"}")
        AppInfoHelper.put("access_token", "token-1")
        api.exists()

        NonceProvider.clear()
        api.exists()

        assertNull(received[1].getFirst("Cookie"))
        // After clear the access_token header is still sent, but empty rather than left out.
        assertEquals("", received[1].getFirst("access_token"))
        assertNull(NonceProvider.getUserInfo())
        assertEquals("acc-1", NonceProvider.getAccount())
        assertEquals("13800000000", NonceProvider.getPhoneNumber())
        assertEquals(1, NonceProvider.getSaveLanguage())
        assertEquals("http://127.0.0.1/", NonceProvider.getServerUrl())
    }
}
