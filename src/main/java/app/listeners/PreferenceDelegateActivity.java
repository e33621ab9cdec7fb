/*
 * Base PreferenceActivity that routes content views, menus, titles and lifecycle events through an
 * AppCompatDelegate, so AppCompat widgets can run on a framework preference screen. getDelegate
 * creates the delegate the first time it is needed and keeps it in the delegate field. onCreate
 * installs the delegate's view factory and runs the delegate's onCreate before the superclass. The
 * other lifecycle hooks call the superclass first and then the delegate.
 */
package app.listeners;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;

public abstract class PreferenceDelegateActivity extends PreferenceActivity {

    public AppCompatDelegate delegate;

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().addContentView(view, layoutParams);
    }

    public final AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            // Created with no callback; onCreate calls getDelegate first, so every later hook
            // reuses this same instance.
            this.delegate = AppCompatDelegate.create(this, null);
        }
        return this.delegate;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override
    public final void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        getDelegate().onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The view factory must be installed before super.onCreate so it is in place before any
        // view is inflated.
        getDelegate().installViewFactory();
        getDelegate().onCreate(bundle);
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        getDelegate().onPostCreate(bundle);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public final void onTitleChanged(CharSequence charSequence, int i) {
        super.onTitleChanged(charSequence, i);
        // Only the title text goes to the delegate; the colour argument i reaches the superclass
        // alone.
        getDelegate().setTitle(charSequence);
    }

    @Override
    public final void setContentView(int i) {
        // Every setContentView form goes to the delegate instead of the window, so the delegate
        // builds its own decor around the content.
        getDelegate().setContentView(i);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().setContentView(view, layoutParams);
    }
}
