package databinding;

import android.widget.RelativeLayout;

/** Views of the generator screen (activity_code_generate): the form's container and the ad layout. */
public final class CodeGenerateBinding {
    public final RelativeLayout root;
    public final AdLayoutBinding google;

    public CodeGenerateBinding(RelativeLayout root, AdLayoutBinding google) {
        this.root = root;
        this.google = google;
    }
}
