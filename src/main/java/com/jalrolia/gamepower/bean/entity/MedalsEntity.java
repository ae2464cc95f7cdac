/*
 * Plain data holder for one medal: id, name, introduction, two image strings (image and
 * lock_image) and the numeric fields create_time, unlock and unlock_time. Each field has a getter
 * and a setter with no logic between them.
 */
package com.jalrolia.gamepower.bean.entity;

public class MedalsEntity {
    /**
     * create_time is a long but unlock_time is an int, so an unlock_time value beyond int range
     * cannot be stored here.
     */
    private long create_time;

    private int id;

    private String image;

    private String introduction;

    private String lock_image;

    private String name;

    private int unlock;

    private int unlock_time;

    public long getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLock_image() {
        return lock_image;
    }

    public String getName() {
        return name;
    }

    public int getUnlock() {
        return unlock;
    }

    public int getUnlock_time() {
        return unlock_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLock_image(String lock_image) {
        this.lock_image = lock_image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnlock(int unlock) {
        this.unlock = unlock;
    }

    public void setUnlock_time(int unlock_time) {
        this.unlock_time = unlock_time;
    }
}
