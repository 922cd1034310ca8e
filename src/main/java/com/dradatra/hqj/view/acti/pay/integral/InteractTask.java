/*
 * Holds the display text for one row of the points task list, as read by TaskAdapter. A row has a
 * name, a description, an int, two counts and the label for the row's button. The constructor sets
 * every field, and each field has a plain getter and setter; no value is checked.
 */
package com.dradatra.hqj.view.acti.pay.integral;

public class InteractTask {
    private String taskNameTv;      //任务名称
    private String taskGetIntegral; //获得物物币说明
    /**
     * Stored as given; IntegralTaskActivity passes a drawable resource id here, and TaskAdapter
     * hands the value to ProgressBar.setProgress.
     */
    private int interactBtn;        //进行中按钮背景色
    /**
     * Counts are kept as Strings so the adapter can pass them to TextView.setText directly; an int
     * there would be read as a string resource id.
     */
    private String taskGetNumber;   //获得物物币数量
    private String taskGetNumberUp; //最大可获取物物币个数
    private String taskState;       //任务选项按钮文字


    public InteractTask(String taskNameTv, String taskGetIntegral, int interactBtn, String taskGetNumber, String taskGetNumberUp, String taskState) {
        this.taskNameTv = taskNameTv;
        this.taskGetIntegral = taskGetIntegral;
        this.interactBtn = interactBtn;
        this.taskGetNumber = taskGetNumber;
        this.taskGetNumberUp = taskGetNumberUp;
        this.taskState = taskState;

    }

    public String getTaskNameTv() {
        return taskNameTv;
    }

    public void setTaskNameTv(String taskNameTv) {
        this.taskNameTv = taskNameTv;
    }

    public String getTaskGetIntegral() {
        return taskGetIntegral;
    }

    public void setTaskGetIntegral(String taskGetIntegral) {
        this.taskGetIntegral = taskGetIntegral;
    }

    public int getInteractBtn() {
        return interactBtn;
    }

    public void setInteractBtn(int interactBtn) {
        this.interactBtn = interactBtn;
    }

    public String getTaskGetNumber() {
        return taskGetNumber;
    }

    public void setTaskGetNumber(String taskGetNumber) {
        this.taskGetNumber = taskGetNumber;
    }

    public String getTaskGetNumberUp() {
        return taskGetNumberUp;
    }

    public void setTaskGetNumberUp(String taskGetNumberUp) {
        this.taskGetNumberUp = taskGetNumberUp;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }


}
