/*
 * Shows a game's gallery as two swipeable pages, pictures first and videos second, under a tab
 * strip with a back button. initViews takes the intent's ImgPreviewEntity list, splits it by
 * isVideo, and hands each part to its own GameGalleryPagerFragment through a "gallery" argument.
 * The pager pages and the tab titles line up by position: page 0 and title 0 hold the pictures,
 * page 1 and title 1 hold the videos.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;

import java.util.ArrayList;
import java.util.List;

public class GameGalleryActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_game)
    ViewPager vpGame;

    /**
     * Tab labels are paired with the pager's pages by position, so their order must match the two
     * add calls below.
     */
    private String[] tabTitles;

    {
        tabTitles = new String[]{"图片","视频"};
    }

    @Override
    protected void initViews() {
        super.initViews();
        stlTab.setVisibility(View.VISIBLE);

        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The launching intent must carry this list, because it is used without a null check and
        // size() below would throw otherwise.
        List<ImgPreviewEntity> gameGalleryEntityList = getIntent().getParcelableArrayListExtra("ImgPreviewEntity");

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        ArrayList<ImgPreviewEntity> pictures = new ArrayList<>();
        ArrayList<ImgPreviewEntity> videos = new ArrayList<>();
        // A single pass keeps input order within each group; for example [picture, video, picture]
        // gives two pictures and one video.
        for (int i=0;i<gameGalleryEntityList.size();i++) {
            if (gameGalleryEntityList.get(i).isVideo()) {
                videos.add(gameGalleryEntityList.get(i));
            } else {
                pictures.add(gameGalleryEntityList.get(i));
            }
        }

        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), creator.create());
        Bundler pictureBundle = new Bundler();
        pictureBundle.putParcelableArrayList("gallery", pictures);
        creator.add("", GameGalleryPagerFragment.class, pictureBundle.get());

        Bundler videoBundle = new Bundler();
        videoBundle.putParcelableArrayList("gallery", videos);
        creator.add("", GameGalleryPagerFragment.class, videoBundle.get());

        vpGame.setAdapter(adapter);
        stlTab.setViewPager(vpGame, tabTitles);
        // Selecting tab 1 and then tab 0 leaves the picture page showing.
        stlTab.setCurrentTab(1);
        stlTab.setCurrentTab(0);

    }

    @Override
    protected void initEvents() {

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
        return R.layout.activity_game_gallery;
    }
}
