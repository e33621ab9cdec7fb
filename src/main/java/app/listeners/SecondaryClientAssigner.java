/*
 * Singleton one-argument function that stores its argument, cast to q3.b_2, in the static
 * SecondaryAdPreloader.loadedAd and returns Unit. Any other type throws ClassCastException.
 */
package app.listeners;

import kotlin.jvm.internal.Lambda;
import app.ads.preload.SecondaryAdPreloader;
import app.functions.UnaryFunction;

public final class SecondaryClientAssigner extends Lambda implements UnaryFunction {

    public static final SecondaryClientAssigner INSTANCE = new SecondaryClientAssigner();

    @Override
    public Object invoke(Object p1) {
        SecondaryAdPreloader.loadedAd = (q3.b_2) p1;

        return kotlin.Unit.INSTANCE;
    }

    public SecondaryClientAssigner() {
        super(1);
    }

}
