/*
 * Groups a TaskProcessBean with a list of QuickButtonBean entries. Both are stored and returned by
 * reference, and both stay null until their setters run.
 */
package com.jalrolia.gamepower.bean;

import java.util.List;

public class WelfareBean {

    private TaskProcessBean task_process;
    private List<QuickButtonBean> quick_button;

    public List<QuickButtonBean> getQuick_button() {
        return quick_button;
    }

    public TaskProcessBean getTask_process() {
        return task_process;
    }

    public void setQuick_button(List<QuickButtonBean> quick_button) {
        this.quick_button = quick_button;
    }

    public void setTask_process(TaskProcessBean task_process) {
        this.task_process = task_process;
    }
}
