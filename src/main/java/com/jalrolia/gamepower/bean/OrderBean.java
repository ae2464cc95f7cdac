/*
 * Order record made of flat top-level fields plus two nested value classes: DetailBean holds item
 * details, and StatusBean holds status text with an index. All three classes implement
 * Serializable, so a whole order, including its nested objects, can be written through Java
 * serialization. Prices are kept as strings and times as ints, and no code here converts or checks
 * them.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {
    /**
     * The fixed serialVersionUID keeps streams written before a field change readable; changing
     * this number makes earlier serialized orders fail with InvalidClassException on read.
     */
    private static final long serialVersionUID = 733453037223807265L;
    /**
     * The getter and setter are named getAddressId and setAddressId rather than after the field.
     * Code that goes by bean property names sees addressId, while code that reads fields sees
     * address_id.
     */
    private int address_id;
    /**
     * These times are held as int, so any value above Integer.MAX_VALUE (2147483647) does not fit.
     */
    private int create_time;
    private int deliver_time;
    /**
     * Because DetailBean and StatusBean are Serializable too, serializing an order with a non-null
     * detail or status succeeds. A nested type lacking Serializable would throw
     * NotSerializableException.
     */
    private DetailBean detail;
    private int id;
    /**
     * Money amounts such as this one, order_price and product_total_price are strings, so any
     * arithmetic needs parsing by the caller.
     */
    private String logistics_price;
    private String order_no;
    private String order_price;
    private int pay_channel;
    private String pay_no;
    private int pay_time;
    private int product_number;
    private String product_total_price;
    private int product_type;
    private String product_type_name;
    /**
     * status is null until set, so callers that chain getStatus().getName() must handle that case.
     */
    private StatusBean status;

    public int getAddressId() {
        return address_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getDeliver_time() {
        return deliver_time;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public int getId() {
        return id;
    }

    public String getLogistics_price() {
        return logistics_price;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_price() {
        return order_price;
    }

    public int getPay_channel() {
        return pay_channel;
    }

    public String getPay_no() {
        return pay_no;
    }

    public int getPay_time() {
        return pay_time;
    }

    public int getProduct_number() {
        return product_number;
    }

    public String getProduct_total_price() {
        return product_total_price;
    }

    public int getProduct_type() {
        return product_type;
    }

    public String getProduct_type_name() {
        return product_type_name;
    }

    /**
     * Returns the nested object itself, not a copy, so setters called on it change this order.
     */
    public StatusBean getStatus() {
        return status;
    }

    public void setAddressId(int address_id) {
        this.address_id = address_id;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDeliver_time(int deliver_time) {
        this.deliver_time = deliver_time;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogistics_price(String logistics_price) {
        this.logistics_price = logistics_price;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setPay_channel(int pay_channel) {
        this.pay_channel = pay_channel;
    }

    public void setPay_no(String pay_no) {
        this.pay_no = pay_no;
    }

    public void setPay_time(int pay_time) {
        this.pay_time = pay_time;
    }

    public void setProduct_number(int product_number) {
        this.product_number = product_number;
    }

    public void setProduct_total_price(String product_total_price) {
        this.product_total_price = product_total_price;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    public void setProduct_type_name(String product_type_name) {
        this.product_type_name = product_type_name;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    /**
     * Line item of an order. Its own serialVersionUID is checked separately from the outer class,
     * so field changes here call for the same care as in OrderBean.
     */
    public static class DetailBean implements Serializable {
        private static final long serialVersionUID = 7714498382633365026L;
        private int buy_number;
        private int goods_id;
        private int id;
        private String product_barcode;
        private String product_cover;
        private String product_model_info;
        private String product_model_param;
        private String product_name;
        /**
         * product_price is a string like the order-level prices, and no code here ties it to
         * buy_number or product_total_price.
         */
        private String product_price;
        private String source;

        public int getBuy_number() {
            return buy_number;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getId() {
            return id;
        }

        public String getProduct_barcode() {
            return product_barcode;
        }

        public String getProduct_cover() {
            return product_cover;
        }

        public String getProduct_model_info() {
            return product_model_info;
        }

        public String getProduct_model_param() {
            return product_model_param;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getSource() {
            return source;
        }

        public void setBuy_number(int buy_number) {
            this.buy_number = buy_number;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProduct_barcode(String product_barcode) {
            this.product_barcode = product_barcode;
        }

        public void setProduct_cover(String product_cover) {
            this.product_cover = product_cover;
        }

        public void setProduct_model_info(String product_model_info) {
            this.product_model_info = product_model_info;
        }

        public void setProduct_model_param(String product_model_param) {
            this.product_model_param = product_model_param;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }

    /**
     * Order status held as a name, a description and an int index; index defaults to 0 when
     * absent, and nothing here limits its range.
     */
    public static class StatusBean implements Serializable {
        private static final long serialVersionUID = -5414371360922903567L;
        private String desc;
        private int index;
        private String name;

        public String getDesc() {
            return desc;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
