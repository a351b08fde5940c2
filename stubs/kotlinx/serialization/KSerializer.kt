// Stands in for kotlinx-serialization's KSerializer: the served library names its members otherwise
// than the project's Decoder calls them, so it can't be used as served.
package kotlinx.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

interface KSerializer<T> {
    val descriptor: SerialDescriptor

    fun deserialize(decoder: Decoder): T
}
