/*
 * Empty class with no fields or methods beyond the default constructor.
 */
package extensions;

public class ExtensionComponent {
}
