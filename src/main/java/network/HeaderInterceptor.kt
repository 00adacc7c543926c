/*
 * Adds authentication tokens, device details and the app version as headers to every outgoing
 * OkHttp request. Each value is read from AppInfoHelper when the request is made, so a change
 * stored there applies to the next request without rebuilding the client.
 */
package network

import app.update.AppInfoHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // A missing stored value becomes an empty header value rather than being skipped. The
        // User-Agent is removed before being added again, so the request carries only the stored
        // value and not a second copy.
        val request = chain.request().newBuilder()
            .headers(chain.request().headers)
            .addHeader("access_token", AppInfoHelper.getString("access_token").orEmpty())
            .addHeader("refresh_token", AppInfoHelper.getString("refresh_token").orEmpty())
            .addHeader("source", "Android")
            .addHeader("device_id", AppInfoHelper.getString("device_id").orEmpty())
            .addHeader("device_type", AppInfoHelper.getString("device_type").orEmpty())
            .addHeader("device_os_name", AppInfoHelper.getString("device_os_name").orEmpty())
            .addHeader("device_os_code", AppInfoHelper.getString("device_os_code").orEmpty())
            .addHeader("device_manufacturer", AppInfoHelper.getString("device_manufacturer").orEmpty())
            .addHeader("version_name", AppInfoHelper.getString("version_name").orEmpty())
            .removeHeader("User-Agent") // removes user agent header
            .addHeader("User-Agent",
                AppInfoHelper.getString("User-Agent").orEmpty()
            )
            .build()
        return chain.proceed(request)
    }
}
