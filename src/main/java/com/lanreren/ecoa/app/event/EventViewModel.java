/*
 * Holds three one-shot LiveData channels carrying a Boolean, a String and an Integer. Each is
 * created once and exposed through a getter, so every screen that shares this view model posts to
 * and observes the same instance.
 */
package com.lanreren.ecoa.app.event;

import com.lanreren.common.base.viewmodel.BaseViewModel;
import com.lanreren.common.callback.livedata.event.EventLiveData;

public final class EventViewModel extends BaseViewModel {

    /**
     * 更新事件
     */
    private final EventLiveData<Boolean> updateEvent = new EventLiveData<>();

    /**
     * 编辑手机号事件
     */
    private final EventLiveData<String> phoneNumberEvent = new EventLiveData<>();

    /**
     * 今日待办数量事件
     */
    private final EventLiveData<Integer> todayTodoNumberEvent = new EventLiveData<>();

    public final EventLiveData<Boolean> getUpdateEvent() {
        return updateEvent;
    }

    public final EventLiveData<String> getPhoneNumberEvent() {
        return phoneNumberEvent;
    }

    public final EventLiveData<Integer> getTodayTodoNumberEvent() {
        return todayTodoNumberEvent;
    }
}
