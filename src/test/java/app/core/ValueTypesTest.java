/*
 * Checks small value types and lookup tables: RangeSpec copying and argument checks, ShortcutKey
 * equality and text, stepping through regex matches, shared lazy values, repeated annotations,
 * fixed key and adapter tables, and EvalEx multiplication. Each test builds its values directly
 * and compares fields or identities, so no test depends on another.
 */
package app.core;

import static app.core.ClassNames.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ezylang.evalex.EvaluationException;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class ValueTypesTest {
    /**
     * Fills the remaining RangeSpec arguments with fixed values; since these calls succeed, the -5
     * among them is accepted.
     */
    private static RangeSpec range(String label, long min, long offset, long limit, long window) {
        return new RangeSpec(label, "d", min, offset, limit, -5, window, 1L, null, null, null);
    }

    @Test
    public void rangeSpecCopies() {
        // Each with- method returns a copy that changes only its own fields, so the window stays 4
        // after withInterval.
        RangeSpec r = range("a", 1, 2, 3, 4).withInterval(7).withBounds(9L, 2L, true);
        assertEquals(7, r.interval);
        assertEquals(4, r.window);
        assertEquals(Long.valueOf(9), r.endValue);
    }

    @Test
    public void rangeSpecRefusals() {
        // A null label or a null second string throws NullPointerException.
        assertThrows(NullPointerException.class, () -> range(null, 0, 0, 0, 0));
        assertThrows(NullPointerException.class,
                () -> new RangeSpec("a", null, 0, 0, 0, 0, 0, null, null, null, null));
        Class<IllegalArgumentException> iae = IllegalArgumentException.class;
        // Each of min, offset, limit and window is refused when negative, checked one at a time
        // with the others at zero.
        assertThrows(iae, () -> range("a", -1, 0, 0, 0));
        assertThrows(iae, () -> range("a", 0, -1, 0, 0));
        assertThrows(iae, () -> range("a", 0, 0, -1, 0));
        assertThrows(iae, () -> range("a", 0, 0, 0, -1));
    }

    @Test
    public void shortcutKeyEquality() {
        ShortcutKey k = new ShortcutKey(3, "p", "s");
        ShortcutKey same = new ShortcutKey(3, "p", "s");
        assertEquals(k, same);
        assertEquals(k.hashCode(), same.hashCode());
        // All three fields take part in equality.
        assertNotEquals(k, new ShortcutKey(4, "p", "s"));
        assertNotEquals(k, new ShortcutKey(3, "q", "s"));
        assertNotEquals(k, new ShortcutKey(3, "p", "t"));
        // toString lists package, serial and id in that order, which differs from the
        // constructor's order.
        assertEquals("ShortcutKey(packageName=p, userSerialized=3, shortcutId=s)", k.toString());
    }

    /**
     * Wraps the matcher after its first find; callers pass patterns that match their input.
     */
    private static MatchResultImpl first(String regex, String input) {
        Matcher m = Pattern.compile(regex).matcher(input);
        m.find();
        return new MatchResultImpl(m, input);
    }

    @Test
    public void matchNext() {
        // NEXT continues the same matcher from the previous match: "22" comes after "1", and then
        // null once no match is left.
        MatchResultImpl next = (MatchResultImpl) MatchNextFunction.NEXT.invoke(first("\\d+", "1 22"));
        assertEquals("22", next.matcher.group());
        assertNull(MatchNextFunction.NEXT.invoke(next));
        // past the empty match at 0, then past the end
        next = (MatchResultImpl) MatchNextFunction.NEXT.invoke(first("x*", "a"));
        // For x* on "a", the empty match at 0 is followed by the empty match at index 1, the end
        // of the input.
        assertEquals(1, next.matcher.start());
        assertNull(MatchNextFunction.NEXT.invoke(next));
    }

    @Test
    public void hiddenEverywhere() {
        HiddenEverywhereProperty p = HiddenEverywhereProperty.INSTANCE;
        // The property returns the item's own hidden flag as is.
        assertEquals(true, p.get((HideableItem) () -> true));
        assertEquals(false, p.get((HideableItem) () -> false));
    }

    @Test
    public void sharedLazyValues() {
        // Repeated gets return the same instance, so the value is created only once.
        assertSame(LazySupplier.INSTANCE.get(), LazySupplier.INSTANCE.get());
        ProviderHolder h = ProviderRegistry.DEFAULT_PROVIDER;
        assertTrue(h.getValue() instanceof LazyValue);
        assertSame(h.getValue(), h.getValue());
    }

    @ArgumentConstraint(name = "a")
    @ArgumentConstraint(name = "b")
    private static final class Constrained {
    }

    @Test
    public void repeatedConstraints() {
        // The two repeated annotations come back in declaration order, so "b" is second.
        ArgumentConstraint[] c = Constrained.class.getAnnotationsByType(ArgumentConstraint.class);
        assertEquals("b", c[1].name());
    }

    @Test
    public void remoteConfigKeys() {
        // The default values hold exactly these three keys, in this order.
        assertEquals(List.of("nm", "r", "hd"), RemoteConfigKeys.defaultValues.keys);
    }

    @Test
    public void typeAdapters() {
        AdapterMap m = TypeAdapters.ADAPTERS;
        Object[][] pairs = {{int.class, IntAdapter.INSTANCE}, {int[].class, IntArrayAdapter.INSTANCE},
            {EmptyValue.class, EmptyValueAdapter.VALUE}, {TimeAmount.class, TimeAmountAdapter.INSTANCE},
            {LongValueArray.class, LongValueArrayAdapter.INSTANCE}, {IntValueArray.class, IntValueArrayAdapter.INSTANCE},
            {ShortValueArray.class, ShortValueArrayAdapter.INSTANCE}, {ByteValueArray.class, ByteValueArrayAdapter.INSTANCE},
            {OptionalValueType.class, OptionalValueTypeAdapter.INSTANCE},
            {SingletonValueType.class, SingletonValueTypeAdapter.INSTANCE}};
        for (Object[] p : pairs) {
            // Each class maps to its singleton adapter by identity; of builds the lookup key from
            // the class through a raw cast.
            assertSame(p[1], m.get(of((Class) p[0])));
        }
        // The table is read-only, so put throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class,
                () -> m.put(of(Object.class), VoidAdapter.INSTANCE));
    }

    @Test
    public void multiply() throws EvaluationException {
        Expression e = new Expression(new ExpressionConfiguration(new MathContext(3)));
        Token t = new Token("*", 4);
        MultiplyOperator op = new MultiplyOperator();
        // With a 3-digit MathContext, 1.5 * 3.333 = 4.9995 rounds to 5.00, which keeps a scale of
        // 2, as BigDecimal.equals requires.
        EvaluationValue r = op.evaluate(e, t, new EvaluationValue(1.5), new EvaluationValue(3.333));
        assertEquals(new BigDecimal("5.00"), r.getNumberValue());
        // A string operand fails, and the message names the operator and its token position, 4.
        EvaluationException x = assertThrows(EvaluationException.class,
                () -> op.evaluate(e, t, new EvaluationValue(2), new EvaluationValue("b")));
        assertTrue(x.getMessage().contains("'*' at position 4"));
    }
}
