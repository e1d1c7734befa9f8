/*
 * Looks up an object by its Class and returns an untyped result.
 */
package lookup;

public interface ComponentLookup {
    Object get(Class type);
}
