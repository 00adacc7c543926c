package com.lanreren.common.callback.livedata.event;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;

/**
 * Adds the activity/fragment observe forms; the rest comes from UnPeekLiveData.
 */
public final class EventLiveData<T> extends UnPeekLiveData<T> {

    public void observeInActivity(@NonNull AppCompatActivity activity, @NonNull Observer<? super T> observer) {
        observe(activity, observer);
    }

    /**
     * Bound to the fragment's view lifecycle, so call it once the view exists.
     */
    public void observeInFragment(@NonNull Fragment fragment, @NonNull Observer<? super T> observer) {
        observe(fragment.getViewLifecycleOwner(), observer);
    }
}
