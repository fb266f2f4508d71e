package request;

import androidx.appcompat.widget.x_2;

import app.widget.SessionUtils;

public final class RequestHolder {
    public final x_2 request;

    /**
     * The long argument is not stored; only request is kept, after the checkParam call.
     */
    public RequestHolder(long j, x_2 request) {
        SessionUtils.checkParam(request, "request");
        this.request = request;
    }
}
