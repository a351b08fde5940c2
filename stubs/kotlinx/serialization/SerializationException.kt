// Stands in for kotlinx-serialization's SerializationException, kept with the stand-in KSerializer
// and Decoder (the served library names their members otherwise).
package kotlinx.serialization

open class SerializationException(message: String) : IllegalArgumentException(message)
