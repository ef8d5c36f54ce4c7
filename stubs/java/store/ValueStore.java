/*
 * Stand-in for an element's property container (a PDF layout library's IPropertyContainer, as a table
 * cell; not used here), with the calls app.login.util.ResultUtilKt makes: a property by its key, whether
 * it is set, and its default.
 */
package store;

public interface ValueStore {
    Object getValue(int key);

    boolean hasValue(int key);

    Object getDefaultValue(int key);
}
