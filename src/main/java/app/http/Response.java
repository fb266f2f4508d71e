/*
 * An immutable pair of an HTTP status code and a body that can be read only once. The handlers
 * shown decide success from the body's JSON, not from the code.
 */
package app.http;

/**
 * A reply from the social network's API: the HTTP status code and the body that was read.
 */
public final class Response {
    public final int code;
    public final ResponseBody body;

    public Response(int code, ResponseBody body) {
        this.code = code;
        this.body = body;
    }
}
