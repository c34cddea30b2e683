package unnamed;

/**
 * What the bridge's answer helpers return; the answer itself goes to the page's handler.
 */
public final class BridgeResult {
    private BridgeResult() {
    }
}
