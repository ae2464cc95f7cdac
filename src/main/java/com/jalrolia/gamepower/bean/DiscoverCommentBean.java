/*
 * Carries one discover-page comment together with the game it is about, and plugs it into two
 * frameworks. A multi-type list adapter reads getItemType and looks the type up in map to pick a
 * layout. Android's Parcel machinery copies it between components through writeToParcel and
 * CREATOR. writeToParcel and the Parcel constructor share one fixed field sequence, and that
 * shared sequence is what makes a parcelled copy equal to the original. The remaining members are
 * plain getters and setters with no checks.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalrolia.gamepower.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Both interfaces are met here: getItemType for MultiItemEntity, and CREATOR, describeContents, writeToParcel
 * and the Parcel constructor for Parcelable.
 */
public class DiscoverCommentBean implements MultiItemEntity, Parcelable {
    /**
     * Maps item type to layout resource through an anonymous HashMap subclass filled in its
     * initializer; the only key, 0, is also the only value getItemType returns, so every instance
     * uses item_dicover, and a new type needs an entry here too or the lookup yields null.
     */
    public static final Map<Integer, Integer> map = new HashMap() {{
        put(0, R.layout.item_dicover);
    }};
    /**
     * Android calls this to rebuild instances from a Parcel; createFromParcel hands the parcel to
     * the protected constructor, which must read exactly what writeToParcel wrote.
     */
    public static final Creator<DiscoverCommentBean> CREATOR = new Creator<DiscoverCommentBean>() {
        @Override
        public DiscoverCommentBean createFromParcel(Parcel source) {
            return new DiscoverCommentBean(source);
        }

        @Override
        public DiscoverCommentBean[] newArray(int size) {
            return new DiscoverCommentBean[size];
        }
    };

    /**
     * Field declaration order has no effect on parcelling; only the sequences in writeToParcel and
     * the Parcel constructor do.
     */
    private int product_id;
    private int operating_platform;
    private String game_china_name;
    private String img;
    private int create_time;
    private String spu_show_cover;
    private int initial;
    private int length;
    private int discount;
    private int metacritic_score;
    private String content;
    private int difficulty;
    /**
     * score is the one float field and travels with writeFloat and readFloat; changing its type
     * means changing both calls.
     */
    private float score;
    private String game_name;
    private int update_time;
    private int plus_discount;
    private int user_id;
    private String genres;
    private String nickname;
    private int progress;
    private int id;
    private int play_status;
    private int game_id;
    private String symbol;
    private int num;
    private int review_score;
    private int score_num;

    /**
     * is_like and like_num, and certification_type with sale_status below, also sit at the end of
     * the parcel sequence; a new field is simplest to append after sale_status in both
     * writeToParcel and the Parcel constructor.
     */
    private int is_like;
    private int like_num;

    private int certification_type;
    private int sale_status;

  /**
   * getCertification_type and setCertification_type only read and write the field, which travels
   * in the parcel just before sale_status.
   */
  public int getCertification_type() {
    return certification_type;
  }

  public String getContent() {
        return content;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getDiscount() {
        return discount;
    }

    public String getGame_china_name() {
        return game_china_name;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGenres() {
        return genres;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getInitial() {
        return initial;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getLength() {
        return length;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getMetacritic_score() {
        return metacritic_score;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNum() {
        return num;
    }

    public int getOperating_platform() {
        return operating_platform;
    }

    public int getPlay_status() {
        return play_status;
    }

    public int getPlus_discount() {
        return plus_discount;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getProgress() {
        return progress;
    }

    public int getReview_score() {
        return review_score;
    }

    public int getSale_status() {
        return sale_status;
    }

    /**
     * Returns a float, unlike the int metacritic_score and review_score beside it.
     */
    public float getScore() {
        return score;
    }

    public int getScore_num() {
        return score_num;
    }

    public String getSpu_show_cover() {
        return spu_show_cover;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public int getUser_id() {
        return user_id;
    }

  public void setCertification_type(int certification_type) {
    this.certification_type = certification_type;
  }

  public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setGame_china_name(String game_china_name) {
        this.game_china_name = game_china_name;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInitial(int initial) {
        this.initial = initial;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setMetacritic_score(int metacritic_score) {
        this.metacritic_score = metacritic_score;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOperating_platform(int operating_platform) {
        this.operating_platform = operating_platform;
    }

    public void setPlay_status(int play_status) {
        this.play_status = play_status;
    }

    public void setPlus_discount(int plus_discount) {
        this.plus_discount = plus_discount;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setReview_score(int review_score) {
        this.review_score = review_score;
    }

    public void setSale_status(int sale_status) {
        this.sale_status = sale_status;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setScore_num(int score_num) {
        this.score_num = score_num;
    }

    public void setSpu_show_cover(String spu_show_cover) {
        this.spu_show_cover = spu_show_cover;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Always 0, so every comment renders with the single layout registered in map.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in one fixed order, ints with writeInt and strings with writeString,
     * which also accepts null. The Parcel constructor reads back by position, not name: if a new
     * int went in after product_id here but was read after sale_status there, operating_platform
     * would receive the new value and every later read would shift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.product_id);
        dest.writeInt(this.operating_platform);
        dest.writeString(this.game_china_name);
        dest.writeString(this.img);
        dest.writeInt(this.create_time);
        dest.writeString(this.spu_show_cover);
        dest.writeInt(this.initial);
        dest.writeInt(this.length);
        dest.writeInt(this.discount);
        dest.writeInt(this.metacritic_score);
        dest.writeString(this.content);
        dest.writeInt(this.difficulty);
        dest.writeFloat(this.score);
        dest.writeString(this.game_name);
        dest.writeInt(this.update_time);
        dest.writeInt(this.plus_discount);
        dest.writeInt(this.user_id);
        dest.writeString(this.genres);
        dest.writeString(this.nickname);
        dest.writeInt(this.progress);
        dest.writeInt(this.id);
        dest.writeInt(this.play_status);
        dest.writeInt(this.game_id);
        dest.writeString(this.symbol);
        dest.writeInt(this.num);
        dest.writeInt(this.review_score);
        dest.writeInt(this.score_num);

        dest.writeInt(this.is_like);
        dest.writeInt(this.like_num);

        dest.writeInt(this.certification_type);
        dest.writeInt(this.sale_status);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg one, so this keeps a public
     * way to build an empty instance; all fields then start at 0 or null.
     */
    public DiscoverCommentBean() {
    }

    /**
     * Must mirror writeToParcel call for call in both order and type; a readString where a
     * writeInt was used would desynchronise every value after it.
     */
    protected DiscoverCommentBean(Parcel in) {
        this.product_id = in.readInt();
        this.operating_platform = in.readInt();
        this.game_china_name = in.readString();
        this.img = in.readString();
        this.create_time = in.readInt();
        this.spu_show_cover = in.readString();
        this.initial = in.readInt();
        this.length = in.readInt();
        this.discount = in.readInt();
        this.metacritic_score = in.readInt();
        this.content = in.readString();
        this.difficulty = in.readInt();
        this.score = in.readFloat();
        this.game_name = in.readString();
        this.update_time = in.readInt();
        this.plus_discount = in.readInt();
        this.user_id = in.readInt();
        this.genres = in.readString();
        this.nickname = in.readString();
        this.progress = in.readInt();
        this.id = in.readInt();
        this.play_status = in.readInt();
        this.game_id = in.readInt();
        this.symbol = in.readString();
        this.num = in.readInt();
        this.review_score = in.readInt();
        this.score_num = in.readInt();

        this.is_like = in.readInt();
        this.like_num = in.readInt();

        this.certification_type = in.readInt();
        this.sale_status = in.readInt();
    }
}
