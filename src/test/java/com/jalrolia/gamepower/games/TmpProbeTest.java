package com.jalrolia.gamepower.games;

import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TmpProbeTest {
    @Test
    public void probe() throws Exception {
        StubServer server = TestSupport.startBackend();
        Games.login(server, "13800000001");
        GameProductActivity page = Games.openGame(101, "星港物语");
        Object vri0 = page.getWindow().getDecorView().getParent();
        java.lang.reflect.Field fv = vri0.getClass().getDeclaredField("mAppVisible"); fv.setAccessible(true);
        System.out.println("DBG9 before tap visible=" + fv.get(vri0) + " state=" + page.getLifecycle().getCurrentState());
        Games.tapText(page, "文章");
        System.out.println("DBG9 after tap visible=" + fv.get(vri0));
        TestSupport.idleFor(1000);
        try { TestSupport.waitUntil("x", () -> TestSupport.showsText(page, "首个大型更新")); } catch (AssertionError e) { System.out.println("DBG1 fail"); }
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.jalrolia.gamepower.module.game_article.AboutArticleListFragment) {
                androidx.recyclerview.widget.RecyclerView rv = f.getView().findViewById(com.jalrolia.gamepower.R.id.recyclerview);
                TestSupport.idleFor(500);
                System.out.println("DBG4 lm=" + rv.getLayoutManager() + " layoutReq=" + rv.isLayoutRequested() + " attached=" + rv.isAttachedToWindow() + " w=" + rv.getWidth());
                for (android.view.ViewParent v = rv; v instanceof android.view.View; v = v.getParent()) System.out.println("DBG6 " + v.getClass().getSimpleName() + " req=" + ((android.view.View) v).isLayoutRequested());
                Object vri = page.getWindow().getDecorView().getParent();
                java.lang.reflect.Field f1 = vri.getClass().getDeclaredField("mTraversalScheduled"); f1.setAccessible(true);
                for (String fn : new String[]{"mLayoutRequested", "mIsInTraversal", "mStopped", "mAppVisible", "mHandlingLayoutInLayoutRequest", "mInLayout", "mFirst"}) { try { java.lang.reflect.Field ff = vri.getClass().getDeclaredField(fn); ff.setAccessible(true); System.out.println("DBG8 " + fn + "=" + ff.get(vri)); } catch (Exception ex) { System.out.println("DBG8 " + fn + " ?"); } }
                System.out.println("DBG7 " + vri.getClass().getName() + " scheduled=" + f1.get(vri) + " looperIdle=" + org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).isIdle() + " next=" + org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime());
                fv.set(vri0, true);
                page.getWindow().getDecorView().requestLayout();
                TestSupport.idleFor(100);
                System.out.println("DBG10 children after visible " + rv.getChildCount() + " shows=" + TestSupport.showsText(page, "首个大型更新"));
                rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1400, android.view.View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 400, 1400);
                System.out.println("DBG5 children " + rv.getChildCount());
                System.out.println("DBG3 types " + rv.getAdapter().getItemViewType(0) + " n=" + rv.getAdapter().getItemCount());
                System.out.println("DBG2 visible=" + f.getUserVisibleHint() + " resumed=" + f.isResumed() + " count=" + ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() + " children=" + rv.getChildCount() + " h=" + rv.getHeight() + " shown=" + f.getView().isShown());
            }
        }
        GameProductActivity p2 = Games.openGame(102, "星港物语");
        Games.tapText(p2, "奖杯");
        TestSupport.idleFor(1000);
        try { TestSupport.waitUntil("y", () -> TestSupport.showsText(p2, "XXXX")); } catch (AssertionError e) { System.out.println("DBG " + TestSupport.visibleTexts(p2)); }
    }
}
