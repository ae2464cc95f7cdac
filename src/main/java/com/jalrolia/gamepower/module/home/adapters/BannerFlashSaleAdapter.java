/*
 * Banner pages for flash sales, each showing a cover image sized from the screen width and a
 * countdown to the item's end time. onBindView loads the image and sets the click listener. The
 * payload-aware onBindViewHolder rewrites the countdown from ServerClock's time on every bind, so
 * any rebind refreshes the digits.
 */
package com.jalrolia.gamepower.module.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.ServerClock;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerFlashSaleAdapter extends BannerAdapter<BannerBean, BannerFlashSaleAdapter.ImageHolder> {

  private OnItemClickListener listener;
  private int imageHeight;

  public BannerFlashSaleAdapter(OnItemClickListener listener, List<BannerBean> data) {
    super(data);
    this.listener = listener;

    // If 18 dp is 54 px on a 1080 px wide screen, the height is (1080 - 108) * 0.85 = 826.2, cut
    // to 826.
    int width = ScreenUtils.getScreenWidth(MyApplication.getInstance());
    imageHeight = (int) ((width - ScreenUtils.dpToPx(18.0F) * 2) * 0.85f);
  }

  @Override
  public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flash_sale, parent, false);
    return new ImageHolder(view);

  }


  @Override
  public void onBindViewHolder(@NonNull ImageHolder holder, int position, @NonNull List<Object> payloads) {
    super.onBindViewHolder(holder, position, payloads);
    // end_time holds seconds as text, so it is scaled to milliseconds before server time is
    // subtracted; the int-by-long product is a long, so it can't overflow. The modulo keeps the
    // index inside the data, and parseInt throws on non-numeric text.
    long countDown = Integer.parseInt(getData(position % mDatas.size()).getEnd_time()) * 1000L - ServerClock.getInstance().getServerTime();
    updateCountdown(holder, countDown);
  }

  @Override
  public void onBindView(ImageHolder holder, BannerBean data, int position, int size) {
    GlideUtils.loadImage(holder.itemView.getContext(), data.getBanner_img(), holder.rivCover);
    ((LinearLayout.LayoutParams)holder.rivCover.getLayoutParams()).height = imageHeight;

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          // position and data are those of this bind, captured by the listener.
          listener.onItemClick(v, position, data);
        }
      }
    });
  }

  /**
   * Splits the remaining time into days, hours, minutes and seconds, padding the last three to two
   * digits and showing 00 for zero or less. Example: 90061000 ms is 90061 s, giving 1 day, then
   * 3661 s giving 01 h, then 61 s giving 01 m and 01 s. An end time 5000 ms past shows 0, 00, 00,
   * 00.
   */
  private void updateCountdown( ImageHolder holder, long countDownMillis) {
    long countDownSeconds = countDownMillis / 1000;

    int days = (int) (countDownSeconds / 60 / 60 / 24);
    holder.tvDay.setText("" + Math.max(days, 0));
    countDownSeconds -= days * 24 * 60 * 60;

    int hours = (int) (countDownSeconds / 60 / 60);
    if (hours < 10) {
      if (hours <= 0) {
        holder.tvH.setText("00");
      } else {
        holder.tvH.setText("0" + hours);
      }
    }else{
      holder.tvH.setText("" + hours);
    }
    countDownSeconds -= hours * 60 * 60;

    int minutes = (int) (countDownSeconds / 60);
    if (minutes < 10) {
      if (minutes <= 0) {
        holder.tvM.setText("00");
      } else {
        holder.tvM.setText("0" + minutes);
      }
    }else {
      holder.tvM.setText("" + minutes);
    }
    countDownSeconds -= minutes * 60;

    int seconds = (int) (countDownSeconds);
    if (seconds < 10) {
      if (seconds <= 0) {
        holder.tvS.setText("00");
      } else {
        holder.tvS.setText("0" + seconds);
      }
    }else{
      holder.tvS.setText( "" + seconds);
    }
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position, BannerBean bannerBean);
  }

  static class ImageHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_day)
     TextView tvDay;
    @BindView(R.id.tv_h)
     TextView tvH;
    @BindView(R.id.tv_m)
     TextView tvM;
    @BindView(R.id.tv_s)
     TextView tvS;
    @BindView(R.id.riv_cover)
     RoundedImageView rivCover;

    ImageHolder(@NonNull View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
