/*
 * Reads a package's signing signatures and describes a font provider request. The base lookup uses
 * the legacy GET_SIGNATURES flag, while the API 28 subclass uses GET_SIGNING_CERTIFICATES and
 * returns the APK contents signers.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature

open class SignatureLookup(val kind: Int) {
    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, and the !! throws if no
     * signatures came back.
     */
    @Suppress("DEPRECATION")
    open fun lookup(pm: PackageManager, packageName: String): Array<Signature> =
        pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures!!
}

class SignatureLookupApi28(kind: Int) : SignatureLookup(kind) {
    /**
     * The !! throws if signingInfo is null.
     */
    override fun lookup(pm: PackageManager, packageName: String): Array<Signature> =
        pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo!!.apkContentsSigners
}

/** Where to fetch the emoji font: the provider's authority and package, and its certificate sets. */
class EmojiFontRequest(val authority: String, val packageName: String, val query: String, val certificates: List<List<ByteArray>>)

class EmojiFontProvider(val context: Context, val request: EmojiFontRequest)

class EmojiFontConfig(val provider: EmojiFontProvider)
