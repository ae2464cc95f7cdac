/*
 * Screen for composing an article from a title, an author name, a category, related games and a
 * body in a rich editor that mixes text with inline pictures. Picked images go into a queue and
 * load one at a time through Glide. Each is scaled to the editor width, drawn into an image span
 * and inserted at the cursor, and each finished load starts the next. Backspace is routed through
 * handleBackspace so that an image and the line break beside it behave as a unit. Publishing runs
 * validateInput and then hands the fields to the presenter, and related games and drafts come back
 * through onActivityResult under request codes 101 and 102.
 */
package com.jalrolia.gamepower.module.write_article;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.RelatedGameLabelAdapter;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.bean.RelatedGameBean;
import com.jalrolia.gamepower.module.draft_box.DraftBoxActivity;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.module.search_game.SearchGameActivity;
import com.jalrolia.gamepower.utils.FadeAnimations;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.decoration.SpaceItemDecoration;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;
import com.jalrolia.gamepower.widget.pop.SelectDataPop;
import com.jalrolia.gamepower.widget.rich_edit.RichEditText;
import com.jalrolia.gamepower.widget.rich_edit.RichEditUtils;
import com.jalrolia.gamepower.widget.rich_edit.RichImageUtils;
import com.jalrolia.gamepower.widget.rich_edit.TagImageSpan;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class WriteArticleActivity extends BaseActivity<WriteArticlePresenter>
        implements WriteArticleView {

    @BindView(R.id.tv_write_article_cancel)
    TextView tv_write_article_cancel;
    @BindView(R.id.tv_write_article)
    TextView tv_write_article;
    @BindView(R.id.tv_write_article_draft_box)
    TextView tv_write_article_draft_box;
    @BindView(R.id.tv_write_article_publish)
    TextView tv_write_article_publish;
    @BindView(R.id.rl_write_article_related_game)
    RelativeLayout rl_write_article_related_game;
    @BindView(R.id.ll_write_article_related_game)
    LinearLayout ll_write_article_related_game;
    @BindView(R.id.hrv_write_article_related_game)
    HorizontalRecyclerView hrv_write_article_related_game;
    @BindView(R.id.rl_write_article_type)
    RelativeLayout rl_write_article_type;
    @BindView(R.id.tv_write_article_type_tip)
    TextView tv_write_article_type_tip;
    @BindView(R.id.tv_write_article_type)
    TextView tv_write_article_type;
    @BindView(R.id.iv_write_article_type_select)
    ImageView iv_write_article_type_select;
    @BindView(R.id.rl_write_article_author)
    RelativeLayout rl_write_article_author;
    @BindView(R.id.tv_write_article_author_tip)
    TextView tv_write_article_author_tip;
    @BindView(R.id.et_write_article_author)
    EditText et_write_article_author;
    @BindView(R.id.iv_write_article_author_clear)
    ImageView iv_write_article_author_clear;
    @BindView(R.id.et_write_article_title)
    EditText et_write_article_title;
    @BindView(R.id.et_write_article_content)
    RichEditText et_write_article_content;
    @BindView(R.id.iv_write_article_img_select)
    ImageView iv_write_article_img_select;
    @BindView(R.id.pop_select_data)
    SelectDataPop pop_select_data;

    /**
     * Becomes true the first time openImagePicker runs. Until then the image button goes through
     * the permission check; afterwards it opens the picker directly.
     */
    private boolean pickerStarted = false;

    private RelatedGameLabelAdapter relatedGameAdapter;
    /**
     * One view that is never shown and is reused for every inline image: each picture is set into
     * it, resized and rendered into a span. Images must therefore be handled one after another.
     */
    private RoundedImageView inlineImageView;
    /**
     * Cached usable width of the editor in pixels. It stays zero until getContentWidth computes a
     * positive value.
     */
    private int contentWidth;
    /**
     * Chosen category number, or -1 while none is chosen, and validateInput refuses to publish at
     * -1. A picker choice maps position 0 to 1, and intent types 2 and 3 fix it to 2 or 3.
     */
    private int articleCategory = -1;
    /**
     * The write_article_type intent extra, 0 when absent. initData uses it to decide whether the
     * category can still be changed.
     */
    private int requestedType;

    /**
     * Images waiting to be inserted, in pick order. Only insertNextImage removes entries.
     */
    private Queue<LocalMedia> pendingMedia = new LinkedList<>();

    private void showTypePicker() {
        pop_select_data.show();
    }

    /**
     * Takes the head of the queue and loads its compressed file. The next image only starts from
     * inside this load's callbacks, so loads run one after another on the shared inlineImageView.
     * An empty queue returns at once.
     */
    private void insertNextImage() {
        LocalMedia next = pendingMedia.poll();
        if (next == null) {
            return;
        }

        Glide.with(this)
                .load(next.getCompressPath())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().skipMemoryCache(false))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int maxWidth = getContentWidth();

                        int originalWidth = resource.getIntrinsicWidth();
                        int originalHeight = resource.getIntrinsicHeight();

                        inlineImageView.setImageDrawable(resource);

                        // Images are shrunk to fit but never enlarged, and the height keeps the
                        // aspect ratio. With a max width of 900, a 2000x1000 image becomes
                        // 900x450, while a 600x300 image stays 600x300.
                        int calculatedWidth = Math.min(originalWidth, maxWidth);
                        int calculatedHeight = (int) (originalHeight * 1.0 / originalWidth * calculatedWidth);

                        // The view is resized before rendering so the span's picture has the
                        // scaled size.
                        RichImageUtils.resizeView(inlineImageView, calculatedWidth, calculatedHeight);

                        TagImageSpan imageSpan = new TagImageSpan(WriteArticleActivity.this,
                                RichImageUtils.renderView(inlineImageView), next.getCompressPath());
                        // The span covers the whole placeholder markup, so the editor shows the
                        // picture while the text carries the tag. next.getCompressPath() travels with the span.
                        SpannableString spannableString = new SpannableString("<img src=\"[@img::src]\"/>");
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the
                        // image span.
                        spannableString.setSpan(imageSpan, 0, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The markup goes in at the cursor and a line break follows it, so the
                        // cursor ends up after the break.
                        insertTextAt(spannableString, et_write_article_content.getSelectionStart());
                        insertTextAt("\n", et_write_article_content.getSelectionStart());

                        // Continues the chain, which also picks up items that onResult appended
                        // while this load ran.
                        if (!pendingMedia.isEmpty()) {
                            insertNextImage();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    // A failed image is skipped so the rest of the queue is still inserted.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (!pendingMedia.isEmpty()) {
                            insertNextImage();
                        }
                    }
                });
    }

    /**
     * Measures once and caches the result. If the editor has been laid out it uses that width;
     * otherwise it measures the editor against the screen size. It then subtracts both paddings
     * and a further 120. A result of zero or less is not kept, so the next call measures again.
     */
    private int getContentWidth() {
        if (contentWidth <= 0) {
            if (et_write_article_content.getWidth() <= 0) {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                // AT_MOST with the display size lets the editor report its own width, capped by
                // the screen, before layout has happened.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST);
                et_write_article_content.measure(widthSpec, heightSpec);
                contentWidth = et_write_article_content.getMeasuredWidth()
                        - et_write_article_content.getPaddingLeft()
                        - et_write_article_content.getPaddingRight()
                        - 120;
            } else {
                contentWidth = et_write_article_content.getWidth()
                        - et_write_article_content.getPaddingLeft()
                        - et_write_article_content.getPaddingRight()
                        - 120;
            }
        }
        return contentWidth;
    }

    // Removes an image span together with the line break before it, or steps the cursor
    // over the line break that sits next to an image.
    private boolean handleBackspace() {
        // A true result consumes the key so the editor deletes nothing itself, and false lets the
        // normal delete run. At cursor 0 there is nothing before the cursor, so the normal path is
        // taken.
        Editable editable = et_write_article_content.getEditableText();
        int cursor = et_write_article_content.getSelectionStart();

        if (cursor == 0) {
            return false;
        }

        TagImageSpan[] currentCharSpans = editable.getSpans(cursor - 1, cursor,
                TagImageSpan.class);

        // The character just before the cursor is part of an image, so the whole span is removed,
        // plus the one character before it unless the span starts the text. For "ab\n" followed by
        // a span starting at 3, with the cursor at the span end, everything from 2 to the span end
        // goes and "ab" is left.
        if (currentCharSpans.length > 0) {
            TagImageSpan span = currentCharSpans[0];
            int spanStart = editable.getSpanStart(span);
            editable.delete(spanStart > 0 ? spanStart - 1 : spanStart, editable.getSpanEnd(span));
            return true;
        }

        boolean imgAheadOfEnter = false;
        // Looks for an image that ends just before the character in front of the cursor, which
        // means the cursor sits right after the break that follows an image. If text still follows
        // on the line, backspace only steps the cursor back instead of joining that text to the
        // image.
        TagImageSpan[] spansAfterEnter = editable.getSpans(cursor - 2, cursor - 1,
                TagImageSpan.class);
        String text = et_write_article_content.getEditableText().toString();

        if (spansAfterEnter.length > 0 && cursor < text.length()) {
            if (text.charAt(cursor) != '\n') {
                imgAheadOfEnter = true;
            }
        }

        if (imgAheadOfEnter) {
            et_write_article_content.setSelection(cursor - 1);
            return true;
        }

        // Mirror case: an image begins at the cursor, the character before it is a single line
        // break, and the one before that is not a break. Again the cursor only steps back one
        // place instead of pulling the image onto the previous line.
        boolean imgAfterCursor = editable.getSpans(cursor, cursor + 1, TagImageSpan.class).length > 0;
        if (imgAfterCursor && cursor >= 2 && text.charAt(cursor - 1) == '\n'
                && text.charAt(cursor - 2) != '\n') {
            et_write_article_content.setSelection(cursor - 1);
            return true;
        }

        return false;
    }

    /**
     * Opens the gallery for up to nine images with a camera entry, no cropping and compression at
     * quality 90. The picked items are queued for insertion into the body. Setting pickerStarted
     * makes later button presses skip the permission step.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void openImagePicker() {
        pickerStarted = true;

        PictureSelectionModel model = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());

        model.loadImageEngine(ImageLoader.getInstance());

        model.theme(R.style.picture_Sina_style)
                .isWeChatStyle(false)
                .setRequestedOrientation(1)
                .isReturnEmpty(false)
                .imageSpanCount(4)
                .isEnableCrop(false)
                .isMaxSelectEnabledMask(true)
                .previewImage(true)
                .isCamera(true)
                .isUseCustomCamera(false)
                .hideBottomControls(true)
                .selectionMode(2)
                .maxSelectNum(9)
                .compress(true)
                .synOrAsy(true)
                .compressQuality(90)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        // With an empty queue a new chain is started through insertNextImage.
                        // Otherwise the items are only appended and left to the callbacks of the
                        // running chain.
                        if (pendingMedia.isEmpty()) {
                            pendingMedia.addAll(list);
                            insertNextImage();
                        } else {
                            pendingMedia.addAll(list);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void showPermissionDenied() {
        ToastUtil.showShort("无法获得权限");
    }

    @Override
    protected void readIntentData() {
        // Defaults to 0, which initData treats as a freely chosen category.
        requestedType = getIntent().getIntExtra("write_article_type", 0);
    }

    @Override
    protected void initEvents() {
        // A game passed in the intent is preselected as a related game, and -1 means none was
        // passed. relatedGameAdapter must already exist here; initViews creates it.
        int relatedGameId = getIntent().getIntExtra("write_article_game_id", -1);
        if (-1 != relatedGameId) {
            String relatedGameName = getIntent().getStringExtra("write_article_game_name");
            relatedGameAdapter.addData(new RelatedGameBean(relatedGameId, relatedGameName));
            hrv_write_article_related_game.setVisibility(View.VISIBLE);
        }
        pop_select_data.setData(this.getResources().getStringArray(R.array.article_type));

        // Inflated with no parent and never attached to the screen. It only serves as the drawing
        // surface for inline images.
        inlineImageView = (RoundedImageView) this.getLayoutInflater().inflate(R.layout.view_write_article_image, null)
                .findViewById(R.id.riv_write_article_image);
    }

    @Override
    protected void initData() {
        // Types 2 and 3 fix the category and disable both type controls. Any other value leaves
        // the category unset and opens the picker on a tap.
        switch (requestedType) {
            case 2:
                rl_write_article_type.setEnabled(false);
                iv_write_article_type_select.setEnabled(false);
                articleCategory = 2;
                tv_write_article_type.setText("评测");
                break;
            case 3:
                rl_write_article_type.setEnabled(false);
                iv_write_article_type_select.setEnabled(false);
                articleCategory = 3;
                tv_write_article_type.setText("攻略");
                break;
            default:
                rl_write_article_type.setOnClickListener(view -> {
                    showTypePicker();
                });

                iv_write_article_type_select.setOnClickListener(view -> {
                    showTypePicker();
                });
                break;
        }

        tv_write_article_cancel.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(this);
            finish();
        });

        tv_write_article_draft_box.setOnClickListener(v -> {
            Intent intent = new Intent(this, DraftBoxActivity.class);
            // The answer arrives in onActivityResult under 102.
            startActivityForResult(intent, 102);
        });

        tv_write_article_publish.setOnClickListener(v -> {
            if (validateInput()) {
                // The body goes over as the Editable with its spans, so the presenter sees each
                // image span with its file path. Related games go as the adapter's joined id
                // string.
                presenter.publish(articleCategory, et_write_article_author.getText().toString(),
                        et_write_article_title.getText().toString(), et_write_article_content.getText(),
                        relatedGameAdapter.joinSpuIds());
            }
        });

        rl_write_article_related_game.setOnClickListener(v -> {
            // While no game is chosen, a tap on the row acts like the add button. Once games
            // exist, the row ignores taps.
            if (relatedGameAdapter.getData().size() == 0) {
                ll_write_article_related_game.performClick();
            }
        });

        ll_write_article_related_game.setOnClickListener(v -> {
            Intent intent = new Intent(this, SearchGameActivity.class);
            // The current selection is passed along, and the answer under 101 replaces the whole
            // list.
            intent.putParcelableArrayListExtra("search_game", new ArrayList<>(relatedGameAdapter.getData()));
            startActivityForResult(intent, 101);
        });

        rl_write_article_author.setOnClickListener(view -> KeyboardUtils.showKeyboard(this, et_write_article_author));

        et_write_article_author.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence communityName, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence nickname, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The visibility checks make the fade run only when the field changes between
                // empty and non-empty, not on every keystroke.
                if (editable.toString().length() > 0) {
                    if (iv_write_article_author_clear.getVisibility() != View.VISIBLE) {
                        iv_write_article_author_clear.setVisibility(View.VISIBLE);
                        iv_write_article_author_clear.startAnimation(FadeAnimations.getFadeIn());
                    }
                } else {
                    if (iv_write_article_author_clear.getVisibility() == View.VISIBLE) {
                        iv_write_article_author_clear.setVisibility(View.INVISIBLE);
                        iv_write_article_author_clear.startAnimation(FadeAnimations.getFadeOut());
                    }
                }
            }
        });

        iv_write_article_author_clear.setOnClickListener(v -> {
            et_write_article_author.setText("");
        });

        iv_write_article_img_select.setOnClickListener(view -> {
            // Before the picker has ever opened, permissions are checked first, and
            // WriteArticlePermissions opens the picker itself once they are held.
            if (!pickerStarted) {
                WriteArticlePermissions.requestImagePermission(this);
            } else {
                openImagePicker();
            }
        });

        pop_select_data.setListener(new SelectDataPop.ItemSelectListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onItemSelected(int position, CharSequence item) {
                // Positions count from 0 and categories from 1, so the first entry gives category
                // 1.
                articleCategory = position + 1;
                tv_write_article_type.setText(item.toString());
                pop_select_data.dismiss();
            }
        });

        et_write_article_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes a line break that is the last character of the body; breaks elsewhere
                // stay.
                if (s.toString().length() > 0 && s.charAt(s.toString().length() - 1) == '\n') {
                    s.delete(s.toString().length() - 1, s.toString().length());
                }
            }
        });

        // Backspace reaches handleBackspace by two paths: the editor's own listener and hardware
        // key events. The key path is skipped while the input method is composing, so deletes
        // inside a composition are left alone.
        et_write_article_content.setBackspaceListener(this::handleBackspace);
        et_write_article_content.setOnKeyListener((view, i, event) -> {
            if (KeyEvent.KEYCODE_DEL == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN && !RichEditUtils.isComposing(this)) {
                return handleBackspace();
            }
            return false;
        });
    }

    @Override
    protected void initViews() {
        super.initViews();

        // A logged-out user is sent to the login screen and this screen is finished; the rest of
        // this method still runs in the same call.
        if (!UserManager.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

        tv_write_article.getPaint().setFakeBoldText(true);
        et_write_article_title.getPaint().setFakeBoldText(true);
        tv_write_article_type_tip.getPaint().setFakeBoldText(true);
        tv_write_article_author_tip.getPaint().setFakeBoldText(true);

        // Created only once. Tapping an item removes that game, and removing the last one hides
        // the list after 200 ms.
        if (relatedGameAdapter == null) {
            relatedGameAdapter = new RelatedGameLabelAdapter();
            relatedGameAdapter.setOnItemClickListener((adapter, view, position) -> {
                relatedGameAdapter.removeAt(position);
                if (relatedGameAdapter.getItemCount() == 0) {
                    hrv_write_article_related_game.postDelayed(() -> hrv_write_article_related_game.setVisibility(View.GONE), 200L);
                }
            });
            hrv_write_article_related_game.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            hrv_write_article_related_game.addItemDecoration(new SpaceItemDecoration("left_decoration", Dimens.dp8));
            hrv_write_article_related_game.setAdapter(relatedGameAdapter);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void closeActivity() {
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101:
                if (data != null) {
                    ArrayList<RelatedGameBean> selectedGames = data.getParcelableArrayListExtra("search_game");
                    // The returned list replaces the selection. The list is shown only when it is
                    // non-empty; an empty result leaves its visibility as it was.
                    relatedGameAdapter.setList(selectedGames);
                    if (relatedGameAdapter.getItemCount() > 0) {
                        hrv_write_article_related_game.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 102:
                // A draft result only shows a toast, and nothing is loaded into the form.
                ToastUtil.showShort("GET_DRAFT（草稿）");
                break;
        }
    }

    @Override
    protected WriteArticlePresenter createPresenter() {
        return new ArticlePublishPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_article;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards every permission result; WriteArticlePermissions acts only on request code 1.
        WriteArticlePermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Checks the title, body, category and author in that order and stops at the first failure
     * with a toast. Blank text counts as missing.
     */
    public boolean validateInput() {
        if (FormatUtils.isBlank(et_write_article_title.getText().toString())) {
            ToastUtil.showShort("请输入标题");
            return false;
        }

        if (et_write_article_content.getText() == null || FormatUtils.isBlank(et_write_article_content.getText().toString())) {
            ToastUtil.showShort("请输入正文");
            return false;
        }

        if (articleCategory == -1) {
            ToastUtil.showShort("请选择文章类型");
            return false;
        }

        if (FormatUtils.isBlank(et_write_article_author.getText().toString())) {
            ToastUtil.showShort("请输入作者名称");
            return false;
        }
        return true;
    }

    /**
     * Inserts at the cursor and places the cursor right after the new text. A cursor that is
     * negative, or at or past the end, appends instead and moves the cursor to the end.
     */
    void insertTextAt(CharSequence text, int cursor) {
        Editable editable = et_write_article_content.getEditableText();
        if (cursor >= 0 && cursor < editable.length()) {
            editable.insert(cursor, text);
            et_write_article_content.setSelection(cursor + text.length());
        } else {
            editable.append(text);
            et_write_article_content.setSelection(editable.length());
        }
    }
}
