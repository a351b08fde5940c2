/*
 * Static entry points that forward to DialogBuilder: messages go to addMessage and buttons to
 * addButton. Only the primary button passes an icon. Footer and secondary buttons are added the
 * same way, without an icon, and each lands in the order it is called.
 */
package app.core;

import android.graphics.drawable.Drawable;

// Adds messages and buttons to a DialogBuilder; the masks only mark defaults the callers already pass.
public final class MessageFormatter {
    public static void addMessage$default(DialogBuilder builder, CharSequence text, int mask) {
        builder.addMessage(text);
    }

    public static void addPrimaryButton$default(DialogBuilder builder, CharSequence text, Drawable icon,
            boolean z, boolean z2, Transform action, int mask) {
        builder.addButton(text, icon, action);
    }

    public static void addFooterButton$default(DialogBuilder builder, CharSequence text, Transform action, int mask) {
        builder.addButton(text, null, action);
    }

    public static void addSecondaryButton$default(DialogBuilder builder, CharSequence text, Transform action, int mask) {
        builder.addButton(text, null, action);
    }
}
