/*
 * Shows the stored scan history as a list whose rows can be swiped away, with an optional banner
 * ad above it. onCreateView inflates and binds the layout and fetches the history view model when
 * items is empty. It then registers a ListObserver whose callbacks replace items and install a new
 * adapter on each change. The swipe callback reads items by adapter position and passes that
 * entity to a delete task on the view model's repository, so items must match what the adapter
 * shows. The ad view is created in onCreateView only when on0.j returns true, and it is destroyed
 * in onDestroyView.
 */
package app.generate;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.internal.ads.eb0;
import com.google.android.gms.internal.ads.on0;
import com.fennonix.qr.scanner.R;

import databinding.AdLayoutBinding;
import app.scan.storage.ScanEntity;
import app.scan.storage.ScanRepository;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HistoryFragment extends androidx.fragment.app.Fragment {

    /**
     * Set in onAttach and again in onCreateView; ListObserver throws an uninitialized-property
     * exception if it is still null when a list arrives.
     */
    public Context mContext;
    /**
     * Starts empty and is replaced by each list the observer delivers; the swipe handler indexes
     * into it, so it must be the list the current adapter was built from.
     */
    public List<? extends ScanEntity> items = new ArrayList<>();


    /**
     * Fetched only when items is empty at view creation; every later use requires it to be
     * non-null.
     */
    public j9.HistoryViewModel viewModel;

    public a9.HistoryAdapter adapter;
    /**
     * Assigned only after every required view was found; ListObserver throws if it reads it before
     * then.
     */
    public eb0 binding;


    /**
     * Created only when the ad branch runs and stays null otherwise, which onDestroyView checks
     * before destroying it.
     */
    public AdView adView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
        }
        // Inflated without a parent; the bound root is returned from this method for the fragment
        // to attach.
        View view = layoutInflater.inflate(R.layout.fragment_history, null, false);

        // Bind the layout's views; missingId names the first view that is not found
        int missingId = R.id.ad;
        eb0 inflated = null;
        View adRoot = androidx.appcompat.widget.m_2.a(R.id.ad, view);
        if (adRoot != null) {
            AdLayoutBinding adBinding = AdLayoutBinding.bind(adRoot);
            missingId = R.id.fb_ad_rl;
            RelativeLayout fbAdLayout = (RelativeLayout) androidx.appcompat.widget.m_2.a(R.id.fb_ad_rl, view);
            if (fbAdLayout != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerList = (RecyclerView) androidx.appcompat.widget.m_2.a(R.id.recycler_view, view);
                if (recyclerList != null) {
                    missingId = R.id.textView;
                    TextView emptyText = (TextView) androidx.appcompat.widget.m_2.a(R.id.textView, view);
                    if (emptyText != null) {
                        inflated = new eb0((RelativeLayout) view, adBinding, fbAdLayout, recyclerList, emptyText);
                    }
                }
            }
        }
        // Any failed lookup leaves inflated null; for example, if the list view is absent,
        // missingId is R.id.recycler_view and its resource name goes into the message.
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        mContext = requireContext();

        Intrinsics.checkNotNull(items);
        // When items already holds data, viewModel keeps whatever value it had, and the check
        // below throws if that is null.
        if (items.isEmpty()) {
            viewModel = new ViewModelProvider(this).get(j9.HistoryViewModel.class);
        }
        Intrinsics.checkNotNull(viewModel);
        // Observation follows the fragment view's lifecycle, so updates arrive while the view is
        // started and stop when it is destroyed.
        viewModel.scans.observe(getViewLifecycleOwner(), new ObserverWrapper(new ListObserver(this)));


        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.assertNotInLayoutOrScroll(null);
        // The layout manager is fresh here, so this always switches on reverse layout, and
        // requestLayout applies the change.
        if (true != layoutManager.getReverseLayout()) {
            layoutManager.setReverseLayout(true);
            layoutManager.requestLayout();
        }
        layoutManager.setStackFromEnd(true);
        ((RecyclerView) binding.d).setLayoutManager(layoutManager);
        // Drag directions are 0 and swipe directions are left and right, so rows can be swiped but
        // not dragged.
        ItemTouchHelper.SimpleCallback swipeHandler = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            public final float baseAlpha = 1.0f;

            @Override
            public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // The adapter is built from this same items list, so the adapter position is used
                // directly as an index into it.
                int position = viewHolder.getAdapterPosition();

                j9.HistoryViewModel model = viewModel;
                Intrinsics.checkNotNull(model);
                List<? extends ScanEntity> arrayList = items;
                Intrinsics.checkNotNull(arrayList);
                ScanEntity item = arrayList.get(position);

                ScanRepository repository1 = model.repository;
                ScanEntity[] arr = {item};
                // Only the stored entity is deleted; neither items nor the adapter changes here,
                // so the list updates only when the observer delivers a new one.
                new ScanRepository.ScanDeleteTask(repository1.dao).execute(arr);
            }



            @Override
            public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                Intrinsics.checkNotNullParameter(canvas, "c");
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // Only swipes get custom drawing; every other action state falls back to the
                // default drawing.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    Paint p = new Paint();
                    Bitmap icon;
                    p.setARGB(255, 255, 0, 0);
                    // A positive dX is a right swipe: a red strip runs from the left edge to dX,
                    // with the icon inset from the left. Otherwise the strip runs from right + dX
                    // to the right edge, with the icon inset from the right.
                    if (dX > 0) {
                        canvas.drawRect(itemView.getLeft(), itemView.getTop(), dX, itemView.getBottom(), p);
                        icon = BitmapFactory.decodeResource(getResources(), R.drawable.delete);
                        // The icon is centred vertically: with top 100, bottom 300 and icon height
                        // 48, y = 100 + (200 - 48) / 2 = 176.
                        canvas.drawBitmap(icon, itemView.getLeft() + getSwipeThreshold(), itemView.getTop() + ((float) (itemView.getBottom() - itemView.getTop() - icon.getHeight())) / 2, p);
                    } else {
                        canvas.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), p);
                        icon = BitmapFactory.decodeResource(getResources(), R.drawable.delete);
                        canvas.drawBitmap(icon, itemView.getRight() - getSwipeThreshold() - icon.getWidth(), itemView.getTop() + ((float) (itemView.getBottom() - itemView.getTop() - icon.getHeight())) / 2, p);
                    }
                    // Fades with swipe distance: a dX of 270 on a row 1080 wide gives alpha 1 -
                    // 0.25 = 0.75.
                    float alpha = this.baseAlpha - (Math.abs(dX) / ((float) viewHolder.itemView.getWidth()));
                    viewHolder.itemView.setAlpha(alpha);
                    // Translation is set here because the default onChildDraw is skipped during
                    // swipes.
                    viewHolder.itemView.setTranslationX(dX);
                } else {
                    super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            // Converts 16 dp to pixels using the horizontal dpi, which gives the icon's inset: an
            // xdpi of 320 gives 320 / 160 = 2, then 2 × 16 = 32 px.
            public final int getSwipeThreshold() {
                float a = getResources().getDisplayMetrics().xdpi / ((float) 160);
                if (!Float.isNaN(a)) {
                    return (int) Math.round(a * ((float) 16));
                }
                throw new IllegalArgumentException("Cannot round NaN value.");
            }



            @Override
            public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // Moves are always rejected.
                return false;
            }
        };
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(swipeHandler);

        // Attach the swipe helper to the list, detaching it from any previous one
        RecyclerView recyclerView = (RecyclerView) binding.d;
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        // The ad block runs only when on0.j returns true for this context; otherwise no ad view is
        // created.
        if (on0.j(requireContext())) {
            ((AdLayoutBinding) binding.b).shimmerTextView.setVisibility(View.VISIBLE);

            // The shimmering text is made visible and animated, and that same view is handed to
            // BannerAdListener.
            com.romainpiel.shimmer.Shimmer shimmer = new com.romainpiel.shimmer.Shimmer();
            shimmer.start(((AdLayoutBinding) binding.b).shimmerTextView);

            ViewGroup adContainer = ((AdLayoutBinding) binding.b).adViewFacebook;
            BannerAdListener adListener = new BannerAdListener(((AdLayoutBinding) binding.b).shimmerTextView);

            // The unit id comes from the string resources and the banner uses the 50-high size
            // constant; the view is added to the container before the load is requested.
            adView = new AdView(requireContext(), getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);

            // Request an ad
            Intrinsics.checkNotNull(adView);
            Intrinsics.checkNotNull(adView);
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        }

        return (RelativeLayout) binding.a;
    }

    @Override
    public final void onDestroyView() {
        // adView is null whenever the ad branch did not run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Stored here as well, so mContext is set from attachment onward.
        mContext = context;
    }
}
