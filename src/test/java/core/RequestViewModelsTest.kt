/*
 * Tests two request view models against a dynamic-proxy ApiService installed in ApiServiceHolder.
 * The tests check the state objects the view models publish for an empty first page and for failed
 * calls. The assertions read the LiveData values right after the load calls return, with no looper
 * idling in between.
 */
package core

import com.lanreren.ecoa.app.network.ApiService
import com.lanreren.ecoa.data.model.ApiResponse
import com.lanreren.ecoa.data.model.MessageData
import com.lanreren.ecoa.viewmodel.request.RequestMessageViewModel
import com.lanreren.ecoa.viewmodel.request.RequestTodayTodoViewModel
import network.ApiServiceHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RequestViewModelsTest {

    /** An ApiService answering the message list with no messages, or failing (today's list too). */
    private fun serve(fail: Boolean = false) {
        // Every ApiService method goes through this handler. Unless fail is set, require throws
        // for any method other than getMessageList; with fail set, every method gets the code 1005
        // failure.
        ApiServiceHolder.apiService = Proxy.newProxyInstance(
            ApiService::class.java.classLoader, arrayOf(ApiService::class.java)
        ) { _, method, args ->
            require(method.name == "getMessageList" || fail)
            if (fail) ApiResponse(1005, "server down", false, null)
            else ApiResponse(200, "", true, MessageData(current = args[0] as Int, records = mutableListOf(), total = 0))
        } as ApiService
    }

    @Test
    fun anEmptyFirstPageAndAFailureAreReported() {
        val vm = RequestMessageViewModel()
        serve()
        vm.loadMessageList(1, 10)
        assertTrue(vm.messages.value!!.isEmpty && vm.messages.value!!.isEmptyError)

        serve(fail = true)
        vm.loadMessageList(2, 10)
        val failed = vm.messages.value!!
        assertFalse(failed.isSuccess)
        assertEquals("server down", failed.errMessage)
    }

    @Test
    fun aFailedTodayReloadIsAFailedRefresh() {
        serve(fail = true)
        val vm = RequestTodayTodoViewModel()
        vm.loadTodayTodo()
        assertFalse(vm.todayTodoResult.value!!.isSuccess)
        assertTrue(vm.todayTodoResult.value!!.isRefresh)
    }
}
