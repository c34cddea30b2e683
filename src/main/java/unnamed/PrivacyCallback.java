/*
 * Receives whether the user agreed to the privacy terms.
 */
package unnamed;

public interface PrivacyCallback {
    void onResult(boolean agreed);
}
