/*
 * Integer status code constants read statically; the private constructor leaves INSTANCE as the
 * only object of this class.
 */
package com.lanreren.common.network;

/**
 * 状态Code
 */

public final class HttpStatus {
    public static final int API_ERROR = 1005;
    /* 登录过期 */
    public static final int ACCESS_TOKEN_INVALID = 5118;
    public static final int REFRESH_TOKEN_INVALID = 5112;
    public static final int SUCCESS = 200;
    public static final HttpStatus INSTANCE = new HttpStatus();

    private HttpStatus() {
    }
}
