/*
 * Shows a centered popup that lists the given supported languages through LanguageAdapter in a
 * vertical RecyclerView, with its height capped at half the screen.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.LanguageAdapter;
import com.jalrolia.gamepower.bean.SupportedLanguage;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.widget.other.RoundRectLayout;

import java.util.List;

public class SupportedLanguagePop extends CenterPopupView {
    private List<SupportedLanguage> languages;

    public SupportedLanguagePop(@NonNull Context context, List<SupportedLanguage> languages) {
        super(context);
        this.languages = languages;
    }

    @Override
    protected int getMaxHeight() {
        return ScreenUtils.getScreenHeight(getContext()) / 2;
    }
    /**
     * Hands the constructor's list to the adapter as it is when the content is created, and gives
     * the rounded container a corner radius of 12.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        RoundRectLayout rrl_layout = findViewById(R.id.rrl_layout);
        rrl_layout.setCornerRadius(12);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LanguageAdapter languageAdapter = new LanguageAdapter(languages);
        recyclerView.setAdapter(languageAdapter);

    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_language;
    }
}
