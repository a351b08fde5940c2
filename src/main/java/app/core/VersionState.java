/*
 * Methodless interface; VersionStateImpl implements it with listeners and a flag.
 */
package app.core;

public interface VersionState {
}
