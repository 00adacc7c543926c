/*
 * Checks that BaseViewModel.request posts true on the "offline" event bus for the two
 * token-invalid codes, and posts nothing for the other failing code.
 */
package com.lanreren.common.ext

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.network.BaseResponse
import com.lanreren.common.network.HttpStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequestTest {

    /**
     * A minimal BaseResponse whose success depends only on code matching HttpStatus.SUCCESS.
     */
    private class Response<T>(val code: Int, val msg: String, val data: T?) : BaseResponse<T>() {
        override fun getResponseCode() = code
        override fun getResponseData() = data
        override fun getResponseMsg() = msg
        override fun isSucces() = code == HttpStatus.SUCCESS
    }

    @Test
    fun anExpiredTokenSendsTheUserOffline() {
        val vm = BaseViewModel()
        val offline = mutableListOf<Boolean>()
        LiveEventBus.get<Boolean>("offline").observeForever { offline += it }

        vm.request({ Response<String>(1005, "bad sign", null) }, { }, { })
        // A failing response with code 1005 must not post anything.
        assertEquals(emptyList<Boolean>(), offline)
        vm.request({ Response<String>(HttpStatus.ACCESS_TOKEN_INVALID, "expired", null) }, { }, { })
        vm.request({ Response<String>(HttpStatus.REFRESH_TOKEN_INVALID, "expired", null) }, { }, { })
        // Expects one true for each token-invalid response; observeForever collects every posted
        // value.
        assertEquals(listOf(true, true), offline)
    }
}
