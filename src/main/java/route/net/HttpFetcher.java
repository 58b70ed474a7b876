package route.net;

import S4.B_2;
import S4.D_2;
import S4.z_2;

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
    public static z_2 client;

    public String userAgent = null;
    public D_2 response;
    public InputStream stream;

    public static z_2 getClient() {
        if (client == null) {
            z_2.a_2 builder = new z_2.a_2();
            // Both limits are in milliseconds: 3000 is 3 s and 10000 is 10 s.
            builder.b(3000L, TimeUnit.MILLISECONDS);
            builder.G(10000L, TimeUnit.MILLISECONDS);
            client = builder.a();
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
            B_2.a_2 requestBuilder = new B_2.a_2().i(url);
            if (userAgent != null) {
                requestBuilder.a("User-Agent", userAgent);
            }
            B_2 request = requestBuilder.b();
            z_2 client = getClient();
            response = client.a(request).execute();
            int responseCode = response.j();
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
            return response.a().string();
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
