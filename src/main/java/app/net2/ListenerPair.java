package app.net2;

import actionmode.ApiSession;

public final class ListenerPair {
    public final ApiSession target;
    public final StringCallback listener;

    public ListenerPair(ApiSession session, StringCallback stringCallback) {
        target = session;
        listener = stringCallback;
    }
}
