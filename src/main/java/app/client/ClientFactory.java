package app.client;

import app.service.ServiceProvider;
import app.sync.Scheduler;

/**
 * Holds what a client is built from: its service source and its scheduler.
 */
public final class ClientFactory {
    public final ServiceProvider serviceProvider;
    public final Scheduler scheduler;

    public ClientFactory(ServiceProvider serviceProvider, Scheduler scheduler) {
        this.serviceProvider = serviceProvider;
        this.scheduler = scheduler;
    }
}
