/*
 * Extends InvokerBase with registration, a session getter, batch dispatch and configure.
 */
package app.core;

public interface ReflectiveInvoker extends InvokerBase {
    void register(String what, Invocation params);

    Session getSession();

    void dispatchAll(Invocation[] what, Invocation job);

    ReflectiveInvoker configure();
}
