package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * The campaign the app was handed out for, from the ACTIVITY_CHANNEL setting in the manifest.
 */
public final class ActivityChannelHelper {

    private ActivityChannelHelper() {
    }

    public static String getActivityChannel() {
        // Reads the app from Utils, so Utils.init must have run; a missing setting gives "".
        return ChannelHelper.getManifestSetting(Utils.getApp(), "ACTIVITY_CHANNEL");
    }
}
