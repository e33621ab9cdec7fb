/*
 * Stateless holder of small helpers and single-method implementations. Its static utilities give a
 * work-request policy label, insert map entries in batches and check that a value is null. Its
 * interface methods delegate to extractor factories, g_2.c, a scheduled executor supplier and
 * a_2.i0, and one reports the app's minimum SDK.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import com.applovin.exoplayer2.e.c0;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i.e_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g.e.g_2;
import com.applovin.exoplayer2.l.m_2;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import components.DependencyContainer;
import components.InstanceFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import versioning.VersionComponent;

public final class s_2 implements com.applovin.exoplayer2.l.p_2.b_2, l_2, g_2.a_2, VersionComponent.Extractor, InstanceFactory {

    /**
     * Maps 1 and 2 to their policy names; every other value, including 0, returns the literal
     * string "null".
     */
    public static String e(int i) {
        return i == 1 ? "RUN_AS_NON_EXPEDITED_WORK_REQUEST" : i == 2 ? "DROP_WORK_REQUEST" : "null";
    }

    /**
     * Puts four key/value pairs in argument order, boxing each int; a repeated key keeps the later
     * value, so if str equals str3, the map holds i3 for it.
     */
    public static void b(int i, HashMap hashMap, String str, int i2, String str2, int i3, String str3, int i4, String str4) {
        hashMap.put(str, Integer.valueOf(i));
        hashMap.put(str2, Integer.valueOf(i2));
        hashMap.put(str3, Integer.valueOf(i3));
        hashMap.put(str4, Integer.valueOf(i4));
    }

    /**
     * Passes only for null; any non-null object throws ClassCastException.
     */
    public static void d(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public h_2[] a(Uri uri, Map map) {
        return c0.a(this, uri, map);
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // minSdkVersion exists on ApplicationInfo only from API 24, so older devices, like a null
        // ApplicationInfo, get an empty string.
        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
            return String.valueOf(applicationInfo.minSdkVersion);
        }
        return "";
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return g_2.c(i, i2, i3, i4, i5);
    }

    @Override
    public Object create(DependencyContainer container) {
        // Each call reads ExecutorsRegistrar.b.get() and casts the result to
        // ScheduledExecutorService.
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    @Override
    public void invoke(Object listener, m_2 flags) {
        a_2.i0((b_2) listener, flags);
    }

    @Override
    public h_2[] createExtractors() {
        return e_2.b();
    }
}
