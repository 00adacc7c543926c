/*
 * Starts empty by default; set(null) stores null, yet get() still answers a fresh empty array.
 */
package com.lanreren.common.callback.databind

import androidx.databinding.ObservableField

/**
 * 数组类型的 ObservableField，get() 不返回 null
 */
open class ArrayObservableField(value: Array<out Any?> = emptyArray()) :
    ObservableField<Array<out Any?>>(value) {

    override fun get(): Array<out Any?> {
        return super.get() ?: emptyArray()
    }
}
