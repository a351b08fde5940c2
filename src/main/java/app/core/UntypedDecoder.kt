/*
 * Collects app-wide helpers. Remote-config lookups turn a string into an onboarding enum variant,
 * falling back, with a report, when the value is unknown. Coroutine timeout wrappers build a
 * TimeoutRunnable, schedule its cancellation and start the block undispatched. There are Lottie
 * tinting calls built on addColorFilter, SpannableStringBuilder helpers for inline drawables and
 * spacing, and precondition checks that hand failures to shared fail helpers. Also here are hex
 * formatting, arithmetic for a next run time, emoji font provider discovery, and UntypedDecoder, a
 * base decoder whose element reads all route into its single-value readers.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import bitpit.launcher.R
import bitpit.launcher.savesystem.OnboardingAlphabetTutorialVariant
import bitpit.launcher.savesystem.OnboardingHighlightFavoritesVariant
import bitpit.launcher.savesystem.OnboardingSetAsDefaultPromptVariant
import bitpit.launcher.savesystem.OnboardingTipsVariant
import bitpit.launcher.savesystem.RemoteEnumDeserializationException
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.cbor.internal.CborDecodingException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import java.util.AbstractCollection
import java.util.SortedSet
import java.util.concurrent.Executor
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Indexed by a 4-bit value from 0 to 15; toHexString reads it twice per byte.
 */
val HEX_DIGITS_UPPER: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

val HEX_DIGITS_LOWER: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

val lambdaGroup: LambdaGroup = LambdaGroup(29)

var sharedModule: SerialModuleHolder? = null

/**
 * The "**" after key extends the path to every layer beneath that key, so the whole subtree is
 * tinted.
 */
fun applyColorFilterKeyPath(view: LottieAnimationView, key: String, color: Int) {
    addColorFilter(view, color, key, "**")
}

/**
 * Pairs with asExecutor below. A DispatcherExecutor that carries a dispatcher is unwrapped back to
 * it, so converting there and back does not stack wrappers. Any other executor, or a wrapper whose
 * dispatcher is null, gets a new ExecutorDispatcherWrapper.
 */
fun asDispatcher(executor: Executor): ExecutorBackedDispatcherBase {
    val wrapper = executor as? DispatcherExecutor
    if (wrapper != null) {
        val dispatcher = wrapper.dispatcher
        if (dispatcher != null) {
            return dispatcher
        }
    }
    return ExecutorDispatcherWrapper(executor)
}

/**
 * Returns the constant whose serialized form equals the remote string exactly, with case counting.
 * Null or blank gives FALLBACK with no report. A non-blank value that matches no constant, such as
 * "v9", is reported as RemoteEnumDeserializationException and also gives FALLBACK.
 */
fun getHighlightFavoritesVariant(config: RemoteConfig): OnboardingHighlightFavoritesVariant {

    val fallback = OnboardingHighlightFavoritesVariant.FALLBACK

    val configValue = config.getString("onboarding_highlight_favorites_variant")

    if (configValue.isNullOrBlank()) {
        return fallback
    }

    // A miss is thrown inside the try and caught right below, so the report path runs only for
    // non-blank strings that match nothing.
    try {
        return OnboardingHighlightFavoritesVariant.values().firstOrNull {
            it.serialized == configValue
        } ?: throw SerializationException("Invalid serialized form: $configValue")
    } catch (exception: SerializationException) {
        ErrorReporter.report(
            RemoteEnumDeserializationException(
                "onboarding_highlight_favorites_variant",
                configValue
            )
        )
        return fallback
    }
}

/**
 * Same lookup as getHighlightFavoritesVariant, under the alphabet tutorial key.
 */
fun getAlphabetTutorialVariant(config: RemoteConfig): OnboardingAlphabetTutorialVariant {

    val fallback = OnboardingAlphabetTutorialVariant.FALLBACK

    val configValue = config.getString("onboarding_alphabet_tutorial_variant")

    if (configValue.isNullOrBlank()) {
        return fallback
    }

    try {
        return OnboardingAlphabetTutorialVariant.values().firstOrNull {
            it.serialized == configValue
        } ?: throw SerializationException("Invalid serialized form: $configValue")
    } catch (e: SerializationException) {
        ErrorReporter.report(
            RemoteEnumDeserializationException(
                "onboarding_alphabet_tutorial_variant",
                configValue
            )
        )
        return fallback
    }
}

/**
 * Same lookup as getHighlightFavoritesVariant, under the tips key.
 */
fun getTipsVariant(config: RemoteConfig): OnboardingTipsVariant {

    val fallback = OnboardingTipsVariant.FALLBACK

    val configValue = config.getString("onboarding_tips_variant")

    if (configValue.isNullOrBlank()) {
        return fallback
    }

    try {
        return OnboardingTipsVariant.values().firstOrNull {
            it.serialized == configValue
        } ?: throw SerializationException("Invalid serialized form: $configValue")
    } catch (e: SerializationException) {
        ErrorReporter.report(
            RemoteEnumDeserializationException(
                "onboarding_tips_variant",
                configValue
            )
        )
        return fallback
    }
}

/**
 * Same lookup, but here the fallback is DEFAULT rather than FALLBACK.
 */
fun getSetAsDefaultPromptVariant(config: RemoteConfig): OnboardingSetAsDefaultPromptVariant {

    val fallback = OnboardingSetAsDefaultPromptVariant.DEFAULT

    val configValue = config.getString("onboarding_set_as_default_prompt_variant")

    if (configValue.isNullOrBlank()) {
        return fallback
    }

    try {
        return OnboardingSetAsDefaultPromptVariant.values().firstOrNull {
            it.serialized == configValue
        } ?: throw SerializationException("Invalid serialized form: $configValue")
    } catch (e: SerializationException) {
        ErrorReporter.report(
            RemoteEnumDeserializationException(
                "onboarding_set_as_default_prompt_variant",
                configValue
            )
        )
        return fallback
    }
}

/**
 * The time first passes through TimeoutScheduler.checkArgument. withTimeoutOrNull then returns
 * null at once for a non-positive value, and also returns null, rather than throwing, when this
 * call's own timeout fires.
 */
suspend fun withTimeout(timeMillis: Long, block: suspend () -> Any?): Any? =
    withTimeoutOrNull(TimeoutScheduler.checkArgument(timeMillis), block)

/**
 * Tints the whole animation with the theme's primaryColorThin; the lone "**" key path matches
 * every layer.
 */
fun applyPrimaryColorTint(view: LottieAnimationView) {
    addColorFilter(
        view,
        ColorResolver.resolve(view.context, R.attr.primaryColorThin),
        "**",
    )
}

/**
 * Returns the first element the iterator yields, or default when the collection is empty.
 */
fun firstOrDefault(collection: AbstractCollection<*>, default: String): Any? {
    val iterator: Iterator<*> = collection.iterator()

    return if (iterator.hasNext()) {
        iterator.next()
    } else {
        default
    }
}

fun requireNonNullValue(value: RequiredValue) {
    // Fails with a NullPointerException for a null argument.
    value.javaClass
}

/**
 * Masking with 0xF0 before the unsigned shift keeps sign extension out. For byte -1, the int is
 * -1, (-1 and 0xF0) ushr 4 is 15 and -1 and 0x0F is 15, so "FF" is written. The output is always
 * twice the input length; an empty array gives an empty string.
 */
fun toHexString(bytes: ByteArray): String {
    val result = StringBuilder(bytes.size * 2)

    for (byte in bytes) {
        val i = byte.toInt()
        val firstIndex = (i and 0xF0) ushr 4
        val secondIndex = i and 0x0F
        result.append(HEX_DIGITS_UPPER[firstIndex])
        result.append(HEX_DIGITS_UPPER[secondIndex])
    }

    return result.toString()
}

/**
 * getDimensionPixelOffset truncates the scaled value, so 10.7px becomes 10; dimenToPixelOffset
 * below does the same.
 */
fun pixelOffsetFromDimen(context: Context, dimenResId: Int): Int =
    context.resources.getDimensionPixelOffset(dimenResId)

/**
 * Any non-null value passes with no effect; null goes to CheckFailures.fail with message.
 */
fun requireNotNullMessage(message: String, value: Any?) {
    if (value == null) CheckFailures.fail(message)
}

/**
 * Mirror of asDispatcher: an ExecutorBackedDispatcher that carries an executor yields that
 * executor, and any other dispatcher is wrapped in a new DispatcherExecutor.
 */
fun asExecutor(dispatcher: ExecutorBackedDispatcherBase): Executor {

    val backedDispatcher = dispatcher as? ExecutorBackedDispatcher

    if (backedDispatcher != null) {
        val executor = backedDispatcher.executor
        if (executor != null) {
            return executor
        }
    }
    return DispatcherExecutor(dispatcher)
}

/**
 * No newline is written. The image span, with flags 0, covers a single placeholder character, and
 * U+202F, a narrow no-break space, follows it.
 */
fun appendLineBreak(builder: SpannableStringBuilder, image: InlineDrawableSpan) {
    builder.append("?", image, 0)
    builder.append('\u202f')
}

/**
 * Builds a key path from keys and registers a value callback supplying a TintColorFilter for the
 * COLOR_FILTER property on every matching layer.
 */
fun addColorFilter(view: LottieAnimationView, color: Int, vararg keys: String) {
    val keyPath = AnimationKeyPath(*keys)
    val property: ColorFilter = AnimationProperties.COLOR_FILTER
    val colorFilter = TintColorFilter(color, 6)
    val filterValueCallbackAdapter = ValueCallbackAdapter(1, colorFilter)

    view.lottieDrawable.addValueCallback(keyPath, property, filterValueCallbackAdapter)
}

/**
 * The found value is shown as two uppercase hex digits, so expected "map" with 0xA0 gives
 * "Expected map, but found A0".
 */
fun expectedButFound(expected: String, found: Int): CborDecodingException {
    return CborDecodingException("Expected " + expected + ", but found " + toHexByte(found))
}

/**
 * Valid indices run from 0 to size - 1. With size 0 every index throws, and the exception carries
 * no message.
 */
fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) throw IndexOutOfBoundsException()
}

/**
 * The timeout is scheduled, and its handle registered through cancelOn, before block starts, so a
 * block that suspends straight away is still covered by the timeout.
 */
fun withTimeoutInternal(
    coroutine: TimeoutRunnable,
    block: suspend () -> Any?
): Any? {

    // schedule cancellation of this coroutine on time
    val timeoutHandle = TimeoutScheduler.schedulerFor(coroutine.continuation.context)
        .scheduleTimeout(coroutine.timeMillis, coroutine, coroutine.context)
    val cancellationHandler = CancelHandler(timeoutHandle)
    TimeoutScheduler.cancelOn(coroutine, true, cancellationHandler)

    // Runs block on the current thread with no dispatch, with the TimeoutRunnable as both its
    // receiver and its completion.
    return CoroutineStarts.startUndispatched(coroutine, false, coroutine, block)
}

suspend fun withTimeoutOrNull(timeMillis: Long, block: suspend () -> Any?): Any? {

    // A zero or negative time returns null without running block at all.
    if (timeMillis <= 0L) return null

    // Captured so the catch can tell this call's own timeout from one raised by an outer or nested
    // timeout; the latter is rethrown.
    var coroutine: TimeoutRunnable? = null

    return try {
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val timeoutCoroutine = TimeoutRunnable(timeMillis, continuation)
            coroutine = timeoutCoroutine
            withTimeoutInternal(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // Identity comparison, so only the exception raised for this very TimeoutRunnable becomes
        // null.
        if (e.coroutine === coroutine) {
            null
        } else {
            throw e
        }
    }
}

fun checkArgumentWithMessage(message: String, condition: Boolean) {
    if (!condition) CheckFailures.failArgument(message)
}

/**
 * Returns the loaded drawable. When ResourceLoader yields null, Failures.fail runs, and null comes
 * back only if that call returns.
 */
fun getDrawableOrThrow(context: Context, resId: Int): Drawable? {
    ResourceLoader.getDrawable(context, resId)?.let { return it }

    Failures.fail("Invalid resource ID: $resId")
    return null
}

/**
 * The server client ID and nonce are set. Authorized-account filtering, phone-number verification
 * and auto-select are off, and the linked service ID and deposition scopes are put as explicit
 * nulls.
 */
fun buildGoogleIdRequestBundle(serverClientId: String, nonce: String): Bundle {
    val bundle = Bundle()
    bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId)
    bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", nonce)
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", false)
    bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null)
    bundle.putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES", null)
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", false)
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", false)
    return bundle
}

fun appendSmallSpacer(builder: SpannableStringBuilder) {

    // A full newline is followed by a second newline drawn at half the text size, which gives a
    // gap of about one and a half lines.
    builder.append('\n').append("\n", RelativeSizeSpan(0.5f), 0)
}

fun getDimensionValue(context: Context, dimenId: Int): Float =
    context.resources.getDimension(dimenId)

fun appendDrawableSpan(
    builder: SpannableStringBuilder,
    context: Context,
    drawable: Drawable,
    color: Int?,
    isBell: Boolean,
) {
    // The drawable is wrapped before tinting so setTint acts on the wrapper.
    val realDrawable = DrawableTints.wrap(drawable)
    // Scale factor handed to InlineDrawableSpan: 1.8 for the bell, 1.2 for every other drawable.
    val size = if (isBell) 1.8f else 1.2f

    if (color != null) {
        // color goes through ColorResolver.resolve, as the R.attr id does in
        // applyPrimaryColorTint, so it is a resource reference rather than a packed ARGB value. A
        // null color leaves the drawable untinted, and the span is told so through its third
        // argument.
        DrawableTints.setTint(realDrawable, ColorResolver.resolve(context, color))
    }

    appendLineBreak(builder, InlineDrawableSpan(realDrawable, size, color == null))
}

fun checkState(condition: Boolean) {
    if (!condition) IllegalStateHelper.fail()
}

fun checkStateWithMessage(message: String, condition: Boolean) {
    if (!condition) CheckFailures.fail(message)
}

/**
 * Unlike withTimeoutOrNull, a non-positive time throws at once, and a firing timeout is not caught
 * here, so TimeoutCancellationException reaches the caller.
 */
suspend fun withTimeoutOrFail(timeout: Long, block: suspend () -> Any?): Any? {
    val timeMillis = TimeoutScheduler.checkArgument(timeout)
    if (timeMillis <= 0L) {
        throw TimeoutCancellationException("Timed out immediately", null)
    }
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        withTimeoutInternal(TimeoutRunnable(timeMillis, continuation), block)
    }
}

fun checkNotNullState(value: Any?) {
    if (value == null) IllegalStateHelper.fail()
}

fun dpToPx(context: Context, dp: Float): Int {
    val scale = context.resources.displayMetrics.density
    // The value is scaled by density, then rounded: 10 at density 3 gives 30.
    return MathHelpers.roundToInt(dp * scale)
}

/**
 * Finds a content provider that answers the emoji font action and keeps the first one from a
 * system app. It then builds a font request from that provider's authority, package and signing
 * signatures. It returns null when no such provider exists or the package lookup fails.
 */
fun createDefaultEmojiConfig(context: Context): EmojiFontConfig? {
    // On API 28 and above, the signature lookup made for that level is used.
    val nameLookup: SignatureLookup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        SignatureLookupApi28(19)
    } else {
        SignatureLookup(19)
    }

    val request: EmojiFontRequest? = try {
        val pm: PackageManager = context.packageManager
        NullChecks.checkNotNull("Package manager required to locate emoji font provider", pm)

        val fontProviderInfo: ProviderInfo? = pm.queryIntentContentProviders(
            Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0
        )
            .mapNotNull { it.providerInfo }
            .firstOrNull { it.applicationInfo?.flags?.and(ApplicationInfo.FLAG_SYSTEM) == 1 }

        if (fontProviderInfo == null) {
            null
        } else {
            val authority = fontProviderInfo.authority

            val packageName = fontProviderInfo.packageName

            // Each signature becomes its byte array, and listOf wraps them all as one certificate
            // set.
            val signatures = nameLookup.lookup(pm, packageName).map { it.toByteArray() }

            EmojiFontRequest(
                authority,
                packageName,
                "emojicompat-emoji-font",
                listOf(signatures)
            )
        }
    } catch (e: PackageManager.NameNotFoundException) {
        Log.wtf("emoji2.text.DefaultEmojiConfig", e)
        null
    }

    return request?.let { EmojiFontConfig(EmojiFontProvider(context, it)) }
}

/**
 * Bits in defaults pick the sources. 0x2 and 0x4 zero the link and emoji resource ids. 0x8 and
 * 0x10 load the link and emoji arguments from those ids instead of using replacedLink and
 * replacedEmoji. For example, defaults 0x8 loads the link from linkResId and passes replacedEmoji
 * as given.
 */
fun getStringWithDefaults(
    context: Context,
    formatResId: Int,
    linkResId: Int,
    emojiResId: Int,
    replacedLink: CharSequence?,
    replacedEmoji: CharSequence?,
    defaults: Int,
): String {
    val usedLinkResId = if (defaults and 0x2 != 0) 0 else linkResId
    val usedEmojiResId = if (defaults and 0x4 != 0) 0 else emojiResId

    return context.getString(
        formatResId,
        if (defaults and 0x8 != 0) context.getString(usedLinkResId) else replacedLink,
        if (defaults and 0x10 != 0) context.getString(usedEmojiResId) else replacedEmoji,
    )
}

fun dimenToPixelOffset(context: Context, id: Int): Int = context.resources.getDimensionPixelOffset(id)

fun computeNextRetryTime(
    constraintDuration: Boolean,
    retryCount: Int,
    backoffPolicy: Int,
    backoffDelay: Long,
    now: Long,
    constraintMinimumLatency: Int,
    minimumLatencyAdjusted: Boolean,
    periodInterval: Long,
    flexInterval: Long,
    nextScheduleTimeOverride: Long,
    nextScheduleTimeOverrideMaxDelta: Long
    ): Long {

    // With an override set and minimumLatencyAdjusted true, the override wins. If
    // constraintMinimumLatency is non-zero, the result is raised to at least now + 900000: with
    // now 0 and an override of 500000, it returns 900000.
    if (nextScheduleTimeOverrideMaxDelta != Long.MAX_VALUE && minimumLatencyAdjusted) {
        if (constraintMinimumLatency != 0) {
            val earliest = now + 900000L
            if (nextScheduleTimeOverrideMaxDelta < earliest) {
                return earliest
            }
        }
        return nextScheduleTimeOverrideMaxDelta
    } else if (constraintDuration) {
        // backoffPolicy 2 grows linearly; any other value doubles per retry. With backoffDelay
        // 30000 and retryCount 3, that gives 90000 or scalb(30000, 2) = 120000.
        val duration = if (backoffPolicy == 2) {
            backoffDelay * retryCount
        } else {
            Math.scalb(backoffDelay.toFloat(), retryCount - 1).toLong()
        }
        // The backoff is capped, so now + 18000000 is the latest this branch returns.
        return now + minOf(18000000L, duration)
    } else if (!minimumLatencyAdjusted) {
        // now == -1 gives Long.MAX_VALUE; otherwise the next time is one periodInterval later.
        return if (now == -1L) {
            Long.MAX_VALUE
        } else {
            now + periodInterval
        }
    }

    // The base is now + periodInterval when constraintMinimumLatency is 0, and now +
    // nextScheduleTimeOverride otherwise.
    val intervalDelta = if (constraintMinimumLatency == 0) now + periodInterval else now + nextScheduleTimeOverride

    // When constraintMinimumLatency is 0 and the two intervals differ, the gap between them is
    // added. With now 0, periodInterval 100, override 60 and flex 20, the result is 60 - 20 + 100
    // = 140.
    return if (flexInterval != nextScheduleTimeOverride && constraintMinimumLatency == 0) {
        nextScheduleTimeOverride - flexInterval + intervalDelta
    } else intervalDelta

}

/**
 * Converts the low byte of [value] to a 2-digit uppercase hexadecimal string.
 */
fun toHexByte(value: Int): String {
    // Shifting before masking picks the high nibble. Value 0x1A3 gives index 0xA and then 0x3, so
    // the result is "A3"; bits above the low byte are dropped.
    return "" + "0123456789ABCDEF"[value shr 4 and 0xF] + "0123456789ABCDEF"[value and 0xF]
}

/**
 * Returns the last element; an empty list goes through [IllegalStateHelper.failEmpty].
 */
fun <T> Iterable<T>.lastElement(): T? = when (this) {
    is List<T> -> {
        if (isNotEmpty()) {
            this[size - 1]
        } else {
            IllegalStateHelper.failEmpty()
            null
        }
    }
    else -> {
        // Iterables that are not lists are walked to the end, keeping the last element seen.
        val iterator = iterator()
        var element = iterator.next()
        while (iterator.hasNext()) {
            element = iterator.next()
        }
        element
    }
}


fun View.releasePoolingContainer() {
    // Walks this view and its descendants, giving each one a ContainerListenerHolder tag if it has
    // none.
    val iterator = ViewSequenceIterator()
    val walk = ViewTreeWalk(this, iterator)
    // The walk and the iterator are cross-linked before the loop's first hasNext call.
    walk.receiver = iterator
    iterator.nextStep = walk
    while (iterator.hasNext()) {
        val child = iterator.next() as View
        var holder = child.getTag(R.id.pooling_container_listener_holder_tag) as ContainerListenerHolder?
        if (holder == null) {
            holder = ContainerListenerHolder()
            child.setTag(R.id.pooling_container_listener_holder_tag, holder)
        }
        val listeners = holder.listeners
        val lastIndex = listeners.lastIndex
        // True when at least one listener is registered, since lastIndex is -1 for an empty list.
        if (-1 < lastIndex) {
            // Any registered listener ends the walk with a failure.
            listeners[lastIndex].javaClass
            IllegalStateHelper.failUnreachable()
            break
        }
    }
}

fun checkArgument(condition: Boolean) {
    if (!condition) ArgumentChecks.fail()
}

fun dimensionOf(context: Context, dimenId: Int): Float =
    context.resources.getDimension(dimenId)

/**
 * Always true below API 24.
 */
fun isStorageReady(context: Context): Boolean {
    // Only API 24 and above consult the user's unlock state.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        UserManagerChecks.isUserUnlocked(context)
    } else true
}

/** Returns whether this octet is not a UTF-8 continuation byte. */
fun Byte.isNotUtf8Continuation(): Boolean = toInt() > -65 // 0b10111111

/**
 * Removes the elements after [toIndex] that match [predicate], then all elements from [fromIndex] up to,
 * but not including, [toIndex].
 */
fun MutableList<*>.removeIfInRange(
    predicate: ElementPredicate,
    fromIndex: Int,
    toIndex: Int,
) {

    // The loop runs from the end down, so a removal never shifts an index still to be visited. It
    // also runs before the range removal, which would shift these indices. With five elements,
    // fromIndex 1 and toIndex 3, it tests only index 4; the next loop removes indices 2 and then
    // 1, and neither loop touches index 3.
    for (index in lastIndex downTo toIndex + 1) {
        if (predicate.apply(this[index])) {
            removeAt(index)
        }
    }

    for (index in toIndex - 1 downTo fromIndex) {
        removeAt(index)
    }
}

/**
 * A SortedSet with a null comparator counts as NaturalOrder.INSTANCE. A collection that is neither
 * a SortedSet nor a ComparatorCarrier always gives false. The final check uses equals, not
 * identity.
 */
fun isSameOrdering(comparator: Comparator<*>, collection: Collection<*>): Boolean {
    val thisComparator: Comparator<*>?
    if (collection is SortedSet<*>) {
        thisComparator = collection.comparator() ?: NaturalOrder.INSTANCE
    } else if (collection is ComparatorCarrier) {
        thisComparator = collection.comparator
    } else {
        return false
    }
    return comparator == thisComparator
}

/**
 * Element reads delegate to the single-value readers, and structures and inline values return this
 * same decoder. Subclasses must supply Short, Long, Byte and Int, as well as serializersModule and
 * decodeElementIndex; the other readers fail through throwUntyped unless overridden.
 */
abstract class UntypedDecoder : Decoder, CompositeDecoder {

    /**
     * Element readers ignore descriptor and index and simply read the next value, so the order of
     * the caller's calls alone decides what is read.
     */
    override fun decodeShortElement(descriptor: SerialDescriptor, i: Int): Short {
        return decodeShort()
    }

    override fun decodeDoubleElement(descriptor: SerialDescriptor, i: Int): Double {
        return decodeDouble()
    }

    /**
     * Inline values are read by this same decoder with no unwrapping.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder {
        return this
    }

    /**
     * throwUntyped always throws here, so the NullPointerException is reached only if a subclass
     * overrides throwUntyped to return normally.
     */
    override fun decodeChar(): Char {
        throwUntyped()
        throw NullPointerException()
    }

    /**
     * Delegates to decodeInline with the element's own descriptor, which in this class returns
     * this decoder.
     */
    override fun decodeInlineElement(descriptor: SerialDescriptor, i: Int): Decoder {
        return decodeInline(descriptor.getElementDescriptor(i))
    }

    override fun decodeFloat(): Float {
        throwUntyped()
        throw NullPointerException()
    }

    override fun decodeFloatElement(descriptor: SerialDescriptor, i: Int): Float {
        return decodeFloat()
    }

    /**
     * One of the four readers every subclass must supply; decodeShortElement routes here.
     */
    abstract override fun decodeShort(): Short

    override fun decodeIntElement(descriptor: SerialDescriptor, i: Int): Int {
        return decodeInt()
    }

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        i: Int,
        serializer: DeserializationStrategy<T?>,
        previous: T?
    ): T? {
        // decodeNotNullMark returns true here, so unless a subclass overrides it the
        // serializer always runs.
        if (serializer.descriptor.isNullable || decodeNotNullMark()) {
            return decodeSerializableValue(serializer)
        }
        // decodeNull here does nothing and yields null.
        decodeNull()
        return null
    }

    /**
     * Hands this decoder to the serializer, which then calls back into the readers above.
     */
    override fun <T> decodeSerializableValue(serializer: DeserializationStrategy<T>): T {
        return serializer.deserialize(this)
    }

    override fun decodeBooleanElement(descriptor: SerialDescriptor, i: Int): Boolean {
        return decodeBoolean()
    }

    override fun decodeLongElement(descriptor: SerialDescriptor, i: Int): Long {
        return decodeLong()
    }

    override fun decodeDouble(): Double {
        throwUntyped()
        throw NullPointerException()
    }

    override fun decodeByteElement(descriptor: SerialDescriptor, i: Int): Byte {
        return decodeByte()
    }

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        i: Int,
        serializer: DeserializationStrategy<T>,
        previous: T?
    ): T {
        // previous is ignored, so the element is always decoded fresh rather than merged.
        return decodeSerializableValue(serializer)
    }

    abstract override fun decodeLong(): Long

    /**
     * Nested structures share this decoder and its read position; endStructure is empty, so there
     * is no per-structure state to unwind.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder {
        return this
    }

    override fun endStructure(descriptor: SerialDescriptor) {
    }

    override fun decodeString(): String {
        throwUntyped()
        throw NullPointerException()
    }

    override fun decodeBoolean(): Boolean {
        throwUntyped()
        throw NullPointerException()
    }

    override fun decodeCharElement(descriptor: SerialDescriptor, i: Int): Char {
        return decodeChar()
    }

    abstract override fun decodeByte(): Byte

    override fun decodeStringElement(descriptor: SerialDescriptor, i: Int): String {
        return decodeString()
    }

    override fun decodeEnum(descriptor: SerialDescriptor): Int {
        throwUntyped()
        throw NullPointerException()
    }

    override fun decodeNull(): Nothing? = null

    /** Always throws; untyped values can't be read by this decoder. */
    open fun throwUntyped() {
        // The message names the runtime class, so a subclass's error identifies that subclass.
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    /**
     * Always true, so nullable elements are treated as present unless a subclass overrides this.
     */
    override fun decodeNotNullMark(): Boolean {
        return true
    }

    abstract override fun decodeInt(): Int
}
