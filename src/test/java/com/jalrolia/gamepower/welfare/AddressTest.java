/*
 * Drives one logged-in user through shipping a physical supply. Tapping the supply's row in the
 * supply list opens the address form, which arrives prefilled with a saved address. A short phone
 * number is refused by toast, a region is then picked from a dialog, and confirming closes the
 * form and opens the dispatch list. That list's row leads to the logistics detail, which must show
 * the new region and phone. Each screen's content comes from the stub backend and is polled for
 * with TestSupport.waitUntil.
 */
package com.jalrolia.gamepower.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestSupport;
import com.jalrolia.gamepower.module.mine.DispatchListActivity;
import com.jalrolia.gamepower.module.mine.LogisticsDetailActivity;
import com.jalrolia.gamepower.module.mine.MineSupplyListActivity;
import com.jalrolia.gamepower.module.mine.ReceiveAddressActivity;
import com.jalrolia.gamepower.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Backend for this test; it is started in setUp before login and before any screen is built.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Steps.backend();
        // Login is given the server, so it can only follow the backend's start.
        TestSupport.login(server, "13800000001");
    }

    /**
     * Returns the attached list child whose tv_title text equals text exactly. Only children
     * currently laid out are scanned, so a row scrolled out of view is not found and the test
     * fails with an AssertionError naming the text.
     */
    static View rowWith(RecyclerView list, String text) {
        for (int k = 0; k < list.getChildCount(); k++) {
            TextView title = list.getChildAt(k).findViewById(R.id.tv_title);
            // Rows without a tv_title view are skipped. contentEquals compares the wanted String
            // with the CharSequence from getText without converting it first.
            if (title != null && text.contentEquals(title.getText())) return list.getChildAt(k);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void shipASupplyToANewAddressAndTrackIt() {
        MineSupplyListActivity list = Robolectric.buildActivity(MineSupplyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineSupplyListActivity.class)).setup().get();
        // Lets the list's first load run before polling starts for the supply row.
        TestSupport.idleFor(1000);
        TestSupport.waitUntil("my supplies", () -> TestSupport.showsText(list, "船员徽章 实物"));
        rowWith(list.findViewById(R.id.recyclerview), "船员徽章 实物").performClick();

        ReceiveAddressActivity form = TestSupport.next(list, ReceiveAddressActivity.class);
        EditText country = form.findViewById(R.id.edt_country);
        // The form is prefilled from the saved address, so wait until the region field shows it
        // before editing.
        TestSupport.waitUntil("saved address", () -> "广东省 深圳市 南山区".contentEquals(country.getText()));
        EditText phone = form.findViewById(R.id.edt_phone);
        // A seven-digit number fails the form's phone check, so confirming only raises the toast
        // and the form stays open.
        phone.setText("1380000");
        form.findViewById(R.id.tv_affirm).performClick();
        assertEquals("请填写正确的电话号码", TestSupport.lastToast());

        TestSupport.idleFor(100);
        // Tapping the region field opens a picker dialog. Its positive button accepts the dialog's
        // current selection, which replaces the region with the value asserted below.
        country.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleFor(100);
        assertEquals("北京市 北京市 朝阳区", country.getText().toString());
        phone.setText("13900000009");
        TestSupport.idleFor(100);
        form.findViewById(R.id.tv_affirm).performClick();
        // The form finishing is the only sign the test has that the shipment request succeeded.
        TestSupport.waitUntil("shipped", () -> form.isFinishing());

        DispatchListActivity dispatches = TestSupport.next(form, DispatchListActivity.class);
        TestSupport.idleFor(1000);
        TestSupport.waitUntil("waiting shipment", () -> TestSupport.showsText(dispatches, "船员徽章 实物"));
        // The dispatch rows live in the RecyclerView of the activity's first fragment, not in the
        // activity's own layout.
        rowWith(dispatches.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview), "船员徽章 实物").performClick();
        LogisticsDetailActivity track = TestSupport.next(dispatches, LogisticsDetailActivity.class);
        TestSupport.waitUntil("tracking", () -> TestSupport.showsText(track, "承运公司：正在加急打包中…"));
        // The detail joins region and street without spaces and shows the eleven-digit phone
        // entered above, not the saved one.
        assertTrue(TestSupport.showsText(track, "北京市北京市朝阳区科技园一路1号") && TestSupport.showsText(track, "13900000009"));
    }
}
