/*
 * openUserAgreement, openPrivacy and openFeedback each open the in-app web page with an address
 * from string resources. openSettings opens the system's details page for this package.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.midaza.shortvideo.greathit.R;
import com.renrilin.stepaward.business.web.OnlineCustomerServiceWebViewActivity;

/**
 * Opens the app's pages: the web pages whose addresses are in the app's settings, and the system's
 * settings page of this app.
 */
public class Navigator {

    public void openUserAgreement(Context context) {
        openWebPage(context, R.string.url_user_agreement);
    }

    public void openPrivacy(Context context) {
        openWebPage(context, R.string.url_privacy);
    }

    public void openFeedback(Context context) {
        openWebPage(context, R.string.url_feedback);
    }

    public void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // A non-Activity context needs the new-task flag to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void openWebPage(Context context, int urlRes) {
        // Companion is how Java reaches the Kotlin companion's start, which adds the same flag
        // when needed.
        OnlineCustomerServiceWebViewActivity.Companion.start(context, context.getString(urlRes));
    }
}
