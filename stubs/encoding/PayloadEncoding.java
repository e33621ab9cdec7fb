// Stand-in for Firebase transport's payload encoding (not served): its name.
package encoding;

public final class PayloadEncoding {

    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
