/*
 * Receives the results of push tag, tag-check, alias and mobile-number operations through one
 * lazily created shared instance and logs each outcome. Every handler follows the same path: log
 * the request fields, keep the context, pick a message by error code, where 0 is success, then log
 * that message. The alias and mobile-number handlers also clear a value in the default MMKV store
 * when the operation fails.
 */
package app.push

import android.content.Context
import android.util.Log
import cn.jpush.android.api.JPushMessage
import com.tencent.mmkv.MMKV

class TagAliasHelper private constructor() {
    /**
     * Replaced by the application context of each non-null context passed in, so no screen context
     * is kept here.
     */
    private var appContext: Context? = null

    private fun updateContext(context: Context?) {
        if (context != null) {
            appContext = context.applicationContext
        }
    }

    fun onTagOperatorResult(context: Context?, msg: JPushMessage?) {
        val sequence = msg?.sequence
        val tags = msg?.tags
        Log.e(TAG, "action - onTagOperatorResult, sequence:$sequence,tags:$tags")
        val tagCount: Int? = msg?.tags?.size
        Log.e(TAG, "tags size:$tagCount")
        updateContext(context)

        // Error code 6018 gets its own tag-limit message. A null msg falls to the else branch and
        // produces "Failed to modify tags, errorCode:null".
        val errorMessage: String = when {
            msg != null && msg.errorCode == 0 -> {
                Log.e(TAG, "action - modify tag Success,sequence:$sequence")
                "modify success"
            }
            msg != null && msg.errorCode == 6018 -> {
                ("Failed to modify tags" + ", tags is exceed limit need to clean" + ", errorCode:${msg.errorCode}")
                    .also { Log.e(TAG, it) }
            }
            else -> {
                ("Failed to modify tags" + ", errorCode:${msg?.errorCode}").also { Log.e(TAG, it) }
            }
        }
        Log.e(TAG, errorMessage)
    }

    fun onCheckTagOperatorResult(context: Context?, msg: JPushMessage?) {
        val sequence = msg?.sequence
        val tag = msg?.checkTag
        Log.e(TAG, "action - onCheckTagOperatorResult, sequence:$sequence,checktag:$tag")
        updateContext(context)

        val errorMessage: String = when {
            msg != null && msg.errorCode == 0 -> {
                Log.e(TAG, "modify tag " + msg.checkTag + " bind state success,state:" + msg.tagCheckStateResult)
                "modify success"
            }
            else -> {
                ("Failed to modify tags" + ", errorCode:${msg?.errorCode}").also { Log.e(TAG, it) }
            }
        }
        Log.e(TAG, errorMessage)
    }

    fun onAliasOperatorResult(context: Context?, msg: JPushMessage?) {
        val sequence = msg?.sequence
        val alias = msg?.alias
        Log.e(TAG, "action - onAliasOperatorResult, sequence:$sequence,alias:$alias")
        updateContext(context)

        val errorMessage: String = when {
            msg != null && msg.errorCode == 0 -> {
                Log.e(TAG, "action - modify alias Success,sequence:$sequence,alias:$alias")
                "modify success"
            }
            else -> {
                ("Failed to modify alias" + ", errorCode:${msg?.errorCode}").also { Log.e(TAG, it) }
            }
        }
        Log.e(TAG, errorMessage)
        // A null message counts as failure too; the alias_data key is overwritten with an empty
        // string rather than removed.
        if (msg == null || msg.errorCode != 0) {
            MMKV.defaultMMKV().putString("alias_data","")
        }
    }

    fun onMobileNumberOperatorResult(context: Context?, msg: JPushMessage?) {
        val sequence = msg?.sequence
        val mobileNumber = msg?.mobileNumber
        Log.e(TAG, "action - onMobileNumberOperatorResult, sequence:" + sequence + ",mobileNumber:" + mobileNumber)
        updateContext(context)

        val errorMessage: String = when {
            msg != null && msg.errorCode == 0 -> {
                Log.e(TAG, "action - set mobile number Success,sequence:" + sequence)
                "modify success"
            }
            else -> {
                ("Failed to set mobile number" + ", errorCode:${msg?.errorCode}").also { Log.e(TAG, it) }
            }
        }
        Log.e(TAG, errorMessage)
        // The mn_data key is cleared the same way as alias_data, including when msg is null.
        if (msg == null || msg.errorCode != 0) {
            MMKV.defaultMMKV().putString("mn_data","")
        }
    }

    companion object {
        private const val TAG = "JIGUANG-TagAliasHelper"

        private var instance: TagAliasHelper? = null

        /**
         * Double-checked creation: the outer check skips the lock once the instance exists, and
         * the inner check stops two threads that both saw null from each building one.
         */
        fun getInstance() : TagAliasHelper? {
            if (instance == null) {
                synchronized(TagAliasHelper::class.java) {
                    if (instance == null) {
                        instance = TagAliasHelper()
                    }
                }
            }
            return instance
        }
    }
}
