package com.lanreren.common.callback.livedata.event;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;

/**
 * Adds no members; all behaviour comes from UnPeekLiveData.
 */
public final class EventLiveData<T> extends UnPeekLiveData<T> {
}
