package unnamed;

import wendu.dsbridge.CompletionHandler;

/**
 * A web page's handler, kept until the page opened for it closes.
 */
public class JsCallbackAdapter {

    private final CompletionHandler handler;

    /**
     * The handler is stored as given; null is not rejected.
     */
    public JsCallbackAdapter(CompletionHandler handler) {
        this.handler = handler;
    }
}
