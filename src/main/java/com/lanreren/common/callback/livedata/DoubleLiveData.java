/*
 * Double LiveData whose getValue returns 0.0 in place of a missing or null value.
 */
package com.lanreren.common.callback.livedata;

import androidx.lifecycle.MutableLiveData;

public final class DoubleLiveData extends MutableLiveData<Double> {
    @Override
    public Double getValue() {
        Double it = super.getValue();
        return Double.valueOf(it != null ? it.doubleValue() : 0.0d);
    }
}
