/*
 * Holds a string value and an int position fixed at construction.
 */
package app.core;

public final class Token {
    public final String value;
    public final int position;

    public Token(String value, int position) {
        this.value = value;
        this.position = position;
    }
}
