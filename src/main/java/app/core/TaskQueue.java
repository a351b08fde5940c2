/*
 * Empty final class with no declared members.
 */
package app.core;

public final class TaskQueue {
}
