package cast

fun <T : Any> cast(castTarget: CastTarget<T>, value: Any?): T {
    if (!castTarget.isInstance(value)) {
        throw ClassCastException("Value cannot be cast to ${castTarget.qualifiedName()}")
    }
    @Suppress("UNCHECKED_CAST")
    return value as T
}
