/*
 * A bottom pop-up for writing a comment or reply with optional images or one external video link,
 * then posting it by one of three request paths chosen by the model field. A caller sets the
 * target ids and the model with setArticleArgs, setArticleArgsWithSub, setCircleArgs or
 * setReplyArgs, and each of these then calls show(). On send, buildCommentParams collects the
 * fields. When images are picked they are uploaded first, and the returned URLs are added under
 * img before the post request. On success, a reply is rebuilt locally into a GameCommentBean and
 * posted on RxBus, then the input is cleared and the pop-up is dismissed. Images and video exclude
 * each other: switchMediaMode disables the other picker.
 */
package com.jalrolia.gamepower.widget.pop;

import com.uber.autodispose.AutoDispose;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;


import butterknife.BindView;
import butterknife.OnClick;


import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.XPopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.ImagesHorizontalAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.api2.CircleRepository;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.bean.VideoBean;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.PictureUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;
import com.jalrolia.gamepower.widget.other.ninelayout.ImageItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from;

/**
 * 发表评论
 */

public class WriteCommentPop extends BasePop {


    /**
     * Values for model. Any value other than MODEL_ARTICLE or MODEL_CIRCLE goes to the reply path
     * on send, so MODEL_REPLY is reached only through that fallback branch.
     */
    public static int MODEL_ARTICLE=1;
    public static int MODEL_CIRCLE=2;
    public static int MODEL_REPLY=3;
    @BindView(R.id.fl_write_comment_dismiss)
    FrameLayout fl_write_comment_dismiss;
    @BindView(R.id.ll_write_comment)
    LinearLayout ll_write_comment;

    @BindView(R.id.at_write_comment)
    AutoCompleteTextView at_write_comment;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.hrl_images)
    HorizontalRecyclerView hrlImages;
    @BindView(R.id.iv_select_image)
    ImageView ivSelectImage;
    @BindView(R.id.iv_select_video)
    ImageView ivSelectVideo;
    /**
     * Target id. It is passed as an int to the article request and as a string to the circle and
     * reply requests.
     */
    private int articleId;
    /**
     * Used only by the article path, as the first argument of getUnreadCount.
     */
    private int sourceType;
    /**
     * Zero marks a top-level comment in the article and circle success handlers. Any other value
     * makes them build and broadcast a reply bean instead.
     */
    private int parentId;
    private int revertId;
    private int revertUserId;
    private int model;
    private String revertName;
    private ImagesHorizontalAdapter imagesAdapter;
    private int replyPosition;
    /**
     * Held only for callers through the getter and setter. The local variable of the same name in
     * buildCommentBean shadows it and never writes it.
     */
    private GameCommentBean commentBean;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.riv_image)
    RoundedImageView rivImage;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    /**
     * Set from the URL returned by the video lookup, not from the typed link. A non-empty value on
     * its own lets send go ahead and adds external_video to the params. The preview's delete
     * button sets it back to null.
     */
    private String externalVideoUrl;
    private VideoBean videoBean;
    /**
     * 99 means unset. Only setArticleArgsWithSub writes it, and buildCommentParams sends is_sub
     * only when the value differs from 99.
     */
    private int isSub=99;

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onHidden() {
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected int getDirection() {
        return 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_write_comment;
    }

    @Override
    protected View createContentView() {
        return ll_write_comment;
    }

    @Override
    protected View createMaskView() {
        return fl_write_comment_dismiss;
    }


    /**
     * Wires the send button and the live character counter. The send handler reads the current
     * model at click time, so the args setter must run before the user can tap send.
     */
    @Override
    protected void initView() {
        tv_send.setOnClickListener(view -> {

            // Send is refused only when all three inputs are absent: text that trimWhitespace
            // reduces to empty, no picked images, and no video URL. getImages returns null before
            // the image picker is first opened. For example, blank spaces plus one image still
            // send.
            if(FormatUtils.trimWhitespace(at_write_comment.getText().toString()).isEmpty() && (getImages()==null || getImages().size()<=0) && TextUtils.isEmpty(externalVideoUrl)){
                ToastUtil.showShort(MyApplication.stringFromRes(R.string.tip_comment_is_empty));
                return;
            }else {

                // Routes by model. For example, setCircleArgs gives model 2 and leads to
                // sendCircleComment.
                if(model==MODEL_ARTICLE){
                    sendArticleComment();
                }else  if(model==MODEL_CIRCLE){
                    sendCircleComment();
                }else {
                    sendReplyComment();
                }
            }
        });
        at_write_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String tempText = editable.toString();
                // Counts the raw length including whitespace. For example, typing five characters
                // shows (5/500).
                tvNum.setText("(" + tempText.length() + "/500)");

            }
        });

    }

    /**
     * Shows loading, then either uploads the images and posts from the upload's success callback,
     * or posts right away. Loading is dismissed on upload error, or by postArticleComment on
     * either of its outcomes.
     */
    public void sendArticleComment() {
        ((BaseActivity) getContext()).showLoading();
        // Built before the upload. The callback captures this map and only adds img to it.
        Map<String,Object> map=buildCommentParams();

        if(getImages()!=null && getImages().size()>0){

            // The upload runs on the io scheduler and delivers on the main thread. AutoDispose
            // ends the subscription at the activity's ON_DESTROY, so no callback runs after that.
            // The context must be a BaseActivity, or these casts throw ClassCastException.
            ApiClient2.getInstance().uploadImages("comment",getImages())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .as(AutoDispose.autoDisposable(from((BaseActivity)getContext(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseObserver<List<String>>(){
                        @Override
                        public void onSuccess(List<String> response) {

                            // A null or empty URL list still posts the comment, only without img.
                            if(response!=null&& response.size()>0){
                                map.put("img",response);
                            }
                            postArticleComment(map);

                        }

                        @Override
                        public void onError( Throwable e) {
                            super.onError(e);
                            ((BaseActivity) getContext()).dismissLoading();

                        }
                    });


        }else {
            postArticleComment(map);

        }

    }

    /**
     * Posts through getUnreadCount with sourceType and articleId. The returned Integer is used as
     * the new comment's id when a reply bean is built.
     */
    private void postArticleComment(Map map) {
        ApiClient2.getInstance().getUnreadCount(sourceType,articleId,map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(from((BaseActivity) getContext(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Integer>(){


                    @Override
                    public void onSuccess( Integer response) {

                        // parentId 0 is a top-level comment and is announced on
                        // update_article_comment. Otherwise a reply bean, built from local state
                        // and the returned id, goes out on update_article_comment_reply.
                        if(parentId==0){
                            RxBus.get().post("update_article_comment",this);
                            ToastUtil.showShort("\u8bc4\u8bba\u6210\u529f");

                        }else {

                            // Any exception from building or posting the bean is ignored, so the
                            // toast, loading dismissal, reset and dismiss below still run.
                            try {
                                GameCommentBean commentBean=buildCommentBean(response);
                                RxBus.get().post("update_article_comment_reply",commentBean);

                            } catch (Exception  e) {
                            }
                            ToastUtil.showShort("\u56de\u590d\u6210\u529f");



                        }
                        ((BaseActivity) getContext()).dismissLoading();
                        // at_write_comment is null once the view binding has been unbound.
                        if(at_write_comment!=null){
                            at_write_comment.setText("");
                        }

                        // Dismissed only on success. On error the pop-up stays open with the text
                        // and media kept, so the user can send again.
                        dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((BaseActivity) getContext()).dismissLoading();
                    }
                });
    }

    /**
     * Same upload-then-post flow as sendArticleComment, ending in postCircleComment.
     */
    public void sendCircleComment() {
        ((BaseActivity) getContext()).showLoading();
        Map<String,Object> map=buildCommentParams();

        if(getImages()!=null && getImages().size()>0){

            ApiClient2.getInstance().uploadImages("comment",getImages())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .as(AutoDispose.autoDisposable(from((BaseActivity)getContext(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseObserver<List<String>>(){
                        @Override
                        public void onSuccess( List<String> response) {

                            if(response!=null&& response.size()>0){
                                map.put("img",response);
                            }
                            postCircleComment(map);

                        }

                        @Override
                        public void onError( Throwable e) {
                            super.onError(e);
                            ((BaseActivity) getContext()).dismissLoading();

                        }
                    });


        }else {
            postCircleComment(map);

        }

    }


    /**
     * Posts through getCountById with articleId as a string. This path shows no toast in either
     * branch.
     */
    public void postCircleComment( Map map) {
        ApiClient2.getInstance().getCountById(articleId+"",map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(from((BaseActivity) getContext(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Integer>(){


                    @Override
                    public void onSuccess( Integer response) {

                        if(parentId==0){
                            // For a top-level comment, the returned Integer itself is the event
                            // payload.
                            RxBus.get().post("update_circle_comment",response);


                        }else {

                            try {
                                GameCommentBean commentBean=buildCommentBean(response);
                                RxBus.get().post("update_circle_comment_reply",commentBean);

                            } catch (Exception  e) {
                            }


                        }
                        ((BaseActivity) getContext()).dismissLoading();
                        if(at_write_comment!=null){
                            at_write_comment.setText("");
                        }

                        dismiss();

                    }

                    @Override
                    public void onError( Throwable e) {
                        super.onError(e);
                        ((BaseActivity) getContext()).dismissLoading();
                    }
                });
    }


    /**
     * Same upload-then-post flow, ending in postReplyComment.
     */
    private void sendReplyComment() {
        ((BaseActivity) getContext()).showLoading();
        Map<String,Object> map=buildCommentParams();
        if(getImages()!=null && getImages().size()>0){
            ApiClient2.getInstance().uploadImages("comment",getImages())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .as(AutoDispose.autoDisposable(from((BaseActivity)getContext(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseObserver<List<String>>(){
                        @Override
                        public void onSuccess( List<String> response) {
                            if(response!=null&& response.size()>0){
                                map.put("img",response);
                            }
                            postReplyComment(map);
                        }

                        @Override
                        public void onError( Throwable e) {
                            super.onError(e);
                            ((BaseActivity) getContext()).dismissLoading();

                        }
                    });

        }
        else {
            postReplyComment(map);

        }

    }

    /**
     * Posts through getCountByKey and always treats the result as a reply, whatever parentId
     * holds. It broadcasts on the circle reply event.
     */
    private void postReplyComment(Map<String,Object> map) {

        ApiClient2.getInstance().getCountByKey(articleId+"",map)
                .as(AutoDispose.autoDisposable(from((BaseActivity) getContext(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Integer>(){


                    @Override
                    public void onSuccess( Integer response) {
                        try {
                            GameCommentBean commentBean=buildCommentBean(response);
                            RxBus.get().post("update_circle_comment_reply",commentBean);

                        } catch (Exception  e) {
                        }

                        ((BaseActivity) getContext()).dismissLoading();
                        if(at_write_comment!=null){
                            at_write_comment.setText("");
                        }


                        dismiss();

                    }

                    @Override
                    public void onError( Throwable e) {
                        super.onError(e);
                        ((BaseActivity) getContext()).dismissLoading();
                    }
                });
    }

    /**
     * Builds the local copy of the comment just sent from the pop-up's fields, the text still in
     * the input and the signed-in user's profile. It must run before the input is cleared, because
     * getContent reads the live text. img holds local file paths from the adapter, not the
     * uploaded URLs. The external video is the looked-up VideoBean, or null.
     */
    private GameCommentBean buildCommentBean(int commentId) {
        GameCommentBean commentBean=new GameCommentBean();
        commentBean.setP_id(parentId);
        commentBean.setContent(getContent());
        commentBean.setRevert_id(revertId);
        commentBean.setRevert_user_id(revertUserId);
        commentBean.setComment_id(commentId);
        commentBean.setRevert_name(revertName);
        commentBean.setMember_img(UserManager.getUserInfo().getMember_img());
        commentBean.setMember_nickname(UserManager.getUserInfo().getMember_nickname());
        commentBean.setUser_id(UserManager.getUserId());
        commentBean.setImg(getImages());
        commentBean.setExternal_video(videoBean);
        return commentBean;
    }

    /**
     * Ids are sent as strings, for example parentId 0 becomes "0", while is_sub stays an int. The
     * content is sent untrimmed.
     */
    private Map buildCommentParams() {
        Map<String,Object> map=new HashMap();
        map.put("content",getContent());
        map.put("p_id",parentId+"");
        map.put("revert_id",revertId+"");
        map.put("revert_user_id",revertUserId+"");
        // The key is added only when a video was looked up and not deleted since.
        if(!TextUtils.isEmpty(externalVideoUrl)){
            map.put("external_video",externalVideoUrl);

        }
        if(isSub!=99){
            map.put("is_sub",isSub);

        }
        return map;
    }

    /**
     * Sets the article targets and then shows the pop-up. isSub is not touched, so a value left by
     * setArticleArgsWithSub still applies.
     */
    public void setArticleArgs(int sourceType, int articleId, int pid, int rid, int ruid, String rname) {

        this.model=MODEL_ARTICLE;
        this.sourceType = sourceType;
        this.articleId = articleId;
        this.parentId = pid;
        this.revertId = rid;
        this.revertUserId = ruid;
        this.revertName=rname;
        show();
    }


    /**
     * Same as setArticleArgs but for the circle path. sourceType keeps its previous value, which
     * this path does not use.
     */
    public void setCircleArgs( int articleId, int pid, int rid, int ruid, String rname) {

        this.model=MODEL_CIRCLE;
        this.articleId = articleId;
        this.parentId = pid;
        this.revertId = rid;
        this.revertUserId = ruid;
        this.revertName=rname;
        show();
    }


    /**
     * Selects the reply path, which sends through getCountByKey.
     */
    public void setReplyArgs( int articleId, int pid, int rid, int ruid, String rname) {

        this.model=MODEL_REPLY;
        this.articleId = articleId;
        this.parentId = pid;
        this.revertId = rid;
        this.revertUserId = ruid;
        this.revertName=rname;
        show();
    }


    public AutoCompleteTextView getAutoCompleteTextView() {
        return at_write_comment;
    }

    public GameCommentBean getCommentBean() {
        return commentBean;
    }

    public String getContent() {
        return this.at_write_comment.getText().toString();
    }

    /**
     * Returns null until the image button first creates the adapter. After that it returns a new
     * list of paths on each call, which may be empty, so callers check both null and size.
     */
    public List<String> getImages() {
        if (imagesAdapter != null) {
            List list = new ArrayList();
            for (int i = 0; i < imagesAdapter.getData().size(); i++) {
                // Each path is the compressed one when the picker supplied it, or else the
                // original.
                list.add(imagesAdapter.getData().get(i).getPath());

            }
            return list;
        }
        return null;

    }

    public int getReplyPosition() {
        return replyPosition;
    }


    @OnClick({R.id.iv_select_image, R.id.iv_select_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_image:
                // The first image click creates the adapter and attaches it to the horizontal
                // RecyclerView. Later clicks reuse it, so picks add up.
                if(imagesAdapter==null){
                    imagesAdapter = new ImagesHorizontalAdapter();
                    hrlImages.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    hrlImages.setAdapter(imagesAdapter);
                }

                // For example, 3 images already added gives 6, which is passed to selectPictures
                // as its count argument.
                int remainCount=9-imagesAdapter.getData().size();

                PictureUtils.selectPictures((Activity) getContext(), remainCount, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {

                        // Switches to image mode on any result, which disables the video button.
                        switchMediaMode(true);
                        List<ImageItem> list_img=new ArrayList<>();
                        for(LocalMedia localMedia:list){
                            ImageItem imageItem=new ImageItem();
                            // Uses getCompressPath() when it is non-empty, otherwise falls back to getPath().
                            if(!TextUtils.isEmpty(localMedia.getCompressPath())){
                                imageItem.setPath(localMedia.getCompressPath());
                            }else {
                                imageItem.setPath(localMedia.getPath());

                            }
                            list_img.add(imageItem);
                        }
                        // Appends to the existing items rather than replacing them.
                        imagesAdapter.addData(list_img);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.iv_select_video:
                // asCustom applies the builder's settings to addVideoPop before it is shown.
                XPopup.Builder builder=new XPopup.Builder(context);
                AddVideoPop addVideoPop=new AddVideoPop(context);
                addVideoPop.setListener(new AddVideoPop.VideoListener() {
                    @Override
                    public void onTextConfirmed(String text) {

                    }

                    @Override
                    public void onLinkSubmitted(String link) {
                        // Only a submitted link matters here. A confirmed text is ignored.
                        loadVideoInfo(link);
                    }
                });
                builder.asCustom(addVideoPop);
                addVideoPop.show();
                break;
        }
    }

    /**
     * Looks up the link through CircleRepository.getVideo under the key external_video. On success
     * it switches to video mode and stores the returned URL for sending, plus the bean for local
     * reply copies.
     */
    private void loadVideoInfo(String link) {
        ((BaseActivity) getContext()).showLoading();
        Map<String,String> map=new HashMap<>();
        map.put("external_video",link);
        CircleRepository.getInstance().getVideo(map)
                .as(AutoDispose.autoDisposable(from((BaseActivity) getContext(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<VideoBean>(){


                    @Override
                    public void onSuccess(VideoBean response) {

                        ((BaseActivity) getContext()).dismissLoading();
                        switchMediaMode(false);
                        // This stored URL, not the typed link, is what buildCommentParams sends.
                        externalVideoUrl=response.getUrl();
                        videoBean=response;
                        showVideoPreview(response);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((BaseActivity) getContext()).dismissLoading();
                    }
                });
    }

    /**
     * Loads the cover into rivImage. The delete handler is replaced on each preview, and it clears
     * both the views and the stored video, so send no longer counts a video.
     */
    private void showVideoPreview(VideoBean response) {
        GlideUtils.loadImage(getContext(),response.getCover_url(),rivImage);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetMediaViews();
                externalVideoUrl=null;
                videoBean=null;
            }
        });
    }

    /**
     * The active picker is enabled at full alpha and the other one is disabled at 0.3. Only one
     * media list is visible at a time.
     */
    private void switchMediaMode(boolean isImage) {
        if(isImage){
            hrlImages.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.GONE);
            ivSelectImage.setEnabled(true);
            ivSelectVideo.setEnabled(false);
            ivSelectVideo.setAlpha(0.3f);
            ivSelectImage.setAlpha(1);
        }
        else {
            hrlImages.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            ivSelectImage.setEnabled(false);
            ivSelectVideo.setEnabled(true);
            ivSelectVideo.setAlpha(1);
            ivSelectImage.setAlpha(0.3f);

        }
    }



    /**
     * Called only from the video delete button. It hides both media areas and re-enables both
     * pickers. It does not touch the images adapter.
     */
    private void resetMediaViews() {
        hrlImages.setVisibility(View.GONE);
        rlVideo.setVisibility(View.GONE);
        ivSelectImage.setEnabled(true);
        ivSelectVideo.setEnabled(true);
        ivSelectVideo.setAlpha(1);
        ivSelectImage.setAlpha(1);
    }

    public void setCommentBean(GameCommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public void setHintStr(String hintStr) {
        at_write_comment.setHint(hintStr);
    }

    @Override
    public void setListener(@NonNull PopListener listener) {
        boolean isPopListener = listener instanceof PopListener;
        super.setListener(listener);
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setReplyPosition(int replyPosition) {
        this.replyPosition = replyPosition;
    }

    public WriteCommentPop(@NonNull Context context) {
        super(context);
    }

    public WriteCommentPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteCommentPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Same as setArticleArgs but also sets isSub. Any value other than 99 adds is_sub to later
     * sends, and it stays set through later setArticleArgs calls because only this method writes
     * it.
     */
    public void setArticleArgsWithSub(int sourceType, int articleId, int parentId, int revertId, int revertUserId, String replyName, int isSub) {

        this.model = WriteCommentPop.MODEL_ARTICLE;
        this.sourceType = sourceType;
        this.articleId = articleId;
        this.parentId = parentId;
        this.revertId = revertId;
        this.revertUserId = revertUserId;
        this.revertName = replyName;
        this.isSub = isSub;
        show();

    }
}
