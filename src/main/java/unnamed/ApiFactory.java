/*
 * Runs a GET on a new thread with 10-second connect and read timeouts. A 200 answer is parsed with
 * Gson into the type taken from the response's generic interface. Either onSuccess or onFailure is
 * posted to the main looper. create only stores the address, and each execute call opens its own
 * connection and thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.blizzard.tool.network.response.IResponse;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * An HTTP GET whose JSON answer is read with Gson into the type that the response names, and
 * handed to it on the main thread.
 */
public final class ApiFactory {

    private static final int TIMEOUT_MS = 10_000;

    private final String url;

    private ApiFactory(String url) {
        this.url = url;
    }

    public static ApiFactory create(String url) {
        return new ApiFactory(url);
    }

    public <T> void execute(IResponse<T> response) {
        // The response's class must implement IResponse with a concrete type as its first
        // interface, as an anonymous IResponse<List<VideoBean>> does. A lambda or raw type fails
        // the cast here, on the caller's thread.
        Type type = ((ParameterizedType) response.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    String message = connection.getResponseMessage();
                    // A non-200 answer fails with its status as text, such as "404", and the
                    // server's message, which may be null.
                    mainHandler.post(() -> response.onFailure(String.valueOf(code), message));
                    return;
                }
                T result;
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    result = new Gson().fromJson(reader, type);
                }
                mainHandler.post(() -> response.onSuccess(result));
            } catch (Exception e) {
                // Any other failure reports code "-1". String.valueOf turns a null message into
                // the text "null".
                mainHandler.post(() -> response.onFailure("-1", String.valueOf(e.getMessage())));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }
}
