package com.jalrolia.gamepower.mine;

import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.stub.server.StubServer;
import com.jalrolia.gamepower.utils.UserManager;

import java.util.HashMap;
import java.util.List;

/**
 * Logs a seeded user in as LoginPresenterImpl and LoginActivity do (code sent, phone login,
 * UserManager.updateLoginState), then caches the profile as the mine tab does on showing it.
 */
final class Login {
    private Login() {
    }

    static void as(StubServer server, String phone, boolean cacheProfile) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        ApiClient2.getInstance().sendVerifyCode(params).blockingFirst();
        List<String> log = server.log();
        String line = log.get(log.size() - 1);
        params.put("auth_code", line.substring(line.lastIndexOf(' ') + 1));
        UserManager.updateLoginState(ApiClient2.getInstance().loginByPhone(params).blockingFirst());
        if (cacheProfile) {
            UserManager.saveUserInfo(ApiClient2.getInstance().getUserInfo().blockingFirst());
        }
    }
}
