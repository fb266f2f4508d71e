/*
 * An EventListener implementation whose body adds nothing beyond a public no-argument constructor.
 */
package app.listeners;

import app.events.EventListener;

public final class EmptyListener implements EventListener {
    public EmptyListener() {
    }

}
