/*
 * Read-only holder of a user's profile values, such as head name, inviter name, group, phone
 * number and flags. It turns the flag field into an area-agency boolean and the comma-separated
 * userFlag codes into role titles.
 */
package com.dradatra.hqj.view.acti.cf99.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CF99UserInfo {
    private String flag;
    private String headName;
    private String inviterName;
    private int groupType;
    private String phonenumber;
    private String groupName;
    private String userFlag;

    public String getUserFlag() {
        // userFlag 为逗号分隔的身份标记：1:资源配置师    2:评审观察员    其他:空
        if (TextUtils.isEmpty(userFlag)) {
            // Null or empty input gives an empty string, not null.
            return "";
        }
        List<String> userFlags = new ArrayList<>();
        // Codes are mapped in their original order and unknown codes become empty entries, so
        // "1,3,2" gives "资源配置师,,评审观察员".
        String[] split = userFlag.split(",");
        for (String s : split) {
            if ("1".equals(s)) {
                userFlags.add("资源配置师");
            } else if ("2".equals(s)) {
                userFlags.add("评审观察员");
            } else {
                userFlags.add("");
            }
        }
        return String.join(",", userFlags);

    }

    public String getGroupName() {
        return groupName;
    }

    public String getInviterName() {
        return inviterName;
    }

    public String getHeadName() {
        return headName;
    }

    public int getGroupType() {
        return groupType;
    }

    /**
     * True only when flag equals "1"; a null flag gives false.
     */
    public boolean isAreaAgency() {
        return "1".equals(flag);
    }

    public String getPhonenumber() {
        return phonenumber;
    }
}
