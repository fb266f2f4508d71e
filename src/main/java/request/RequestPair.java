/*
 * Pairs a ProfileRequest with a Response in two final fields, both stored exactly as given.
 */
package request;

import app.net.ProfileRequest;

import app.http.Response;

public final class RequestPair {
    public final ProfileRequest request;
    public final Response response;

    public RequestPair(ProfileRequest request, Response response) {
        this.request = request;
        this.response = response;
    }
}
