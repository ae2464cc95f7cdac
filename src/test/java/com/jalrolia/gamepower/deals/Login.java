package com.jalrolia.gamepower.deals;

import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.bean.LoginBean;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.UserManager;

import java.util.HashMap;
import java.util.List;

/** Logs the seeded user 1 in as LoginActivity does: code sent, phone login, UserManager.updateLoginState. */
final class Login {
    private Login() {
    }

    static void asUser1(StubServer server) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", "13800000001");
        ApiClient2.getInstance().sendVerifyCode(params).blockingFirst();
        List<String> log = server.log();
        String line = log.get(log.size() - 1);
        params.put("auth_code", line.replaceAll(".*verify code ", ""));
        LoginBean bean = ApiClient2.getInstance().loginByPhone(params).blockingFirst();
        UserManager.updateLoginState(bean);
        UserManager.saveUserInfo(ApiClient2.getInstance().getUserInfo().blockingFirst());
    }
}
