/*
 * Pairs an EventStore with a WorkScheduler; it only stores them.
 */
package scheduling;

import persistence.EventStore;

public class ContextRescheduler {
    public EventStore store;
    public WorkScheduler scheduler;

    public ContextRescheduler(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
