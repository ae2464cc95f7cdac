/*
 * One gallery page. onVisible reads the list passed under "gallery", builds a GameGalleryAdapter
 * in picture or video mode, and shows it in a two-column grid spaced by the inner decoration
 * class. An empty-data layout is installed on the adapter for lists with no items.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.GameGalleryAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;
import com.jalrolia.gamepower.utils.ScreenUtils;

import java.util.List;

public class GameGalleryPagerFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private GameGalleryAdapter adapter;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_gallery_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisible() {
        List<ImgPreviewEntity> gameGalleryEntityList = args.getParcelableArrayList("gallery");

        // The activity sends only pictures or only videos to each page, so the first item decides
        // the mode; an empty list falls back to false.
        boolean isVideo = false;
        if (gameGalleryEntityList.size()!=0)
            isVideo = gameGalleryEntityList.get(0).isVideo();

        adapter = new GameGalleryAdapter(isVideo,gameGalleryEntityList);
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerview.addItemDecoration(new GridSpacItemDecoration());
        recyclerview.setAdapter(adapter);

        adapter.setEmptyView(R.layout.view_data_empty);
    }


    public class GridSpacItemDecoration extends RecyclerView.ItemDecoration {

        private int smallSpacing = ScreenUtils.dpToPx(6.0f);        // 列内侧及行间距
        private int largeSpacing = ScreenUtils.dpToPx(20.0f);    // 左右边距

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);

            // This must agree with the span count of 2 given to GridLayoutManager. An unplaced
            // view gives position -1, and -1 % 2 is -1 in Java, so neither branch sets left or
            // right.
            int column = position % 2; // 计算这个child 处于第几列

            if (column == 0) { // 最左边
                outRect.left = largeSpacing;
                outRect.right = smallSpacing;
            } else if (column == 1) {
                outRect.left = smallSpacing;
                outRect.right = largeSpacing;
            }

            // Positions 0 and 1 form the first row and get 12dp on top (2 × 6dp). For example,
            // position 3 sits in column 1 with 6dp left, 20dp right and only the 12dp bottom.
            if (position <= 1) { // 第一行
                outRect.top = smallSpacing*2;
            }

            outRect.bottom = smallSpacing*2; // item bottom
        }
    }

}
