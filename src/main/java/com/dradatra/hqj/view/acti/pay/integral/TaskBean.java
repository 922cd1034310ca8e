package com.dradatra.hqj.view.acti.pay.integral;

/**
 * Reply of wuwuInterface/AppCus/actAward: the share task that unlocks a highlighted shop.
 */
public class TaskBean<T> {

    private T been;

    public T getBeen() {
        return been;
    }

    public static class Been {
        /**
         * 1 = the task is open.
         */
        private int state;
        private String id;
        private String startTime;
        private String endTime;
        /**
         * City the task runs in.
         */
        private String location;

        public int getState() {
            return state;
        }

        public String getId() {
            return id;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getLocation() {
            return location;
        }
    }
}
