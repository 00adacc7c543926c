// Stand-in for the JPush Android SDK (cn.jpush.android): not served by any registry here and needs the vendor's servers; checks each alias and reports the operation's result to the app's JPushMessageReceiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

public class JPushInterface {
    /** Broadcast that carries an operation result to the receiver the app declares for it. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OPERATION = "operation";
    public static final String EXTRA_MESSAGE = "message";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /**
     * Checks the alias and reports the result for sequence:
     * 6001 for an empty alias, 6003 for characters outside letters, digits, '_', Chinese and
     * "@!#$&*+=.|", 6004 for more than 40 UTF-8 bytes, else 0.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushMessage message = new JPushMessage();
        message.sequence = sequence;
        message.alias = alias;
        if (alias == null || alias.isEmpty()) {
            message.errorCode = 6001;
        } else if (!alias.matches("[A-Za-z0-9_\\u4e00-\\u9fa5@!#$&*+=.|]+")) {
            message.errorCode = 6003;
        } else if (alias.getBytes(StandardCharsets.UTF_8).length > 40) {
            message.errorCode = 6004;
        }
        Context ctx = context.getApplicationContext();
        ctx.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(ctx.getPackageName())
                .addCategory(ctx.getPackageName())
                .putExtra(EXTRA_OPERATION, "alias")
                .putExtra(EXTRA_MESSAGE, message));
    }
}
