package callback;

import android.view.View;

/**
 * Click listener of the binding classes: passes each click on to its callback together with the
 * source id the listener was made with.
 */
public final class ClickDispatcher implements View.OnClickListener {
    private final ClickCallback mListener;
    private final int mSourceId;

    public ClickDispatcher(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
