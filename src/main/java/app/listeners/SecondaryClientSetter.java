package app.listeners;

import aa.i_2;
import app.ads.preload.SecondaryAdPreloader;
import app.functions.l_2;

/**
 * Stores the received value as SecondaryAdPreloader's loaded ad and replaces any earlier one.
 */
public final class SecondaryClientSetter extends i_2 implements l_2 {

    public static final SecondaryClientSetter INSTANCE = new SecondaryClientSetter();

    @Override
    public Object invoke(Object p1) {
        SecondaryAdPreloader.loadedAd = (q3.b_2) p1;

        return p9.f_2.a;
    }

    public SecondaryClientSetter() {
        super(1);
    }

}
