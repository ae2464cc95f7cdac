/*
 * Walks the rating flow on game 101. A guest is sent to login; then a logged-in user posts a
 * scored review, edits it, deletes it, and finally marks the game as want-to-play. Every
 * GameRatingActivity is started from the same game page, and after each submit the test waits for
 * that page to reflect the change, so the steps depend on running in this order.
 */
package com.jalrolia.gamepower.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.game_rating.GameRatingActivity;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRatingTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @Test
    public void ratingNeedsLoginThenSubmitEditAndDeleteShowOnTheGamePage() {
        // Clearing the login state makes the page treat the visitor as a guest, so 去评价 must route
        // to LoginActivity instead of the rating page.
        UserManager.updateLoginState(null);
        GameProductActivity guestPage = Games.openGame(101, "星港物语");
        Games.tapText(guestPage, "去评价");
        assertEquals(LoginActivity.class.getName(), shadowOf(guestPage).getNextStartedActivity().getComponent().getClassName());

        // This user starts with no review on game 101, as the page's 去评价 button shows below.
        TestSupport.login(server, "13900000009");
        // A fresh page is opened after the login rather than reusing the guest page.
        GameProductActivity page = Games.openGame(101, "星港物语");
        Games.tapText(page, "去评价");
        GameRatingActivity rating = TestSupport.next(page, GameRatingActivity.class);
        assertTrue(TestSupport.showsText(rating, "发布"));
        // Four stars, set by tapping through the bar's own touch handling rather than directly.
        tapStar(rating.findViewById(R.id.srb_comment_star), 4);
        ((EditText) rating.findViewById(R.id.edit_content)).setText("港口经营很有意思");
        rating.findViewById(R.id.tv_right_btn).performClick();
        TestSupport.waitUntil("rated", () -> TestSupport.showsText(page, "已评价") && TestSupport.showsText(page, "港口经营很有意思"));

        // Once the game is rated, the same button reads 已评价 and reopens the rating page in edit
        // mode, whose title reads 修改.
        Games.tapText(page, "已评价");
        GameRatingActivity edit = TestSupport.next(page, GameRatingActivity.class);
        assertTrue(TestSupport.showsText(edit, "修改"));
        ((EditText) edit.findViewById(R.id.edit_content)).setText("后期内容也不错");
        edit.findViewById(R.id.tv_right_btn).performClick();
        TestSupport.waitUntil("edited", () -> TestSupport.showsText(page, "后期内容也不错"));

        Games.tapText(page, "已评价");
        GameRatingActivity remove = TestSupport.next(page, GameRatingActivity.class);
        // lin_remove deletes the review: the page falls back to 去评价 and drops the edited text.
        remove.findViewById(R.id.lin_remove).performClick();
        TestSupport.waitUntil("removed", () -> TestSupport.showsText(page, "去评价") && !TestSupport.showsText(page, "后期内容也不错"));

        // Want to play: a mark without a score.
        Games.tapText(page, "去评价");
        GameRatingActivity want = TestSupport.next(page, GameRatingActivity.class);
        want.findViewById(R.id.tv_wantto).performClick();
        want.findViewById(R.id.tv_right_btn).performClick();
        TestSupport.waitUntil("marked", () -> TestSupport.showsText(page, "已评价"));
        // The server stores the want-to-play mark as play status 1.
        assertEquals(1, Games.product(101).getMyReview().getPlayStatus());
    }

    private static void tapStar(View bar, int star) {
        // Aims at the centre of the chosen star, assuming five stars of equal width: on a 200 px
        // bar, star 4 gives 200 / 5 × 3.5 = 140.
        float x = bar.getWidth() / 5f * (star - 0.5f);
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point give the bar a complete tap there.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }
}
