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

    /** Hands the result the finished activity set back to the activity that started it. */
    static void back(Activity to, Activity from) {
        org.robolectric.shadows.ShadowActivity sf = shadowOf(from);
        org.robolectric.shadows.ShadowActivity.IntentForResult req = shadowOf(to).getNextStartedActivityForResult();
        shadowOf(to).receiveResult(req == null ? from.getIntent() : req.intent, sf.getResultCode(), sf.getResultIntent());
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
    public void home() {
        Login.as(server, "13800000001");
        com.jalrolia.gamepower.module.home.HomeActivity h = Robolectric.buildActivity(com.jalrolia.gamepower.module.home.HomeActivity.class).setup().get();
        await("tabs", () -> TestSupport.showsText(h, "圈子"));
        System.out.println(TestSupport.visibleTexts(h));
        click(h, "圈子");
        await("circles", () -> TestSupport.showsText(h, "我关注的"));
        TestSupport.idleFor(1000);
        System.out.println(TestSupport.visibleTexts(h));
    }

    @Test
    public void mypost() {
        Login.as(server, "13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startActivity(new Intent(host, com.jalrolia.gamepower.module.gamecircle.MyPostActivity.class));
        Activity a = next(host);
        await("posts", () -> TestSupport.showsText(a, "今天终于把港口升到五级了！"));
        System.out.println(TestSupport.visibleTexts(a));
    }

    @Test
    public void select() {
        Login.as(server, "13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.jalrolia.gamepower.bean.CircleBean c = new com.jalrolia.gamepower.bean.CircleBean();
        ActivityRouter.openCirclePublish(host, null, 0);
        Activity p = next(host);
        System.out.println(TestSupport.visibleTexts(p));
        ((android.widget.EditText) p.findViewById(R.id.edit_content)).setText("新帖子内容");
        p.findViewById(R.id.tv_right_btn).performClick();
        Activity s = next(p);
        await("circles", () -> TestSupport.showsText(s, "雾林猎人"));
        System.out.println(TestSupport.visibleTexts(s));
        s.findViewById(R.id.ll_search).performClick();
        Activity l = next(s);
        ((android.widget.EditText) l.findViewById(R.id.edit_search)).setText("独立");
        ((android.widget.EditText) l.findViewById(R.id.edit_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        await("found", () -> TestSupport.showsText(l, "独立游戏"));
        System.out.println(TestSupport.visibleTexts(l));
        click(l, "独立游戏");
        back(s, l);
        back(p, s);
        await("published", p::isFinishing);
        System.out.println(toast());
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
