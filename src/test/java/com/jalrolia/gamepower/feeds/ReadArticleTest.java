package com.jalrolia.gamepower.feeds;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.game_article.GameArticleActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadArticleTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @Test
    public void articlePageShowsBodyAndComments() {
        Login.as(server, "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        ActivityRouter.openGameArticle(app, 2, 2);
        Intent intent = shadowOf(app).getNextStartedActivity();
        GameArticleActivity a = Robolectric.buildActivity(GameArticleActivity.class, intent).setup().get();
        TestSupport.waitUntil("article", () -> TestSupport.showsText(a, "写得很详细"));
        System.out.println("TEXTS " + TestSupport.visibleTexts(a));
    }
}
