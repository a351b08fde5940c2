/*
 * Final class with no fields or methods declared here.
 */
package app.core;

public final class ShortValueArray {
}
