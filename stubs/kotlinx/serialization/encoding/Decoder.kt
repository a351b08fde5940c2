// Stands in for kotlinx-serialization's Decoder: the served library names the single-value readers
// otherwise than the project overrides them. beginStructure gives app.core's ElementDecoder.
package kotlinx.serialization.encoding

import app.core.ElementDecoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

interface Decoder {
    fun H8rBCLSqsGx(descriptor: SerialDescriptor): Decoder // decodeInline
    fun I9Q28Gqg1MzZLF(): Char
    fun NSFJ5MJz4F(): Float
    fun QelYxKXL4Ujbf1OnDcatt(): Short
    fun <T> TQSsbDm1WeJlIRHGHgWVSMO(serializer: KSerializer<T>): T // decodeSerializableValue
    fun Y11uFVuBd0JZ9pzH(): Double
    fun aRNsPHvwrquOC(): Long
    fun dcIkQTqsHGxCLakOwSBLzq(descriptor: SerialDescriptor): ElementDecoder // beginStructure
    fun f8CI8z0xzClyq14eXSBXfozkm8(): String
    fun laYtYrdMuQKcuIeIGkBxMKsHGRGbV(): Boolean
    fun nDRdSEALLCVxbvIgtVVZs7y(): Byte
    fun rr2lHKmzz8EOAhq4(descriptor: SerialDescriptor): Int // decodeEnum
    fun wTLjxKRb7RF2MzpHYVMAL() // decodeNull
    fun yqwqOV7H22Wma2m5VPfwn(): Boolean // decodeNotNullMark
    fun zXI69x3ik0mFmVBVc(): Int
}
