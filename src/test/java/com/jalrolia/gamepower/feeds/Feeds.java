package com.jalrolia.gamepower.feeds;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.bean.LoginBean;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.UserManager;

import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the feeds tests. */
final class Feeds {
    private Feeds() {
    }

    /** Logs a seeded user in as LoginActivity does: code sent, phone login, UserManager.updateLoginState. */
    static LoginBean login(StubServer server, String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        ApiClient2.getInstance().sendVerifyCode(params).blockingFirst();
        List<String> log = server.log();
        String line = log.get(log.size() - 1);
        params.put("auth_code", line.replaceAll(".*verify code ", ""));
        LoginBean bean = ApiClient2.getInstance().loginByPhone(params).blockingFirst();
        UserManager.updateLoginState(bean);
        UserManager.saveUserInfo(ApiClient2.getInstance().getUserInfo().blockingFirst());
        return bean;
    }

    /**
     * The intent as the started activity receives it: the system hands over a parcelled copy, so
     * the extras are new objects rather than the caller's.
     */
    static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(Feeds.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /** Like TestSupport.waitUntil, letting the app's clock run meanwhile (refresh animations, delays). */
    static void waitFor(String what, BooleanSupplier condition) {
        TestSupport.waitUntil(what, () -> {
            TestSupport.idleFor(100);
            return condition.getAsBoolean();
        });
    }

    /** The text of the last toast (ToastUtil shows its own view). */
    static String lastToast() {
        if (ShadowToast.getLatestToast() == null) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Taps the shown child of the list (an item view) that holds the text; fails if none does. */
    static void clickItemWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no item shows " + text);
    }

    /** The shown TextView under root whose text contains the given text, or null. */
    static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
