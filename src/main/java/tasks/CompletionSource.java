/*
 * Owns one Task; setResult stores the result and marks the task complete, and a later call
 * overwrites the result.
 */
package tasks;

public class CompletionSource {
    public final Task task = new Task();

    public static class Task {
        public boolean complete;
        public Object result;

        public void setResult(Object result) {
            this.result = result;
            complete = true;
        }
    }
}
