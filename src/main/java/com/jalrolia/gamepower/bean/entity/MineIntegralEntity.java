/*
 * Plain holder for an integral count, an intro text and a list of IntegralGiftBean gifts, with
 * getters and setters only; gifts is null until set, and the list is stored and returned as given.
 */
package com.jalrolia.gamepower.bean.entity;

import com.jalrolia.gamepower.bean.IntegralGiftBean;

import java.util.List;

public class MineIntegralEntity {

    private int integral;
    private String intro;
    private List<IntegralGiftBean> gifts;

    public List<IntegralGiftBean> getGifts() {
        return gifts;
    }

    public int getIntegral() {
        return integral;
    }

    public String getIntro() {
        return intro;
    }

    public void setGifts(List<IntegralGiftBean> gifts) {
        this.gifts = gifts;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

}
