/*
 * Configures the Weibo SSO SDK and stores in field c the string its callback reports. c and b each
 * pass a fresh config via a, then register a handler that writes c.
 */
package com.sina.weibo.sdk.a;

import android.content.Context;

import com.weibo.ssosdk.WeiboSsoSdk;
import com.weibo.ssosdk.b_2;
import com.weibo.ssosdk.c_2;

public final class a_2 {


    /**
     * Uses the application context, not the given Context, together with the app key and two fixed
     * strings.
     */
    public static void a(Context context, String appKey) {
        c_2 ssoSdkConfig = new c_2();
        ssoSdkConfig.j(context.getApplicationContext());
        ssoSdkConfig.i(appKey);
        ssoSdkConfig.k("1478195010");
        ssoSdkConfig.m("1000_0001");
        WeiboSsoSdk.j(ssoSdkConfig);
    }


    private static final class a_3 {
        /**
         * Holder class: the instance is made on the first call to b() and shared by all callers.
         */
        private static final a_2 e = new a_2();
    }

    public static synchronized a_2 b() {
        return a_3.e;
    }

    public String c = "";


    /**
     * Returns c as it is when n returns; if the handler has not run yet, that is an earlier value
     * or the initial empty string. Failures are printed and leave c unchanged.
     */
    public final String c(Context context, String appKey) {
        a(context, appKey);
        try {
            WeiboSsoSdk.i().n(new b_2() {
                @Override
                public final void handler(WeiboSsoSdk.e_2 response) {
                    if (response != null) {
                        try {
                            a_2.this.c = response.a();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return c;
    }


    public final synchronized void b(Context context, String appKey) {
        a(context, appKey);
        try {
            WeiboSsoSdk.i().n(new b_2() {
                @Override
                public final void handler(WeiboSsoSdk.e_2 response) {
                    if (response != null) {
                        try {
                            a_2.this.c = response.a();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

}
