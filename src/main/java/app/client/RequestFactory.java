package app.client;

import app.provider.Provider;
import app.sync.Scheduler;

/**
 * Holds what requests are built from: four providers, a converter, a formatter and a scheduler.
 */
public final class RequestFactory {
    public final Provider first, second, third, fourth;
    public final Converter converter;
    public final Formatter formatter;
    public final Scheduler scheduler;

    public RequestFactory(Provider first, Provider second, Provider third, Provider fourth, Converter converter, Formatter formatter, Scheduler scheduler) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.converter = converter;
        this.formatter = formatter;
        this.scheduler = scheduler;
    }
}
