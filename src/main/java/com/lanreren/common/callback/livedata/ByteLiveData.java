/*
 * Byte LiveData whose getValue returns 0 in place of a missing or null value.
 */
package com.lanreren.common.callback.livedata;

import androidx.lifecycle.MutableLiveData;

public final class ByteLiveData extends MutableLiveData<Byte> {
    @Override
    public Byte getValue() {
        Byte it = super.getValue();
        return Byte.valueOf(it != null ? it.byteValue() : 0);
    }
}
