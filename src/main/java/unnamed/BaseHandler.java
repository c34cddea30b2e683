package unnamed;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The launch flow: a returning user goes straight on; a new user is asked to accept the privacy
 * terms first, and leaving them unaccepted closes the app.
 */
public abstract class BaseHandler {

    protected abstract void loadAd();

    protected abstract void notifyResult(boolean isNew);

    protected abstract boolean isPrivacyAccepted();

    protected abstract void showBusinessPrivacyDialog(PrivacyCallback callback);

    public void start() {
        if (isPrivacyAccepted()) {
            loadAd();
            // isNew is false here; it is true only when the terms were accepted during this start.
            notifyResult(false);
            return;
        }
        showBusinessPrivacyDialog(agreed -> {
            if (agreed) {
                // Stored before loadAd, so the next start takes the returning-user path.
                ServiceLocator.getInstance().getPrivacyStore().setAccepted(true);
                loadAd();
                notifyResult(true);
            } else {
                // Refusal closes every activity; neither loadAd nor notifyResult runs.
                ActivityUtils.finishAllActivities();
            }
        });
    }
}
