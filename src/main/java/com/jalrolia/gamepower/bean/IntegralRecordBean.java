/*
 * Read-only record of a name with integral, status and create_time ints, each int reading 0 when
 * unset.
 */
package com.jalrolia.gamepower.bean;

public class IntegralRecordBean {
    private int create_time;
    private int integral;
    private String name;
    private int status;

    public int getCreate_time() {
        return create_time;
    }

    public int getIntegral() {
        return integral;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
