/*
 * LiveData observer that passes each new value to the ConnectionLogger singleton. It exposes that
 * function as its delegate, so equality and hashing follow the wrapped function.
 */
package app.listeners;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ObserverAdapter implements Observer, FunctionAdapter {

    public final ConnectionLogger function = ConnectionLogger.INSTANCE;

    @Override
    public Function getFunctionDelegate() {
        return function;
    }

    @Override
    public void onChanged(Object p) {
        function.invoke(p);
    }

    public boolean equals(Object obj) {
        boolean equal;
        // Every instance wraps the same singleton, so any two ObserverAdapter instances compare
        // equal and share one hash code. Another Observer that is also a FunctionAdapter is equal
        // only if its delegate equals ConnectionLogger.INSTANCE.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            equal = Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate());
        } else {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        return function.hashCode();
    }

}
