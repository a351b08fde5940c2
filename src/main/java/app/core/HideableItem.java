/*
 * Item that reports whether it should be hidden everywhere.
 */
package app.core;

public interface HideableItem {
    boolean getShouldBeHiddenEverywhere();
}
