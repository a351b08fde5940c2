/*
 * Builds, once in the static initializer, a map from class keys to adapter singletons and
 * publishes AdapterMap.build's result as ADAPTERS. String, the primitives, their arrays, the boxed
 * value types, EmptyValue and Void are registered unconditionally. Seven more types are each
 * registered inside their own try, so a NoClassDefFoundError for one of them drops only that entry
 * and the rest still load.
 */
package app.core;

public abstract class TypeAdapters {

    /**
     * Built-in adapters keyed by class.
     */
    public static final AdapterMap ADAPTERS;

    static {
        // All puts go into this builder; ADAPTERS is assigned only once, from build, after the
        // last optional entry has been tried.
        AdapterMap builder = new AdapterMap();
        builder.put(ClassNames.of(
                String.class), StringAdapter.INSTANCE);
        builder.put(ClassNames.of(
                char.class), CharAdapter.INSTANCE);
        builder.put(ClassNames.of(
                char[].class), CharArrayAdapter.INSTANCE);
        builder.put(ClassNames.of(
                double.class), DoubleAdapter.INSTANCE);
        builder.put(ClassNames.of(
                double[].class), DoubleArrayAdapter.INSTANCE);
        builder.put(ClassNames.of(
                float.class), FloatAdapter.INSTANCE);
        builder.put(ClassNames.of(
                float[].class), FloatArrayAdapter.INSTANCE);
        builder.put(ClassNames.of(
                long.class), LongAdapter.INSTANCE);
        builder.put(ClassNames.of(
                long[].class), LongArrayAdapter.INSTANCE);
        builder.put(ClassNames.of(
                LongValue.class), LongValueAdapter.INSTANCE);
        builder.put(ClassNames.of(
                int.class), IntAdapter.INSTANCE);
        builder.put(ClassNames.of(
                int[].class), IntArrayAdapter.INSTANCE);
        builder.put(ClassNames.of(
                IntValue.class), IntValueAdapter.INSTANCE);
        builder.put(ClassNames.of(
                short.class), ShortAdapter.INSTANCE);
        builder.put(ClassNames.of(
                short[].class), ShortArrayAdapter.INSTANCE);
        builder.put(ClassNames.of(
                ShortValue.class), ShortValueAdapter.INSTANCE);
        builder.put(ClassNames.of(
                byte.class), ByteAdapter.INSTANCE);
        builder.put(ClassNames.of(
                byte[].class), ByteArrayAdapter.INSTANCE);
        builder.put(ClassNames.of(
                ByteValue.class), ByteValueAdapter.INSTANCE);
        builder.put(ClassNames.of(
                boolean.class), BooleanAdapter.INSTANCE);
        builder.put(ClassNames.of(
                boolean[].class), BooleanArrayAdapter.INSTANCE);
        // This entry uses EmptyValueAdapter.VALUE rather than an INSTANCE field like its
        // neighbours.
        builder.put(ClassNames.of(
                EmptyValue.class), EmptyValueAdapter.VALUE);
        builder.put(ClassNames.of(
                Void.class), VoidAdapter.INSTANCE);

        // If TimeAmount, say, cannot be linked, its put is skipped and LongValueArray is still
        // attempted next; ADAPTERS then just lacks a TimeAmount key. Only NoClassDefFoundError is
        // caught, so any other throwable, such as an ExceptionInInitializerError from a class's
        // first initialization, aborts the whole initializer.
        try {
            builder.put(ClassNames.of(
                    TimeAmount.class), TimeAmountAdapter.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            builder.put(ClassNames.of(
                    LongValueArray.class), LongValueArrayAdapter.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            builder.put(ClassNames.of(
                    IntValueArray.class), IntValueArrayAdapter.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            builder.put(ClassNames.of(
                    ShortValueArray.class), ShortValueArrayAdapter.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            builder.put(ClassNames.of(
                    ByteValueArray.class), ByteValueArrayAdapter.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            builder.put(ClassNames.of(
                    OptionalValueType.class), OptionalValueTypeAdapter.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }

        try {
            // The key is built inside the try too, so a missing SingletonValueType class skips the
            // entry before anything is put.
            ClassKey singletonKey = ClassNames.of(SingletonValueType.class);
            // DEFAULT is read inside the try, so a load or initialization failure skips this entry.
            SingletonValueType defaultValue = SingletonValueType.DEFAULT;
            builder.put(singletonKey, SingletonValueTypeAdapter.INSTANCE);
        } catch (NoClassDefFoundError ignored) {
        }
        // If this initializer fails, TypeAdapters itself cannot be initialized, and later uses of
        // the class throw NoClassDefFoundError.
        ADAPTERS = builder.build();
    }
}
