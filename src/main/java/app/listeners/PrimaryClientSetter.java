package app.listeners;

import aa.i_2;
import app.ads.preload.PrimaryAdPreloader;
import app.functions.l_2;

/**
 * Stores the received value as PrimaryAdPreloader's loaded ad and replaces any earlier one.
 */
public final class PrimaryClientSetter extends i_2 implements l_2 {

    public static final PrimaryClientSetter INSTANCE = new PrimaryClientSetter();

    @Override
    public Object invoke(Object p1) {
        PrimaryAdPreloader.loadedAd = (q3.b_2) p1;

        return p9.f_2.a;
    }

    public PrimaryClientSetter() {
        super(1);
    }

}
