/*
 * Bundles the context that TipFactory loads tip text from with a tip factory object.
 */
package app.core;

import android.content.Context;

public final class TipEnvironment {
    public final Context context;
    public final Object tipFactory;

    public TipEnvironment(Context context, Object tipFactory) {
        this.context = context;
        this.tipFactory = tipFactory;
    }
}
