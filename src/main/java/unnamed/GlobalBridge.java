package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the page callbacks that wait for a page opened from the bridge (the reward video).
 */
public final class GlobalBridge {

    public static final GlobalBridge instance = new GlobalBridge();

    /**
     * Callbacks stay listed until clear; adding one twice keeps both.
     */
    private final List<JsCallbackAdapter> callbacks = new ArrayList<>();

    private GlobalBridge() {
    }

    public void addCallback(JsCallbackAdapter callback) {
        callbacks.add(callback);
    }

    public void clear() {
        callbacks.clear();
    }
}
