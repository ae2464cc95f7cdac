package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.MessageDiscountBean;

import java.util.List;

/**
 * Keeps List<MessageDiscountBean> at runtime for Gson list decoding.
 */
class MessageDiscountListType extends TypeToken<List<MessageDiscountBean>> {
    MessageDiscountListType(ApiClient2 client) {
    }
}
