/*
 * Empty subclass of BaseImpl that adds nothing and is the parent of Api30Impl.
 */
package compat;

public class Api29Impl extends BaseImpl {
}
