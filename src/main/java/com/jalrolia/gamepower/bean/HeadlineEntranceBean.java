package com.jalrolia.gamepower.bean;

/**
 * Holds one entrance entry: its id, name, icon, url, the ints target_type and type_id, and the
 * strings behavior_data and code_conduct. It only stores values. Nothing here interprets
 * target_type or type_id or parses behavior_data, so any dispatch on them lives in callers.
 */
public class HeadlineEntranceBean {

    private int entrance_id;
    private String entrance_name;
    private String url;
    /**
     * Plain int with no validation. An absent key leaves it 0, and a caller cannot tell that apart
     * from a real 0.
     */
    private int target_type;
    private int type_id;
    /**
     * Kept as the raw string given, and null when the key is missing. This class never decodes it.
     */
    private String behavior_data;
    private String code_conduct;
    private String entrance_icon;

    public String getBehavior_data() {
        return behavior_data;
    }

    public String getCode_conduct() {
        return code_conduct;
    }

    public String getEntrance_icon() {
        return entrance_icon;
    }

    public int getEntrance_id() {
        return entrance_id;
    }

    public String getEntrance_name() {
        return entrance_name;
    }

    public int getTarget_type() {
        return target_type;
    }

    public int getType_id() {
        return type_id;
    }

    public String getUrl() {
        return url;
    }

    public void setBehavior_data(String behavior_data) {
        this.behavior_data = behavior_data;
    }

    public void setCode_conduct(String code_conduct) {
        this.code_conduct = code_conduct;
    }

    public void setEntrance_icon(String entrance_icon) {
        this.entrance_icon = entrance_icon;
    }

    public void setEntrance_id(int entrance_id) {
        this.entrance_id = entrance_id;
    }

    public void setEntrance_name(String entrance_name) {
        this.entrance_name = entrance_name;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
