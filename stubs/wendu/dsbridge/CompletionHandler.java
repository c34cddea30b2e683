/*
 * Stand-in for DSBridge's CompletionHandler (DSBridge is not served): how a bridge method answers
 * the web page that called it.
 */
package wendu.dsbridge;

public interface CompletionHandler {
    /**
     * Fixed to String and lacking setProgressData, unlike DSBridge's generic CompletionHandler.
     */
    void complete(String retValue);

    void complete();
}
