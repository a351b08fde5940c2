/*
 * Exposes HideableItem's shouldBeHiddenEverywhere getter as a shared property-reference object;
 * get casts its receiver to HideableItem and returns the getter's boxed result.
 */
package app.core;

public final class HiddenEverywhereProperty extends SimplePropertyReference {
    public static final HiddenEverywhereProperty INSTANCE = new HiddenEverywhereProperty(
            HideableItem.class, "shouldBeHiddenEverywhere",
            "getShouldBeHiddenEverywhere()Z", 0);

    public HiddenEverywhereProperty(Class owner, String name,
            String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // Any receiver of another type throws ClassCastException.
        return ((HideableItem) receiver).getShouldBeHiddenEverywhere();
    }
}
