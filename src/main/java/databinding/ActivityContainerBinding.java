/*
 * Holds the container activity's views as final fields that the constructor sets once and nothing
 * reassigns. The image and text pairs for scan, history and generate are the tab controls, and the
 * tests switch tabs by clicking historyTxt and scanTxt. adLayout nests the banner views that
 * ConfigCompleteListener fills once remote config arrives.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of activity_container by their ids. */
public final class ActivityContainerBinding {
    public final DrawerLayout root;
    public final AdLayoutBinding adLayout;
    public final DrawerLayout drawerLayout;
    public final FrameLayout fragmentContainer;
    public final AppCompatImageView generateImg;
    public final TextView generateTxt;
    public final AppCompatImageView historyImg;
    public final TextView historyTxt;
    public final RecyclerView recyclerView;
    public final AppCompatImageView scanImg;
    public final TextView scanTxt;
    public final Toolbar toolbar;

    /**
     * Arguments bind by position. Swapping two of the same type, such as two of the image views or
     * two of the text views, still compiles and wires the wrong view.
     */
    public ActivityContainerBinding(DrawerLayout root, AdLayoutBinding adLayout, DrawerLayout drawerLayout,
            FrameLayout fragmentContainer, AppCompatImageView generateImg, TextView generateTxt,
            AppCompatImageView historyImg, TextView historyTxt, RecyclerView recyclerView,
            AppCompatImageView scanImg, TextView scanTxt, Toolbar toolbar) {
        this.root = root;
        this.adLayout = adLayout;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.generateImg = generateImg;
        this.generateTxt = generateTxt;
        this.historyImg = historyImg;
        this.historyTxt = historyTxt;
        this.recyclerView = recyclerView;
        this.scanImg = scanImg;
        this.scanTxt = scanTxt;
        this.toolbar = toolbar;
    }
}
