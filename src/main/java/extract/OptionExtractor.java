/*
 * Reads a priority number and an enabled flag from an untyped option object.
 */
package extract;

public interface OptionExtractor {
    int getPriorityValue(Object option);

    boolean isEnabled(Object option);
}
