package com.jalrolia.gamepower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrolia.gamepower.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start: runs the app from its launcher (or a deep link) with the backend stand-in, as a
 * phone runs it, and prints each screen it reaches (activity, visible texts, a PNG screenshot).
 * Not a test: it runs only when asked for,
 * {@code mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * [-Dlink=<route>] [-Dtaps="<id or text>,..."] [-Dshots=<folder>]}.
 * A route is the data parameter of the VIEW intent SplashActivity reads: a plain route
 * ({@code <class>?k=v}, {@code brower?url=..}, {@code previewImage?data=..}) is Base64-encoded as
 * the app's links carry it; an encoded one is passed as it is. A tap is a view id name, a visible
 * text (a link inside a text too), or "back". Permission requests are granted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class AppStart {
    private static final int WIDTH = 1080;
    private static final int HEIGHT = 2340;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, ShadowActivity.PermissionsRequest> answered = new HashMap<>();
    private File shots;
    private int screenNumber;
    private int toasts;
    private boolean exited;
    private Activity printed;

    @Test
    public void start() throws Exception {
        TestSupport.startBackend();
        shots = new File(System.getProperty("shots", "target/screens"));
        shots.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        String link = System.getProperty("link", "");
        Intent intent;
        if (link.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("start: launcher intent " + intent);
        } else {
            String data = link.matches("[A-Za-z0-9+/]+=*") ? link : Base64.encodeToString(link.getBytes("UTF-8"), Base64.NO_WRAP);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("gamepower://open?data=" + Uri.encode(data)))
                    .setClassName(app, SplashActivity.class.getName());
            System.out.println("start: deep link " + intent.getData() + "  (route " + new String(Base64.decode(data, Base64.NO_WRAP), "UTF-8") + ")");
        }
        String taps = System.getProperty("taps", "");
        if (!taps.isEmpty()) {
            catchExit();
        }
        launch(intent);
        settle(3000);
        print("launch");
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            if (exited || stack.isEmpty()) {
                break;
            }
            tap(tap.trim());
            // a second back press comes quickly, as a user's does
            settle(tap.trim().equals("back") ? 500 : 2000);
            print("tap " + tap.trim());
        }
    }

    /** System.exit (the privacy dialog's refusal) ends the app, not the runner. */
    @SuppressWarnings("removal")
    private void catchExit() {
        try {
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(java.security.Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    if (!exited && Thread.currentThread().getName().contains("Main Thread")) {
                        exited = true;
                        throw new SecurityException("app exits: System.exit(" + status + ")");
                    }
                }
            });
        } catch (UnsupportedOperationException e) {
            System.out.println("(this JVM cannot catch System.exit: a tap that exits the app ends the run)");
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Starts an activity the way the system would: a running singleTask/clear-top target gets the intent anew. */
    private void launch(Intent intent) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("-> leaves the app (no activity of the app handles it): " + intent);
            return;
        }
        String name = info.activityInfo.name;
        boolean reuse = info.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || (intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0;
        for (int i = stack.size() - 1; reuse && i >= 0; i--) {
            if (stack.get(i).get().getClass().getName().equals(name) && !stack.get(i).get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                while (stack.size() > i + 1) {
                    ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                    above.get().finish();
                    above.pause().stop().destroy();
                }
                System.out.println("-> " + name.substring(name.lastIndexOf('.') + 1) + " again: " + intent);
                stack.get(i).newIntent(intent);
                if (!wasTop) {
                    stack.get(i).restart().start().resume();
                }
                return;
            }
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            Activity previous = top();
            if (previous != null) {
                stack.get(stack.size() - 1).pause();
            }
            System.out.println("-> starts " + name + " " + intent);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(controller);
            controller.setup();
            if (previous != null && !previous.isFinishing()) {
                stack.get(stack.indexOf(controller) - 1).stop();
            }
        } catch (ClassNotFoundException e) {
            System.out.println("-> no such activity: " + name);
        }
    }

    /** Lets the app run (its delays pass) while replies come in, following what it starts. */
    private void settle(long realMillis) {
        long end = System.currentTimeMillis() + realMillis;
        while (System.currentTimeMillis() < end && !stack.isEmpty()) {
            try {
                TestSupport.idleFor(100);
            } catch (SecurityException exit) {
                appExits(exit);
                return;
            }
            Activity top = top();
            if (top != null) {
                ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
                if (request != null && answered.get(top) != request) {
                    answered.put(top, request);
                    System.out.println("-> permission request " + String.join(", ", request.requestedPermissions) + ": granted");
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                    int[] results = new int[request.requestedPermissions.length];
                    top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                }
            }
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    continue;
                }
                if (top() != null && top() != printed) {
                    print("on the way");
                }
                launch(next);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    ActivityController<? extends Activity> gone = stack.remove(i);
                    gone.pause().stop().destroy();
                    System.out.println("-> " + a.getClass().getSimpleName() + " finished");
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().start().resume();
                    }
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        if (stack.isEmpty()) {
            exited = true;
            System.out.println("-> the app has no screen left (it exited)");
        }
    }

    private void appExits(SecurityException exit) {
        System.out.println("-> " + exit.getMessage());
        exited = true;
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).get().finish();
        }
    }

    private void tap(String what) {
        Activity activity = top();
        System.out.println();
        System.out.println("tap: " + what);
        try {
            if (what.equals("back")) {
                activity.onBackPressed();
                return;
            }
            View target = find(what);
            if (target == null) {
                System.out.println("   (nothing on the screen is called \"" + what + "\")");
                return;
            }
            if (target instanceof TextView && ((TextView) target).getText() instanceof Spanned) {
                Spanned text = (Spanned) ((TextView) target).getText();
                int at = text.toString().indexOf(what);
                ClickableSpan[] links = at < 0 ? new ClickableSpan[0] : text.getSpans(at, at + what.length(), ClickableSpan.class);
                if (links.length > 0 && !text.toString().equals(what)) {
                    links[0].onClick(target);
                    return;
                }
            }
            View v = target;
            while (v != null && !v.isClickable()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            (v != null ? v : target).performClick();
        } catch (SecurityException exit) {
            appExits(exit);
        }
    }

    /** A shown view by id name, else a shown TextView with that text (or holding it), in the front window. */
    private View find(String what) {
        List<View> roots = roots();
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(what, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> shown = new ArrayList<>();
        // a dialog takes the taps while it shows, as on a phone
        collect(roots.get(roots.size() - 1), shown);
        for (View v : shown) {
            if (id != 0 && v.getId() == id) {
                return v;
            }
        }
        for (View v : shown) {
            if (v instanceof TextView && what.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        for (View v : shown) {
            if (v instanceof TextView && ((TextView) v).getText().toString().contains(what)) {
                return v;
            }
        }
        return null;
    }

    /** The activity's window, then the dialogs shown over it. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(top().getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && activityOf(d.getContext()) == top()) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void collectAll(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void print(String how) {
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            List<View> toastViews = new ArrayList<>();
            List<String> toastTexts = new ArrayList<>();
            if (ShadowToast.getLatestToast().getView() != null) {
                collectAll(ShadowToast.getLatestToast().getView(), toastViews);
            }
            for (View v : toastViews) {
                if (v instanceof TextView) {
                    toastTexts.add(((TextView) v).getText().toString());
                }
            }
            System.out.println("toast: " + (toastTexts.isEmpty() ? ShadowToast.getTextOfLatestToast() : String.join(" ", toastTexts)));
        }
        Activity activity = top();
        if (activity == null) {
            return;
        }
        screenNumber++;
        printed = activity;
        List<View> roots = roots();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        List<String> texts = new ArrayList<>();
        for (int r = 0; r < roots.size(); r++) {
            View root = roots.get(r);
            if (r == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, WIDTH, HEIGHT);
            } else {
                canvas.drawColor(0x80000000);
            }
            canvas.save();
            canvas.translate((WIDTH - root.getWidth()) / 2f * (r == 0 ? 0 : 1), (HEIGHT - root.getHeight()) / 2f * (r == 0 ? 0 : 1));
            root.draw(canvas);
            canvas.restore();
            List<View> shown = new ArrayList<>();
            collect(root, shown);
            for (View v : shown) {
                if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                    texts.add(((TextView) v).getText().toString().replace('\n', ' '));
                }
            }
        }
        String name = activity.getClass().getSimpleName();
        File file = new File(shots, String.format("%02d-%s.png", screenNumber, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            System.out.println("(no screenshot: " + e + ")");
        }
        System.out.println();
        System.out.println("== screen " + screenNumber + " (" + how + "): " + activity.getClass().getName()
                + (roots.size() > 1 ? " with a dialog" : ""));
        System.out.println("   texts: " + String.join(" | ", texts));
        System.out.println("   shot:  " + file.getPath());
    }
}
