package unnamed;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.zxing.integration.android.IntentIntegrator;

import org.json.JSONObject;

/**
 * Opens the barcode scanner over the top activity.
 */
public class ScanLauncher {

    public void launch(JSONObject options) {
        // The scan result comes back to that top activity's onActivityResult.
        new IntentIntegrator(ActivityUtils.getTopActivity()).initiateScan();
    }
}
