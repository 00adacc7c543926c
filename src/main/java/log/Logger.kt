package log

import android.util.Log

/**
 * The app's one logger: a thin wrapper over android.util.Log, switched by LoggerConfig.
 */
object Logger {
    private var config = LoggerConfig()

    fun init(config: LoggerConfig) {
        this.config = config
    }

    fun log(msg: String) {
        if (config.enabled) Log.d(config.tag, msg)
    }

    fun debug(msg: String) {
        if (config.enabled) Log.d(config.tag, msg)
    }

    fun info(msg: String) {
        if (config.enabled) Log.i(config.tag, msg)
    }

    fun w(msg: String) {
        if (config.enabled) Log.w(config.tag, msg)
    }
}
