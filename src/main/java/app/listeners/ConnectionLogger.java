/*
 * Singleton one-argument function that logs a Boolean status under two tags and returns Unit. It
 * writes "Connected: " only when the value is exactly true, so false and null both log "Not
 * Connected: ".
 */
package app.listeners;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.functions.UnaryFunction;

public final class ConnectionLogger extends Lambda implements UnaryFunction {

    public static final ConnectionLogger INSTANCE = new ConnectionLogger();

    @Override
    public Object invoke(Object p) {
        Boolean connected = (Boolean) p;
        Log.d("KSA", "limurse " + connected);
        Log.d("TAG", Intrinsics.areEqual(connected, true) ? "Connected: " : "Not Connected: ");

        return kotlin.Unit.INSTANCE;
    }

    public ConnectionLogger() {
        super(1);
    }

}
