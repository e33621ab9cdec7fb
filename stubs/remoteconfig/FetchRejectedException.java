// Stand-in for Firebase Remote Config's throttled-fetch exception (not served).
package remoteconfig;

public class FetchRejectedException extends Exception {

    public FetchRejectedException(String message) {
        super(message);
    }
}
