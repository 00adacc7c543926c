package com.lanreren.common.ext

import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanreren.common.TestViewModel
import com.lanreren.common.network.BaseResponse
import com.lanreren.common.network.HttpStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.ResultState
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequestTest {

    private class Response<T>(val code: Int, val msg: String, val data: T?) : BaseResponse<T>() {
        override fun getResponseCode() = code
        override fun getResponseData() = data
        override fun getResponseMsg() = msg
        override fun isSucces() = code == HttpStatus.SUCCESS
    }

    @Test
    fun responsesAndFailuresBecomeResultStates() {
        val vm = TestViewModel()
        val result = MutableLiveData<ResultState<String?>>()

        vm.request({ Response(200, "", "data") }, result)
        assertEquals(ResultState.Success("data"), result.value)

        vm.request({ Response<String?>(1005, "bad sign", null) }, result)
        val error = (result.value as ResultState.Error).error
        assertEquals(1005, error.errCode)
        assertEquals("bad sign", error.errorMsg)

        vm.request({ throw IOException("no route") }, result)
        assertEquals("no route", (result.value as ResultState.Error).error.errorMsg)
    }

    @Test
    fun anExpiredTokenSendsTheUserOffline() {
        val vm = TestViewModel()
        val offline = mutableListOf<Boolean>()
        LiveEventBus.get<Boolean>("offline").observeForever { offline += it }

        vm.request({ Response<String>(1005, "bad sign", null) }, { }, { })
        assertEquals(emptyList<Boolean>(), offline)
        vm.request({ Response<String>(HttpStatus.ACCESS_TOKEN_INVALID, "expired", null) }, { }, { })
        vm.request({ Response<String>(HttpStatus.REFRESH_TOKEN_INVALID, "expired", null) }, { }, { })
        assertEquals(listOf(true, true), offline)
    }
}
