/*
 * Bean for the payment details the game hands to a channel's charge page: order, server, role,
 * product text, exchange ratio, goods count and extra info. Setters store values unchanged. The
 * two ints default to 0 and the strings to null.
 */
package com.wx.platform.model;

/**
 * 功能说明：游戏传入的支付信息
 */
public class WXPayInfo {
	private String orderId;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private String grade;
	private String subject;
	private String desc;
	private String productDesc;
	private String productName;
	/**
	 * An int, so a ratio that is not a whole number cannot be stored; it is 0 until set.
	 */
	private int exchangeRatio;
	/**
	 * Kept apart from exchangeRatio; this class never multiplies or checks the two.
	 */
	private int goodsCount;
	/**
	 * Opaque text the class never parses, passed on exactly as set.
	 */
	private String extraInfo;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getProductName() {
		return productName;
	}

	public int getExchangeRatio() {
		return exchangeRatio;
	}

	public void setExchangeRatio(int exchangeRatio) {
		this.exchangeRatio = exchangeRatio;
	}

	public void setGoodsCount(int goodsCount) {
		this.goodsCount = goodsCount;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}
}
