/*
 * Abstract response wrapper; subclasses decide how the code, the payload of type T, the message
 * and the success flag are read.
 */
package com.lanreren.common.network;

/**
 * 返回数据管理类
 */

public abstract class BaseResponse<T> {
    public abstract Integer getResponseCode();

    public abstract T getResponseData();

    public abstract String getResponseMsg();

    public abstract Boolean isSucces();

}
