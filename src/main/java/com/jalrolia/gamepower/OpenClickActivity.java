/*
 * Handles a tap on a push notification. initEvents calls handlePushIntent, which reads the message
 * JSON from the intent, reports the open through JPushInterface and passes the n_extras payload to
 * ActivityRouter. The activity shows no content of its own. It calls finish on every path,
 * including empty or malformed input.
 */
package com.jalrolia.gamepower;

import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.pulish.ActivityRouter;

import org.json.JSONObject;

public class OpenClickActivity extends BaseActivity {
    /*
     * @return 在此写布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_click;
    }

    /**
     * 在此写数据源
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        handlePushIntent();
    }

    private void handlePushIntent() {
        // The intent data URI wins; the JMessageExtra extra is read only when there is no URI or
        // its string is empty.
        String content = null;
        if (getIntent().getData() != null) {
            content = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(content) && getIntent().getExtras() != null) {
            content = getIntent().getExtras().getString("JMessageExtra");
        }
        String logMessage = "msg content is " + content;
        // With no message there is nothing to report or route, so the activity closes at once.
        if (TextUtils.isEmpty(content)) {
            finish();
            return;
        }
        try {
            JSONObject extraJson = new JSONObject(content);
            String msgId = extraJson.optString("msg_id");
            // optInt gives 0 when rom_type is missing or not a number, and romTypeName then yields
            // an empty string.
            byte rType = (byte) extraJson.optInt("rom_type");
            String nTitle = extraJson.optString("n_title");
            String nContent = extraJson.optString("n_content");
            String nExtras = extraJson.optString("n_extras");
            // Reported before routing, so that a routing failure still counts the open.
            JPushInterface.reportNotificationOpened(this, msgId, rType);
            String sb = "------" +
                    ("msgId:" + msgId + "\ntitle:" + nTitle + "\ncontent:" + nContent + "\nextras:" + nExtras + "\nplatform:" + romTypeName(rType));
            // optString gives "" when n_extras is missing. Parsing "" throws, so the catch closes
            // the activity without routing.
            String codeConduct = new JSONObject(nExtras).optString("code_conduct");
            // A non-empty code_conduct is opened as an encoded route; otherwise the whole n_extras
            // string goes to handleJsonAction.
            if (TextUtils.isEmpty(codeConduct)) {
                ActivityRouter.handleJsonAction(this, nExtras);
            } else {
                ActivityRouter.openEncodedRoute(this, codeConduct);
            }
            finish();
        } catch (Exception e) {
            Log.e("OpenClickActivity", "Failed to handle notification open, " + logMessage, e);
            finish();
        }
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    /**
     * Maps the rom_type byte to a name only for the log text; for example 2 gives "huawei" and 3
     * gives "".
     */
    private String romTypeName(byte rType) {
        switch (rType) {
            case 1:
                return "xiaomi";
            case 2:
                return "huawei";
            case 4:
                return "oppo";
            case 5:
                return "vivo";
            default:
                return "";
        }
    }
}
