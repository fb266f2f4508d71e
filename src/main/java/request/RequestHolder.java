/*
 * Holds one ProfileRequest, which is passed to SessionUtils.checkParam under the name "request"
 * before it is stored.
 */
package request;

import app.net.ProfileRequest;

import app.widget.SessionUtils;

public final class RequestHolder {
    public final ProfileRequest request;

    public RequestHolder(long j, ProfileRequest request) {
        SessionUtils.checkParam(request, "request");
        this.request = request;
    }
}
