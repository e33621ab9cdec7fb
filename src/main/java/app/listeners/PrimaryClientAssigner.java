/*
 * Singleton one-argument function that stores its argument, cast to q3.b_2, in the static
 * PrimaryAdPreloader.loadedAd and returns Unit. Any other type throws ClassCastException.
 */
package app.listeners;

import kotlin.jvm.internal.Lambda;
import app.ads.preload.PrimaryAdPreloader;
import app.functions.UnaryFunction;

public final class PrimaryClientAssigner extends Lambda implements UnaryFunction {

    public static final PrimaryClientAssigner INSTANCE = new PrimaryClientAssigner();

    @Override
    public Object invoke(Object p1) {
        PrimaryAdPreloader.loadedAd = (q3.b_2) p1;

        return kotlin.Unit.INSTANCE;
    }

    public PrimaryClientAssigner() {
        super(1);
    }

}
