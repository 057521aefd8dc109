/*
 * Robolectric tests that drive the help tabs through MainActivity: toggling calculator sections,
 * following question and tool rows into SinglePageActivity, and sending a question to a local
 * ProductsServer. Each row click is checked by opened, which expects exactly one started activity,
 * a SinglePageActivity, and returns its intent. The question test stores the server's address as
 * HTTP_BASE_URL, so HttpGetRequest reaches the local server whatever host its url names. Because
 * the request runs on its own thread, the test waits for the question screen to finish.
 */
package com.lanvaro.xiaofeidaikuan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanvaro.xiaofeidaikuan.utils.SharedPreferencesTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ProductsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {
    /**
     * Each row is one section: the header view, its arrow icon and the panel the header opens.
     * Both the helper and mockhelper tabs use these ids.
     */
    private static final int[][] SECTIONS = {
            {R.id.fangdaijisuanqi, R.id.fangdaijisuanqi_icon, R.id.fangdaijisuanqi_value},
            {R.id.chedaijisuanqi, R.id.chedaijisuanqi_icon, R.id.chedaijisuanqi_value},
            {R.id.gerendaikuanjisuanqi, R.id.gerendaikuanjisuanqi_icon, R.id.gerendaikuanjisuanqi_value},
            {R.id.cunchujisuanqi, R.id.cunchujisuanqi_icon, R.id.cunchujisuanqi_value},
            {R.id.qitajisuanqi, R.id.qitajisuanqi_icon, R.id.qitajisuanqi_value}};
    /**
     * Tool rows found on both the newhelper and mockhelper tabs; each must open a page under
     * loanTools.
     */
    private static final int[] TOOLS = {R.id.anjiedankuan, R.id.gongjijindaikuan, R.id.zuhefangdai,
            R.id.shangyedaikuan, R.id.goufangnenglipinggu, R.id.fangwushuifei, R.id.fangdaidanbao,
            R.id.zhufanggongjijin};

    @Test
    public void calculatorHelpSectionsToggleEntriesOpenPagesBannerToasts() {
        MainActivity activity = Screens.startMain();
        Screens.tapTab(activity, R.id.tab_helper);
        for (int[] section : SECTIONS) {
            // Panels start hidden. A header click shows the panel and turns the arrow to up, and a
            // click on the arrow itself hides it again, so both views are tested as toggles.
            View panel = activity.findViewById(section[2]);
            ImageView arrow = (ImageView) activity.findViewById(section[1]);
            assertEquals(View.GONE, panel.getVisibility());
            activity.findViewById(section[0]).performClick();
            assertEquals(View.VISIBLE, panel.getVisibility());
            // getCreatedFromResId gives the drawable resource the ImageView now shows, since a
            // Drawable carries no resource id of its own.
            assertEquals(R.drawable.up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
            arrow.performClick();
            assertEquals(View.GONE, panel.getVisibility());
            assertEquals(R.drawable.down_icon, shadowOf(arrow.getDrawable()).getCreatedFromResId());
            // every entry of the section opens a page
            ViewGroup entries = (ViewGroup) panel;
            // The panel's direct children are its entries. opened consumes each click's intent, so
            // a later click cannot pass on a leftover one.
            for (int i = 0; i < entries.getChildCount(); i++) {
                entries.getChildAt(i).performClick();
                assertTrue(opened(activity).getStringExtra("url").startsWith("http://www.lender.example/loanTools/"));
            }
        }

        activity.findViewById(R.id.hotQuestion).performClick();
        Intent intent = opened(activity);
        assertEquals("http://www.lender.example/app/hotProblem.html", intent.getStringExtra("url"));
        // Starting the page from the captured intent checks that SinglePageActivity loads exactly
        // the url it was given.
        SinglePageActivity page = Screens.start(SinglePageActivity.class, intent);
        // The WebView is the content frame's only child, because SinglePageActivity sets it as its
        // whole content view.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://www.lender.example/app/hotProblem.html", shadowOf(webView).getLastLoadedUrl());

        activity.findViewById(R.id.zixun_banner).performClick();
        // The banner is expected to show the not-yet-open toast.
        assertEquals("暂未开启，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void questionsAndToolsOpenTheirPages() {
        MainActivity activity = Screens.startMain();
        Screens.tapTab(activity, R.id.tab_newhelper);
        ListView questions = (ListView) activity.findViewById(R.id.listView);
        // Ten questions. Position 3 is the fourth, whose page ends in 4.html, so page numbers run
        // one higher than positions.
        assertEquals(10, questions.getAdapter().getCount());
        // performItemClick with a null view still calls the list's item click listener with the
        // given position and id.
        questions.performItemClick(null, 3, 3);
        assertEquals("http://www.loans.example/app/problem/4.html", opened(activity).getStringExtra("url"));
        for (int tool : TOOLS) {
            activity.findViewById(tool).performClick();
            assertTrue(opened(activity).getStringExtra("url").startsWith("http://www.loans.example/loanTools/"));
        }
    }

    @Test
    public void toolHeaderRowsTogglePanelsAndToolRowsOpenPages() {
        MainActivity activity = Screens.startMain();
        Screens.tapTab(activity, R.id.tab_mockhelper);
        for (int[] section : SECTIONS) {
            View panel = activity.findViewById(section[2]);
            // On this tab the header alone toggles: a second click on it hides the panel again.
            activity.findViewById(section[0]).performClick();
            assertEquals(View.VISIBLE, panel.getVisibility());
            activity.findViewById(section[0]).performClick();
            assertEquals(View.GONE, panel.getVisibility());
        }
        for (int tool : TOOLS) {
            activity.findViewById(tool).performClick();
            assertTrue(opened(activity).getStringExtra("url").startsWith("http://www.loanapp.example/loanTools/"));
        }
        activity.findViewById(R.id.zixun_banner).performClick();
        assertEquals("暂未开启，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void questionListOpensPagesAndAddSendsATypedQuestion() throws Exception {
        // The server's port is read back and stored as the base URL before MainActivity starts, so
        // every request goes to this server.
        ProductsServer server = new ProductsServer(0);
        server.start();
        SharedPreferencesTools.getInstance(RuntimeEnvironment.getApplication()).saveStringValueForShared(
                SharedPreferencesTools.HTTP_BASE_URL, "http://127.0.0.1:" + server.getPort());
        try {
            MainActivity activity = Screens.startMain();
            Screens.tapTab(activity, R.id.tab_message);
            ((ListView) activity.findViewById(R.id.listView)).performItemClick(null, 9, 9);
            assertEquals("http://www.loanhelp.example/problem/10.html", opened(activity).getStringExtra("url"));

            activity.findViewById(R.id.addQuestion).performClick();
            final QuestionActivity question = Screens.start(QuestionActivity.class, shadowOf(activity).getNextStartedActivity());
            // With the field empty, sending only shows the enter-a-question toast and starts no
            // request.
            question.findViewById(R.id.sendQuestion).performClick();
            assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());

            ((EditText) question.findViewById(R.id.questionText)).setText("  逾期了怎么办？ ");
            question.findViewById(R.id.sendQuestion).performClick();
            // The send runs on HttpGetRequest's thread, so the test polls until the handler's
            // finish call marks the activity as finishing.
            Screens.waitUntil(new Screens.Condition() {
                @Override
                public boolean holds() {
                    return question.isFinishing();
                }
            });
            // The server received exactly one question, trimmed of its surrounding spaces.
            assertEquals("[逾期了怎么办？]", server.questions.toString());
            assertEquals("提问已发送", ShadowToast.getTextOfLatestToast());
        } finally {
            // The server is stopped even if an assertion fails.
            server.stop();
        }
    }

    /**
     * Takes the next started intent and asserts that none follows, so each click must start
     * exactly one SinglePageActivity.
     */
    private static Intent opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SinglePageActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        return intent;
    }
}
