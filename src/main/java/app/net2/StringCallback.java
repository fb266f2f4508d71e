/*
 * Gives the result of a request to its caller as a string, either as an error code or as JSON
 * text.
 */
package app.net2;

public interface StringCallback {

    void onError(String error);

    void onSuccess(String jsonString);

}
