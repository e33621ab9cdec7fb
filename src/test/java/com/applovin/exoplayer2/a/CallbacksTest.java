/*
 * Calls small callback classes of this package directly with chosen arguments and checks what they
 * hand on. The cases are a billing consume result reaching the service's purchase listeners, a
 * product-details reply reaching a callback, some static helpers, and event callbacks passing
 * their captured values to a listener. Each test builds its own objects; only the first runs the
 * main looper before checking.
 */
package com.applovin.exoplayer2.a;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import app.functions.UnaryFunction;

import billing.GoogleBillingService;

import com.android.billingclient.api.*;
import com.applovin.exoplayer2.*;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.l.m_2;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.lang.reflect.Constructor;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {

    private final GoogleBillingService service = new GoogleBillingService(asList("premium"), asList("coins"), asList("yearly"));
    /**
     * The sentinel differs from null, so a callback that passes null can be told apart from one
     * never called.
     */
    private Object done = "not called";

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage("code " + code).build();
    }

    private static ProductDetails details(String id) throws Exception {
        // The String constructor is reached by reflection with setAccessible; the JSON gives only
        // productId and type.
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        return constructor.newInstance("{\"productId\":\"" + id + "\",\"type\":\"inapp\"}");
    }

    @Test
    public void consumedPurchaseIsAnnounced() throws Exception {
        List<String> bought = new ArrayList<>();
        // This listener records the id of each purchase passed to d; its other two methods do
        // nothing.
        service.a.add(new x8.r_2() {
            public void a(Map<String, ? extends List<x8.j_2>> map) { }
            public void c(x8.k_2 purchase) { }
            public void d(x8.k_2 purchase) { bought.add(purchase.k); }
        });
        Purchase purchase = new Purchase("{\"productId\":\"coins\",\"purchaseToken\":\"t\"}", "");
        // The same purchase gets two results, code 8 and then code 0. The test expects exactly one
        // announcement, coins, so only one of these results counts.
        new p_2(service, purchase).a(result(8), "t");
        new p_2(service, purchase).a(result(0), "t");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("coins"), bought);
    }

    @Test
    public void productDetailsGiveTheFirstWithTheWantedId() throws Exception {
        // Two entries share the premium id; the test expects the one at index 1, the first match,
        // rather than the later one.
        ArrayList<ProductDetails> list = new ArrayList<>(asList(details("coins"), details("premium"), details("premium")));
        UnaryFunction<Object, Object> callback = found -> done = found;
        new n0_2(service, callback, "premium").onProductDetails(result(0), list);
        assertSame(list.get(1), done);
        // An id missing from the list gives null to the callback. done is then reset, so the
        // response-code-6 case can show that it too passes null rather than skipping the call.
        new n0_2(service, callback, "yearly").onProductDetails(result(0), list);
        assertNull(done);
        done = "not called";
        new n0_2(service, callback, "premium").onProductDetails(result(6), list);
        assertNull(done);
    }

    @Test
    public void helpersOfS2() {
        assertEquals(asList("RUN_AS_NON_EXPEDITED_WORK_REQUEST", "DROP_WORK_REQUEST", "null"), asList(s_2.e(1), s_2.e(2), s_2.e(0)));
        HashMap<String, Integer> map = new HashMap<>();
        s_2.b(1, map, "a", 2, "b", 3, "c", 4, "a");
        assertEquals(Map.of("a", 4, "b", 2, "c", 3), map);
        s_2.d(null);
        assertThrows(ClassCastException.class, () -> s_2.d("x"));
        s_2 s = new s_2();
        assertEquals("21", s.extract(RuntimeEnvironment.getApplication()));
        assertSame(ExecutorsRegistrar.b.get(), s.create(null));
        assertTrue(s.a(Uri.EMPTY, Map.of())[0] instanceof com.applovin.exoplayer2.e.i.e_2);
        assertTrue(s.createExtractors()[0] instanceof com.applovin.exoplayer2.e.i.e_2);
        assertTrue(s.evaluate(3, 'T', 'I', 'T', '2'));
    }

    @Test
    public void callbacksHandOn() {
        com.applovin.exoplayer2.i.c_2 decoder = new com.applovin.exoplayer2.i.c_2();
        k_2 buffer = new k_2();
        new m0_2(decoder).releaseOutputBuffer(buffer);
        assertEquals(asList(buffer), decoder.free);

        List<Object> seen = new ArrayList<>();
        // Records each event name followed by the values handed with it, so one flat list shows
        // both the order of calls and their arguments.
        b_2 listener = (event, values) -> { seen.add(event); seen.addAll(asList(values)); };
        b_2.a_2 t = new b_2.a_2();
        e_2 f = new e_2();
        ak ak = new ak();
        am am = new am();
        an an = new an();
        j_2 info = new j_2();
        com.applovin.exoplayer2.h.m_2 data = new com.applovin.exoplayer2.h.m_2();
        m_2 flags = new m_2();
        Exception error = new Exception();
        a_2 collector = new a_2();
        // Each invoke should call the listener once. The expected list pairs each event name with
        // its captured objects in call order, so a wrong name, a dropped value or a swapped order
        // all fail the single assertion.
        new j0_2(t, f).invoke(listener);
        new m0_2(t).invoke(listener);
        new n0_2(t, info, data).invoke(listener);
        new n_2(t, 0, ak).invoke(listener);
        new n_2(t, 1, am).invoke(listener);
        new n_2(t, 2, f).invoke(listener);
        new p_2(t, f).invoke(listener);
        new r0_2(t, f).invoke(listener);
        new r_2(t).invoke(listener);
        // These two calls pass the flags object as a second invoke argument, and in the expected
        // list it follows the captured values.
        new s_2().invoke(listener, flags);
        new x0_2(t).invoke(listener);
        new y_2(t, error).invoke(listener);
        new y_2(collector, an).invoke(listener, flags);
        assertEquals(asList("G", t, f, "p", t, "J", t, info, data, "g0", t, ak, "k", t, am, "j0", t, f, "R", t, f,
                "s", t, f, "I", t, "i0", flags, "h", t, "x", t, error, "M", collector, an, flags), seen);
    }
}
