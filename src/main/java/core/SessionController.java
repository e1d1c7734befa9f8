/*
 * Holds a session's State, which starts at OPENING, next to a public lock object and a Closer that
 * wraps the StoppableTask to stop. finishClose sets RELEASED directly, whatever the current state.
 */
package core;

public class SessionController {
    public final Object lock = new Object();
    public Closer closer;
    public State state = State.OPENING;

    public SessionController(StoppableTask delegate) {
        this.closer = new Closer(delegate);
    }

    public void finishClose() {
        state = State.RELEASED;
    }

    public enum State {
        OPENING, OPENED, CLOSED, RELEASING, RELEASED
    }

    public static class Closer {
        public StoppableTask delegate;

        public Closer(StoppableTask delegate) {
            this.delegate = delegate;
        }
    }
}
