package com.jalrolia.gamepower.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrolia.gamepower.base.error.DetailException;
import com.jalrolia.gamepower.base.error.MessageException;
import com.jalrolia.gamepower.base.interceptor.DateSyncInterceptor;
import com.jalrolia.gamepower.utils.Md5Utils;
import com.jalrolia.gamepower.utils.QueryStringBuilder;
import com.jalrolia.gamepower.utils.RandomUtils;
import com.jalrolia.gamepower.utils.RsaUtil;
import com.jalrolia.gamepower.utils.ServerClock;
import com.jalrolia.gamepower.utils.UserManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 接口客户端基类
 * Every reply is the envelope {"code":200,"msg":"...","data":...}. code 200 is success; 601 is
 * a failure whose whole reply travels as the MessageException message (the PSN / Steam screens
 * read its "code"); any other code fails with a DetailException carrying "msg".
 */
public class ApiClient {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final int SUCCESS_CODE = 200;
    private static final int PRIVACY_CODE = 601;
    private static OkHttpClient okHttpClient;
    private static final Gson bodyGson = new Gson();

    private static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    // 登录后每个请求带上用户token
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        String token = UserManager.getLoginInfo();
                        if (!TextUtils.isEmpty(token)) {
                            builder.header("token", token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .addInterceptor(new DateSyncInterceptor())
                    .build();
        }
        return okHttpClient;
    }

    protected Retrofit buildRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    /**
     * Checks the envelope and returns its "data": a JSON string value as its text, anything else
     * as JSON text, null when absent. Replies are taken as Object because the chains built on
     * raw-typed parameter maps hand them over untyped.
     */
    protected String parseResponse(Object json) throws Exception {
        JsonElement data = checkResponse(json).get("data");
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
            return data.getAsString();
        }
        return data.toString();
    }

    /**
     * 加密接口: "data" comes as ciphertext of the server's private key when it is a string.
     */
    protected String parseEncryptedResponse(Object json) throws Exception {
        JsonElement data = checkResponse(json).get("data");
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
            return RsaUtil.decryptByPublicKey(data.getAsString());
        }
        return data.toString();
    }

    /**
     * The whole envelope as a map, whatever its code; callers read "code" and "msg" themselves.
     */
    protected Map parseResponseMap(Object json) {
        return JSON.parseObject(String.valueOf(json));
    }

    /**
     * Success as true; a failure code reaches onError.
     */
    protected boolean parseBooleanResponse(Object json) throws Exception {
        checkResponse(json);
        return true;
    }

    /**
     * Success as true, a failure code as false; only the 601 reply reaches onError.
     */
    protected boolean checkBooleanResponse(Object json) throws Exception {
        JsonObject root = JsonParser.parseString(String.valueOf(json)).getAsJsonObject();
        if (root.has("code") && root.get("code").getAsInt() == PRIVACY_CODE) {
            throw new MessageException(String.valueOf(json));
        }
        return checkKey(json);
    }

    public boolean checkKey(Object json) {
        JsonObject root = JsonParser.parseString(String.valueOf(json)).getAsJsonObject();
        return root.has("code") && root.get("code").getAsInt() == SUCCESS_CODE;
    }

    protected RequestBody buildJsonBody(Map map) {
        return RequestBody.create(JSON_TYPE, bodyGson.toJson(map == null ? new HashMap() : map));
    }

    /**
     * 表单参数
     */
    protected RequestBody buildParamBody(Map map) {
        FormBody.Builder builder = new FormBody.Builder();
        if (map != null) {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                builder.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    /**
     * 签名参数: the params plus timestamp and nonce, signed with the MD5 of their sorted
     * key=value string.
     */
    protected RequestBody buildEncryptedBody(Map map) {
        Map params = new HashMap();
        if (map != null) {
            params.putAll(map);
        }
        params.put("timestamp", String.valueOf(ServerClock.getInstance().getServerTime() / 1000));
        params.put("nonce", RandomUtils.randomNumberString());
        params.put("sign", Md5Utils.md5(QueryStringBuilder.buildQueryString(params)));
        return buildJsonBody(params);
    }

    private JsonObject checkResponse(Object json) throws Exception {
        JsonObject root = JsonParser.parseString(String.valueOf(json)).getAsJsonObject();
        int code = root.has("code") ? root.get("code").getAsInt() : -1;
        if (code == SUCCESS_CODE) {
            return root;
        }
        if (code == PRIVACY_CODE) {
            throw new MessageException(String.valueOf(json));
        }
        JsonElement msg = root.get("msg");
        throw new DetailException(msg == null || msg.isJsonNull() ? "" : msg.getAsString());
    }
}
