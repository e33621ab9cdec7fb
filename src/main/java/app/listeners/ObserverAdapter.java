package app.listeners;

import aa.e_2;
import aa.h_2;
import androidx.lifecycle.u_2;
import app.functions.l_2;

/**
 * Forwards every observed value to the shared ConnectionLogger.
 */
public final class ObserverAdapter implements u_2, e_2 {

    public final l_2 function = ConnectionLogger.INSTANCE;

    @Override
    public l_2 a() {
        return function;
    }

    @Override
    public void b(Object p) {
        function.invoke(p);
    }

    /**
     * Two adapters are equal when they wrap the same function, which keeps equals consistent with
     * hashCode.
     */
    public boolean equals(Object obj) {
        boolean equal;
        if ((obj instanceof u_2) && (obj instanceof e_2)) {
            equal = h_2.a(function, ((e_2) obj).a());
        } else {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        return function.hashCode();
    }

}
