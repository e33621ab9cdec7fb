// Stand-in for androidx.viewbinding's ViewBindings.findChildViewById (viewbinding is not served).
package androidx.appcompat.widget;

import android.view.View;
import android.view.ViewGroup;

public final class m_2 {

    /** The view with this id below root, or null. */
    public static View a(int id, View root) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }
}
