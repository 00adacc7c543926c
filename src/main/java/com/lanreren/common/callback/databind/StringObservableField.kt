/*
 * Starts empty; set(null) stores null, yet get() reads back an empty string. @JvmOverloads adds a
 * no-argument constructor for Java.
 */
package com.lanreren.common.callback.databind

import androidx.databinding.ObservableField

/**
 * 字符串类型的 ObservableField，get() 不返回 null
 */
open class StringObservableField @JvmOverloads constructor(value: String = "") :
    ObservableField<String>(value) {

    override fun get(): String {
        return super.get() ?: ""
    }
}
