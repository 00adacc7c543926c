package core

import com.lanreren.ecoa.app.eventViewModel
import com.lanreren.ecoa.app.network.ApiService
import com.lanreren.ecoa.data.model.ApiResponse
import com.lanreren.ecoa.data.model.MessageData
import com.lanreren.ecoa.data.model.MessageDataItem
import com.lanreren.ecoa.data.model.SubjectWaitVisitCrfVo
import com.lanreren.ecoa.data.model.SubjectWaitVisitCrfVoX
import com.lanreren.ecoa.data.model.TodayTodoData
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

    /** An ApiService answering the message list with [total] messages, or failing. */
    private fun serve(total: Int, fail: Boolean = false) {
        ApiServiceHolder.apiService = Proxy.newProxyInstance(
            ApiService::class.java.classLoader, arrayOf(ApiService::class.java)
        ) { _, method, args ->
            require(method.name == "getMessageList")
            val pageNo = args[0] as Int
            val pageSize = args[1] as Int
            val records = (0 until total).drop((pageNo - 1) * pageSize).take(pageSize)
                .map { MessageDataItem() }.toMutableList()
            if (fail) ApiResponse(1005, "server down", false, null)
            else ApiResponse(200, "", true, MessageData(current = pageNo, records = records, total = total))
        } as ApiService
    }

    @Test
    fun pagesTellRefreshAndWhetherMoreFollow() {
        val vm = RequestMessageViewModel()
        serve(total = 25)

        vm.loadMessageList(1, 10)
        val first = vm.messages.value!!
        assertTrue(first.isSuccess && first.isRefresh && first.hasMore)
        assertEquals(10, first.listData.size)

        vm.loadMessageList(3, 10)
        val last = vm.messages.value!!
        assertFalse(last.isRefresh || last.hasMore)
        assertEquals(5, last.listData.size)
    }

    @Test
    fun anEmptyFirstPageAndAFailureAreReported() {
        val vm = RequestMessageViewModel()
        serve(total = 0)
        vm.loadMessageList(1, 10)
        assertTrue(vm.messages.value!!.isEmpty && vm.messages.value!!.isEmptyError)

        serve(total = 0, fail = true)
        vm.loadMessageList(2, 10)
        val failed = vm.messages.value!!
        assertFalse(failed.isSuccess)
        assertEquals("server down", failed.errMessage)
    }

    @Test
    fun todayTodoGroupsFormsUnderOneHeaderRowPerVisitAndPostsTheCount() {
        val visit = { name: String, n: Int ->
            SubjectWaitVisitCrfVo(List(n) { SubjectWaitVisitCrfVoX(crfName = "$name-$it") }, visitName = name)
        }
        ApiServiceHolder.apiService = Proxy.newProxyInstance(
            ApiService::class.java.classLoader, arrayOf(ApiService::class.java)
        ) { _, _, _ ->
            ApiResponse(200, "", true, TodayTodoData(mutableListOf(visit("V1", 2), visit("V2", 1)), todayNum = 3))
        } as ApiService

        val vm = RequestTodayTodoViewModel()
        vm.loadTodayTodo()

        val rows = vm.todayTodoResult.value!!.listData
        assertEquals(listOf(1, 2, 2, 1, 2), rows.map { it.itemType })
        assertEquals(listOf("V1", "V2"), rows.filter { it.itemType == 1 }.map { it.visitName })
        assertEquals(3, eventViewModel.todayTodoNumberEvent.value)
    }
}
