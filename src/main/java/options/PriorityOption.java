/*
 * Plain option with an int priority and an enabled flag, both mutable.
 */
package options;

public class PriorityOption {
    public int priority;
    public boolean enabled;

    public PriorityOption(int priority, boolean enabled) {
        this.priority = priority;
        this.enabled = enabled;
    }
}
