/*
 * Shows a game's detail fields and introduction text, read from the intent, with a bold title and
 * a back button. readIntentData stores the game name, initViews puts it in the title, and
 * initEvents fills each labelled row from the GameIntoduceBean extra. Each row is a LinearLayout
 * that is hidden when its value is empty (or, for the sale time, zero). The TextView inside each
 * row receives the value either way.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.GameIntoduceBean;
import com.jalrolia.gamepower.utils.FormatUtils;

public class GameIntroduceActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView iv_return;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.tv_developer)
    TextView tvDeveloper;
    @BindView(R.id.tv_publisher)
    TextView tvPublisher;
    @BindView(R.id.tv_sale_time)
    TextView tvSaleTime;
    @BindView(R.id.tv_game_type)
    TextView tvGameType;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_rom)
    TextView tvRom;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.ll_developer)
    LinearLayout llDeveloper;
    @BindView(R.id.ll_publisher)
    LinearLayout llPublisher;
    @BindView(R.id.ll_sale_time)
    LinearLayout llSaleTime;
    @BindView(R.id.ll_game_type)
    LinearLayout llGameType;
    @BindView(R.id.ll_platform)
    LinearLayout llPlatform;
    @BindView(R.id.ll_language)
    LinearLayout llLanguage;
    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.ll_rom)
    LinearLayout llRom;




    /**
     * Filled by readIntentData; initViews shows it as the title, so it stays null there unless
     * readIntentData ran first.
     */
    private String gameName;

    @Override
    protected void readIntentData() {
        super.readIntentData();
        gameName = getIntent().getStringExtra("game_detail_name");
    }

    @Override
    protected void initEvents() {

        // The extra must be present, because bean is used straight away without a null check.
        GameIntoduceBean bean = getIntent().getParcelableExtra("game_intoduce");

        // TextUtils.isEmpty treats null and "" alike, so a missing developer string hides the
        // whole row.
        llDeveloper.setVisibility(TextUtils.isEmpty(bean.getDevelopers())?View.GONE:View.VISIBLE);
        tvDeveloper.setText(bean.getDevelopers());
        llPublisher.setVisibility(TextUtils.isEmpty(bean.getPublishers())?View.GONE:View.VISIBLE);
        tvPublisher.setText(bean.getPublishers());
        // Row visibility depends on publish_time alone, while the text below prefers display_date
        // whenever that is non-empty.
        llSaleTime.setVisibility(bean.getPublish_time()==0?View.GONE:View.VISIBLE);
        if (TextUtils.isEmpty( bean.getDisplay_date())) {
            // Appending "000" multiplies the stored number by 1000 as text (for example, 1700
            // becomes "1700000") before it is formatted with a year-month-day pattern.
            tvSaleTime.setText(FormatUtils.formatDateString(bean.getPublish_time()+"000", "yyyy年MM月dd日"));
        } else {
            tvSaleTime.setText(bean.getDisplay_date());
        }
        llGameType.setVisibility(TextUtils.isEmpty(bean.getGenres())?View.GONE:View.VISIBLE);
        tvGameType.setText(bean.getGenres());
        llPlatform.setVisibility(TextUtils.isEmpty(bean.getSupport_platform())?View.GONE:View.VISIBLE);
        tvPlatform.setText(bean.getSupport_platform());
        llLanguage.setVisibility(TextUtils.isEmpty(bean.getSupport_language())?View.GONE:View.VISIBLE);
        tvLanguage.setText(bean.getSupport_language());
        llNum.setVisibility(TextUtils.isEmpty(bean.getLocal_players())?View.GONE:View.VISIBLE);
        tvNum.setText(bean.getLocal_players());
        llRom.setVisibility(TextUtils.isEmpty(bean.getVolume())?View.GONE:View.VISIBLE);
        tvRom.setText(bean.getVolume());
        // The introduction has no wrapping row, so it is set without any visibility change.
        tvContent.setText(bean.getIntroduction());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 设置为加粗体
        tv_title.getPaint().setFakeBoldText(true);
        // 设置标题栏文字
        tv_title.setText(gameName);

        // The back button simply closes this screen.
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void initData() {
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_introduce;
    }
}
