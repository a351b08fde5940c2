/*
 * Robolectric tests for Android helpers: remote onboarding variants, Lottie color callbacks,
 * drawable spans, dimension and string resources under xxhdpi, the emoji font provider lookup,
 * pooling container release, storage readiness and the sign-in request bundle.
 */
package app.core

import android.content.Intent
import android.content.pm.*
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.UserManager
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.FrameLayout
import bitpit.launcher.R
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AndroidHelpersTest {
    /**
     * The Robolectric application serves as the context in every test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun variants() {
        // Only two keys are set; the prompt value Default does not match the lowercase serialized
        // form default.
        val c = RemoteConfig(mapOf("onboarding_highlight_favorites_variant" to "fallback", "onboarding_set_as_default_prompt_variant" to "Default"))
        // Each enum has a single constant, so every getter returns it whether the key matches,
        // misses or is absent.
        assertEquals("FALLBACK FALLBACK FALLBACK DEFAULT", "${getHighlightFavoritesVariant(c)} ${getAlphabetTutorialVariant(c)} " +
            "${getTipsVariant(c)} ${getSetAsDefaultPromptVariant(c)}")
        // single() requires exactly one report: the mismatch logs under ErrorReporter with a
        // key-colon-value message, and the absent keys log nothing.
        assertEquals("onboarding_set_as_default_prompt_variant: Default", ShadowLog.getLogsForTag("ErrorReporter").single().throwable.message)
    }

    @Test
    fun lottieAndSpans() {
        // Applies the app theme so that theme attributes such as textColorPrimary resolve.
        app.setTheme(app.applicationInfo.theme)
        val view = LottieAnimationView(app)
        applyColorFilterKeyPath(view, "bell", 0)
        applyPrimaryColorTint(view)
        // Destructuring expects at least two callback lists, the first for the bell path and the
        // second for the wildcard path.
        val (bell, all) = view.lottieDrawable.valueCallbacks
        // The bell path has the single key bell, while the wildcard path holds two ** elements.
        assertEquals(listOf("bell", "**", "**"), (bell[0] as AnimationKeyPath).keys.toList() + (all[0] as AnimationKeyPath).keys)
        assertEquals(0xFF3F51B5.toInt(), ((all[2] as ValueCallbackAdapter).value as TintColorFilter).color)
        val text = SpannableStringBuilder()
        var tint = 0
        // The anonymous drawable records the default color of any tint list it gets, showing what
        // appendDrawableSpan applied.
        val icon = object : ColorDrawable() {
            override fun setTintList(tintList: ColorStateList?) { tint = tintList!!.defaultColor }
        }
        appendDrawableSpan(text, app, icon, android.R.attr.textColorPrimary, true)
        // With tinting requested, the icon receives textColorPrimary as resolved under this theme.
        assertEquals(0xDE000000.toInt(), tint)
        appendDrawableSpan(text, app, ColorDrawable(), null, false)
        appendSmallSpacer(text)
        // Each drawable span adds a placeholder character and a narrow no-break space; the spacer
        // adds the two newlines.
        assertEquals("?\u202f?\u202f\n\n", text.toString())
        val (s, t) = text.getSpans(0, 4, InlineDrawableSpan::class.java)
        assertEquals("1.8false1.2true", "${s.scale}${s.tintWithText}${t.scale}${t.tintWithText}")
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun resources() {
        // Under xxhdpi the dimension reads 4.5 pixels.
        assertEquals(4.5f, getDimensionValue(app, R.dimen.inline_gap))
        // The pixel offset truncates 4.5 to 4 rather than rounding.
        assertEquals(4, pixelOffsetFromDimen(app, R.dimen.inline_gap))
        // 10 dp at the xxhdpi density of 3 gives 30 pixels.
        assertEquals(30, dpToPx(app, 10f))
        // Resource id 0 never resolves, and the helper reports that as IllegalStateException.
        assertThrows(IllegalStateException::class.java) { getDrawableOrThrow(app, 0) }
        val format = { mask: Int -> getStringWithDefaults(app, R.string.tip_pair, R.string.tip_link, R.string.tip_emoji, "a", "b", mask) }
        // With mask 0 both supplied strings fill the pattern.
        assertEquals("a then b", format(0))
        // Mask 0x18 replaces both supplied strings with the text of the two default resources.
        assertEquals("link then emoji", format(0x18))
        assertThrows(Resources.NotFoundException::class.java) { format(0xA) }
    }

    @Test
    fun emojiConfig() {
        // With no provider for the emoji font action, no config is built.
        assertNull(createDefaultEmojiConfig(app))
        val pm = Shadows.shadowOf(app.packageManager)
        // Registers a provider for that action inside a system-flagged application, with authority
        // fonts and package pkg.
        pm.addResolveInfoForIntent(Intent("androidx.content.action.LOAD_EMOJI_FONT"), ResolveInfo().apply {
            providerInfo = ProviderInfo().apply {
                applicationInfo = ApplicationInfo().apply { flags = ApplicationInfo.FLAG_SYSTEM }
                packageName = "pkg"
                authority = "fonts"
            }
        })
        // Installing the package with one signature supplies the certificate bytes the font
        // request carries.
        pm.installPackage(PackageInfo().apply {
            packageName = "pkg"
            signingInfo = SigningInfo()
            Shadows.shadowOf(signingInfo).setSignatures(arrayOf(Signature(byteArrayOf(1))))
        })
        val r = createDefaultEmojiConfig(app)!!.provider.request
        assertEquals("fonts pkg", "${r.authority} ${r.packageName}")
        // The request's first certificate set starts with that signature's bytes.
        assertArrayEquals(byteArrayOf(1), r.certificates[0][0])
    }

    @Test
    fun poolingRelease() {
        val leaf = View(app)
        val root = FrameLayout(app).apply { addView(FrameLayout(app).apply { addView(leaf) }) }
        val tag = R.id.pooling_container_listener_holder_tag
        // Releasing a tree without listeners gives both the root and the nested leaf a listener
        // holder tag.
        root.releasePoolingContainer()
        assertTrue(listOf(root, leaf).all { it.getTag(tag) is ContainerListenerHolder })
        (leaf.getTag(tag) as ContainerListenerHolder).listeners.add("listener")
        // Once a descendant's holder has a listener, another release throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { root.releasePoolingContainer() }
    }

    @Test
    fun storageAndBundle() {
        // A locked user means storage is not ready.
        Shadows.shadowOf(app.getSystemService(UserManager::class.java)).setUserUnlocked(false)
        assertFalse(isStorageReady(app))
        val b = buildGoogleIdRequestBundle("id", "nonce")
        // The bundle keys share this prefix; the helper stores the client id and the nonce under
        // SERVER_CLIENT_ID and NONCE.
        val k = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_"
        assertEquals("id nonce", "${b.getString(k + "SERVER_CLIENT_ID")} ${b.getString(k + "NONCE")}")
    }
}
