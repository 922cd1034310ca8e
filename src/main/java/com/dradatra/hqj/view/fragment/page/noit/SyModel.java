/*
 * Gson mapping for a JSON reply: an error code and message plus an array of results, each with an
 * id, code, description, update time and named sections that hold name/value fields.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyModel {
    @SerializedName("error_code")
    int error_code;
    @SerializedName("error_msg")
    String error_msg;
    @SerializedName("result")
    SyResult[] result;
    class SyResult{
        @SerializedName("_id")
        String _id;
        @SerializedName("code")
        String code;
        @SerializedName("description")
        String description;
        @SerializedName("update_time")
        String update_time;
        @SerializedName("sections")
        Section[] sections;
    }

    class Section{
        @SerializedName("section")
        String section;
        @SerializedName("fields")
        List<Field> fields;
    }

    class Field{
        @SerializedName("name")
        String name;
        /**
         * Typed as Object, so Gson fills it with whatever JSON type arrives, such as a string, a
         * Double, a list or a map.
         */
        @SerializedName("value")
        Object value;
    }
}
