package app.core

/** Remote config values as fetched; the remote service itself is not part of this library. */
class RemoteConfig(private val fetched: Map<String, String>) {
    fun getString(key: String): String? = fetched[key]
}
