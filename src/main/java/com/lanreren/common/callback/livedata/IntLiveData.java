/*
 * Integer LiveData whose getValue returns 0 in place of a missing or null value.
 */
package com.lanreren.common.callback.livedata;

import androidx.lifecycle.MutableLiveData;

public final class IntLiveData extends MutableLiveData<Integer> {
    @Override
    public Integer getValue() {
        Integer it = super.getValue();
        return Integer.valueOf(it != null ? it.intValue() : 0);
    }
}
