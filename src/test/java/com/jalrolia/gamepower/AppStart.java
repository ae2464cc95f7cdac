/*
 * Drives the app under Robolectric as a scripted session. It starts the StubServer backend through
 * TestSupport and can register a gallery provider for picked files. It then launches the launcher
 * or deep-link intent and plays the comma-separated taps one by one, settling between steps and
 * printing the top screen after each. The stack list plays the system's task: launch builds and
 * adds controllers, and settle follows the starts recorded on the shadows and tears down finished
 * activities. When a finished activity was started for a result, settle hands that result to the
 * caller kept in forResult. Taps find their view in the front window (the activity or its last
 * shown dialog), and each print draws every window into a numbered PNG and lists the visible
 * texts.
 */
package com.jalrolia.gamepower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrolia.gamepower.module.splash.SplashActivity;
import com.jalrolia.gamepower.stub.server.StubServer;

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
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start: runs the app from its launcher (or a deep link) with the backend stand-in, as a
 * phone runs it, and prints each screen it reaches (activity, visible texts, a PNG screenshot).
 * Not a test: it runs only when asked for,
 * {@code mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * [-Dlink=<route>] [-Dtaps="<id or text>,..."] [-Dpick=<file>,...] [-Dpush=<extras JSON>] [-Dshots=<folder>]}.
 * A route is the data parameter of the VIEW intent SplashActivity reads: a plain route
 * ({@code <class>?k=v}, {@code brower?url=..}, {@code previewImage?data=..}) is Base64-encoded as
 * the app's links carry it; an encoded one is passed as it is. A tap is a view id name, a visible
 * text (a link inside a text too), an image button's word (its description), or "back"; {@code <id>=<text>} types, {@code enter:<id>} fires the
 * field's keyboard action, {@code sms:<id>} types the last login code the stand-in sent,
 * {@code item:<id>:<n>[:<id in the row>]} taps row n (from 1) of a list (or a view in it),
 * {@code scroll:<id or text>} scrolls the nearest scrolling view holding it a screen down,
 * {@code swipe:<id>[:<n>]} turns a pager to the next page (or page n), {@code touch:<id>:<x%>[:<y%>]}
 * touches a point of a view, {@code js:<method>[=<argument>]} calls the JS interface of the shown
 * web view (commas inside {} or [] do not split taps). Permission requests are granted; a
 * disabled control takes no tap; a finished activity hands its result to the one that started
 * it for one. The picture files of -Dpick are the phone's gallery (its MediaStore); -Dpush is
 * delivered as an opened notification after the launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class AppStart {
    /**
     * Screenshot size in pixels: the configured 360×780 dp at xxhdpi (3×) gives 1080×2340.
     */
    private static final int WIDTH = 1080;
    private static final int HEIGHT = 2340;

    /**
     * The activities the app holds, bottom first; top() is the last entry, and only launch, settle
     * and appExits add or remove entries.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The last permission request answered for each activity, so settle grants a request once even
     * though the shadow keeps returning it.
     */
    private final Map<Activity, ShadowActivity.PermissionsRequest> answered = new HashMap<>();
    /** An activity started for a result, and the one that started it. */
    private final Map<Activity, Activity> forResult = new HashMap<>();
    /**
     * The backend from TestSupport; act reads its log for the last login code sent.
     */
    private StubServer server;
    /**
     * Screenshot folder, from -Dshots or target/screens.
     */
    private File shots;
    /**
     * Counts printed screens and prefixes the PNG names with it.
     */
    private int screenNumber;
    /**
     * Toasts already reported; print reports a toast only when the shown count has grown past
     * this.
     */
    private int toasts;
    /**
     * Set once System.exit is caught or the stack runs empty; the tap loop then stops.
     */
    private boolean exited;
    /**
     * The activity of the last printed screen, so settle prints a screen it is leaving only if
     * print has not shown it yet.
     */
    private Activity printed;

    @Test
    public void start() throws Exception {
        server = TestSupport.startBackend();
        // Gallery.files is static, so it is cleared before the -Dpick paths are added; registering
        // the provider under the authority "media" makes the app's MediaStore queries reach it.
        if (!System.getProperty("pick", "").isEmpty()) {
            Gallery.files.clear();
            for (String file : System.getProperty("pick").split(",")) {
                Gallery.files.add(new File(file.trim()).getAbsoluteFile());
            }
            Robolectric.setupContentProvider(Gallery.class, "media");
        }
        shots = new File(System.getProperty("shots", "target/screens"));
        shots.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        String link = System.getProperty("link", "");
        Intent intent;
        if (link.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("start: launcher intent " + intent);
        } else {
            // A link of only Base64 characters with optional trailing '=' is taken as already
            // encoded, and anything else (a route with '?' or ':') is encoded without line breaks;
            // the test looks only at characters, so a route of letters alone is passed unchanged.
            String data = link.matches("[A-Za-z0-9+/]+=*") ? link : Base64.encodeToString(link.getBytes("UTF-8"), Base64.NO_WRAP);
            // Uri.encode escapes the '+', '/' and '=' of the Base64 text, so the query parameter
            // decodes back to it.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("gamepower://open?data=" + Uri.encode(data)))
                    .setClassName(app, SplashActivity.class.getName());
            // The data is decoded again only to print the route it carries.
            System.out.println("start: deep link " + intent.getData() + "  (route " + new String(Base64.decode(data, Base64.NO_WRAP), "UTF-8") + ")");
        }
        String taps = System.getProperty("taps", "");
        // Without taps the exit guard is not installed, so an exit during launch is not caught.
        if (!taps.isEmpty()) {
            catchExit();
        }
        launch(intent, null);
        // Three seconds of real time in which settle advances the app and follows whatever it
        // starts.
        settle(3000);
        print("launch");
        String push = System.getProperty("push", "");
        if (!push.isEmpty()) {
            System.out.println("push: notification opened, extras " + push);
            // A notification-opened broadcast whose category is the package name, carrying the
            // -Dpush JSON as its extra, the form in which the push library announces an opened
            // notification.
            app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                    .putExtra("cn.jpush.android.EXTRA", push));
            settle(3000);
            print("push");
        }
        for (String tap : split(taps)) {
            // Stops once the app has exited or holds no screen; the remaining taps are not played.
            if (exited || stack.isEmpty()) {
                break;
            }
            tap(tap.trim());
            // a second back press comes quickly, as a user's does
            settle(tap.trim().equals("back") ? 500 : 2000);
            print("tap " + tap.trim());
        }
    }

    /** The taps: split at commas outside {} and []. */
    private static List<String> split(String taps) {
        List<String> out = new ArrayList<>();
        // Depth counts open brackets without telling '{' from '['. For example "a,{x,[y]},b" gives
        // a, {x,[y]} and b. An empty string gives an empty list, and a trailing comma adds no
        // empty tap.
        int depth = 0;
        int from = 0;
        for (int i = 0; i < taps.length(); i++) {
            char c = taps.charAt(i);
            depth += c == '{' || c == '[' ? 1 : c == '}' || c == ']' ? -1 : 0;
            if (c == ',' && depth == 0) {
                out.add(taps.substring(from, i));
                from = i + 1;
            }
        }
        if (from < taps.length()) {
            out.add(taps.substring(from));
        }
        return out;
    }

    /** System.exit (the privacy dialog's refusal) ends the app, not the runner. */
    @SuppressWarnings("removal")
    private void catchExit() {
        try {
            // The security manager allows every permission check but stops System.exit with a
            // SecurityException, which settle and tap catch and hand to appExits.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(java.security.Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    // Only the first exit from the Robolectric main thread is stopped; once exited
                    // is set, or from another thread, System.exit goes through and ends the JVM.
                    if (!exited && Thread.currentThread().getName().contains("Main Thread")) {
                        exited = true;
                        throw new SecurityException("app exits: System.exit(" + status + ")");
                    }
                }
            });
        } catch (UnsupportedOperationException e) {
            // Newer JVMs refuse setSecurityManager unless it was allowed at startup, and they
            // throw UnsupportedOperationException.
            System.out.println("(this JVM cannot catch System.exit: a tap that exits the app ends the run)");
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Starts an activity the way the system would: a running singleTask/clear-top target gets the intent anew. */
    private void launch(Intent intent, Activity forResultOf) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // MATCH_DEFAULT_ONLY resolves an implicit intent as startActivity would; an intent that no
        // activity of this package handles is only printed.
        ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("-> leaves the app (no activity of the app handles it): " + intent);
            return;
        }
        String name = info.activityInfo.name;
        // Reuse applies to a singleTask target or to an intent with CLEAR_TOP or SINGLE_TOP; with
        // either flag any running instance in the stack can be reused, not only the top one.
        boolean reuse = info.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || (intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0;
        // Searches from the top, so the highest running instance is taken; each activity above it
        // is finished and destroyed, as clear-top does, and the instance then gets onNewIntent.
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
                // An instance that sat below others had been stopped, so it is restarted, started
                // and resumed; the former top only receives the new intent.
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
            // The current top is paused before the new activity is created and stopped only after
            // the new one is set up, the order the platform uses.
            if (previous != null) {
                stack.get(stack.size() - 1).pause();
            }
            System.out.println("-> starts " + name + " " + intent);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(controller);
            // Recorded before setup, so an activity that finishes during its own onCreate still
            // finds its caller in settle.
            if (forResultOf != null) {
                forResult.put(controller.get(), forResultOf);
            }
            controller.setup();
            // A previous activity that finished meanwhile is not stopped here, because settle
            // tears it down.
            if (previous != null && !previous.isFinishing()) {
                stack.get(stack.indexOf(controller) - 1).stop();
            }
        } catch (ClassNotFoundException e) {
            System.out.println("-> no such activity: " + name);
        }
    }

    /** Lets the app run (its delays pass) while replies come in, following what it starts. */
    private void settle(long realMillis) {
        // Runs in real time. Each round advances the app by 100 ms through TestSupport.idleFor and
        // then answers permission requests and follows starts and finishes. It then sleeps 20 ms
        // so that work on other threads can progress.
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
                // The shadow keeps returning its last request, so identity against answered
                // decides whether this one is new. Each requested permission is granted, and the
                // activity is told so with an all-zero result array, zero being
                // PERMISSION_GRANTED.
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
                // The top's for-result record counts only when it holds this very Intent object
                // with a request code of 0 or more; the current top then becomes the caller that
                // gets the result.
                ShadowActivity.IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
                // The start recorded for a permission request is skipped, because the request is
                // answered through getLastRequestedPermission instead.
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    continue;
                }
                // The screen being left is printed first unless print already showed it, so a
                // screen that starts another at once still appears in the output.
                if (top() != null && top() != printed) {
                    print("on the way");
                }
                launch(next, started != null && started.intent == next && started.requestCode >= 0 ? top() : null);
            }
            // Walks from the top down, so removing index i leaves the indices still to visit
            // unchanged.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing()) {
                    // A finished top is destroyed and the activity below is restarted and started,
                    // then given any result, and only then resumed, as onActivityResult comes
                    // before onResume on the platform.
                    boolean wasTop = i == stack.size() - 1;
                    ActivityController<? extends Activity> gone = stack.remove(i);
                    gone.pause().stop().destroy();
                    System.out.println("-> " + a.getClass().getSimpleName() + " finished");
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().start();
                    }
                    // The entry is dropped whether or not its caller is still open; no caller, or
                    // a finishing one, means no result is delivered.
                    Activity caller = forResult.remove(a);
                    for (ActivityController<? extends Activity> c : stack) {
                        if (c.get() == caller && !c.get().isFinishing()) {
                            System.out.println("-> result " + shadowOf(a).getResultCode() + " " + shadowOf(a).getResultIntent()
                                    + " to " + c.get().getClass().getSimpleName());
                            shadowOf(c.get()).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                        }
                    }
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).resume();
                    }
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        // Reached when the time is up or the last activity has finished; appExits returns earlier
        // and reports on its own.
        if (stack.isEmpty()) {
            exited = true;
            System.out.println("-> the app has no screen left (it exited)");
        }
    }

    /**
     * Marks the run as ended and finishes each held activity from the top; they leave the stack
     * without being destroyed.
     */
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
                // The top activity handles back itself; any finish it causes is handled by the
                // next settle.
                activity.onBackPressed();
                return;
            }
            String[] parts = what.split(":", 2);
            // An '=' after the first character means typing (as in "name=abc"); js: calls are
            // excluded because their argument may contain '='.
            boolean typed = !what.startsWith("js:") && what.indexOf('=') > 0;
            // Otherwise a known word before the first ':' selects an action; any other text, even
            // one containing ':', is looked up as a view.
            if (typed || (parts.length == 2 && parts[0].matches("enter|sms|item|scroll|swipe|touch|js"))) {
                act(typed ? "type" : parts[0], typed ? what : parts[1]);
                return;
            }
            View target = find(what);
            if (target == null) {
                System.out.println("   (nothing on the screen is called \"" + what + "\")");
                return;
            }
            // Tapping words inside a TextView with spans fires the first ClickableSpan that covers
            // their first occurrence, unless the tap names the whole text, which is clicked as a
            // view instead.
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
            // Climbs to the nearest clickable ancestor, as a touch on a label inside a row is
            // taken by the row; if no ancestor is clickable, the found view itself gets the click.
            while (v != null && !v.isClickable()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (!(v != null ? v : target).isEnabled()) {
                System.out.println("   (disabled: the tap does nothing)");
                return;
            }
            (v != null ? v : target).performClick();
        } catch (SecurityException exit) {
            appExits(exit);
        }
    }

    /** What a user does besides tapping: types, fires the keyboard action, handles lists, pagers, points and web pages. */
    private void act(String how, String what) {
        // type splits once at '=', so the text may itself contain '='. The other actions split at
        // ':' into at most four parts; for example, item with "list:3:title" gives the id list,
        // row 3 and the view title inside it. js keeps the whole string.
        String[] args = how.equals("js") ? new String[]{what} : what.split(how.equals("type") ? "=" : ":", how.equals("type") ? 2 : 4);
        if (how.equals("js")) {
            callScript(what);
            return;
        }
        View view = find(args[0]);
        if (view == null) {
            System.out.println("   (nothing on the screen is called \"" + args[0] + "\")");
        } else if ((how.equals("type") || how.equals("sms")) && view instanceof TextView) {
            // sms brings no text, so the server log is searched from its newest line for "verify
            // code " and the rest of that line is typed; a text given with type skips the search.
            String text = args.length > 1 ? args[1] : null;
            List<String> log = server.log();
            for (int i = log.size() - 1; text == null && i >= 0; i--) {
                text = log.get(i).contains("verify code ") ? log.get(i).replaceAll(".*verify code ", "") : null;
            }
            if (text == null) {
                System.out.println("   (no login code was sent)");
                return;
            }
            // The field gets focus first, as a user's tap into it would give it, and the caret is
            // then put after the text.
            view.requestFocus();
            ((TextView) view).setText(text);
            if (view instanceof EditText) {
                ((EditText) view).setSelection(text.length());
            }
        } else if (how.equals("enter") && view instanceof TextView) {
            // The field's own IME action; an unspecified one becomes DONE, so the listener always
            // gets a definite action.
            int action = ((TextView) view).getImeOptions() & EditorInfo.IME_MASK_ACTION;
            ((TextView) view).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        } else if (how.equals("item") && view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            int n = Integer.parseInt(args[1]) - 1;
            // Scrolls and then measures and lays out synchronously at the current size, so the
            // row's holder exists now rather than after the next frame; a row still not bound
            // gives null.
            list.scrollToPosition(n);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(n);
            // The optional third part names a view inside the row, which is clicked instead of the
            // row when found.
            View part = row == null || args.length < 3 ? null : row.itemView.findViewById(RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier(args[2], "id", RuntimeEnvironment.getApplication().getPackageName()));
            if (row == null) {
                System.out.println("   (the list has no row " + args[1] + ")");
            } else {
                (part != null ? part : row.itemView).performClick();
            }
        } else if (how.equals("item") && view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            int n = Integer.parseInt(args[1]) - 1;
            list.setSelection(n);
            // The child index is the position minus the first visible one; a row that is not laid
            // out gives null, and the item click still runs with that null view.
            View row = list.getChildAt(n - list.getFirstVisiblePosition());
            list.performItemClick(row, n, list.getItemIdAtPosition(n));
        } else if (how.equals("scroll")) {
            View scroller = view;
            // Walks up from the found view to the first ancestor that can still scroll down and
            // scrolls it by its own height, one screenful.
            while (scroller.getParent() instanceof View && !scroller.canScrollVertically(1)) {
                scroller = (View) scroller.getParent();
            }
            if (scroller.canScrollVertically(1)) {
                scroller.scrollBy(0, scroller.getHeight());
            } else {
                System.out.println("   (nothing there scrolls further)");
            }
        } else if (how.equals("swipe") && view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            // A number picks page n counted from 1; without it the pager moves to the next page,
            // e.g. from page 0 to 1.
            pager.setCurrentItem(args.length > 1 ? Integer.parseInt(args[1]) - 1 : pager.getCurrentItem() + 1);
        } else if (how.equals("swipe") && view instanceof ViewPager2) {
            ViewPager2 pager = (ViewPager2) view;
            pager.setCurrentItem(args.length > 1 ? Integer.parseInt(args[1]) - 1 : pager.getCurrentItem() + 1);
        } else if (how.equals("touch")) {
            // Percentages of the view's size: touch:v:25%:10% on a 400×200 view touches (100, 20),
            // and y defaults to the middle; the '%' sign is optional.
            float x = view.getWidth() * Float.parseFloat(args[1].replace("%", "")) / 100f;
            float y = args.length > 2 ? view.getHeight() * Float.parseFloat(args[2].replace("%", "")) / 100f : view.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            // A down and an up at the same point, 50 ms apart and dispatched straight to the view,
            // make the tap its touch handling sees.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        } else {
            // Reached when the view is the wrong kind for the action, such as item on a view that
            // is no list.
            System.out.println("   (" + args[0] + " takes no " + how + ")");
        }
    }

    /** Plays the web page's part: calls a method of the JS interface objects of the shown web view. */
    private void callScript(String call) {
        // "method=argument" calls a one-parameter method and "method" alone one without
        // parameters; arguments are always passed as strings.
        String[] args = call.split("=", 2);
        List<View> all = new ArrayList<>();
        // The front window is searched with hidden views included, and web views that are not
        // shown are then skipped.
        collectAll(roots().get(roots().size() - 1), all);
        for (View v : all) {
            if (!(v instanceof WebView) || !v.isShown()) {
                continue;
            }
            try {
                // The objects given to addJavascriptInterface are read from the shadow's
                // javascriptInterfaces field by reflection; getDeclaredField looks only in the
                // exact shadow class.
                Field f = shadowOf((WebView) v).getClass().getDeclaredField("javascriptInterfaces");
                f.setAccessible(true);
                for (Object bridge : ((Map<?, ?>) f.get(shadowOf((WebView) v))).values()) {
                    // getMethods returns public methods, inherited ones included; the first with a
                    // matching name and parameter count is invoked.
                    for (Method m : bridge.getClass().getMethods()) {
                        if (m.getName().equals(args[0]) && m.getParameterCount() == args.length - 1) {
                            System.out.println("   (" + bridge.getClass().getSimpleName() + "." + args[0] + " called)");
                            m.invoke(bridge, (Object[]) java.util.Arrays.copyOfRange(args, 1, args.length));
                            return;
                        }
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        System.out.println("   (no web view shown here takes " + args[0] + ")");
    }

    /** A shown view by id name, else a shown TextView with that text (or holding it), in the front window. */
    private View find(String what) {
        List<View> roots = roots();
        // Gives 0 when the app's resources hold no id of that name, which turns off the id search.
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(what, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> shown = new ArrayList<>();
        // a dialog takes the taps while it shows, as on a phone
        collect(roots.get(roots.size() - 1), shown);
        // by id the topmost, as a touch finds it (a popup's button over the page's own)
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (id != 0 && shown.get(i).getId() == id) {
                return shown.get(i);
            }
        }
        // Exact match: the whole text of a TextView, or the content description of any other view
        // (an image button's word).
        for (View v : shown) {
            if (v instanceof TextView ? what.equals(((TextView) v).getText().toString()) : what.contentEquals(String.valueOf(v.getContentDescription()))) {
                return v;
            }
        }
        // Last resort: the first TextView whose text contains the words, in tree order from the
        // top of the window.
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
        // Entry 0 is the activity's decor view; find and callScript use the last entry, so a
        // dialog of this activity that is shown last takes the taps.
        roots.add(top().getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs whose context unwraps to the top activity count, so dialogs of
            // activities further down are left out.
            if (d.isShowing() && d.getWindow() != null && activityOf(d.getContext()) == top()) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static Activity activityOf(android.content.Context context) {
        // Unwraps ContextWrappers, such as a dialog's themed context, until an Activity is found;
        // a chain that ends elsewhere gives null.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static void collect(View view, List<View> out) {
        // A view that is not VISIBLE or has no part on screen is skipped together with its
        // children, so find and print see only what is shown.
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
        // Keeps every view whatever its visibility; used for web views and for a toast's views.
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The phone's gallery as the picture picker reads it: the MediaStore rows of the -Dpick files. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; start fills the list
         * before registering it.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Without a projection, four basic MediaStore columns are returned.
            String[] columns = projection != null ? projection : new String[]{"_id", "_data", "mime_type", "_display_name"};
            MatrixCursor cursor = new MatrixCursor(columns);
            // a page: "... limit <n> offset <m>"; thumbnails are made by the picker itself
            String[] page = sortOrder != null && sortOrder.matches(".*limit \\d+ offset \\d+")
                    ? sortOrder.replaceAll(".*limit (\\d+) offset (\\d+)", "$1 $2").split(" ") : new String[]{"" + files.size(), "0"};
            // A thumbnails URI starts past the last file, so it yields an empty cursor.
            int from = uri.getPath().contains("thumbnails") ? files.size() : Integer.parseInt(page[1]);
            for (int i = from; i < Math.min(files.size(), from + Integer.parseInt(page[0])); i++) {
                File file = files.get(i);
                android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
                // inJustDecodeBounds reads only the image size, not its pixels; an unreadable file
                // is reported and its row is still added.
                size.inJustDecodeBounds = true;
                try (java.io.InputStream in = new java.io.FileInputStream(file)) {
                    android.graphics.BitmapFactory.decodeStream(in, null, size);
                } catch (java.io.IOException e) {
                    System.out.println("(the gallery cannot read " + file + ": " + e + ")");
                }
                Map<String, Object> row = new HashMap<>();
                // _id counts from 1, so row i+1 is files.get(i); openFile reverses this from the
                // last path segment, so .../media/3 opens the third file.
                row.put("_id", (long) i + 1);
                row.put("_data", file.getPath());
                row.put("mime_type", file.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
                row.put("width", size.outWidth);
                row.put("height", size.outHeight);
                row.put("duration", 0L);
                row.put("_size", file.length());
                row.put("_display_name", file.getName());
                row.put("bucket_id", 1L);
                row.put("bucket_display_name", "Camera");
                row.put("date_added", file.lastModified() / 1000);
                // The total number of files, which answers a COUNT(...) column.
                row.put("count", files.size());
                Object[] values = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    // A column named COUNT(…) is read as count, and any column with no entry here
                    // gets null.
                    values[c] = row.get(columns[c].replaceAll("^COUNT\\(.*", "count"));
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, android.os.Bundle args, android.os.CancellationSignal cancel) {
            // The SQL limit argument, which may hold "n offset m", is put into the same sort-order
            // form; a plain limit without an offset does not match and yields all files.
            String limit = args == null ? null : args.getString("android:query-arg-sql-limit");
            return query(uri, projection, null, null, limit == null ? null : "limit " + limit);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The last path segment is the 1-based _id given in query.
            return ParcelFileDescriptor.open(files.get(Integer.parseInt(uri.getLastPathSegment()) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private void print(String how) {
        // Only the latest toast since the last print is printed; its text comes from its custom
        // view's TextViews, or else from the shadow's text.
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
            // Only the activity window is measured and laid out to the full screen. Each dialog
            // window keeps its own size and is drawn centred over a half-transparent black layer,
            // so a 900 px wide dialog is shifted right by 90 px.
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
            // Texts come from shown views only, in tree order and one window after another; empty
            // TextViews are skipped.
            for (View v : shown) {
                if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                    texts.add(((TextView) v).getText().toString().replace('\n', ' '));
                } else if (!(v instanceof TextView) && v.getContentDescription() != null) {
                    // an image button's word
                    texts.add("[" + v.getContentDescription() + "]");
                }
            }
        }
        String name = activity.getClass().getSimpleName();
        // Two-digit screen number and simple class name: screen 7 of SplashActivity becomes
        // 07-SplashActivity.png.
        File file = new File(shots, String.format("%02d-%s.png", screenNumber, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A failed write is only reported, and the text listing below is printed anyway.
            System.out.println("(no screenshot: " + e + ")");
        }
        System.out.println();
        System.out.println("== screen " + screenNumber + " (" + how + "): " + activity.getClass().getName()
                + (roots.size() > 1 ? " with a dialog" : ""));
        System.out.println("   texts: " + String.join(" | ", texts));
        System.out.println("   shot:  " + file.getPath());
    }
}
