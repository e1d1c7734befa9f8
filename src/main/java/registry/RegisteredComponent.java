/*
 * Empty class with no members beyond the default constructor.
 */
package registry;

public class RegisteredComponent {
}
