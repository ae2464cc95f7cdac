/*
 * Holds one comment on a game, with its author, counters, images, medals and a list of child
 * comments of the same type, and moves it between Android components as a Parcelable. Fields are
 * filled through the setters or from a Parcel. writeToParcel, readFromParcel and the Parcel
 * constructor all use one fixed field order, so the three must change together. getReplyContent
 * builds a coloured reply line from revert_name and content on its first call and caches it in
 * replyContent. That cache is never written to a Parcel, so an instance made by CREATOR builds it
 * afresh on first use.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.base.MyApplication;

import java.util.List;

public class GameCommentBean implements Parcelable {

    private int comment_id;
    private int user_id;
    private String member_nickname;
    private String member_img;
    private String content;
    private int like_count;
    private int dislike_count;
    private int count;
    private int time;
    private int is_operation;
    private int p_id;
    private int revert_id; //回复的评论id
    private int revert_user_id;
    private int position;
    private String revert_name;

    private int status;
    private int certification_type; //认证类型
    private int is_marrow; //是否精华
    private List<String> img; //评论图片
    private LevelInfo level_info;
    /**
     * Child comments are this same type, so parcelling recurses through the whole reply tree via
     * writeTypedList on the way out and CREATOR on the way in.
     */
    private List<GameCommentBean> s_comment; //子评论
    private int is_sub;
    private VideoBean external_video;
    private List<String> medal;
    private int point; //积分
    private int exp; //经验值

    /**
     * Cached result of getReplyContent. It stays null until the first call or a setReplyContent
     * call, and it is left out of the Parcel.
     */
    private SpannableString replyContent;

    public GameCommentBean() {
    }

    //格式化回复内容
    private SpannableString formatReplyContent(String username, String content) {
        //格式化文字占位
        String text = String.format(MyApplication.stringFromRes(R.string.format_reply_user_comment), username, content);
        // The format resource must put username at character offset 3 of the result, because the
        // red span below is placed by a fixed index rather than by searching the text. username
        // must be non-null, since its length is read.
        SpannableString content1Spannable = new SpannableString(text);
        // Example: username "Tom" gives a span from 3 to 6, colouring exactly those three
        // characters. The end index must not pass the formatted text's length, or setSpan throws.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the colour.
        content1Spannable.setSpan(new ForegroundColorSpan(Dimens.fontRed), 3, 3 + username.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content1Spannable;
    }

    public int getCertification_type() {
        return certification_type;
    }

    public int getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public int getDislike_count() {
        return dislike_count;
    }

    public int getExp() {
        return exp;
    }

    public VideoBean getExternal_video() {
        return external_video;
    }

    public List<String> getImg() {
        return img;
    }

    public int getIs_marrow() {
        return is_marrow;
    }

    public int getIs_operation() {
        return is_operation;
    }

    public int getIs_sub() {
        return is_sub;
    }

    public LevelInfo getLevel_info() {
        return level_info;
    }

    public int getLike_count() {
        return like_count;
    }

    public List<String> getMedal() {
        return medal;
    }

    public String getMember_img() {
        return member_img;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public int getP_id() {
        return p_id;
    }

    public int getPoint() {
        return point;
    }

    public int getPosition() {
        return position;
    }

    //获取回复内容
    public SpannableString getReplyContent() {
        // The text is built once and reused. Later setContent or setRevert_name calls do not
        // refresh it, so call setReplyContent(null) after changing either one to force a rebuild.
        if (replyContent == null)
            replyContent = formatReplyContent(revert_name, content);
        return replyContent;
    }

    public int getRevert_id() {
        return revert_id;
    }

    public String getRevert_name() {
        return revert_name;
    }

    public int getRevert_user_id() {
        return revert_user_id;
    }

    public List<GameCommentBean> getS_comment() {
        return s_comment;
    }

    public int getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCertification_type(int certification_type) {
        this.certification_type = certification_type;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDislike_count(int dislike_count) {
        this.dislike_count = dislike_count;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setExternal_video(VideoBean external_video) {
        this.external_video = external_video;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setIs_marrow(int is_marrow) {
        this.is_marrow = is_marrow;
    }

    public void setIs_operation(int is_operation) {
        this.is_operation = is_operation;
    }

    public void setIs_sub(int is_sub) {
        this.is_sub = is_sub;
    }

    public void setLevel_info(LevelInfo level_info) {
        this.level_info = level_info;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setMedal(List<String> medal) {
        this.medal = medal;
    }

    public void setMember_img(String member_img) {
        this.member_img = member_img;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public void setP_id(int p_id) {
        this.p_id = p_id;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Replaces the cached reply text. Passing null makes the next getReplyContent call rebuild it
     * from the current revert_name and content.
     */
    public void setReplyContent(SpannableString replyContent) {
        this.replyContent = replyContent;
    }

    public void setRevert_id(int revert_id) {
        this.revert_id = revert_id;
    }

    public void setRevert_name(String revert_name) {
        this.revert_name = revert_name;
    }

    public void setRevert_user_id(int revert_user_id) {
        this.revert_user_id = revert_user_id;
    }

    public void setS_comment(List<GameCommentBean> s_comment) {
        this.s_comment = s_comment;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format. Each write must be matched, in the same position and
        // type, by readFromParcel and by the Parcel constructor, or every later field reads the
        // wrong bytes. replyContent is deliberately absent.
        dest.writeInt(this.comment_id);
        dest.writeInt(this.user_id);
        dest.writeString(this.member_nickname);
        dest.writeString(this.member_img);
        dest.writeString(this.content);
        dest.writeInt(this.like_count);
        dest.writeInt(this.dislike_count);
        dest.writeInt(this.count);
        dest.writeInt(this.time);
        dest.writeInt(this.is_operation);
        dest.writeInt(this.p_id);
        dest.writeInt(this.revert_id);
        dest.writeInt(this.revert_user_id);
        dest.writeInt(this.position);
        dest.writeString(this.revert_name);
        dest.writeInt(this.status);
        dest.writeInt(this.certification_type);
        dest.writeInt(this.is_marrow);
        // A null list is written as a null marker, so createStringArrayList hands back null rather
        // than an empty list. medal below behaves the same way.
        dest.writeStringList(this.img);
        // writeParcelable stores the class name before the data, so the reader must pass a class
        // loader able to find LevelInfo. The same holds for external_video below. Both types must
        // implement Parcelable for these calls to compile.
        dest.writeParcelable(this.level_info, flags);
        // Each child is flattened with its own writeToParcel, so a deep reply tree costs one
        // nested write per comment.
        dest.writeTypedList(this.s_comment);
        dest.writeInt(this.is_sub);
        dest.writeParcelable(this.external_video, flags);
        dest.writeStringList(this.medal);
        dest.writeInt(this.point);
        dest.writeInt(this.exp);
    }

    /**
     * Refills an existing instance from a Parcel, in the same order as writeToParcel. Unlike a
     * fresh instance, it keeps any replyContent already cached, so that cache may no longer match
     * the newly read content or revert_name.
     */
    public void readFromParcel(Parcel source) {
        this.comment_id = source.readInt();
        this.user_id = source.readInt();
        this.member_nickname = source.readString();
        this.member_img = source.readString();
        this.content = source.readString();
        this.like_count = source.readInt();
        this.dislike_count = source.readInt();
        this.count = source.readInt();
        this.time = source.readInt();
        this.is_operation = source.readInt();
        this.p_id = source.readInt();
        this.revert_id = source.readInt();
        this.revert_user_id = source.readInt();
        this.position = source.readInt();
        this.revert_name = source.readString();
        this.status = source.readInt();
        this.certification_type = source.readInt();
        this.is_marrow = source.readInt();
        this.img = source.createStringArrayList();
        this.level_info = source.readParcelable(LevelInfo.class.getClassLoader());
        // CREATOR rebuilds each child through the Parcel constructor, not through this method.
        this.s_comment = source.createTypedArrayList(CREATOR);
        this.is_sub = source.readInt();
        this.external_video = source.readParcelable(VideoBean.class.getClassLoader());
        this.medal = source.createStringArrayList();
        this.point = source.readInt();
        this.exp = source.readInt();
    }

    /**
     * Called by CREATOR. It reads fields in exactly the writeToParcel order and leaves
     * replyContent null, so the reply text is rebuilt on demand.
     */
    protected GameCommentBean(Parcel in) {
        this.comment_id = in.readInt();
        this.user_id = in.readInt();
        this.member_nickname = in.readString();
        this.member_img = in.readString();
        this.content = in.readString();
        this.like_count = in.readInt();
        this.dislike_count = in.readInt();
        this.count = in.readInt();
        this.time = in.readInt();
        this.is_operation = in.readInt();
        this.p_id = in.readInt();
        this.revert_id = in.readInt();
        this.revert_user_id = in.readInt();
        this.position = in.readInt();
        this.revert_name = in.readString();
        this.status = in.readInt();
        this.certification_type = in.readInt();
        this.is_marrow = in.readInt();
        this.img = in.createStringArrayList();
        this.level_info = in.readParcelable(LevelInfo.class.getClassLoader());
        this.s_comment = in.createTypedArrayList(CREATOR);
        this.is_sub = in.readInt();
        this.external_video = in.readParcelable(VideoBean.class.getClassLoader());
        this.medal = in.createStringArrayList();
        this.point = in.readInt();
        this.exp = in.readInt();
    }

    /**
     * Required by the Parcelable contract. It is also passed to createTypedArrayList to rebuild
     * the s_comment children.
     */
    public static final Creator<GameCommentBean> CREATOR = new Creator<GameCommentBean>() {
        @Override
        public GameCommentBean createFromParcel(Parcel source) {
            return new GameCommentBean(source);
        }

        @Override
        public GameCommentBean[] newArray(int size) {
            // Gives an array of nulls of the requested size for the framework to fill.
            return new GameCommentBean[size];
        }
    };
}
