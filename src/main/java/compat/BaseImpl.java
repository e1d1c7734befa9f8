/*
 * Empty root class of the Api29Impl and Api30Impl chain.
 */
package compat;

public class BaseImpl {
}
