/*
 * Carries one product record as flat fields: strings for text, prices and image addresses, ints
 * for counts, ids, codes and times, and two booleans. There is no @SerializedName, so a name-based
 * mapper such as Gson binds each JSON key to the field with exactly the same snake_case name.
 * Renaming a field therefore changes the key it expects. Every method is a plain getter or setter
 * with no validation or derivation, so values pass through unchanged.
 */
package com.jalrolia.gamepower.bean;

public class MallProductBean {

    /**
     * bazaar_price and price are kept as strings, so they carry whatever text the source sent, for
     * example "12.50". Any numeric comparison needs parsing first.
     */
    private String bazaar_price;
    private String bazaar_text;
    private int category;
    private String code_conduct;
    private String cover;
    /**
     * The four time fields are 32-bit ints, so a source number outside the int range cannot be
     * stored here. An absent key leaves the field at 0.
     */
    private int create_time;
    private String describe;
    private String discount_tag;
    private int finish_time;
    private int home_sort;
    /**
     * html and markdown are two text fields kept side by side. Nothing here converts one into the
     * other or keeps them in sync.
     */
    private String html;
    private int id;
    private String image;
    /**
     * inventory and repertory are separate int fields with no link between them in this class.
     * Setting one never changes the other.
     */
    private int inventory;
    private int limit_day;
    private int limit_number;
    private String markdown;
    private int pay_type;
    /**
     * point, pay_type, type and category are raw integer codes. The class gives them no meaning
     * and accepts any int, including negatives.
     */
    private int point;
    private String price;
    private int repertory;
    private int start_time;
    /**
     * status holds a plain boolean and is false whenever it was never set.
     */
    private boolean status;
    private int target_id;
    private String title;
    private int type;
    private int update_time;
    private int voucher_group;
    /**
     * The boolean getters use the is-prefix (isStatus, isCountdown), while every other field uses
     * the get-prefix. A property-based tool therefore sees these two as properties status and
     * countdown.
     */
    private boolean countdown;

    public String getBazaar_price() {
        return bazaar_price;
    }

    public String getBazaar_text() {
        return bazaar_text;
    }

    public int getCategory() {
        return category;
    }

    public String getCode_conduct() {
        return code_conduct;
    }

    public String getCover() {
        return cover;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDiscount_tag() {
        return discount_tag;
    }

    public int getFinish_time() {
        return finish_time;
    }

    public int getHome_sort() {
        return home_sort;
    }

    public String getHtml() {
        return html;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getInventory() {
        return inventory;
    }

    public int getLimit_day() {
        return limit_day;
    }

    public int getLimit_number() {
        return limit_number;
    }

    public String getMarkdown() {
        return markdown;
    }

    public int getPay_type() {
        return pay_type;
    }

    public int getPoint() {
        return point;
    }

    public String getPrice() {
        return price;
    }

    public int getRepertory() {
        return repertory;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getTarget_id() {
        return target_id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public int getVoucher_group() {
        return voucher_group;
    }

    public boolean isCountdown() {
        return countdown;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBazaar_price(String bazaar_price) {
        this.bazaar_price = bazaar_price;
    }

    public void setBazaar_text(String bazaar_text) {
        this.bazaar_text = bazaar_text;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCode_conduct(String code_conduct) {
        this.code_conduct = code_conduct;
    }

    public void setCountdown(boolean countdown) {
        this.countdown = countdown;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDiscount_tag(String discount_tag) {
        this.discount_tag = discount_tag;
    }

    public void setFinish_time(int finish_time) {
        this.finish_time = finish_time;
    }

    public void setHome_sort(int home_sort) {
        this.home_sort = home_sort;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public void setLimit_day(int limit_day) {
        this.limit_day = limit_day;
    }

    public void setLimit_number(int limit_number) {
        this.limit_number = limit_number;
    }

    public void setMarkdown(String markdown) {
        this.markdown = markdown;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRepertory(int repertory) {
        this.repertory = repertory;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public void setVoucher_group(int voucher_group) {
        this.voucher_group = voucher_group;
    }
}
