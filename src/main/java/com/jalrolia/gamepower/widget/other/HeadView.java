/*
 * Shows a user's avatar with an optional certification tag in the corner, sized from an XML
 * attribute. The tag size is read when the view is created and applied to the tag view's
 * ConstraintLayout params. bind loads the avatar, picks a tag icon from the type and makes the
 * view open that user's personal page on click. loadAvatar only replaces the image.
 */
package com.jalrolia.gamepower.widget.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.module.account.PersonalActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;

public class HeadView extends FrameLayout {
    private ImageView avatarView, tagView;

    /**
     * Tag width and height in dp, used when no attributes are given or the attribute is absent.
     */
    private int iconSize = 15;

    public HeadView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public HeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
            // Reads the first attribute of the HeadView styleable as a plain int number of dp.
            iconSize = typedArray.getInt(0, iconSize);
            typedArray.recycle();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.layout_head, null);

        avatarView = (ImageView) view.findViewById(R.id.iv_head);

        tagView = (ImageView) view.findViewById(R.id.iv_tag);

        // The cast requires the tag view's parent in the layout to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tagView.getLayoutParams();
        layoutParams.width = ScreenUtils.dpToPx(iconSize);
        layoutParams.height = ScreenUtils.dpToPx(iconSize);
        tagView.setLayoutParams(layoutParams);

        addView(view);
    }

    public void loadAvatar(String url) {
        GlideUtils.loadImage(getContext(), url, avatarView);
    }

    public void bind(String url, int userId, int type) {
        GlideUtils.loadImage(getContext(), url, avatarView);
        // Type 0 means no tag; any other value is mapped to a drawable by
        // Dimens.certificationIcon.
        if (type == 0) {
            tagView.setVisibility(GONE);
        } else {
            tagView.setVisibility(VISIBLE);
            tagView.setImageResource(Dimens.certificationIcon(type));
        }

        // Inside the personal page itself no click listener is set, so tapping an avatar there
        // does not open the page again.
        if (getContext() instanceof PersonalActivity) return;

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the userId passed to this bind call; a later bind replaces the listener
                // with the new id.
                ActivityRouter.openPersonalPage(getContext(), userId);
            }
        });
    }

}
