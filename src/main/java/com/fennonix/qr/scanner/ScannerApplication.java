package com.fennonix.qr.scanner;

import android.app.Application;

import app.firebase.FirebaseApp;

/** The app's start: initialises FirebaseApp with the application context before any screen opens. */
public class ScannerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}
