package route.net;

/**
 * URL fetcher for HTTP GET: read an URL and returns its content as a String
 * Allows also to send a user-agent to the URL provider.
 */
public abstract class UrlFetcher {

    /**
     * Fetch the URL and returns its content into a String object
     * @param userAgent : User-Agent header to send, or null to send none
     */
    public static String fetch(String url, String userAgent) {
        // A new fetcher is made on each call, while the HTTP client underneath is shared.
        HttpFetcher fetcher = new HttpFetcher();
        if (userAgent != null)
            fetcher.setUserAgent(userAgent);
        fetcher.request(url);
        // Null when the request failed before a response arrived. A body with a non-200 status is
        // returned as is.
        String response = fetcher.readBody();
        fetcher.close();
        return response;
    }

}
