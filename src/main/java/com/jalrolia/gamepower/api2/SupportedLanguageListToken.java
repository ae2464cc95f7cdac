/*
 * Gson type token capturing List<SupportedLanguage>, so a JSON array can be parsed into that list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.SupportedLanguage;

import java.util.List;

class SupportedLanguageListToken extends TypeToken<List<SupportedLanguage>> {
    SupportedLanguageListToken(GameApiClient model) {}
}
