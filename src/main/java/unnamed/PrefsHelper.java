/*
 * Reads and writes single booleans and ints in the default SPUtils preferences, which
 * ChannelHelper also uses. A missing key returns the given default.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return SPUtils.getInstance().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }
}
