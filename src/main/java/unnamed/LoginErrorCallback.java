package unnamed;

import wendu.dsbridge.CompletionHandler;

/**
 * Answers the web page that the sign-in failed or was cancelled.
 */
public class LoginErrorCallback {

    private final CompletionHandler handler;

    public LoginErrorCallback(CompletionHandler handler) {
        this.handler = handler;
    }

    /**
     * The throwable is not passed on; the page learns only that sign-in did not succeed.
     */
    public void onError(Throwable throwable) {
        JsBridge.returnFalseResult(handler);
    }
}
