/*
 * Short LiveData whose getValue returns 0 in place of a missing or null value.
 */
package com.lanreren.common.callback.livedata;

import androidx.lifecycle.MutableLiveData;

public final class ShortLiveData extends MutableLiveData<Short> {
    @Override
    public Short getValue() {
        Short it = super.getValue();
        return Short.valueOf(it != null ? it.shortValue() : 0);
    }
}
