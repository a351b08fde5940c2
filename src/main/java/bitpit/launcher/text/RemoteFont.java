/*
 * Empty final class with no declared members.
 */
package bitpit.launcher.text;

public final class RemoteFont {
}
