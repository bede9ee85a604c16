/*
 * Callback with two outcomes: success, or failure carrying an int error code.
 */
package app.tasks;

public interface ResultListener {
    void onErrorCode(int errorCode);

    void onSuccess();
}
