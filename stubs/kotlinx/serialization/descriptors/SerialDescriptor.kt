// Stands in for kotlinx-serialization's SerialDescriptor: the served library names its members
// otherwise than the project calls them (pDo7d43qcct7N9b2oEb is isNullable).
package kotlinx.serialization.descriptors

fun interface SerialDescriptor {
    fun pDo7d43qcct7N9b2oEb(): Boolean
}
