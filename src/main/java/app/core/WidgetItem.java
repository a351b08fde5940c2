/*
 * Empty final class with no fields or methods declared.
 */
package app.core;

public final class WidgetItem {
}
