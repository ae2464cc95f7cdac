/*
 * Holds task progress as a String code_conduct and the ints process, total and wait_obtain. The
 * setters do no checks, so any int is accepted and total stays 0 until set. With ints, 3 / 5 is 0,
 * so a caller working out a progress ratio must convert before dividing and must handle total
 * being 0.
 */
package com.jalrolia.gamepower.bean;

public class TaskProcessBean {

    private String code_conduct;
    private int process;
    private int total;
    private int wait_obtain;

    public String getCode_conduct() {
        return code_conduct;
    }

    public int getProcess() {
        return process;
    }

    public int getTotal() {
        return total;
    }

    public int getWait_obtain() {
        return wait_obtain;
    }

    public void setCode_conduct(String code_conduct) {
        this.code_conduct = code_conduct;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setWait_obtain(int wait_obtain) {
        this.wait_obtain = wait_obtain;
    }
}
