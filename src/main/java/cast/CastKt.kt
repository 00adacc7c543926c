/*
 * Returns the value typed as the given class, throwing ClassCastException when it is not an
 * instance, null included.
 */
package cast

import kotlin.reflect.KClass

fun <T : Any> cast(castTarget: KClass<T>, value: Any?): T {
    if (!castTarget.isInstance(value)) {
        throw ClassCastException("Value cannot be cast to ${castTarget.qualifiedName}")
    }
    @Suppress("UNCHECKED_CAST")
    return value as T
}
