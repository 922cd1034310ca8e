package com.dradatra.hqj.view.acti.city.bean;

/**
 * A row of the city table: the name and its pinyin (sorted and searched by).
 */
public class City {

    private String name;
    private String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
