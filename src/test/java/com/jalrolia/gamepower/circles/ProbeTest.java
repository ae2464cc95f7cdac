package com.jalrolia.gamepower.circles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1600dp")
public class ProbeTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void await(String what, java.util.function.BooleanSupplier c) {
        TestSupport.waitUntil(what, () -> {
            TestSupport.idleFor(50);
            return c.getAsBoolean();
        });
    }

    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : String.valueOf(((android.widget.TextView) t.getView().findViewById(R.id.tv_message)).getText());
    }

    static void click(Activity a, String text) {
        android.view.View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text);
        while (!v.isClickable() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
        v.performClick();
    }

    static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                android.view.View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void circlePage() {
        Login.as(server, "13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.openCircleDetail(host, 6);
        Activity d = next(host);
        await("post", () -> TestSupport.showsText(d, "星港物语"));
        d.findViewById(R.id.rl_circle).performClick();
        Activity a = next(d);
        TestSupport.idleFor(1000);
        await("x", () -> TestSupport.showsText(a, "船员好感度的隐藏事件整理"));
        System.out.println(TestSupport.visibleTexts(a));
    }

    @Test
    public void detail() {
        Login.as(server, "13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.openCircleDetail(host, 6);
        Activity a = next(host);
        TestSupport.idleFor(2000);
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(com.jalrolia.gamepower.R.id.recyclerview);
        try { await("comments", () -> rv.getAdapter().getItemCount() > 1); } catch (AssertionError e) { e.printStackTrace(); }
        System.out.println(TestSupport.visibleTexts(a));
        a.findViewById(R.id.ll_like).performClick();
        System.out.println(TestSupport.visibleTexts(a));
        a.findViewById(R.id.tv_game_article_comment_edit).performClick();
        android.widget.TextView input = a.findViewById(R.id.pop_write_comment).findViewById(R.id.at_write_comment);
        input.setText("船坞也升级了");
        a.findViewById(R.id.pop_write_comment).findViewById(R.id.tv_send).performClick();
        await("comment", () -> TestSupport.showsText(a, "船坞也升级了"));
        System.out.println(TestSupport.visibleTexts(a));
        click(a, "恭喜恭喜，五级仓库很好用。");
        android.widget.TextView reply = a.findViewById(R.id.pop_reply_comment).findViewById(R.id.at_write_comment);
        reply.setText("同喜");
        a.findViewById(R.id.pop_reply_comment).findViewById(R.id.tv_send).performClick();
        await("reply", () -> TestSupport.showsText(a, "同喜"));
        System.out.println(TestSupport.visibleTexts(a));
        a.findViewById(R.id.iv_more).performClick();
        TestSupport.idleFor(500);
        System.out.println(TestSupport.visibleTexts(a));
        click(a, "举报");
        await("report", () -> "举报成功，我们将尽快处理".equals(toast()));
        a.findViewById(R.id.iv_more).performClick();
        TestSupport.idleFor(500);
        click(a, "删除");
        await("delete", a::isFinishing);
        System.out.println(toast());
    }
}
