package cast

/**
 * The type a value is checked against and cast to.
 */
interface CastTarget<T : Any> {
    fun isInstance(value: Any?): Boolean

    fun qualifiedName(): String?
}
