package app.listeners;

import android.util.Log;

import aa.h_2;
import aa.i_2;
import app.functions.l_2;

/**
 * A stateless one-argument function that logs a connection flag and is shared through INSTANCE.
 */
public final class ConnectionLogger extends i_2 implements l_2 {

    public static final ConnectionLogger INSTANCE = new ConnectionLogger();

    @Override
    public Object invoke(Object p) {
        // An argument that is not a Boolean fails this cast with a ClassCastException.
        Boolean connected = (Boolean) p;
        Log.d("KSA", "limurse " + connected);
        Log.d("TAG", h_2.a(connected, true) ? "Connected: " : "Not Connected: ");

        return p9.f_2.a;
    }

    public ConnectionLogger() {
        super(1);
    }

}
