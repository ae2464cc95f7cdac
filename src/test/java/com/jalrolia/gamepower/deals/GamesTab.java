package com.jalrolia.gamepower.deals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.home.GameHomeFragment;
import com.jalrolia.gamepower.module.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** The games tab as a user reaches it: the home screen, then the bottom tab "games" (index 1). */
final class GamesTab {
    private GamesTab() {
    }

    static HomeActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        home.findViewById(R.id.ll_discount).performClick();
        TestSupport.idleFor(500);
        return home;
    }

    /** The shown page of the class under the fragment manager (pagers mark theirs visible to the user). */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (!f.getUserVisibleHint() || f.getView() == null || !f.getView().isShown()) continue;
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static <T extends Fragment> T waitForPage(HomeActivity home, Class<T> type) {
        TestSupport.waitUntil(type.getSimpleName(), () -> find(home.getSupportFragmentManager(), type) != null);
        return find(home.getSupportFragmentManager(), type);
    }

    /** Shows one of the games tab's pages by tapping its title in the tab strip. */
    static void showPage(HomeActivity home, String title) {
        tap(waitForPage(home, GameHomeFragment.class).getView().findViewById(R.id.tab_smart), title);
    }

    /** Taps a shown text as a finger does: the touch goes to the nearest clickable view holding it. */
    static void tap(View root, String text) {
        TestSupport.idleFor(1000);  // lets running refresh animations end, as a user's pause does
        View v = text(root, text);
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        TestSupport.idleFor(300);
    }

    static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The rows a list holds, each told by the given label. */
    static <T> List<String> rows(RecyclerView list, Function<T, String> label) {
        List<String> out = new ArrayList<>();
        @SuppressWarnings("unchecked") List<T> data = ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
        for (T item : data) out.add(label.apply(item));
        return out;
    }

    /** Taps a view of a list's row, bringing the row on screen first. */
    static void tapRow(RecyclerView list, int position, int viewId) {
        TestSupport.idleFor(1000);
        int at = position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(at);
        TestSupport.idleFor(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
        View v = holder.itemView.findViewById(viewId);
        (v != null ? v : holder.itemView).performClick();
        TestSupport.idleFor(300);
    }

    /** The text a view of a shown row holds. */
    static String rowText(RecyclerView list, int position, int viewId) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
        return holder == null ? null : ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    static Intent nextStarted(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }
}
