/*
 * Holds a tip's message, button text, icon number and the Transform to invoke for it, all fixed at
 * construction.
 */
package app.core;

public final class Tip {
    public final CharSequence message;
    public final CharSequence buttonText;
    public final int icon;
    public final Transform action;

    public Tip(CharSequence message, CharSequence buttonText, int icon, Transform action) {
        this.message = message;
        this.buttonText = buttonText;
        this.icon = icon;
        this.action = action;
    }
}
