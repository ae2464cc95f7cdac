/*
 * Lists game circles with a follow toggle. Tapping tv_follow flips the item's attent flag locally,
 * redraws the row through a payload bind, sends the change to CircleRepository and posts
 * "sync_circle_follow" on RxBus. Tapping the row either hands the circle back to a
 * CircleSelectActivity host or opens the circle's articles. The label text and selected state come
 * from attent in onBindViewHolder.
 */
package com.jalrolia.gamepower.module.home.adapters;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.CircleRepository;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.module.gamecircle.CircleSelectActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleFollowAdapter extends BaseQuickAdapter<CircleBean, BaseViewHolder> implements LoadMoreModule {


  public CircleFollowAdapter() {
    super(R.layout.item_circle_follow);

    addChildClickViewIds(R.id.tv_follow);
    setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        CircleBean circleBean = getItem(position);
        if (view.getId() == R.id.tv_follow) {
          // 关注该圈子
          if (UserManager.requireLogin(getContext())) return;
          // attent 1 becomes -1; any other value, 0 included, becomes 1.
          if (circleBean.getAttent() == 1) {
            circleBean.setAttent(-1);
          } else {
            circleBean.setAttent(1);
          }
          // A non-empty payload asks RecyclerView for a partial rebind of the row.
          notifyItemChanged(position, "");
          requestFollow(circleBean.getId(), circleBean.getAttent());
          // Inside this anonymous listener, this is the listener object, not the adapter, so that
          // is what subscribers receive.
          RxBus.get().post("sync_circle_follow", this);
        }
      }
    });
    setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // 打开圈子或选择圈子发布
        CircleBean circleBean = getItem(position);
        // Inside a CircleSelectActivity the row acts as a picker: the circle goes back under
        // "data" with result code 0 and the activity closes.
        if (getContext() instanceof CircleSelectActivity) {
          Intent i = new Intent();
          i.putExtra("data", circleBean);
          ((CircleSelectActivity) getContext()).setResult(0, i);
          ((CircleSelectActivity) getContext()).finish();
        } else {
          ActivityRouter.openCircleArticle(getContext(), circleBean);
        }
      }
    });
  }

  /**
   * attent is final so onSuccess can choose between the follow and unfollow toast.
   */
  private void requestFollow(int id, final int attent) {
    Map<String, Object> params = new HashMap<>();
    params.put("attent", attent);

    // The request is tied to the hosting activity's ON_DESTROY. getContext() must be a BaseActivity, or the
    // cast throws.
    CircleRepository.getInstance()
        .updateCircle(id, params)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((BaseActivity) getContext(), Lifecycle.Event.ON_DESTROY)))
        .subscribe(new BaseObserver<Boolean>() {
          @Override
          public void onSuccess(Boolean result) {
            if (attent == 1) {
              ToastUtil.showShort("关注成功");
            } else {
              ToastUtil.showShort("取消关注");
            }
          }
        });
  }

  @Override
  protected void convert(BaseViewHolder helper, CircleBean item) {
    GlideUtils.loadImage(getContext(), item.getLog(), (ImageView) helper.getView(R.id.riv_circle));
    helper.setText(R.id.tv_circle_name, item.getName());
    helper.setText(R.id.tv_post_num, item.getPost_num() + "个帖子");
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
    super.onBindViewHolder(holder, position, payloads);
    // getViewOrNull yields null when the layout lacks tv_follow, and then nothing more is drawn.
    TextView tvFollow = (TextView) holder.getViewOrNull(R.id.tv_follow);
    // The adapter position is shifted by getHeaderLayoutCount() before indexing the data. The label is redrawn on
    // every bind, including the payload-only binds from the toggle.
    int pos = position - getHeaderLayoutCount();
    if (tvFollow != null) {
      if (getItem(pos).getAttent() == 1) {
        // 已关注
        tvFollow.setSelected(true);
        tvFollow.setText("已关注");
      } else {
        // 未关注
        tvFollow.setSelected(false);
        tvFollow.setText("+ 关注");
      }
    }
  }
}
