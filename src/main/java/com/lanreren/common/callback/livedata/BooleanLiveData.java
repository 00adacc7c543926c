/*
 * Boolean LiveData whose getValue never returns null: a missing or null stored value reads as
 * false.
 */
package com.lanreren.common.callback.livedata;

import androidx.lifecycle.MutableLiveData;

public final class BooleanLiveData extends MutableLiveData<Boolean> {
    @Override
    public Boolean getValue() {
        Boolean it = super.getValue();
        boolean result = false;
        if (it != null) {
            result = it.booleanValue();
        }
        return Boolean.valueOf(result);
    }
}
