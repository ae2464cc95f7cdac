/*
 * Shows one game product inside its host activity. When the fragment becomes visible, it reads the
 * product from GameProductActivity and fills the title, the picture count, the media banner and
 * the sections handled by GameDetailBinder. initView sets up the horizontal banner and its click
 * handlers, and onVisible depends on that because it fills bannerAdapter. Tapping a banner item
 * previews every item's image URL, starting at the tapped one. Tapping the count opens the gallery
 * with the same adapter data.
 */
package com.jalrolia.gamepower.module.gameproduct;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.BannerGameAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.bean.MovieBean;
import com.jalrolia.gamepower.bean.PictureBean;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;
import com.jalrolia.gamepower.module.gameproduct.adapters.GameDetailBannerAdapter;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GameDetailBinder;
import com.jalrolia.gamepower.utils.PictureUtils;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GameProductFragment extends BaseFragment {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_pic)
  TextView tvPic;
  @BindView(R.id.banner_game)
  HorizontalRecyclerView bannerGame;

  private GameDetailBannerAdapter bannerAdapter;

  private String gameName;
  private String coverUrl;

  @Override
  protected void onVisible() {
    // The host must be a GameProductActivity, or this cast fails.
    GameProductBean data = ((GameProductActivity) getActivity()).getProduct();
    // A blank Chinese name falls back to game_name, so a product with only game_name set still
    // gets a title.
    gameName = FormatUtils.isBlank(data.getGame_china_name()) ? data.getGame_name() : data.getGame_china_name();
    tvTitle.setText(gameName);

    // With zero pictures, the count view keeps whatever visibility the layout gives it.
    if (data.getPicturenum() > 0) {
      tvPic.setVisibility(View.VISIBLE);
      tvPic.setText(data.getPicturenum() + "");
    }

    coverUrl = data.getSpu_show_cover();
    List<ImgPreviewEntity> imgPreviews = new ArrayList<>();
    // Videos go first and pictures after, and this is the banner order that preview positions
    // index into.
    for (MovieBean movieBean : data.getMovie()) {
      imgPreviews.add(new ImgPreviewEntity(movieBean));
    }

    for (PictureBean pictureBean : data.getPicture()) {
      imgPreviews.add(new ImgPreviewEntity(pictureBean));
    }

    // No media: fall back to the cover image
    if (imgPreviews.size() == 0) {
      PictureBean pictureBean = new PictureBean();
      pictureBean.setFull(coverUrl);
      pictureBean.setThumbnail(coverUrl);

      imgPreviews.add(new ImgPreviewEntity(pictureBean));
    }
    bannerAdapter.setList(imgPreviews);

    GameDetailBinder.bindGameDetailHeader(rootView.findViewById(R.id.il_desc), data, false);
    GameDetailBinder.bindPriceSection(rootView.findViewById(R.id.il_price), data, new PriceCallback() {
    });
    GameDetailBinder.bindDiscountGame(rootView.findViewById(R.id.il_game), data);
    GameDetailBinder.bindMoreProducts(rootView.findViewById(R.id.il_more), data, 0);
  }

  @Override
  protected void initView() {
    tvPic.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ActivityRouter.openGameGallery(v.getContext(), bannerAdapter.getData());
      }
    });

    bannerAdapter = new GameDetailBannerAdapter(gameName, null, new BannerGameAdapter.OnGameItemClickListener() {
      @Override
      public void onItemClick(View itemView, int position, ImgPreviewEntity data) {
        List<String> imgUrls = new ArrayList<>();
        // Walks the adapter items in order, so index i here matches banner position i. For
        // example, with one video and two pictures, the list is the video thumbnail, picture 1
        // full and picture 2 full, and tapping position 2 opens the second picture.
        for (int i = 0; i < bannerAdapter.getItemCount(); i++) {
          ImgPreviewEntity imgPreviewEntity = bannerAdapter.getData().get(i);
          if (imgPreviewEntity.isVideo()) {
            imgUrls.add(imgPreviewEntity.getMovieBean().getThumbnail());
          } else {
            imgUrls.add(imgPreviewEntity.getPictureBean().getFull());
          }
        }
        PictureUtils.previewImages(getContext(), imgUrls, position);
      }
    });
    bannerGame.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    bannerGame.setAdapter(bannerAdapter);
  }

  @Override
  protected void loadData() {

  }


  @Override
  protected Presenter createPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_game_product;
  }
}
