package com.jalrolia.gamepower.circles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

    @Test
    public void detail() {
        Login.as(server, "13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.openCircleDetail(host, 6);
        Activity a = next(host);
        TestSupport.idleFor(2000);
        TestSupport.idleFor(1000);
        System.out.println(TestSupport.visibleTexts(a));
    }
}
