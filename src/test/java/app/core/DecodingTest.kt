/*
 * Unit tests for decoding helpers: UntypedDecoder element methods, hex and error formatting,
 * argument, state and index checks, collection and ordering utilities, and the retry time
 * computation.
 */
package app.core

import kotlinx.serialization.*
import kotlinx.serialization.builtins.*
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.*
import org.junit.Test

class DecodingTest {
    /**
     * Calls each lambda with true, which must pass, then with false, which must throw the given
     * type.
     */
    fun passesThenThrows(type: Class<out Throwable>, vararg calls: (Boolean) -> Unit) =
        calls.forEach { it(true); assertThrows(type) { it(false) } }

    @Test
    fun untypedDecoder() {
        // Each primitive decode returns a distinct number, so the assertion shows which method
        // each element call forwards to.
        val d = object : UntypedDecoder() {
            override fun decodeShort(): Short = 1
            override fun decodeLong() = 2L
            override fun decodeByte(): Byte = 3
            override fun decodeInt() = 4
            override val serializersModule = EmptySerializersModule()
            override fun decodeElementIndex(descriptor: SerialDescriptor) = 0
        }
        val s = ListSerializer(Int.serializer()).descriptor
        // Element reads forward to the matching plain decode, and beginStructure and
        // decodeInlineElement return the decoder itself.
        assertEquals(listOf<Any>(1.toShort(), 2L, 3.toByte(), 4, d, d), listOf(d.decodeShortElement(s, 0), d.decodeLongElement(s, 0),
            d.decodeByteElement(s, 0), d.decodeIntElement(s, 0), d.beginStructure(s), d.decodeInlineElement(s, 0)))
        // decodeString is not overridden, so string element reads throw SerializationException.
        assertThrows(SerializationException::class.java) { d.decodeStringElement(s, 0) }
        // The nullable element read still yields 4 through decodeInt.
        assertEquals(4, d.decodeNullableSerializableElement(s, 0, Int.serializer(), null))
    }

    @Test
    fun hexAndChecks() {
        // Each byte becomes two uppercase hex digits, so -1 prints as FF.
        assertEquals("00A5FF", toHexString(byteArrayOf(0, 0xA5.toByte(), -1)))
        // Only the low byte of the found value is shown: 0x1AB gives AB.
        assertEquals("Expected map, but found AB", expectedButFound("map", 0x1AB).message)
        // Messages passed here are empty; only the exception type is checked.
        passesThenThrows(IllegalArgumentException::class.java, { checkArgument(it) }, { checkArgumentWithMessage("", it) })
        passesThenThrows(IllegalStateException::class.java, { checkState(it) }, { checkStateWithMessage("", it) },
            { checkNotNullState(if (it) "" else null) }, { requireNotNullMessage("", if (it) "" else null) })
        // Valid indices run from 0 to size minus one: 1 and 0 pass with size 2, while 2 and -1
        // throw.
        passesThenThrows(IndexOutOfBoundsException::class.java, { checkIndex(if (it) 1 else 2, 2) }, { checkIndex(if (it) 0 else -1, 2) })
        // A present required value passes without throwing.
        requireNonNullValue(RequiredValue())
    }

    @Test
    fun collections() {
        // firstOrDefault returns the default only for an empty list; lastElement handles both
        // lists and deques.
        assertEquals(listOf("a", "d", "b", "b"), listOf(firstOrDefault(arrayListOf("a"), "d"), firstOrDefault(arrayListOf<Any>(), "d"),
            listOf("a", "b").lastElement(), ArrayDeque(listOf("a", "b")).lastElement()))
        // Empty lists and empty sets both throw NoSuchElementException, and the list message is
        // checked exactly.
        assertEquals("List is empty.", assertThrows(NoSuchElementException::class.java) { listOf<Any>().lastElement() }.message)
        assertThrows(NoSuchElementException::class.java) { emptySet<Any>().lastElement() }
        val list = mutableListOf(1, 2, 3, 4, 5, 6)
        list.removeIfInRange({ it as Int % 2 == 0 }, 1, 3)
        assertEquals(listOf(1, 4, 5), list)
        val n = NaturalOrder.INSTANCE
        val carrier = object : ArrayList<Int>(), ComparatorCarrier { override val comparator = n }
        // Orderings match for an empty natural sorted set and a carrier exposing the same
        // comparator, but not for a reversed set or a plain list.
        assertEquals(listOf(true, false, true, false), listOf(isSameOrdering(n, sortedSetOf<Int>()),
            isSameOrdering(n, sortedSetOf(reverseOrder<Int>())), isSameOrdering(n, carrier), isSameOrdering(n, listOf(1))))
    }

    @Test
    fun retryTime() {
        val max = Long.MAX_VALUE
        val next = ::computeNextRetryTime
        // The first two cases differ only in the sixth argument, 0 versus 1, which moves the
        // result from 500 to 900100.
        assertEquals(listOf(500L, 900100, 9, 22, 18000000, max, 1600), listOf(
            next(false, 0, 0, 0, 100, 0, true, 0, 0, 0, 500),
            next(false, 0, 0, 0, 100, 1, true, 0, 0, 0, 500),
            next(true, 3, 2, 3, 0, 0, false, 0, 0, 0, max),
            next(true, 3, 1, 3, 10, 0, false, 0, 0, 0, max),
            next(true, 30, 1, 3, 0, 0, false, 0, 0, 0, max),
            next(false, 0, 0, 0, -1, 0, false, 1000, 0, 0, max),
            next(false, 0, 0, 0, 0, 0, true, 1000, 400, 1000, max)))
    }
}
