package unnamed;

import com.blankj.utilcode.util.Utils;
import com.midaza.shortvideo.greathit.R;

public final class UrlHelper {

    private UrlHelper() {
    }

    /** The app's base URL setting followed by the path. */
    public static String buildUrl(String path) {
        // Joined as is, with no slash added: base "a/" and path "b" give "a/b".
        return Utils.getApp().getString(R.string.base_url) + path;
    }
}
