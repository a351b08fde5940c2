// Stands in for kotlinx-serialization-cbor's CborDecodingException: the served library keeps it
// internal, so code outside it can't construct it.
package kotlinx.serialization.cbor.internal

import kotlinx.serialization.SerializationException

class CborDecodingException(message: String) : SerializationException(message)
