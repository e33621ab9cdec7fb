/*
 * Runs the app's main screen: a drawer list, a toolbar toggle, a bottom bar of image and text
 * pairs, and one fragment container that holds the scan, create or history fragment. onCreate
 * binds the layout by hand and fails fast if a required view is absent. It then wires the drawer
 * and either shows the scan fragment or asks for the camera permission, whose answer arrives in
 * onRequestPermissionsResult. The isHomeScreen flag is shared by the show methods and
 * onBackPressed: the scan screen sets it, the create and history screens clear it, and back either
 * leaves through CloseAppActivity or returns to scan. Every method that reads binding needs
 * onCreate to have run first.
 */
package com.fennonix.qr.scanner.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.m_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fennonix.qr.scanner.R;

import app.adapters.AdBaseActivity;
import app.adapters.GeneratorMenuAdapter;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import databinding.ActivityContainerBinding;
import databinding.AdLayoutBinding;
import app.generate.CreateFragment;
import app.generate.HistoryFragment;
import app.generate.ScanFragment;
import helpers.BillingHelper;
import app.listeners.ContainerClickListener;
import app.listeners.FlashToggleClickListener;
import app.listeners.WifiQrClickListener;
import remoteconfig.ConfigCompleteListener;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class ContainerActivity extends AdBaseActivity implements GeneratorMenuAdapter.OnMenuItemClickListener {
    public AppUtils utils;
    /**
     * Built in onCreate; every other method reads it, so none of them may run before onCreate.
     */
    public ActivityContainerBinding binding;
    /**
     * Starts true because onCreate opens on the scan fragment when the permission is already
     * granted; onBackPressed reads it to choose between leaving the app and returning to scan.
     */
    public boolean isHomeScreen = true;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Order must match the positions handled in onNavigationItemClick: generate at 0, scanner 1,
     * history 2, settings 3, rate 4, share 5, premium 6.
     */
    public final int[] navIcons = {
            R.drawable.ic_generate,
            R.drawable.ic_qr_scanner,
            R.drawable.ic_history,
            R.drawable.ic_settings_round,
            R.drawable.ic_rate,
            R.drawable.ic_share,
            R.drawable.ic_premium
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind the views of activity_container by hand
        View view = getLayoutInflater().inflate(R.layout.activity_container, null, false);
        // The ad layout is bound as its own nested binding, and a null result here aborts creation
        // through missingView.
        View adView = m_2.a(R.id.adsRL, view);
        if (adView == null) throw missingView(view, R.id.adsRL);
        AdLayoutBinding adLayoutBinding = AdLayoutBinding.bind(adView);
        // These two views are only checked for presence and are not passed to the binding.
        if ((RelativeLayout) m_2.a(R.id.bottomLayout, view) == null) throw missingView(view, R.id.bottomLayout);
        if ((AppCompatImageView) m_2.a(R.id.drawerImg, view) == null) throw missingView(view, R.id.drawerImg);
        // The inflated root itself must be a DrawerLayout, otherwise this cast throws.
        DrawerLayout drawerLayout = (DrawerLayout) view;
        FrameLayout fragmentContainer = (FrameLayout) m_2.a(R.id.fragment_container, view);
        if (fragmentContainer == null) throw missingView(view, R.id.fragment_container);
        AppCompatImageView generateImg = (AppCompatImageView) m_2.a(R.id.generateImg, view);
        if (generateImg == null) throw missingView(view, R.id.generateImg);
        TextView generateTxt = (TextView) m_2.a(R.id.generateTxt, view);
        if (generateTxt == null) throw missingView(view, R.id.generateTxt);
        AppCompatImageView historyImg = (AppCompatImageView) m_2.a(R.id.historyImg, view);
        if (historyImg == null) throw missingView(view, R.id.historyImg);
        TextView historyTxt = (TextView) m_2.a(R.id.historyTxt, view);
        if (historyTxt == null) throw missingView(view, R.id.historyTxt);
        RecyclerView recyclerView = (RecyclerView) m_2.a(R.id.recyclerView, view);
        if (recyclerView == null) throw missingView(view, R.id.recyclerView);
        AppCompatImageView scanImg = (AppCompatImageView) m_2.a(R.id.scanImg, view);
        if (scanImg == null) throw missingView(view, R.id.scanImg);
        TextView scanTxt = (TextView) m_2.a(R.id.scanTxt, view);
        if (scanTxt == null) throw missingView(view, R.id.scanTxt);
        Toolbar toolbar = (Toolbar) m_2.a(R.id.toolbar, view);
        if (toolbar == null) throw missingView(view, R.id.toolbar);
        // The root is passed twice, as the binding root and as its drawerLayout field, because the
        // root is the drawer.
        binding = new ActivityContainerBinding(drawerLayout, adLayoutBinding, drawerLayout, fragmentContainer,
                generateImg, generateTxt, historyImg, historyTxt, recyclerView, scanImg, scanTxt, toolbar);
        setContentView(drawerLayout);

        // An analytics event is logged on every creation, including recreation after a
        // configuration change.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("ContainerActivity", "ContainerActivityValue");
        firebaseAnalytics.logEvent("ContainerActivityLog", bundle);
        utils = new AppUtils();

        String[] navTitles = getResources().getStringArray(R.array.titleArrayNav);
        // The activity is passed as the click listener, so drawer taps arrive in
        // onNavigationItemClick with the row position.
        GeneratorMenuAdapter adapter = new GeneratorMenuAdapter(this, 2, navIcons, navTitles, this);
        binding.recyclerView.setAdapter(adapter);

        getDelegate().setSupportActionBar(binding.toolbar);

        drawerToggle = new ActionBarDrawerToggle(
                this,
                binding.drawerLayout,
                binding.toolbar, R.string.drawer_open, R.string.drawer_close
        );
        // register the toggle as a drawer listener
        DrawerLayout drawer = binding.drawerLayout;
        // Registering the toggle lets it follow drawer slides; syncState then matches the toolbar
        // icon to the drawer's current open or closed state.
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // Zero is PackageManager.PERMISSION_GRANTED. Below Android M no request is made, so if the
        // check fails there no fragment is placed here.
        boolean isCameraPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0;
        if (isCameraPermissionGranted) showScanScreen();
        else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Request code 83 must match the check in onRequestPermissionsResult, which shows the
            // scan fragment if the user grants access.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 83);
        }

        // Only the three text views get click listeners here; the image views have none.
        binding.scanTxt.setOnClickListener(new WifiQrClickListener(this, 0));
        binding.generateTxt.setOnClickListener(new ContainerClickListener(this));
        binding.historyTxt.setOnClickListener(new FlashToggleClickListener(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // isPremium comes from AdBaseActivity. Non-premium users fetch remote config on every
        // resume, and ConfigCompleteListener receives this activity when the fetch finishes;
        // premium users only have the ad container hidden.
        if (!isPremium) {
            initRemoteConfig();
            // requireNonNull throws if initRemoteConfig left remoteConfig unset.
            Objects.requireNonNull(remoteConfig).fetchAndActivate().addOnCompleteListener(new ConfigCompleteListener(this));
        } else
            binding.adLayout.adContainer.setVisibility(View.GONE);


    }

    @Override
    public final void onNavigationItemClick(int position) {
        // The drawer is closed before acting, so it is not left open over the new screen or on
        // return from another activity.
        binding.drawerLayout.closeDrawers();
        switch (position) {
            case 0:
                showCreateTagScreen();
                break;
            case 1:
                showScanHome();
                break;
            case 2:
                showHistoryScreen();
                break;
            case 3:
                startActivity(new Intent(ContainerActivity.this, SettingsActivity.class));
                break;
            // The market URI needs a store app. Without one, the ActivityNotFoundException falls
            // back to the web page, and a failure of that fallback is not caught.
            case 4: {
                String packageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
            }
            case 5: {
                // The leading newline puts the link on its own line after the share message.
                String shareLink = "\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_message) + shareLink);
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Share"));
                break;
            }
            case 6:
                // Starts a purchase through BillingHelper with the connector from AdBaseActivity
                // and the billing string resource.
                BillingHelper.startPurchase(getIapConnector(), ContainerActivity.this, getResources().getString(R.string.billing));
                break;
            // Positions outside 0 to 6 do nothing beyond closing the drawer.
            default:
                break;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        // Returning true makes the settings menu visible.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // While the drawer is open, any item only closes it. Otherwise the settings item opens
        // SettingsActivity, and every other item calls super.onBackPressed, which skips this
        // class's onBackPressed override and its isHomeScreen handling.
        View drawerView = binding.drawerLayout;
        if (drawerView != null && binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers();
        } else {
            if (item.getItemId() == R.id.menu_settings) {
                startActivity(new Intent(ContainerActivity.this, SettingsActivity.class));
            } else {
                super.onBackPressed();
            }
        }
        // The base result is returned in every branch, after the item has been handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing again after creation matches the toggle icon to a drawer state restored from
        // savedInstanceState.
        drawerToggle.syncState();
    }

    /**
     * Every show method clears all views first and then lists its own. Create shows the scan and
     * history texts, history shows the generate and scan texts, and scan shows generate and history.
     */
    public final void showCreateTagScreen() {
        // Clearing the flag makes the next back press return to the scan screen instead of leaving
        // the app.
        isHomeScreen = false;
        hideAllViews();
        binding.generateImg.setVisibility(View.VISIBLE);
        binding.scanTxt.setVisibility(View.VISIBLE);
        binding.historyTxt.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment the container holds, and the tag names this fragment
        // in the manager; commit schedules the change rather than running it immediately.
        fragmentTransaction.replace(R.id.fragment_container, new CreateFragment(), "createTag");
        fragmentTransaction.commit();
    }

    /**
     * Called before each screen shows its own views, so none from the previous screen stay
     * visible.
     */
    public final void hideAllViews() {
        binding.generateImg.setVisibility(View.GONE);
        binding.historyImg.setVisibility(View.GONE);
        binding.scanImg.setVisibility(View.GONE);
        binding.scanTxt.setVisibility(View.GONE);
        binding.generateTxt.setVisibility(View.GONE);
        binding.historyTxt.setVisibility(View.GONE);
    }

    public final void showHistoryScreen() {
        isHomeScreen = false;
        hideAllViews();
        binding.historyImg.setVisibility(View.VISIBLE);
        binding.generateTxt.setVisibility(View.VISIBLE);
        binding.scanTxt.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // As on the create screen, a new HistoryFragment is built on every call and replaces the
        // current one.
        fragmentTransaction.replace(R.id.fragment_container, new HistoryFragment(), "historyTag");
        fragmentTransaction.commit();
    }

    public final void showScanHome() {
        // Marks scan as the home screen, so the next back press launches CloseAppActivity.
        isHomeScreen = true;
        hideAllViews();
        binding.scanImg.setVisibility(View.VISIBLE);
        binding.generateTxt.setVisibility(View.VISIBLE);
        binding.historyTxt.setVisibility(View.VISIBLE);
        // The fragment swap is shared with onCreate and the permission result, which call
        // showScanScreen directly and leave the bottom bar and flag untouched.
        showScanScreen();
    }

    public final void showScanScreen() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, new ScanFragment(), "scanTag");
        fragmentTransaction.commit();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request from onCreate is handled. An empty grantResults, as when the
        // request is interrupted, counts as not granted. Example: grantResults of {0} shows the
        // scan fragment, while {-1} re-checks the permission and logs if it is still missing,
        // without showing any fragment.
        if (requestCode == 83) {
            boolean isDenied = true;
            if (grantResults.length != 0 && grantResults[0] == 0) showScanScreen();
            else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                int isCameraPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (isCameraPermissionGranted == 0) isDenied = false;
                if (isDenied)
                    Log.d("TAG", "onRequestPermissionsResult: ");
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // On the home screen, back opens CloseAppActivity with NEW_TASK and CLEAR_TASK, which
        // clears the task it is started into; super.onBackPressed is never called.
        if (isHomeScreen) {
            Intent intent = new Intent(this, CloseAppActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            // Otherwise back repeats the steps of showScanHome inline: it sets the flag, resets
            // the bar to the scan state and replaces the fragment.
            isHomeScreen = true;
            hideAllViews();
            binding.scanImg.setVisibility(View.VISIBLE);
            binding.generateTxt.setVisibility(View.VISIBLE);
            binding.historyTxt.setVisibility(View.VISIBLE);
            showScanScreen();
        }
    }

    /**
     * The exception is returned so the caller can throw it. The message carries the full resource
     * name, for example "com.fennonix.qr.scanner:id/toolbar".
     */
    private static NullPointerException missingView(View root, int id) {
        // getResourceName throws Resources.NotFoundException if the id names no resource.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
