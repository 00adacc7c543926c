package log

/** Settings of Logger: on/off and the log tag. */
class LoggerConfig(val enabled: Boolean = true, val tag: String = "eCOA")
