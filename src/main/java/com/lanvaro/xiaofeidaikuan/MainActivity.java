/*
 * Runs the bottom tab bar. Each TabModel ties together a tab view, its icon view, the selected and
 * unselected drawables and a fragment class name. onCreate builds all seven models, creates one
 * fragment per tab up front and routes every tab click to this activity. selectTab then sets each
 * icon's state and replaces main_content with the chosen tab's fragment. Because the fragments are
 * made once and kept in the models, returning to a tab shows the same fragment object as before,
 * with whatever its fields hold.
 */
package com.lanvaro.xiaofeidaikuan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.lanvaro.xiaofeidaikuan.defaultfragment.CategoryFragment;
import com.lanvaro.xiaofeidaikuan.defaultfragment.DebetFragment;
import com.lanvaro.xiaofeidaikuan.defaultfragment.HelperFragment;
import com.lanvaro.xiaofeidaikuan.defaultfragment.MockHelperFragment;
import com.lanvaro.xiaofeidaikuan.defaultfragment.NewHelperFragment;
import com.lanvaro.xiaofeidaikuan.defaultfragment.TabDebetFragment;
import com.lanvaro.xiaofeidaikuan.mockfragment.MockMessageFragment;
import com.lanvaro.xiaofeidaikuan.model.TabModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: a bottom tab bar, one tab per screen; a tap shows that tab's fragment.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * List order is the tab order, and index 0 is the tab shown at start.
     */
    private List<TabModel> tabModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabModels.add(new TabModel(R.id.tab_debet, R.id.tab_debet_image, R.drawable.tab_selected, R.drawable.tab_unselected, DebetFragment.class.getName()));
        tabModels.add(new TabModel(R.id.tab_tabdebet, R.id.tab_tabdebet_image, R.drawable.tab_selected, R.drawable.tab_unselected, TabDebetFragment.class.getName()));
        tabModels.add(new TabModel(R.id.tab_category, R.id.tab_category_image, R.drawable.tab_selected, R.drawable.tab_unselected, CategoryFragment.class.getName()));
        tabModels.add(new TabModel(R.id.tab_helper, R.id.tab_helper_image, R.drawable.tab_selected, R.drawable.tab_unselected, HelperFragment.class.getName()));
        tabModels.add(new TabModel(R.id.tab_newhelper, R.id.tab_newhelper_image, R.drawable.tab_selected, R.drawable.tab_unselected, NewHelperFragment.class.getName()));
        tabModels.add(new TabModel(R.id.tab_mockhelper, R.id.tab_mockhelper_image, R.drawable.tab_selected, R.drawable.tab_unselected, MockHelperFragment.class.getName()));
        tabModels.add(new TabModel(R.id.tab_message, R.id.tab_message_image, R.drawable.tab_selected, R.drawable.tab_unselected, MockMessageFragment.class.getName()));
        // Every model must get its icon view and fragment here, before selectTab runs, because
        // selectTab reads both from all models.
        for (TabModel tabModel : tabModels) {
            tabModel.setImageView((ImageView) findViewById(tabModel.getImageViewId()));
            // Fragment.instantiate creates the fragment by class name through its no-argument
            // constructor; this happens once per tab for the life of the activity.
            tabModel.setCurrentFragment(Fragment.instantiate(this, tabModel.getFragementClass()));
            findViewById(tabModel.getTabId()).setOnClickListener(this);
        }
        // The first tab is shown on every create, including a recreate, which builds new models
        // and new fragments.
        selectTab(tabModels.get(0));
    }

    @Override
    public void onClick(View v) {
        // The tab is matched by view id, so a view whose id belongs to no tab changes nothing, and
        // tapping the current tab runs selectTab for it again.
        for (TabModel tabModel : tabModels) {
            if (tabModel.getTabId() == v.getId()) {
                selectTab(tabModel);
            }
        }
    }

    private void selectTab(TabModel selected) {
        for (TabModel tabModel : tabModels) {
            // Every icon is reset on each call, so afterwards exactly one tab shows the selected
            // drawable.
            tabModel.getImageView().setImageResource(tabModel == selected
                    ? tabModel.getSelectedImageId() : tabModel.getUnselectedImageId());
        }
        // commit schedules the transaction rather than running it at once, so the new fragment's
        // views exist only after the main thread has processed it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, selected.getCurrentFragment()).commit();
    }
}
