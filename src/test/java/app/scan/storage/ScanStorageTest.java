/*
 * Stores and deletes scans through the repository's insert and delete tasks, and reads them back
 * through the history view model's LiveData using Robolectric's main looper. store blocks on each
 * task for up to five seconds. awaitScans keeps running the looper until the observed list has the
 * wanted size, because the list can arrive only after a delay. The last test checks that two
 * repositories reuse the single static database instance.
 */
package app.scan.storage;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.LiveData;

import com.fennonix.qr.scanner.model.ScanRoomDatabase;

import j9.HistoryViewModel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanStorageTest {
    private HistoryViewModel model;

    @Before
    public void setUp() {
        ScanRoomDatabase.instance = null; // each test has its own application and files
        model = new HistoryViewModel(RuntimeEnvironment.getApplication());
    }

    private void store(ScanEntity scan) throws Exception {
        // The scan is wrapped in an array for the task's varargs parameter. get is given a
        // 5-second limit so a stuck insert fails the test instead of hanging it.
        new ScanRepository.ScanInsertTask(model.repository.dao).execute(new ScanEntity[] {scan}).get(5, SECONDS);
    }

    /** Observes the scans and runs the main looper until a list of that size arrives (at most 5 s). */
    private List<ScanEntity> awaitScans(int size) throws InterruptedException {
        LiveData<List<ScanEntity>> scans = model.scans;
        // Attaching an observer makes the LiveData active; without one, its value may never be
        // loaded.
        scans.observeForever(list -> {});
        // 500 rounds with a 10 ms sleep each come to about 5 s, plus the idling time.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (scans.getValue() != null && scans.getValue().size() == size) return scans.getValue();
            Thread.sleep(10);
        }
        throw new AssertionError("no list of " + size + " scans: " + scans.getValue());
    }

    @Test
    public void storedScansComeBackWithTheirFields() throws Exception {
        // The loop below expects the list back in storing order, site first; timestamps 1000 and
        // 2000 follow that same order.
        ScanEntity site = new ScanEntity("https://example.org", "Website", "web", 1000L);
        ScanEntity text = new ScanEntity("hello", "Text", "text", 2000L);
        store(site);
        store(text);

        List<ScanEntity> scans = awaitScans(2);
        for (int i = 0; i < 2; i++) {
            ScanEntity stored = i == 0 ? site : text, read = scans.get(i);
            assertEquals(stored.id, read.id);
            assertEquals(stored.text, read.text);
            assertEquals(stored.type, read.type);
            assertEquals(stored.icon, read.icon);
            assertEquals(stored.timestamp, read.timestamp);
        }
    }

    @Test
    public void deletingAScanLeavesTheOther() throws Exception {
        store(new ScanEntity("first", "Text", "text", 1L));
        ScanEntity second = new ScanEntity("second", "Text", "text", 2L);
        store(second);

        // Deletes whichever scan the list shows first, so the one left is expected to be the
        // second stored.
        new ScanRepository.ScanDeleteTask(model.repository.dao).execute(new ScanEntity[] {awaitScans(2).get(0)}).get(5, SECONDS);

        assertEquals(second.id, awaitScans(1).get(0).id);
    }

    @Test
    public void repositoriesShareOneDatabase() {
        // Building a second repository must not open another database: the DAOs of both
        // repositories hold the same static instance.
        ScanRepository other = new ScanRepository(RuntimeEnvironment.getApplication());
        assertNotNull(ScanRoomDatabase.instance);
        assertSame(ScanRoomDatabase.instance, ((ScanDaoImpl) model.repository.dao).database);
        assertSame(ScanRoomDatabase.instance, ((ScanDaoImpl) other.dao).database);
    }
}
