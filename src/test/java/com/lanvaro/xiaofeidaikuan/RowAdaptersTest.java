/*
 * Checks under Robolectric that two list adapters turn JSON-parsed models into row views.
 * NewsAdapter rows show the summary and an elapsed-time tag, and show the icon only when the image
 * URL is not blank. GonglvAdapter rows keep the description hidden until the title is tapped. Each
 * test parses its fixture with GobyUtils.fromGson, hands the list to the adapter, then calls
 * getView with no recycled view, so every row is inflated afresh.
 */
package com.lanvaro.xiaofeidaikuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lanvaro.xiaofeidaikuan.adapter.GonglvAdapter;
import com.lanvaro.xiaofeidaikuan.adapter.NewsAdapter;
import com.lanvaro.xiaofeidaikuan.model.GonglvModel;
import com.lanvaro.xiaofeidaikuan.model.NewsItem;
import com.lanvaro.xiaofeidaikuan.utils.GobyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RowAdaptersTest {
    /**
     * Serves only as the parent argument for getView; it is never attached to a window.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    @Test
    public void newsRowShowsSummaryRelativeTimeAndImageOnlyWithUrl() {
        // show_time is Unix seconds written as a string; 7200 seconds back yields the "2小时前" tag
        // asserted below.
        long twoHoursAgo = System.currentTimeMillis() / 1000 - 7200;
        // The second item has an empty show_time and a whitespace-only imgurl, covering the
        // fallback row.
        List<NewsItem> news = GobyUtils.fromGson("[{\"summary\":\"利率下调\",\"show_time\":\"" + twoHoursAgo
                + "\",\"imgurl\":\"http://127.0.0.1:1/news.png\",\"tags\":[\"贷款\"]},"
                + "{\"summary\":\"新规\",\"show_time\":\"\",\"imgurl\":\"  \"}]", new TypeToken<List<NewsItem>>() {
        });
        NewsAdapter adapter = new NewsAdapter(RuntimeEnvironment.getApplication());
        adapter.setNewsItems(news);

        View row = adapter.getView(0, null, parent);
        assertEquals("利率下调", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The tags text holds only the relative time and a trailing space; the "贷款" tag from the
        // fixture does not appear in it.
        assertEquals("2小时前 ", ((TextView) row.findViewById(R.id.tags)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.newsIcon).getVisibility());

        row = adapter.getView(1, null, parent);
        // An empty show_time gives an empty tags text, and a blank imgurl counts as no image, so
        // the icon is GONE.
        assertEquals("", ((TextView) row.findViewById(R.id.tags)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.newsIcon).getVisibility());
    }

    @Test
    public void tappingAGuideTitleOpensThenClosesItsDescription() {
        GonglvAdapter adapter = new GonglvAdapter(RuntimeEnvironment.getApplication());
        adapter.setGonglvModels(GobyUtils.fromGson("[{\"title\":\"如何提额\",\"description\":\"按时还款\"}]",
                new TypeToken<List<GonglvModel>>() {
                }));
        View row = adapter.getView(0, null, parent);
        assertEquals("按时还款", ((TextView) row.findViewById(R.id.description)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.descriptionLayout).getVisibility());

        // The row is built again after the click and shows the new state, even though no view is
        // recycled, so the open or closed state lives in the adapter or its model rather than in
        // the old view.
        row.findViewById(R.id.title).performClick();
        row = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, row.findViewById(R.id.descriptionLayout).getVisibility());

        // A second tap on the freshly built row closes it again, so every rebuilt row toggles the
        // same stored state.
        row.findViewById(R.id.title).performClick();
        row = adapter.getView(0, null, parent);
        assertEquals(View.GONE, row.findViewById(R.id.descriptionLayout).getVisibility());
    }
}
