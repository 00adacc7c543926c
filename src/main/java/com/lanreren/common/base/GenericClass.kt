/*
 * Finds, by reflection, the class that a subclass passes as a type argument to a generic base
 * class; the base activity and fragment use it to pick their binding and view-model classes.
 */
package com.lanreren.common.base

import java.lang.reflect.ParameterizedType

/**
 * 沿父类链查找第一个是 bound 子类的泛型实参，如 BaseVmDbActivity<VM, DB> 的 VM 或 DB
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> genericClass(clazz: Class<*>, bound: Class<T>): Class<T> {
    var type = clazz.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            type.actualTypeArguments.forEach {
                // Only concrete classes count; a type variable left open by an intermediate
                // generic class is skipped.
                if (it is Class<*> && bound.isAssignableFrom(it)) return it as Class<T>
            }
            // When nothing at this level fits, the search moves up from the raw type, so arguments
            // given further up the hierarchy are still found.
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as Class<*>).genericSuperclass
        }
    }
    throw IllegalArgumentException("${clazz.name} has no ${bound.simpleName} type argument")
}
