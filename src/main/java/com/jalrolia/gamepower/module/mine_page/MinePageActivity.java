/*
 * Shows one of seven personal sections, chosen by the int extra mine_page_type. It swaps that
 * section's fragment into ll_mine_page and sets the header to match. initEvents maps the value
 * stored by readIntentData onto the show methods, so it relies on readIntentData having run.
 * Values 0 to 6 pick a section; any other value, including the -1 used when the extra is missing,
 * leaves the container empty. The activity also owns a share popup: showShareDialog fills and
 * opens it, and the popup's share action files a report for shareArticleId.
 */
package com.jalrolia.gamepower.module.mine_page;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.module.integral.IntegralActivity;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.widget.pop.SharePop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class MinePageActivity extends BaseActivity<MinePagePresenter> implements MinePageView {

    @BindView(R.id.iv_return) ImageView iv_return;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_right_btn) TextView tv_right_btn;
    @BindView(R.id.stl_tab) SlidingTabLayout stl_tab;
    @BindView(R.id.ll_mine_page) LinearLayout ll_mine_page;
    @BindView(R.id.pop_game_article_share) SharePop pop_game_article_share;

    /**
     * Section index read from the intent. -1 when the extra is absent, which matches no case in
     * initEvents.
     */
    private int pageType;
    /**
     * The post whose share pop is open, set by HomeArticleAdapter before it opens the pop; a
     * report from the pop names it.
     */
    public int shareArticleId;
    /**
     * The section fragment last placed in the container. The messages and publish sections cast it
     * to hand over the tab strip before committing.
     */
    private BaseFragment currentFragment;


    @Override protected int getLayoutId() {
        return R.layout.activity_mine_page;
    }

    @Override protected void readIntentData() {
        // With the -1 fallback, a missing extra falls through to default and nothing is shown.
        pageType = getIntent().getIntExtra("mine_page_type", -1);
    }

    @Override protected void initEvents() {
        // Cases 4 and 5 swap the title for the tab strip, and case 6 also shows the header's right
        // button.
        switch (pageType) {
            case 0:
                showMyFollows();
                break;
            case 1:
                showMyFavorites();
                break;
            case 2:
                showMyComments();
                break;
            case 3:
                showBrowseHistory();
                break;
            case 4:
                showMyMessages();
                break;
            case 5:
                showMyPublish();
                break;
            case 6:
                showMyIntegral();
                break;
            default:
                break;
        }
    }

    @Override protected void initData() {
        iv_return.setOnClickListener(view -> finish());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Fake bold makes the paint draw the title bold without needing a bold typeface.
        tv_title.getPaint().setFakeBoldText(true);

        // Only the share action does work here; the show and dismiss hooks are left empty.
        pop_game_article_share.setListener(new SharePop.ShareActionListener() {
            @Override
            public void onShareAction() {
                submitReport();
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    public void showMyFollows() {
        tv_title.setText("我的关注");
        // Follows and comments share MineFollowCommentFragment, told apart by the int passed in: 0
        // here and 2 for comments, the same values as pageType.
        currentFragment = new MineFollowCommentFragment(0);
        // replace removes whatever sat in the container, and commit schedules the change instead
        // of applying it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_mine_page, currentFragment).commit();
    }

    public void showMyFavorites() {
        mTitle.setText("我的收藏");
        // Favorites and history share MineFavoriteHistoryFragment, which gets the tab strip and
        // code 1 here or 3 for history, again equal to pageType.
        currentFragment = new MineFavoriteHistoryFragment(stl_tab, 1);
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_mine_page, currentFragment).commit();
    }

    public void showMyComments() {
        tv_title.setText("我的评论");
        currentFragment = new MineFollowCommentFragment(2);
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_mine_page, currentFragment).commit();
    }

    public void showBrowseHistory() {
        mTitle.setText("浏览历史");
        currentFragment = new MineFavoriteHistoryFragment(stl_tab, 3);
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_mine_page, currentFragment).commit();
    }

    @Override protected MinePagePresenter createPresenter() {
        return new MinePagePresenterImpl();
    }

    public void showMyIntegral() {
        tv_title.setText("我的积分");
        tv_right_btn.setText("兑换记录");
        // The right button opens IntegralActivity with integral_type 2 and is made visible only in
        // this section.
        tv_right_btn.setOnClickListener(view -> {
            Intent intent = new Intent(this, IntegralActivity.class);
            intent.putExtra("integral_type", 2);
            startActivity(intent);
        });
        tv_right_btn.setVisibility(View.VISIBLE);
        currentFragment = new MineIntegralFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_mine_page, currentFragment).commit();
    }

    public void showMyMessages() {
        tv_title.setVisibility(View.GONE);
        stl_tab.setVisibility(View.VISIBLE);
        // The tab strip is handed over before the commit, so the fragment already holds it when it
        // first shows.
        currentFragment = new MineMessageFragment();
        ((MineMessageFragment) currentFragment).setTabLayout(stl_tab);
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_mine_page, currentFragment).commit();
    }

    public void showMyPublish() {
        tv_title.setVisibility(View.GONE);
        stl_tab.setVisibility(View.VISIBLE);
        // MinePublishFragment binds this strip to its pager in onVisible and uses it directly, so
        // it must be set before the transaction runs.
        currentFragment = new MinePublishFragment();
        ((MinePublishFragment) currentFragment).setTabLayout(stl_tab);
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_mine_page, currentFragment).commit();
    }

    /**
     * Loads the url, cover, title, body and share type into the popup, then opens it.
     */
    public void showShareDialog(String url, String cover, String shareTitle, String shareContent, int shareType) {
        pop_game_article_share.setShareContentWithCode(url, cover, shareTitle, shareContent, shareType);
        pop_game_article_share.show();
    }

    private void submitReport() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Both values are sent as strings, and type is always "0" from this screen.
        hashMap.put("type", String.valueOf(0));
        hashMap.put("type_id", String.valueOf(shareArticleId));
        // Sends type "0" and the shared post's id. The request is disposed at ON_DESTROY. A toast appears
        // only when the server answers true.
        ApiClient2.getInstance().submitReport(hashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.<Boolean>autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            ToastUtil.showShort("举报成功，我们将尽快处理");
                        }
                    }

                    @Override public void onError(Throwable e) {
                        // A failure gets only BaseObserver's handling; this screen shows no
                        // message of its own.
                        super.onError(e);
                    }
                });
    }
}
