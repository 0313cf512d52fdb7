// Stand-in for the B4A runtime: a B4A type that wraps a plain object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();

    void setObject(T object);
}
