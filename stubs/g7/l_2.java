// Stand-in for Firebase Remote Config's server exception (not served): the HTTP status and an error code.
package g7;

public class l_2 extends Exception {

    public final int status;
    public final int code;

    public l_2(int status, String message, int code) {
        super(message);
        this.status = status;
        this.code = code;
    }
}
