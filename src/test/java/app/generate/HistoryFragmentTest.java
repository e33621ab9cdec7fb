/*
 * Robolectric tests of ContainerActivity's history tab, run against a real Room database. Each
 * test stores scans through ScanRepository's insert task and opens the tab by clicking historyTxt.
 * It then polls the main looper until the adapter holds the expected count, and lays the list out
 * at 1080x1920 before reading rows. setUp clears static state so one test's database does not leak
 * into the next.
 */
package app.generate;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonix.qr.scanner.R;
import com.fennonix.qr.scanner.activities.ContainerActivity;
import com.fennonix.qr.scanner.activities.DetailsActivity;
import com.fennonix.qr.scanner.model.ScanRoomDatabase;

import app.scan.storage.ScanEntity;
import app.scan.storage.ScanRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Native graphics make Canvas drawing write real bitmap pixels, which the swipe test reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryFragmentTest {
    private ContainerActivity activity;
    private HistoryFragment fragment;

    @Before
    public void setUp() {
        // Without this, the static instance could still point at the previous test's database.
        ScanRoomDatabase.instance = null;
        // the view models' shared factory keeps the first test's application (and its files)
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    /**
     * Blocks on each insert's Future for up to 5 s, so every row is stored, in argument order,
     * before the caller goes on. A slow insert throws TimeoutException.
     */
    private void store(String... texts) throws Exception {
        ScanRepository repository = new ScanRepository(RuntimeEnvironment.getApplication());
        for (String text : texts)
            new ScanRepository.ScanInsertTask(repository.dao).execute(new ScanEntity[] {new ScanEntity(text, "Text", "text", 1L)}).get(5, SECONDS);
    }

    /** Starts ContainerActivity and opens its history tab. */
    private void openHistory() {
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        activity.binding.historyTxt.performClick();
        // Applies the tab switch's fragment transaction at once, so the fragment can be found
        // straight away.
        activity.getSupportFragmentManager().executePendingTransactions();
        fragment = (HistoryFragment) activity.getSupportFragmentManager().findFragmentByTag("historyTag");
    }

    /** Runs the main looper until the list shows that many rows (at most 5 s), and returns it laid out. */
    private RecyclerView awaitRows(int size) throws InterruptedException {
        RecyclerView list = fragment.binding.d;
        // At most 500 rounds of 10 ms. The adapter may still be null, so it is checked before
        // getItemCount.
        for (int i = 0; i < 500 && (fragment.adapter == null || fragment.adapter.getItemCount() != size); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails with the last count seen if the loop ran out of rounds.
        assertEquals(size, fragment.adapter.getItemCount());
        // An explicit measure and layout creates the view holders that
        // findViewHolderForAdapterPosition returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(RecyclerView list, int position) {
        // Throws NullPointerException when no view holder is laid out at that position.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.row_text)).getText().toString();
    }

    @Test
    public void listsStoredScansNewestOnTop() throws Exception {
        openHistory();
        // With nothing stored, the test expects e visible.
        awaitRows(0);
        assertEquals(View.VISIBLE, fragment.binding.e.getVisibility());

        // Stored after the tab is open, so these rows arrive as an update of the live query.
        store("first", "second");
        RecyclerView list = awaitRows(2);
        // Position 0 holds the first scan stored.
        assertEquals("first", text(list, 0));
        assertEquals("second", text(list, 1));
        // reverse layout: position 0 sits at the bottom
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.getTop() < list.findViewHolderForAdapterPosition(0).itemView.getTop());

        // leaving the tab lets go of the list's updates
        HistoryFragment left = fragment;
        activity.binding.scanTxt.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Checks left, the reference kept from before the switch, because openHistory is not
        // called again.
        assertFalse(left.viewModel.scans.hasObservers());
    }

    @Test
    public void tappingARowOpensItsDetails() throws Exception {
        // Stored before the tab opens, so the first query result already holds the row.
        store("hello");
        openHistory();
        awaitRows(1).findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("hello", next.getStringExtra("QR_STRING"));
        assertEquals("Text", next.getStringExtra("QR_TYPE"));
        // With ADD_TO_HISTORY absent, DetailsActivity does not store the scan a second time.
        assertFalse(next.hasExtra("ADD_TO_HISTORY"));
    }

    @Test
    public void swipingARowDeletesItsScan() throws Exception {
        store("keep", "drop");
        openHistory();
        RecyclerView list = awaitRows(2);
        // The ItemTouchHelper is the list's first item decoration. Its callback field is not
        // public, so reflection reads it.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        // Position 1 is the row holding drop, since rows follow storing order.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        View item = row.itemView;

        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // dX 270 stands for a drag a quarter of the 1080 px width to the right, still in progress.
        callback.onChildDraw(new Canvas(bitmap), list, row, 270, 0, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        // The pixel just inside the row's top-left corner is red, inside the swiped-over strip.
        assertEquals(Color.RED, bitmap.getPixel(item.getLeft() + 1, item.getTop() + 1));
        // x 300 lies past the 270 px swiped, so nothing is painted there.
        assertEquals(0, Color.alpha(bitmap.getPixel(300, item.getTop() + 1)));
        // 0.75 equals 1 - 270/1080.
        assertEquals(0.75f, item.getAlpha(), 0.001f);

        // onSwiped deletes the scan, and awaitRows then waits for the query to drop to the single
        // row keep.
        callback.onSwiped(row, ItemTouchHelper.RIGHT);
        assertEquals("keep", text(awaitRows(1), 0));
    }

    @Test
    public void freeUserGetsTheBannerPremiumUserDoesNot() {
        openHistory();
        // Before the looper runs, the shimmer label shows and adView already sits inside
        // adViewFacebook.
        assertEquals(View.VISIBLE, fragment.binding.b.shimmerTextView.getVisibility());
        assertSame(fragment.binding.b.adViewFacebook, fragment.adView.getParent());
        shadowOf(getMainLooper()).idle(); // the test banner loads and the shimmer gives way
        assertEquals(View.GONE, fragment.binding.b.shimmerTextView.getVisibility());
        assertTrue(fragment.binding.d.getHeight() > 0); // the list keeps its room below the banner

        // Sets isPremium in the package-named preferences, with commit writing synchronously so
        // the next openHistory sees it.
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), Context.MODE_PRIVATE)
                .edit().putBoolean("isPremium", true).commit();
        // Builds a second ContainerActivity; with premium set, its history tab creates no banner
        // view.
        openHistory();
        assertEquals(View.GONE, fragment.binding.b.shimmerTextView.getVisibility());
        assertNull(fragment.adView);
    }
}
