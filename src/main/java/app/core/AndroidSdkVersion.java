/*
 * Reads android.os.Build.VERSION.SDK_INT by reflection once, in the static initializer, and
 * publishes it as SDK_INT, which stays null on any failure.
 */
package app.core;

public abstract class AndroidSdkVersion {
    public static final Integer SDK_INT;

    static {
        Integer result;
        try {
            Object value = Class.forName("android.os.Build$VERSION")
                    .getField("SDK_INT")
                    .get(null);
            if (value instanceof Integer) {
                result = (Integer) value;
            } else {
                result = null;
            }
        } catch (Throwable e) {
            result = null;
        }

        // Zero or negative levels are also stored as null.
        if (result != null && result > 0) {
            SDK_INT = result;
        } else {
            SDK_INT = null;
        }
    }
}
