package app.core

fun interface ElementPredicate {
    fun apply(element: Any?): Boolean
}

class NaturalOrder private constructor() : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    companion object {
        @JvmField
        val INSTANCE = NaturalOrder()
    }
}

/** A collection that is ordered by the comparator it carries. */
interface ComparatorCarrier {
    val comparator: Comparator<*>
}
