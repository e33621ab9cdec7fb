package app.listeners;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import f.c0;

/**
 * Preference screen that sends content, menu, title and lifecycle calls through a delegate, which
 * is created on first use and then reused.
 */
public abstract class PreferenceDelegateActivity extends PreferenceActivity {

    public f.m_2 delegate;

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().c(view, layoutParams);
    }

    /**
     * Any override may call this before onCreate runs, because the delegate is built lazily here.
     */
    public final f.l_2 getDelegate() {
        if (this.delegate == null) {
            // Reading the static field makes sure the delegate class is initialised first.
            c0.a_2 ignored = f.l_2.c;
            // Built once; every later call returns this same instance.
            this.delegate = new f.m_2(this, null, null, this);
        }
        return this.delegate;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return getDelegate().h();
    }

    @Override
    public final void invalidateOptionsMenu() {
        getDelegate().k();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        getDelegate().m(configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Both delegate calls come before super.onCreate, so the delegate is set up before the
        // framework creates the screen. Keep this order.
        getDelegate().j();
        getDelegate().n();
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getDelegate().o();
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        ((f.m_2) getDelegate()).J();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        getDelegate().p();
    }

    @Override
    public final void onStop() {
        super.onStop();
        getDelegate().r();
    }

    @Override
    public final void onTitleChanged(CharSequence charSequence, int i) {
        super.onTitleChanged(charSequence, i);
        getDelegate().z(charSequence);
    }

    /**
     * All setContentView overloads and addContentView go to the delegate rather than the
     * framework, so keep them routed the same way.
     */
    @Override
    public final void setContentView(int i) {
        getDelegate().u(i);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().v(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().w(view, layoutParams);
    }
}
