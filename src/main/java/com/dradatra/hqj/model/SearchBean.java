/*
 * Carries search and filter criteria (page, id, date range, price range, type and two string
 * bounds) through constructors that each fill a different subset, and maps type codes to display
 * labels. It implements Serializable, so all its fields travel with it when serialized.
 */
package com.dradatra.hqj.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class SearchBean implements Serializable {
    private int page;
    private int rbID;
    private String startDate;
    private String endDate;
    /**
     * BigDecimal keeps price bounds as exact decimal values; they stay null unless the
     * four-argument constructor or a setter fills them.
     */
    private BigDecimal startPrice;
    private BigDecimal endPrice;
    private int type;
    private String minRY;
    private String maxRy;
    /**
     * Stays 1 under every constructor, while the other ints default to 0 and the object fields to
     * null.
     */
    private int searchType = 1;

    public SearchBean() {
    }

    /**
     * Paging form: only page and rbID are set; dates, prices and bounds stay null.
     */
    public SearchBean(int page, int rbID) {
        this.page = page;
        this.rbID = rbID;
    }

    /**
     * Date-range form for one rbID; page stays 0.
     */
    public SearchBean(int rbID, String startDate, String endDate) {
        this.rbID = rbID;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Date and price form; rbID and page stay 0.
     */
    public SearchBean(String startDate, String endDate, BigDecimal startPrice, BigDecimal endPrice) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.startPrice = startPrice;
        this.endPrice = endPrice;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRbID() {
        return rbID;
    }

    public void setRbID(int rbID) {
        this.rbID = rbID;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public BigDecimal getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(BigDecimal startPrice) {
        this.startPrice = startPrice;
    }

    public BigDecimal getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(BigDecimal endPrice) {
        this.endPrice = endPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMinRY() {
        return minRY;
    }

    public void setMinRY(String minRY) {
        this.minRY = minRY;
    }

    public String getMaxRy() {
        return maxRy;
    }

    public void setMaxRy(String maxRy) {
        this.maxRy = maxRy;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as null inside quotes.
        return "SearchBean{" +
                "page=" + page +
                ", rbID=" + rbID +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", startPrice=" + startPrice +
                ", endPrice=" + endPrice +
                ", type=" + type +
                ", minRY='" + minRY + '\'' +
                ", maxRy='" + maxRy + '\'' +
                ", searchType=" + searchType +
                '}';
    }

    /**
     * Uses the argument, not the type field, so callers pass the code explicitly; codes 0 and 1
     * share a label, so getTypeName(0) equals getTypeName(1), and any code outside 0 to 9, such as
     * 12, returns the empty initial value.
     */
    public String getTypeName(int type) {
        String name = "";
        switch (type) {
            case 0:
            case 1:
                name = "战略合作商家";
                break;
            case 2:
                name = "战略联盟商家";
                break;
            case 3:
                name = "战略股份商家";
                break;
            case 4:
                name = "命运共同体";
                break;
            case 5:
                name = "战略物联商家";
                break;
            case 6:
                name = "战略采集商家";
                break;
            case 7:
                name = "XD商企";
                break;
            case 8:
                name = "XD商企(快捷)";
                break;
            case 9:
                name = "利益命运共同体";
                break;
        }
        return name;
    }
}
