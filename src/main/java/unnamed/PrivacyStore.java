package unnamed;

/**
 * Whether the user has accepted the privacy terms, kept in preferences.
 */
public class PrivacyStore {

    private static final String KEY_PRIVACY_ACCEPTED = "key_privacy_accepted";

    public boolean isAccepted() {
        // False until setAccepted(true), including after the app's data is cleared.
        return PrefsHelper.getBoolean(KEY_PRIVACY_ACCEPTED, false);
    }

    public void setAccepted(boolean accepted) {
        PrefsHelper.putBoolean(KEY_PRIVACY_ACCEPTED, accepted);
    }
}
