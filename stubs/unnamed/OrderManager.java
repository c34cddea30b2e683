/*
 * Stand-in for the SDK's billing, account and scene pages, which are not rebuilt. An order answers
 * unpaid unless a test's own call has set it paid; deactivate and openScene only log what they
 * were asked to do.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.xiang.yun.common.base.services.function.FunctionInnerBuy;

public final class OrderManager {

    public static final String TAG = "OrderManager";

    private static final OrderManager INSTANCE = new OrderManager();

    private static boolean paid;

    public interface OnSuccess {
        void onSuccess(FunctionInnerBuy.OrderConfig result);
    }

    public interface OnFailure {
        void onFailure(OrderError error);
    }

    public static final class OrderError {
        private final String errorMessage;

        OrderError(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    private OrderManager() {
    }

    public static OrderManager getInstance() {
        return INSTANCE;
    }

    /** For tests only: whether orders are answered as paid. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    public void orderWithCommodity(Activity activity, int payType, FunctionInnerBuy.OrderConfig config,
                                   OnSuccess onSuccess, OnFailure onFailure) {
        if (paid) {
            onSuccess.onSuccess(config);
        } else {
            onFailure.onFailure(new OrderError("支付未完成"));
        }
    }

    public static void deactivate(Activity activity) {
        Log.i(TAG, "deactivate from " + activity.getLocalClassName());
    }

    public static void openScene(Activity activity, String json) {
        Log.i(TAG, "openScene " + json);
    }
}
