/*
 * Adds no behavior: passes the given class to AbstractSocketAdapterFactory.
 */
package socket.adapter;

public final class ClassSocketAdapterFactory extends AbstractSocketAdapterFactory {
    public ClassSocketAdapterFactory(Class cls) {
        super(cls);
    }
}
