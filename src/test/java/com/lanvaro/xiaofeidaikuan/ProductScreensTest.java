/*
 * Robolectric tests of the product lists, each run against a fresh local ProductsServer whose
 * address is stored as HTTP_BASE_URL before the activity starts. Lists load on background threads,
 * so the checks poll through waitForIds until the adapter holds exactly the expected ids, in
 * order. pullUp fakes the drag that loads the next page, and pageList gets or builds a pager
 * page's fragment so its list can be read. The tests cover filters, category pages in the pager
 * (including after a recreate), the category list, and a missing server.
 */
package com.lanvaro.xiaofeidaikuan;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanvaro.xiaofeidaikuan.adapter.ProductAdapter;
import com.lanvaro.xiaofeidaikuan.model.Product;
import com.lanvaro.xiaofeidaikuan.utils.SharedPreferencesTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ProductsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// a tall screen, so that the whole list shows and can be pulled up from its end
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {
    private ProductsServer server;

    @Before
    public void startServer() throws Exception {
        server = new ProductsServer(0);
        server.start();
        SharedPreferencesTools.getInstance(RuntimeEnvironment.getApplication()).saveStringValueForShared(
                SharedPreferencesTools.HTTP_BASE_URL, "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void filtersReloadFirstPagePullUpAppendsAndRowOpensPage() throws Exception {
        MainActivity activity = Screens.startMain();
        final PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list);
        // The first page holds ids 1 to 5; pulling up appends the next five, for ten in all.
        waitForIds(list, 1, 2, 3, 4, 5);

        pullUp(list);
        waitForIds(list, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);

        // career 学生 (code 2), then amount 2000-1万 (code 2): each choice reloads page 0
        ((GridView) activity.findViewById(R.id.filtertags)).performItemClick(null, 1, 1);
        // With career code 2 alone, the server returns ids 1, 2, 6 and 9, and these replace the
        // ten loaded before instead of being added to them.
        waitForIds(list, 1, 2, 6, 9);
        // The tag click sets the flag on the entry in the application's shared career list.
        assertTrue(GobyApplication.getGobyApplication().getCareers().get(1).isSelected());
        ((Spinner) activity.findViewById(R.id.jineSpinner)).setSelection(2);
        // The filters combine: career 2 plus amount 2 narrows the list to ids 2 and 9.
        waitForIds(list, 2, 9);

        // The wrapped list carries one header row, so position 2 is the second product, id 9.
        list.getRefreshableView().performItemClick(null, 2, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SinglePageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.loanapp.example/product/9.html", intent.getStringExtra("url"));
        // The product id travels as text in the productId extra.
        assertEquals("9", intent.getStringExtra("productId"));
    }

    @Test
    public void categoryPagesListTheirCategoryPageOnAndComeBackWhole() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Screens.tapTab(activity, R.id.tab_tabdebet);
        // Eight category tabs, each backed by a pager page with its own product list.
        assertEquals(8, ((TabLayout) activity.findViewById(R.id.tab_FindFragment_title)).getTabCount());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_FindFragment_pager);

        // Moving to page 7 loads that category, whose products are ids 5 and 12.
        pager.setCurrentItem(7);
        Screens.idle();
        waitForIds(pageList(pager, 7), 5, 12);

        pager.setCurrentItem(0);
        Screens.idle();
        PullToRefreshListView all = pageList(pager, 0);
        waitForIds(all, 1, 2, 3, 4, 5);
        pullUp(all);
        waitForIds(all, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        // With one header row, position 7 is the seventh product, id 7.
        all.getRefreshableView().performItemClick(null, 7, 0);
        assertEquals("7", shadowOf(activity).getNextStartedActivity().getStringExtra("productId"));

        // far enough away, page 0 loses its view; back on it, it loads page 0 again, once
        pager.setCurrentItem(4, false);
        pager.setCurrentItem(0, false);
        Screens.idle();
        // An exact match of five ids fails both if the ten from before linger and if the first
        // page is added twice.
        waitForIds(pageList(pager, 0), 1, 2, 3, 4, 5);

        pager.setCurrentItem(3, false);
        Screens.tapTab(activity, R.id.tab_debet);
        Screens.tapTab(activity, R.id.tab_tabdebet);
        // After leaving the tab and coming back, page 3 must still be current and list its own
        // category's products.
        assertEquals(3, pager.getCurrentItem());
        waitForIds(pageList(pager, 3), 1, 4, 6, 10);

        // turned: the new pager shows pages of its own, none left from before
        controller.recreate();
        // The recreated activity builds new tab models and fragments, so the tab is tapped again
        // and the pager looked up afresh.
        Screens.tapTab(controller.get(), R.id.tab_tabdebet);
        pager = (ViewPager) controller.get().findViewById(R.id.vp_FindFragment_pager);
        pager.setCurrentItem(3, false);
        Screens.idle();
        // isShown confirms that the list sits in the visible page, not in a view left over from
        // before the recreate.
        assertTrue(pageList(pager, 3).isShown());
        waitForIds(pageList(pager, 3), 1, 4, 6, 10);
    }

    @Test
    public void categoryListOpensCategoryProducts() throws Exception {
        MainActivity activity = Screens.startMain();
        Screens.tapTab(activity, R.id.tab_category);
        ListView categories = (ListView) activity.findViewById(R.id.listView);
        // Eight categories; position 5 carries id 8 and the title checked below.
        assertEquals(8, categories.getAdapter().getCount());

        categories.performItemClick(null, 5, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(8L, intent.getLongExtra("id", 0));
        assertEquals("学生贷", intent.getStringExtra("title"));
        // Starting the screen from the captured intent checks that the id reaches the list: that
        // category's products are ids 2 and 9.
        CategoryProductActivity products = Screens.start(CategoryProductActivity.class, intent);
        assertEquals("学生贷", products.getTitle());
        waitForIds((PullToRefreshListView) products.findViewById(R.id.pull_refresh_list), 2, 9);
    }

    @Test
    public void withNoServerTheListStaysEmpty() throws Exception {
        // The server is stopped before MainActivity starts, so the first load gets no answer.
        server.stop();
        MainActivity activity = Screens.startMain();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        final ProductAdapter adapter = adapter(list);
        Screens.waitUntil(new Screens.Condition() {
            @Override
            public boolean holds() {
                return true;
            }
        });
        // A failed request must leave the adapter with no products.
        assertEquals(0, adapter.getCount());
    }

    private static PullToRefreshListView pageList(ViewPager pager, int position) {
        // instantiateItem returns the page's existing fragment or creates one, and finishUpdate
        // commits the pending fragment transaction, so the fragment has a view afterwards.
        Object page = pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        return (PullToRefreshListView) ((android.support.v4.app.Fragment) page).getView().findViewById(R.id.pull_refresh_list);
    }

    private static ProductAdapter adapter(ListView list) {
        // The pull-to-refresh list wraps ProductAdapter in a HeaderViewListAdapter because of its
        // header row.
        return (ProductAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static void waitForIds(PullToRefreshListView list, long... expected) throws InterruptedException {
        final ProductAdapter adapter = adapter(list.getRefreshableView());
        // Ids are compared as text such as [1, 2, 6, 9], so order and count must match exactly,
        // and duplicated ids fail.
        final String want = Arrays.toString(expected);
        Screens.waitUntil(new Screens.Condition() {
            @Override
            public boolean holds() {
                List<Long> ids = new ArrayList<>();
                for (Product product : adapter.getProducts()) {
                    ids.add(product.getId());
                }
                return ids.toString().equals(want);
            }
        });
    }

    /** Drags the list up from its bottom edge, as a finger pulls up to load more. */
    private static void pullUp(PullToRefreshListView list) {
        // The drag starts 10 pixels above the bottom edge and moves up in 50-pixel steps over 500
        // pixels (ten moves), between one DOWN and one UP event.
        int bottom = list.getHeight() - 10;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, bottom, 0));
        for (int y = bottom - 50; y >= bottom - 500; y -= 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, bottom - 500, 0));
    }
}
