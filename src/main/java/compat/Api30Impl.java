/*
 * Empty subclass of Api29Impl, so an instance also passes instanceof checks for Api29Impl and
 * BaseImpl.
 */
package compat;

public class Api30Impl extends Api29Impl {
}
