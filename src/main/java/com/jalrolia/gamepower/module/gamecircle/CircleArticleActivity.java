/*
 * Shows one game circle. It reads a CircleBean from the "data" intent extra, puts the circle's
 * name and logo in the header and title, and adds a CircleLocalFragment for that circle into
 * fl_content. Public methods let other code set the follow state, fade the header, hide the
 * publish button and open the post or share pop. Follow clicks go the other way, to the fragment's
 * followCircle. The bottom post pop is toggled by the publish button and closed first by Back, and
 * a share action in the share pop files a report for shareArticleId.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.pop.BottomPostPop;
import com.jalrolia.gamepower.widget.pop.SharePop;

import java.util.HashMap;

public class CircleArticleActivity extends BaseActivity {
    @BindView(R.id.pop_post)
    BottomPostPop bottomPostPop;
    @BindView(R.id.iv_publish_post)
    ImageView ivPublishPost;
    @BindView(R.id.pop_game_article_share)
    SharePop pop_game_article_share;
    @BindView(R.id.riv_circle_log)
    RoundedImageView rivCircleLog;
    @BindView(R.id.tv_circle_name)
    TextView tvCircleName;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    /**
     * Set once from the intent; read without a null check by initViews, initEvents and the follow
     * click.
     */
    private CircleBean circleBean;
    /**
     * The post whose share pop is open, set by HomeArticleAdapter before it opens the pop; a
     * report from the pop names it.
     */
    public int shareArticleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_article;
    }

    @Override
    protected void readIntentData() {
        super.readIntentData();
        // A launch without the "data" extra leaves this null, and the first read of the name in
        // the view setup then throws.
        circleBean = getIntent().getParcelableExtra("data");
    }

    @Override
    protected void initEvents() {
        tvCircleName.setText(circleBean.getName());
        GlideUtils.loadImage(this, circleBean.getLog(), rivCircleLog);
        // Shows the close drawable while the post pop is open and the publish drawable once it is
        // dismissed, so the same button reads as open or close.
        bottomPostPop.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {
                ivPublishPost.setImageResource(R.drawable.home_publish_close);
            }

            @Override
            public void onDismiss() {
                ivPublishPost.setImageResource(R.drawable.home_publish_post);
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText(circleBean.getName());
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The circle's fragment is added here; the follow click below finds it as the first
        // fragment in the manager.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_content, CircleLocalFragment.newInstance(circleBean));
        transaction.commit();
        bottomPostPop.setCircleBean(circleBean);
        // Only the share action matters: it files a report for shareArticleId. Show and dismiss do
        // nothing.
        pop_game_article_share.setListener(new SharePop.ShareActionListener() {
            @Override
            public void onShareAction() {
                report();
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }
        });
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Expects the CircleLocalFragment added above at index 0. With no fragments,
                    // get(0) throws and the catch swallows it, so the click does nothing.
                    Fragment fragment = getSupportFragmentManager().getFragments().get(0);
                    if (fragment instanceof CircleLocalFragment) {
                        // Selected means already followed, so the click unfollows
                        if (tvFollow.isSelected()) {
                            ((CircleLocalFragment) fragment).followCircle(circleBean.getId(), -1);
                        } else {
                            ((CircleLocalFragment) fragment).followCircle(circleBean.getId(), 1);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Sends a report with type 0 and the shared post's id; the toast appears only when the server
     * answers true.
     */
    private void report() {
        // Both values go as strings: shareArticleId 42 gives type "0" and type_id "42".
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(0));
        map.put("type_id", String.valueOf(shareArticleId));
        // The request runs on an io thread and its result on the main thread. AutoDispose drops
        // the subscription at ON_DESTROY, so no toast is shown after the screen is destroyed.
        ApiClient2.getInstance().report(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        if (success) {
                            ToastUtil.showShort("\u4e3e\u62a5\u6210\u529f\uff0c\u6211\u4eec\u5c06\u5c3d\u5feb\u5904\u7406");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get only BaseObserver's default handling; no toast from here.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open post pop and consumes the press; only with the pop closed does it
        // leave the screen.
        if (bottomPostPop.isShown()) {
            bottomPostPop.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.iv_publish_post)
    public void onViewClicked() {
        // When requireLogin returns true, the click ends here and the pop stays as it was.
        if (UserManager.requireLogin(this)) {
            return;
        }
        if (bottomPostPop.isShown()) {
            bottomPostPop.dismiss();
        } else {
            bottomPostPop.show();
        }
    }

    public void setFollowState(int state) {
        // Only 1 counts as followed; any other value, such as -1 or 0, shows the unfollowed state.
        // The selected flag set here is what the follow click reads to choose between 1 and -1.
        if (state == 1) {
            tvFollow.setSelected(true);
            tvFollow.setText("\u5df2\u5173\u6ce8");
        } else {
            tvFollow.setSelected(false);
            tvFollow.setText("+ \u5173\u6ce8");
        }
    }

    public void setHeaderAlpha(float alpha) {
        // The circle info and the follow button fade together: 0 hides them and 1 shows them
        // fully.
        llCircle.setAlpha(alpha);
        tvFollow.setAlpha(alpha);
    }

    public void setPublishVisibility(int visibility) {
        ivPublishPost.setVisibility(visibility);
    }

    public void togglePostPop() {
        // Unlike the publish button, this path marks a first publish before toggling and does not
        // check login.
        bottomPostPop.markFirstPublish();
        if (bottomPostPop.isShown()) {
            bottomPostPop.dismiss();
        } else {
            bottomPostPop.show();
        }
    }

    public void showShareDialog(String title, String content, String imageUrl, String url) {
        // Fills the share pop with the fixed code 6001 before showing it. The post id a report
        // uses is not set here; it must already be in shareArticleId.
        pop_game_article_share.setShareContentWithCode(title, content, imageUrl, url, 6001);
        pop_game_article_share.show();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }
}
