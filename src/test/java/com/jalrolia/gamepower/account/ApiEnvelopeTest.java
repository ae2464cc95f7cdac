/*
 * Checks how ApiClient2 unwraps the {"code","msg","data"} envelope against a freshly seeded stub
 * backend. outcome subscribes exactly as presenters do and stores either the parsed data or the
 * error in one slot, so each test can inspect whichever arrived. A failure code must surface as a
 * DetailException carrying the server's message, while boolean endpoints turn the code into TRUE
 * or FALSE instead of an error.
 */
package com.jalrolia.gamepower.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.error.DetailException;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The reply envelope {"code","msg","data"} as ApiClient2 reads it for the app's observers. */
@RunWith(RobolectricTestRunner.class)
public class ApiEnvelopeTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    /** Subscribes as the presenters do (io, then the main thread) and waits for the outcome. */
    private static <T> Object outcome(Observable<T> call) {
        AtomicReference<Object> got = new AtomicReference<>();
        // observeOn main thread delivers only while the looper runs, which waitUntil does.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<T>() {
            @Override
            public void onSuccess(T t) {
                got.set(t);
            }

            @Override
            public void onError(Throwable e) {
                // Keeps the base class's error handling in the path, so the test sees what the
                // app's observers would.
                super.onError(e);
                got.set(e);
            }
        });
        TestSupport.waitUntil("the reply", () -> got.get() != null);
        return got.get();
    }

    @Test
    public void aFailureCodeReachesOnErrorWithTheServersMessage() {
        // No one is logged in, so the server answers with a failure code.
        Object failed = outcome(ApiClient2.getInstance().getUserInfo());
        assertTrue(String.valueOf(failed), failed instanceof DetailException);
        assertEquals("请先登录", ((DetailException) failed).getMessage());
        assertEquals("请先登录", TestSupport.lastToast());
    }

    @Test
    public void successDataIsParsedAndBooleanRepliesCarryTheCode() {
        Map<String, String> phone = new HashMap<>();
        phone.put("phone", "1380000000");
        // A ten-digit number is refused, yet the result is FALSE through onSuccess rather than an
        // error.
        assertEquals(Boolean.FALSE, outcome(ApiClient2.getInstance().sendVerifyCode(phone)));
        phone.put("phone", "13800000001");
        assertEquals(Boolean.TRUE, outcome(ApiClient2.getInstance().sendVerifyCode(phone)));

        // Logs in first so getUserInfo carries a token.
        Accounts.logout();
        TestSupport.login(server, "13800000001");
        UserInfoBean me = (UserInfoBean) outcome(ApiClient2.getInstance().getUserInfo());
        assertEquals("阿尔法玩家", me.getMember_nickname());
        // Platforms arrive as one comma-separated string.
        assertEquals("1,2,3", me.getPlatform());
        assertEquals(1, me.getWishnum());
    }
}
