/*
 * String LiveData whose getValue returns an empty string instead of null when unset.
 */
package com.lanreren.common.callback.livedata;

import androidx.lifecycle.MutableLiveData;

public final class StringLiveData extends MutableLiveData<String> {
    @Override
    public String getValue() {
        String it = super.getValue();
        return it != null ? it : "";
    }
}
