/*
 * Checks that MainActivity's bottom tabs swap the fragment in main_content and mark only the
 * tapped tab's image as selected. TABS and FRAGMENTS are parallel arrays indexed by tab number:
 * row i holds the clickable id and image id of the tab whose fragment class is FRAGMENTS[i]. The
 * test starts on tab 0, taps through a fixed sequence and runs the same assertion after every tap.
 */
package com.lanvaro.xiaofeidaikuan;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.lanvaro.xiaofeidaikuan.defaultfragment.CategoryFragment;
import com.lanvaro.xiaofeidaikuan.defaultfragment.DebetFragment;
import com.lanvaro.xiaofeidaikuan.defaultfragment.HelperFragment;
import com.lanvaro.xiaofeidaikuan.defaultfragment.MockHelperFragment;
import com.lanvaro.xiaofeidaikuan.defaultfragment.NewHelperFragment;
import com.lanvaro.xiaofeidaikuan.defaultfragment.TabDebetFragment;
import com.lanvaro.xiaofeidaikuan.mockfragment.MockMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The order must match FRAGMENTS, so adding a tab means adding a row here and a class there at
     * the same index.
     */
    private static final int[][] TABS = {
            {R.id.tab_debet, R.id.tab_debet_image}, {R.id.tab_tabdebet, R.id.tab_tabdebet_image},
            {R.id.tab_category, R.id.tab_category_image}, {R.id.tab_helper, R.id.tab_helper_image},
            {R.id.tab_newhelper, R.id.tab_newhelper_image}, {R.id.tab_mockhelper, R.id.tab_mockhelper_image},
            {R.id.tab_message, R.id.tab_message_image}};
    private static final Class<?>[] FRAGMENTS = {DebetFragment.class, TabDebetFragment.class,
            CategoryFragment.class, HelperFragment.class, NewHelperFragment.class,
            MockHelperFragment.class, MockMessageFragment.class};

    @Test
    public void eachTabShowsItsFragmentAndSelectedImage() {
        MainActivity activity = Screens.startMain();
        assertShown(activity, 0);
        // the last tab, then back through all of them, so each fragment is shown again too
        for (int tab : new int[]{6, 0, 1, 2, 3, 4, 5, 6, 1}) {
            Screens.tapTab(activity, TABS[tab][0]);
            assertShown(activity, tab);
        }
    }

    private void assertShown(MainActivity activity, int tab) {
        // Reads whichever fragment is currently attached to the container.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // isInstance is false for null, so a missing fragment fails here before shown.getView()
        // below could throw.
        assertTrue(FRAGMENTS[tab].isInstance(shown));
        // Checks that the fragment's root view sits directly inside main_content, not merely that
        // the fragment is registered.
        assertSame(activity.findViewById(R.id.main_content), shown.getView().getParent());
        for (int i = 0; i < TABS.length; i++) {
            ImageView image = (ImageView) activity.findViewById(TABS[i][1]);
            // Robolectric records the resource each drawable was created from, so images are
            // compared by resource id: tab_selected for the shown tab and tab_unselected for the
            // other six.
            assertEquals(i == tab ? R.drawable.tab_selected : R.drawable.tab_unselected,
                    shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }
}
