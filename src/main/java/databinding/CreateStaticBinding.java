/*
 * Holds the create screen's root, its shared banner views and its list. The constructor sets each
 * of them once.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Views of the create screen (create_static). */
public final class CreateStaticBinding {
    public final RelativeLayout root;
    public final AdLayoutBinding ad;
    public final RecyclerView recyclerView;

    public CreateStaticBinding(RelativeLayout root, AdLayoutBinding ad, RecyclerView recyclerView) {
        this.root = root;
        this.ad = ad;
        this.recyclerView = recyclerView;
    }
}
