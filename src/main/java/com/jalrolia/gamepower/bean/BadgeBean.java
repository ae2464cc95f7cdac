/*
 * Pairs a list of MedalsEntity badges with an unlock count that is stored as given rather than
 * computed from the list, which may itself be null.
 */
package com.jalrolia.gamepower.bean;

import com.jalrolia.gamepower.bean.entity.MedalsEntity;

import java.util.List;

public class BadgeBean {
    /**徽章*/
    private List<MedalsEntity> medal;
    /**解锁数量*/
    private int unlock_num;

    public List<MedalsEntity> getMedal() {
        return medal;
    }

    public int getUnlock_num() {
        return unlock_num;
    }

    public void setMedal(List<MedalsEntity> medal) {
        this.medal = medal;
    }

    public void setUnlock_num(int unlock_num) {
        this.unlock_num = unlock_num;
    }
}
