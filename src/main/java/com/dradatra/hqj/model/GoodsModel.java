/*
 * Holds one goods or shop listing: pricing, seller, location and rating fields exposed through
 * getters and setters, with the displayed rating computed from four star fields rather than
 * stored.
 */
package com.dradatra.hqj.model;

import com.dradatra.hqj.view.acti.business.utils.Util;

public class GoodsModel {
	/**
	 * The role is held twice, as the number roleid here and as the string role below, each with
	 * its own accessor pair; neither is derived from the other.
	 */
	private int roleid;
	private double percapita;
	private double shopscore;
	private double score;
	/**
	 * Read only by getScore, which combines all four into the displayed rating.
	 */
	private double goodsstar1, goodsstar2, goodsstar3, goodsstar4;
	private String shopname;

	private String id;
	/**
	 * Monetary fields are doubles, so sums of prices can carry binary rounding error.
	 */
	private double price;
	private double bonusZH;
	private double cashZH;
	private String name;
	private String mainpicture;
	private double distance;
	private String role;
	private String address;
	private int salenum;

	private double oldprice;
	private String introduce;

	public int getRoleid() {
		return roleid;
	}

	public void setRoleid(int roleid) {
		this.roleid = roleid;
	}

	public double getPercapita() {
		return percapita;
	}

	public void setPercapita(double percapita) {
		this.percapita = percapita;
	}

	public double getShopscore() {
		return shopscore;
	}

	public void setShopscore(double shopscore) {
		this.shopscore = shopscore;
	}

	public String getShopname() {
		return shopname;
	}

	public int getSalenum() {
		return salenum;
	}

	public void setSalenum(int salenum) {
		this.salenum = salenum;
	}

	public double getOldprice() {
		return oldprice;
	}

	public void setOldprice(double oldprice) {
		this.oldprice = oldprice;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getBonusZH() {
		return bonusZH;
	}

	public void setBonusZH(double bonusZH) {
		this.bonusZH = bonusZH;
	}

	public double getCashZH() {
		return cashZH;
	}

	public void setCashZH(double cashZH) {
		this.cashZH = cashZH;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMainpicture() {
		return mainpicture;
	}

	public void setMainpicture(String mainpicture) {
		this.mainpicture = mainpicture;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	/**
	 * Computes the rating on each call by passing goodsstar1 to goodsstar4, in that order, to
	 * Util.getFormatScroe; the score field is not consulted, and the result is a float although
	 * the inputs are doubles.
	 */
	public float getScore() {
		return Util.getFormatScroe(goodsstar1, goodsstar2, goodsstar3,
				goodsstar4);
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
