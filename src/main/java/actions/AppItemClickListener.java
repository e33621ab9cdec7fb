/*
 * Turns a tapped app into its Play Store details link and hands it to the fragment's listener as a
 * QR_CODE payload; package com.example.app gives a link ending in id=com.example.app.
 */
package actions;

import app.generate.AppListFragment;

/**
 * Generates the picked app's store link.
 */
public final class AppItemClickListener {

    public final AppListFragment fragment;

    public AppItemClickListener(AppListFragment fragment) {
        this.fragment = fragment;
    }

    public void onAppClick(AppListFragment.AppItem item) {
        fragment.listener.onGenerate("https://play.google.com/store/apps/details?id=" + item.appPackageName, "QR_CODE");
    }
}
