package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of activity_container; the bottom bar's images and texts go by the names ContainerActivity uses. */
public final class ActivityContainerBinding {
    public final DrawerLayout root;
    public final AdLayoutBinding adLayout;
    public final DrawerLayout drawerLayout;
    public final FrameLayout fragmentContainer;
    public final AppCompatImageView createTagView;
    public final TextView actionButton;
    public final AppCompatImageView historyView;
    public final TextView flashButton;
    public final RecyclerView menuList;
    public final AppCompatImageView scanView;
    public final TextView wifiButton;
    public final Toolbar toolbar;

    public ActivityContainerBinding(DrawerLayout root, AdLayoutBinding adLayout, DrawerLayout drawerLayout,
            FrameLayout fragmentContainer, AppCompatImageView generateImg, TextView generateTxt,
            AppCompatImageView historyImg, TextView historyTxt, RecyclerView recyclerView,
            AppCompatImageView scanImg, TextView scanTxt, Toolbar toolbar) {
        this.root = root;
        this.adLayout = adLayout;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.createTagView = generateImg;
        this.actionButton = generateTxt;
        this.historyView = historyImg;
        this.flashButton = historyTxt;
        this.menuList = recyclerView;
        this.scanView = scanImg;
        this.wifiButton = scanTxt;
        this.toolbar = toolbar;
    }
}
