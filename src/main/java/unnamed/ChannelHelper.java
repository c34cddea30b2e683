/*
 * Reads string values from the app's manifest meta-data, giving the empty text when the package,
 * the meta-data or the key is missing. getOriginalChannel saves the channel seen on its first call
 * in SPUtils preferences. After that it returns the saved value, even when the CHANNEL setting
 * changes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's channel, from the CHANNEL setting in the manifest, and the first channel it was seen
 * with, kept across updates.
 */
public final class ChannelHelper {

    private static final String KEY_ORIGINAL_CHANNEL = "key_original_channel";

    private ChannelHelper() {
    }

    public static String getChannel(Context context) {
        return getManifestSetting(context, "CHANNEL");
    }

    public static String getOriginalChannel(Context context) {
        SPUtils prefs = SPUtils.getInstance();
        String original = prefs.getString(KEY_ORIGINAL_CHANNEL, null);
        // An empty channel is saved too, so a later non-empty CHANNEL does not replace it.
        if (original == null) {
            original = getChannel(context);
            prefs.put(KEY_ORIGINAL_CHANNEL, original);
        }
        return original;
    }

    static String getManifestSetting(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? "" : metaData.getString(name, "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
