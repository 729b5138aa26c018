package com.app.zhust36ad1zy.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.zhust36ad1zy.FirstActivity;
import com.app.zhust36ad1zy.MainActivity;
import com.app.zhust36ad1zy.R;

import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the main screen's 云盘 tab for the cloud-disk tests: config, tab, rows, waiting for the stand-in. */
public final class CloudDiskTab {
    private CloudDiskTab() {
    }

    /** FirstActivity's config, loaded from the stand-in's startup config. */
    public static void loadConfig() throws Exception {
        // The activity is only built, not set up, and serves as the Context for applyConfig. Its
        // lifecycle never runs.
        FirstActivity.applyConfig(Robolectric.buildActivity(FirstActivity.class).get(),
                Files.readString(Paths.get(System.getProperty("stubs.dir"), "data/localhost/config.json")));
    }

    /** Idles the main looper while the requests run on OkHttp threads, until done holds (10 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Waits at most 10 s of real time. Sleeping gives the OkHttp threads time, and idleFor
        // moves the looper clock 100 ms so delayed and animated work runs.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked once more after the loop, so a condition met on the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The main screen's 云盘 tab with its second page (the cloud-disk folder) selected; waits for rows. */
    public static AppListFragment open(MainActivity main, int rows) throws InterruptedException {
        main.binding.navView.findViewById(R.id.tab_disk).performClick();
        // Idling lets the tab switch commit its fragment before TwoFragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TwoFragment two = tab(main);
        two.binding.tabs.getTabAt(1).select();
        // Page index 1 is the cloud-disk folder, shown as the 云盘 tab.
        AppListFragment page = (AppListFragment) TwoFragment.getFragments(two).get(1);
        await(() -> rows(page) == rows);
        return page;
    }

    public static TwoFragment tab(MainActivity main) {
        // get() throws NoSuchElementException if no TwoFragment has been added.
        return (TwoFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TwoFragment).findFirst().get();
    }

    /** The rows shown, -1 while the list has no adapter. */
    public static int rows(AppListFragment page) {
        RecyclerView.Adapter<?> adapter = page.binding.rv.getAdapter();
        // -1 tells "no adapter yet" apart from an empty list (0).
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** The ranges a list's adapter announces as inserted from now on, each as "start+count". */
    public static List<String> insertions(RecyclerView rv) {
        List<String> inserted = new ArrayList<>();
        // Observes only the adapter set now; an adapter set later is not seen.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        return inserted;
    }

    /** Row i of a list, laid out so it can be tapped. */
    public static View row(RecyclerView rv, int i) {
        // Lays the list out 1080 × 1920 so the row has a view holder. A row outside that area
        // gives null and then a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }
}
