package route.net;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * HttpFetcher to process requests to an URL (using HTTP GET request)
 */
public class HttpFetcher {
    /**
     * Created once on first use, then shared by every fetcher.
     */
    public static OkHttpClient client;

    public String userAgent = null;
    public Response response;
    public InputStream stream;

    public static OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Both limits are in milliseconds: 3000 is 3 s and 10000 is 10 s.
            builder.connectTimeout(3000L, TimeUnit.MILLISECONDS);
            builder.readTimeout(10000L, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        return client;
    }

    /**
     * stream is set to null only after a successful close, so a failed close leaves it set.
     */
    public void close() {
        if (stream != null) {
            try {
                stream.close();
                stream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Send an HTTP GET request to the URL and keep its response for readBody(). */
    public void request(String url) {
        // Failures are only printed. response then keeps its previous value, which is null on a
        // fresh fetcher.
        try {
            Request.Builder requestBuilder = new Request.Builder().url(url);
            if (userAgent != null) {
                requestBuilder.addHeader("User-Agent", userAgent);
            }
            Request request = requestBuilder.build();
            response = getClient().newCall(request).execute();
            int responseCode = response.code();
            // A non-200 status is only logged. The response is kept, and readBody still returns
            // its body.
            if (responseCode != 200)
                Log.e("BONUSPACK", "Invalid response from server: "+responseCode);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Return the body of the response of the last query, as a String */
    public String readBody() {
        try {
            // Null when no response was ever received.
            if (response == null)
                return null;
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * @param userAgent to be used in queries to the provider (null if not defined)
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }


}
