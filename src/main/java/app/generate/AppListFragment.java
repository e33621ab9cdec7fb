/*
 * Lists the device's launchable, non-system apps so one can be picked. onCreateView inflates the
 * layout and keeps the progress bar and list. onViewCreated gives the list a vertical layout and
 * starts LoadAppsTask. The task queries the package manager off the main thread; when it finishes,
 * it hides the progress bar and installs an AppListAdapter whose AppItemClickListener is bound to
 * this fragment. onAttach requires the host activity to be a QrCodeGenerator and keeps it in
 * listener.
 */
package app.generate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.fennonix.qr.scanner.R;

import actions.AppItemClickListener;
import adapters.AppListAdapter;
import androidx.core.content.ContextCompat;
import generator.QrCodeGenerator;

public class AppListFragment extends Fragment {
    public QrCodeGenerator listener;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;

    public View rootView;

    /**
     * Runs after onCreateView, so recyclerView is already set, and the layout manager is in place
     * before the task's adapter arrives.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // A fresh task starts each time the view is created, so recreating the view reloads the
        // whole list.
        new LoadAppsTask().execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_generate_apps, container, false);
        progressBar = rootView.findViewById(R.id.progress_bar);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        // A host that is not a QrCodeGenerator fails here, at attach time, with the activity named
        // in the rethrown exception's message.
        try {
            listener = (QrCodeGenerator) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity + " must implement HeadlineListener");
        }
    }

    /**
     * Immutable row data for one app: package name, display label and icon, built by the task and
     * handed to AppListAdapter.
     */
    public static final class AppItem {
        public final String appPackageName;
        public final String appLabel;
        public final Drawable appIcon;

        public AppItem(String appPackageName, String appLabel, Drawable appIcon) {
            this.appPackageName = appPackageName;
            this.appLabel = appLabel;
            this.appIcon = appIcon;
        }
    }

    /**
     * An inner class, so it holds this fragment and reads its context, progressBar and
     * recyclerView; the lint warning about that reference is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public final class LoadAppsTask extends AsyncTask<Void, Void, List<AppItem>> {
        /**
         * Builds one AppItem per matching launcher activity, so an app with two launcher
         * activities appears twice. With no context, for example once the fragment is detached, it
         * returns an empty list.
         */
        @Override
        public List<AppItem> doInBackground(Void... voids) {
            List<AppItem> appItems = new ArrayList<>();
            // Matches activities that declare ACTION_MAIN with CATEGORY_LAUNCHER, which are the
            // entries a home screen shows.
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);


            Context context = getContext();
            if (context != null) {
                List<ResolveInfo> resInfos = context.getPackageManager().queryIntentActivities(mainIntent, 0);

                for (ResolveInfo resInfo : resInfos) {
                    // Apps whose ApplicationInfo carries the FLAG_SYSTEM bit are left out of the
                    // list.
                    boolean isSystemApp = ((resInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) ? true : false;
                    if (!isSystemApp) {

                        String packageName = resInfo.activityInfo.applicationInfo.packageName;

                        String appName = "";
                        PackageManager packageManager = context.getPackageManager();
                        try {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                            // If the package lookup fails, the label stays the empty string and
                            // the scan goes on with the next activity.
                            appName = (applicationInfo != null) ? (String) packageManager.getApplicationLabel(applicationInfo) : "";
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }


                        Drawable appIcon;
                        String packageNameForIcon = resInfo.activityInfo.applicationInfo.packageName;
                        try {
                            appIcon = context.getPackageManager().getApplicationIcon(packageNameForIcon);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            // A package that can't be found falls back to this app's own launcher
                            // icon, so the row still gets a drawable.
                            appIcon = ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
                        }

                        AppItem appItem = new AppItem(packageName, appName, appIcon);
                        appItems.add(appItem);
                    }
                }
            }
            return appItems;
        }

        /**
         * Runs on the main thread with the task's list. It hides the spinner and attaches the
         * adapter, and it sets the adapter's click listener only after the adapter is on the list.
         */
        @Override
        public void onPostExecute(List<AppItem> result) {
            super.onPostExecute(result);

            progressBar.setVisibility(View.GONE);
            AppListAdapter adapter = new AppListAdapter(getContext(), result);
            recyclerView.setAdapter(adapter);
            adapter.itemClickListener = new AppItemClickListener(AppListFragment.this);
        }
    }
}
