/*
 * Holds one nested row: a task name and an added amount, both kept as text and shown unchanged by
 * IntegralDetailedListAdapter.
 */
package com.dradatra.hqj.view.acti.pay.integral.detailed;

public class IntegralDetailedList {
    /**
     * 任务名称
     */
    private String taskName;

    /**
     * 增加的数量
     */
    private String addNumber;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getAddNumber() {
        return addNumber;
    }

    public void setAddNumber(String addNumber) {
        this.addNumber = addNumber;
    }

    public IntegralDetailedList(String taskName, String addNumber) {
        this.taskName = taskName;
        this.addNumber = addNumber;
    }
}
