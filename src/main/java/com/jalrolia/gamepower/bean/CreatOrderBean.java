/*
 * Carries the result of creating an order: order number, price, point, type and channel, the goods
 * detail, and two payment payloads. alipay is a plain string and wechatPay a nested PayBean, each
 * read and written through plain accessors.
 */
package com.jalrolia.gamepower.bean;

public class CreatOrderBean {

    /**
     * alipay and wechatPay have different shapes, a single string versus a nested bean, so code
     * for each payment channel reads a different field.
     */
    private String       alipay;
    private int          channel;
    private GoodsDetailBean       goods_detail;
    private String       order_no;
    /**
     * order_price and point are ints, so neither can hold a fractional value.
     */
    private int          order_price;
    private int          point;
    private int          type;
    private PayBean wechatPay;

    public String getAlipay() {
        return alipay;
    }

    public int getChannel() {
        return channel;
    }

    public GoodsDetailBean getGoods_detail() {
        return goods_detail;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getOrder_price() {
        return order_price;
    }

    public int getPoint() {
        return point;
    }

    public int getType() {
        return type;
    }

    public PayBean getWechatPay() {
        return wechatPay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setGoods_detail(GoodsDetailBean goods_detail) {
        this.goods_detail = goods_detail;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_price(int order_price) {
        this.order_price = order_price;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWechatPay(PayBean wechatPay) {
        this.wechatPay = wechatPay;
    }
}
