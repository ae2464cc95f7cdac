/*
 * Captures List<MessageOfficialBean> as a TypeToken so getType() can tell Gson to decode that
 * list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.MessageOfficialBean;

import java.util.List;

class MessageOfficialListType extends TypeToken<List<MessageOfficialBean>> {

	/**
	 * Creates a new type
	 */
	MessageOfficialListType(ApiClient2 client) {
	}
}
