package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

/** Reads the elements of a structure, by the element's index. */
interface ElementDecoder {
    fun decodeBooleanElement(descriptor: SerialDescriptor, i: Int): Boolean
    fun decodeByteElement(elementContext: ElementContext, i: Int): Byte
    fun decodeCharElement(elementContext: ElementContext, i: Int): Char
    fun decodeShortElement(elementContext: ElementContext, i: Int): Short
    fun decodeIntElement(descriptor: SerialDescriptor, i: Int): Int
    fun decodeLongElement(descriptor: SerialDescriptor, i: Int): Long
    fun decodeFloatElement(descriptor: SerialDescriptor, i: Int): Float
    fun decodeDoubleElement(descriptor: SerialDescriptor, i: Int): Double
    fun decodeStringElement(descriptor: SerialDescriptor, i: Int): String
    fun decodeInlineElement(elementContext: ElementContext, i: Int): Decoder
    fun decodeSerializableElement(descriptor: SerialDescriptor, i: Int, serializer: KSerializer<*>, previous: Any?): Any?
    fun decodeSerializableElementUntyped(descriptor: SerialDescriptor, i: Int, serializer: KSerializer<*>, previous: Any?): Any?
    fun endStructure(descriptor: SerialDescriptor)
}

fun interface ElementContext {
    fun getElementDescriptor(index: Int): SerialDescriptor
}

class LambdaGroup(val kind: Int)

class SerialModuleHolder
