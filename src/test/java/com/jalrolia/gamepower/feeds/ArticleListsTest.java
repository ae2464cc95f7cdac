/*
 * Opens three list screens through the app's router entry points and checks each one's content
 * from the backend. A JSON action with route code 6 opens a tab's article list. The
 * disclosure-list route opens a ranking whose single row, when tapped, starts the worth screen
 * with that article's id. A Base64-encoded route naming the topic-list activity with query
 * parameters opens a topic list that holds an article and a game. TestSupport.next picks up each
 * activity the router starts, and the h1600dp qualifier gives a tall screen so more rows exist as
 * child views.
 */
package com.jalrolia.gamepower.feeds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.game_article.ArticleListActivity;
import com.jalrolia.gamepower.module.gamecircle.DisclosureListActivity;
import com.jalrolia.gamepower.module.gamecircle.GameWorthActivity;
import com.jalrolia.gamepower.module.subject_list.SubjectListActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ArticleListsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    /** The list of a tab (route code 6), the disclosure ranking and an entrance's topic list, each from the server. */
    @Test
    public void listsFromTheirRoutes() {
        // The JSON carries the route code and its data; the title field becomes the screen title
        // checked just below.
        ActivityRouter.handleJsonAction(app, "{\"code\":6,\"data\":{\"tabId\":3,\"platform\":\"\",\"title\":\"资讯\"}}");
        Activity tab = TestSupport.next(null, ArticleListActivity.class);
        assertEquals("资讯", ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());
        TestSupport.waitFor("the tab's articles", () -> TestSupport.showsText(tab, "星港物语新手攻略：前十小时怎么玩")
                && TestSupport.showsText(tab, "像素赛道公布发售日"));

        ActivityRouter.openDisclosureList(tab);
        // next is given the launching activity here, while the calls made on the application pass
        // null.
        Activity ranking = TestSupport.next(tab, DisclosureListActivity.class);
        TestSupport.waitFor("disclosures", () -> TestSupport.showsText(ranking, "雾林猎人港服史低，值不值得入？"));
        // getData counts the bound items, not the laid-out rows, so exactly one disclosure came
        // from the server.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) ranking.findViewById(R.id.recyclerview)).getAdapter()).getData().size());
        ((RecyclerView) ranking.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.rl_content).performClick();
        // Robolectric records the started intent instead of launching it, so the check reads its
        // component and extras.
        Intent worth = shadowOf(ranking).getNextStartedActivity();
        assertEquals(GameWorthActivity.class.getName(), worth.getComponent().getClassName());
        assertEquals(5, worth.getIntExtra("game_article_id", 0));

        // The route is the activity's class name plus a query string, Base64-encoded without line
        // breaks; list_page_title becomes the screen title and list_page_id picks the topic.
        ActivityRouter.openEncodedRoute(app, android.util.Base64.encodeToString(
                "com.jalrolia.gamepower.module.subject_list.SubjectListActivity?list_page_type=1&list_page_id=2&list_page_title=新作".getBytes(), android.util.Base64.NO_WRAP));
        Activity topic = TestSupport.next(null, SubjectListActivity.class);
        assertEquals("新作", ((TextView) topic.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView topicList = topic.findViewById(R.id.rv_subject_list);
        // Both two data items and two child views are required, since the next lines read rows 0
        // and 1 by position.
        TestSupport.waitFor("the topic's article and game", () -> ((BaseQuickAdapter<?, ?>) topicList.getAdapter()).getData().size() == 2 && topicList.getChildCount() >= 2);
        // find matches a view whose text contains the string, so row 0, the article, returns its
        // full title, while row 1, the game, returns just the name.
        assertEquals("像素赛道公布发售日", TestSupport.find(topicList.getChildAt(0), "像素赛道").getText().toString());
        assertEquals("像素赛道", TestSupport.find(topicList.getChildAt(1), "像素赛道").getText().toString());
    }
}
