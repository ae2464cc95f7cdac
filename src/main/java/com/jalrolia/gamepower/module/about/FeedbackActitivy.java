/*
 * Collects a user's feedback (a chosen feedback type, free text and up to nine images) and submits
 * it. Feedback types are shown at once from a locally cached JSON list, then refreshed from the
 * network, which also updates the cache. When the intent carries a game id, the form is prefilled
 * with game details, a fixed type and the cover image, so the user only adds a description.
 * Submission requires a chosen type and non-empty text. It shows a loading state and hands the
 * result to FeedbackSubmitCallback, which closes the screen on success.
 */
package com.jalrolia.gamepower.module.about;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DropDownMenuAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.bean.FeedbackTypeBean;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.widget.other.ninelayout.ImageItem;
import com.jalrolia.gamepower.widget.other.ninelayout.NineImagesLayout;
import com.jalrolia.gamepower.widget.pop.BottomMenuPop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈界面
 */

public class FeedbackActitivy extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.iv_return)
    ImageView iv_return;
    @BindView(R.id.editview)
    EditText editview;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.lt_nine)
    NineImagesLayout ltNine;
    @BindView(R.id.pop_filter_composite)
    BottomMenuPop mBottomMenuPop;


    /**
     * Filled from the intent extras; they are used only when gameId is non-empty, to prefill the
     * form.
     */
    private String shopName;
    private String gameName;
    private String gameId;
    private String coverUrl;
    /**
     * A value of 0 means no type has been chosen yet; submit then opens the type menu instead of
     * sending.
     */
    private int feedbackTypeId;

    @Override
    protected void readIntentData() {
        super.readIntentData();

        shopName = getIntent().getStringExtra("shop");
        gameName = getIntent().getStringExtra("name");
        gameId = getIntent().getStringExtra("id");
        coverUrl = getIntent().getStringExtra("cover");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_feedback;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Presenter createPresenter() {
        // No presenter is used; this screen calls the API clients directly.
        return null;
    }

    @Override
    protected void initEvents() {

        // Reads the fields set in readIntentData. Setting type 3 and its label here lets submit
        // skip the type menu.
        if(!TextUtils.isEmpty(gameId)){
            feedbackTypeId = 3;
            tvType.setText("资料纠错");
            tvType.setTextColor(Color.BLACK);
            // Builds a template, for example "【商店】S\n【游戏名称】N\n【游戏编号】7\n===...===\n", so the user
            // writes below the divider line. A missing shop or name extra appears as the text
            // "null".
            editview.setText("【商店】"+shopName + "\n【游戏名称】" + gameName + "\n【游戏编号】" + gameId + "\n===请在分割线下方描述问题===\n");
            if(!TextUtils.isEmpty(coverUrl)) {
                List<ImageItem> items = new ArrayList<>();
                ImageItem inputItem = new ImageItem();
                inputItem.setPath(coverUrl);
                items.add(inputItem);
                // Preloads the cover image as the first grid item, so it is sent with the other
                // images.
                ltNine.showImages(items, this);
            }
        }

        loadFeedbackTypes();

        tv_title.setText("意见反馈");

        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(iv_return.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
            }
        });
        // Type is checked before text, so a user without a type only sees the menu, even if the
        // text is empty.
        tv_commit.setOnClickListener(view -> {
            if(feedbackTypeId == 0){
                mBottomMenuPop.show();
                return;
            }

            // Only a zero-length text is rejected; text made only of spaces or the prefilled
            // template passes.
            if (TextUtils.isEmpty(editview.getText().toString())) {
                ToastUtil.showShort("不能为空");
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("content", editview.getText().toString());
                params.put("feedback_type", feedbackTypeId);

                showLoading();

                // The upload runs on the io scheduler and the result is delivered on the main
                // thread. AutoDispose drops the subscription on ON_DESTROY, so the callback is not
                // run after the activity is destroyed.
                ApiClient2.getInstance().submitFeedback(ltNine.getImages(), params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new FeedbackSubmitCallback(this));

            }
        });
    }

    private void loadFeedbackTypes() {
        // The cached list is shown first so the menu works before, or without, a network response.
        String feedbackListStr = SpUtils.getInstance().getString("feedback_type_list", "");
        if(!TextUtils.isEmpty(feedbackListStr)){
            List<FeedbackTypeBean> feedbackTypeBeans = JSON.parseArray(feedbackListStr, FeedbackTypeBean.class);
            showFeedbackTypes(feedbackTypeBeans);
        }

        // On success, the fresh list overwrites the cache and rebuilds the menu, replacing the
        // cached entries.
        GameApi.getInstance().getFeedbackTypes().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseObserver<List<FeedbackTypeBean>>(){

            @Override
            public void onSuccess(List<FeedbackTypeBean> list) {
                SpUtils.getInstance().put("feedback_type_list", JSON.toJSONString(list));
                showFeedbackTypes(list);
            }
        });
    }

    /**
     * Each type's id is turned into a string menu id, for example 4 becomes "4". onSelected parses
     * it back into feedbackTypeId.
     */
    private void showFeedbackTypes(List<FeedbackTypeBean> list) {
        List<DropDownMenuBean> typeMenus = new ArrayList<>();
        for(int i = 0; i < list.size(); i ++){
            typeMenus.add(new DropDownMenuBean(list.get(i).getId() + "", list.get(i).getName()));
        }
        mBottomMenuPop.setMenuData(typeMenus, new DropDownMenuAdapter.OnSelectListener() {
            @Override
            public void onSelected() {
                tvType.setTextColor(Color.BLACK);
                feedbackTypeId = Integer.parseInt(mBottomMenuPop.getCurSelectItem().getMenuId());
                tvType.setText(mBottomMenuPop.getCurSelectItem().getMenuName());
                mBottomMenuPop.dismiss();
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();

        editview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 500, for example "12/500字"; the count is
                // updated on every edit.
                tvNum.setText(editable.toString().length() + "/500字");
            }
        });
        ltNine.setOnClickListenter(new NineImagesLayout.OnEditActionListener() {
            @Override
            public void onChanged() {
                // Updates the image counter, for example "3/9", whenever the grid's contents
                // change.
                tvImgNum.setText(ltNine.getSize() + "/9");
            }

            @Override
            public void onTouchUp() {

            }
        });
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomMenuPop.show();
            }
        });

        ltNine.setEdit(this);
    }
}
