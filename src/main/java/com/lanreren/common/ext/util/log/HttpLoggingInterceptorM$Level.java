/*
 * Four logging levels whose ordinals run from NONE at 0 to BODY at 3.
 */
package com.lanreren.common.ext.util.log;

public enum HttpLoggingInterceptorM$Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
