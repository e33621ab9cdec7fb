package generator;

/**
 * The host of the code forms: it makes the code from a form's text.
 */
public interface QrCodeGenerator {
    void onGenerate(String text, String type);
}
