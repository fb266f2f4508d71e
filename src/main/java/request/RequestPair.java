package request;

import androidx.appcompat.widget.x_2;

import app.http.Response;

public final class RequestPair {
    public final x_2 request;
    public final Response response;

    /**
     * Pairs a request with its response; neither argument is checked for null.
     */
    public RequestPair(x_2 request, Response response) {
        this.request = request;
        this.response = response;
    }
}
