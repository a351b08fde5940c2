/*
 * Exception whose message joins the config key and the rejected value as key, colon, value.
 */
package bitpit.launcher.savesystem

class RemoteEnumDeserializationException(key: String, value: String) :
    Exception("$key: $value")
