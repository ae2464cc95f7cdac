/*
 * Starts payments through the Alipay and WeChat SDKs. The Alipay path runs the blocking payV2 call
 * on a new thread and returns the result map to the caller as Base64-encoded JSON. The WeChat path
 * copies the server-issued fields of a PayBean into a PayReq and sends it.
 */
package com.jalrolia.gamepower.utils;

import com.alibaba.fastjson.JSON;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrolia.gamepower.bean.PayBean;

import java.util.Map;

public class PayUtils {

    //调用完成支付回调
    public static void payWithAlipay(final Activity activity, final String orderInfo, final PayCallback callback) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                
                String toJson = JSON.toJSONString(result);
                // NO_WRAP keeps the Base64 output on one line with no newline characters.
                String base64 = new String(Base64.encode(toJson.getBytes(), Base64.NO_WRAP));
                // This runs on the worker thread started below, not on the UI thread, so a
                // callback that touches views must switch threads itself.
                callback.onResult(base64);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public static void payWithWechat(Context context, PayBean payBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(context,  "YOUR_WECHAT_APP_ID");

        PayReq request = new PayReq();
        // Every field, including sign, is copied unchanged from payBean, so the bean must already
        // hold the values prepared for this order.
        request.appId = payBean.getAppid();
        request.partnerId = payBean.getPartnerid();
        request.prepayId= payBean.getPrepayid();
        request.packageValue = payBean.getPackageValue();
        request.nonceStr= payBean.getNoncestr();
        request.timeStamp= payBean.getTimestamp();
        request.sign= payBean.getSign();
        api.sendReq(request);
    }


    /**
     * 支付回调监听器
     */
    public interface PayCallback {
        //结果为支付原始数据base64字符串
        void onResult(String resultJsonBase64);
    }
}
