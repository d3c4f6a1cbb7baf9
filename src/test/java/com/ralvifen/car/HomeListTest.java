/*
 * Robolectric tests that drive the real MainActivity against an API server running as a separate
 * process. setUp starts the server, points car.api at it, builds the activity and waits for page
 * one's ten adapter positions. The app's HTTP calls run on real threads while the main looper is
 * paused, so checks go through waitFor, which sleeps and then advances the looper. The request
 * paths the server prints collect in mRequests, so tests can count which pages were fetched.
 */
package com.ralvifen.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;
import com.ralvifen.car.model.home.TuJiImageInfo;
import com.ralvifen.car.module.homepage.TuJiHomeItemView;
import com.ralvifen.car.module.homepage.TuJiImageActivity;
import com.ralvifen.car.module.hometab.HomeItemDetailActivity;
import com.ralvifen.car.module.hometab.HomeNewsItemView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
    /** The requests that the API server stand-in (stubs/server) got. */
    private final List<String> mRequests = new CopyOnWriteArrayList<>();
    private Process mServer;
    private MainActivity mActivity;
    private PullToRefreshRecyclerView mPtr;
    private RecyclerView mList;

    @Before
    public void setUp() throws Exception {
        startServer();
        // setup() runs create, start, resume and visible after car.api is set, so the first
        // requests go to this test's server.
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mPtr = mActivity.findViewById(R.id.home_recycler_view);
        mList = mPtr.getRefreshableView();
        // 10 positions: the header, eight page-one items and one ad after the sixth item.
        waitFor(() -> count() == 10);
    }

    @After
    public void tearDown() throws Exception {
        mServer.destroy();
        mServer.waitFor();
    }

    /** Runs the API server stand-in on a free port and points the app at it. */
    private void startServer() throws Exception {
        // Runs with the same JDK in source-file mode; the relative path needs the project root as
        // working directory, and the argument 0 lets the server choose a free port.
        mServer = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/ApiServer.java", "0").start();
        BufferedReader out = new BufferedReader(new InputStreamReader(mServer.getInputStream()));
        // readLine blocks until the server's first line, "port N"; the prefix is cut off, so "port
        // 51234" puts port 51234 into car.api.
        System.setProperty("car.api", "http://127.0.0.1:" + out.readLine().substring("port ".length()));
        // Each later line is a request path; this thread copies them into the list until the
        // server's output closes.
        new Thread(() -> out.lines().forEach(mRequests::add)).start();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms give the ten-second limit.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("timed out");
            }
            // The sleep lets HTTP threads run in real time; idleFor then runs what they posted to
            // the main looper, including tasks due within 20 ms.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Runs the looper for half a second with no goal, so tests can then check that nothing more
     * happened.
     */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private int count() {
        return mList.getAdapter().getItemCount();
    }

    private View row(int position) throws Exception {
        // scrollToPosition only requests a layout; waitFor runs the looper until the row is bound.
        mList.scrollToPosition(position);
        waitFor(() -> mList.findViewHolderForAdapterPosition(position) != null);
        return mList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String title(int position) throws Exception {
        return text(((ViewGroup) row(position)).getChildAt(0));
    }

    private void scrollToEnd() throws Exception {
        // Going to the top first means the jump to the last row always moves the list, even when
        // it already sits at its end.
        row(0);
        row(count() - 1);
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(text(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private Intent nextStartedActivity() throws Exception {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the array keeps the one
        // that this call returned.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Also the app's start (README): prints the texts on the screen and writes target/screen.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "h800dp")
    public void startShowsPageOneWithAnAdAfterTheSixthItem() throws Exception {
        View screen = mActivity.getWindow().getDecorView();
        print(screen);
        // Native graphics mode makes draw render real pixels; the 800dp height comes from the
        // qualifier.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(row(1) instanceof TuJiHomeItemView);
        assertEquals("西湖", title(1));
        assertEquals("兵马俑", title(6));
        // Six items fill positions 1 to 6, so position 7 is the ad row built from the loaded
        // native ad.
        View ad = row(7);
        assertEquals("广告", text(ad.findViewById(R.id.ad_title)));
        assertEquals("占位广告", text(ad.findViewById(R.id.ad_tv_content)));
        assertTrue(ad.hasOnClickListeners());
        assertEquals("九寨沟", title(8));
    }

    @Test
    public void loadMoreAppendsPagesWithTheirAdsThenStopsAt10006() throws Exception {
        // Page two adds 9 positions (10 to 19: eight items and an ad), and page three adds 4 (19
        // to 23: a short page with no ad).
        scrollToEnd();
        waitFor(() -> count() == 19);
        scrollToEnd();
        waitFor(() -> count() == 23);
        // 16 is page two's seventh position (10 to 18), the ad after its sixth item.
        assertTrue(row(16).findViewById(R.id.ad_container) != null);
        assertEquals("青海湖", title(22));
        scrollToEnd();
        // Page four adds no rows, so the test waits for its request instead of a count.
        waitFor(() -> mRequests.contains("/home/list?page=4"));
        scrollToEnd();
        settle();
        assertEquals(23, count());
        // Only one page-four request in all: the empty page ended load more, so the last scroll
        // asked for nothing.
        assertEquals(1, mRequests.stream().filter(r -> r.startsWith("/home/list?page=4")).count());
    }

    @Test
    public void failedLoadMoreIsRetriedByTheNextScroll() throws Exception {
        // Stopping the server makes the next load fail as a network error.
        tearDown();
        scrollToEnd();
        settle();
        assertEquals(10, count());
        mRequests.clear();
        // The new server is on a new port; car.api is read on each request, so the app follows it.
        startServer();
        scrollToEnd();
        waitFor(() -> count() == 19);
        assertEquals("/home/list?page=2", mRequests.get(0));
    }

    @Test
    public void pullAndErrorRefreshReloadPageOne() throws Exception {
        // The second scrollToEnd starts page three, so the refresh below meets a load that is
        // still in flight.
        scrollToEnd();
        waitFor(() -> count() == 19);
        scrollToEnd();
        // What SwipeRefreshLayout calls at the end of a pull gesture, here while page 3 loads.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private, so reflection fetches the listener that a pull gesture would call.
        listener.setAccessible(true);
        mPtr.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(mPtr)).onRefresh();
        waitFor(() -> count() == 10 && !mPtr.isRefreshing());
        // Settling shows that a page-three reply arriving after the refresh was not appended to
        // the fresh page one.
        settle();
        assertEquals(10, count());
        assertEquals("西湖", title(1));

        // Tapping the loading view asks for a reload even though the view is hidden.
        mActivity.findViewById(R.id.home_page_loading_view).performClick();
        // Three page-one requests: setUp, the pull and this tap, each with its own header request.
        waitFor(() -> mRequests.stream().filter(r -> r.equals("/home/list?page=1")).count() == 3);
        assertEquals(3, mRequests.stream().filter(r -> r.equals("/home/header")).count());
    }

    @Test
    public void decorationSpacesProductRowsOnly() throws Exception {
        RecyclerView.LayoutManager manager = mList.getLayoutManager();
        View item = row(1);
        // Product rows get 6 px above, 12 px on the left and 3 px on the right from the list's
        // decoration; the ad row at 7 gets none on the left.
        assertEquals(6, manager.getTopDecorationHeight(item));
        assertEquals(12, manager.getLeftDecorationWidth(item));
        assertEquals(3, manager.getRightDecorationWidth(item));
        assertEquals(0, manager.getLeftDecorationWidth(row(7)));
    }

    @Test
    public void headerShowsHotProductsAndNewsAndAHotProductTapOpensItsCouponLink() throws Exception {
        ViewGroup header = (ViewGroup) row(0);
        RecyclerView hot = (RecyclerView) header.getChildAt(0);
        ViewGroup news = (ViewGroup) header.getChildAt(1);
        waitFor(() -> hot.getChildCount() == 3 && news.getChildCount() == 2);
        assertEquals("黄山", text(news.getChildAt(1).findViewById(R.id.address_view)));
        assertEquals(10, hot.getLayoutManager().getTopDecorationHeight(hot.getChildAt(0)));
        View full = hot.getChildAt(0);
        View zero = hot.getChildAt(1);
        // The ids and texts pair by index; on the second product only indexes 0 and 4, the title
        // and the pay price, stay visible.
        int[] ids = {R.id.title_textView, R.id.coupon_view, R.id.commission_view, R.id.seconding_orignal_price, R.id.seconding_pay_price};
        String[] texts = {"车载手机支架", "券 ¥10", "赚 ¥3.5", "¥69", "¥39.9"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], text(full.findViewById(ids[i])));
            assertEquals(View.VISIBLE, full.findViewById(ids[i]).getVisibility());
            assertEquals(i == 0 || i == 4 ? View.VISIBLE : View.GONE, zero.findViewById(ids[i]).getVisibility());
        }

        full.performClick();
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://coupon.example.com/g1", intent.getDataString());
        // g3 has no coupon link: the server answers an error code, and nothing opens.
        hot.getChildAt(2).performClick();
        waitFor(() -> mRequests.contains("/coupon?goodsId=g3"));
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void newsCardShowsItsPublishTimeAndATapOpensTheImageScreen() throws Exception {
        // UTC makes "0" format as the epoch start on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        HomeNewsItemView card = new HomeNewsItemView(mActivity);
        TuJiImageInfo info = new TuJiImageInfo();
        info.path = "img/news1.jpg";
        info.create_time = "0";
        card.setData(info);
        assertEquals("1970-01-01 00:00:00 发布", text(card.findViewById(R.id.title_view)));
        // A non-numeric time leaves an empty date before the suffix, and setData does not throw.
        info.create_time = "yesterday";
        card.setData(info);
        assertEquals(" 发布", text(card.findViewById(R.id.title_view)));

        card.performClick();
        Intent intent = nextStartedActivity();
        assertEquals(TuJiImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("img/news1.jpg", intent.getStringExtra(TuJiImageActivity.EXTRA_PATH));
    }

    @Test
    public void itemTapOpensTheDetailScreen() throws Exception {
        row(1).performClick();
        assertEquals(HomeItemDetailActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
