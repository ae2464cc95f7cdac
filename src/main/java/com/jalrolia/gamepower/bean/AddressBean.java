/*
 * Serializable address record holding an id, consignee, phone, postcode, free-text detail, and
 * region parts kept as string lists. It has getters and setters only, with no checks or derived
 * values.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;
import java.util.List;

public class AddressBean implements Serializable {

    /**
     * Fixed stream version for Java serialization. Changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5529612792204366830L;
    private int address_id;
    /**
     * The three region lists may be null. Setters keep the caller's list reference and getters
     * hand back that same list, so changes made through either side show up in this bean.
     */
    private List<String> area;
    private List<String> city;
    private String consignee;
    private String detailed_address;
    private String phone;
    private List<String> provinces;
    private String zip_code;

    public int getAddress_id() {
        return address_id;
    }

    public List<String> getArea() {
        return area;
    }

    public List<String> getCity() {
        return city;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getDetailed_address() {
        return detailed_address;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getProvinces() {
        return provinces;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailed_address = detailed_address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinces(List<String> provinces) {
        this.provinces = provinces;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }
}
