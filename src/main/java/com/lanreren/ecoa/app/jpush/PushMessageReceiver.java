/*
 * Passes four JPush operation results, with their context, unchanged to the object that
 * TagAliasHelper.Companion.getInstance() returns, so the result handling stays in that helper.
 * Other JPushMessageReceiver callbacks are not overridden and keep the base class behavior.
 */
package com.lanreren.ecoa.app.jpush;

import android.content.Context;

import app.push.TagAliasHelper;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Declared in the manifest so JPush delivers the tag, alias and mobile-number results here; each
 * one is handed to TagAliasHelper.
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasHelper.Companion.getInstance().onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasHelper.Companion.getInstance().onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasHelper.Companion.getInstance().onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasHelper.Companion.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
    }
}
