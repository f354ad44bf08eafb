/*
 * Carries the order fields posted to the server when an order is created. Every field is a String,
 * including amount and grade. The setters store values as given, with no trimming, checking or
 * defaults, so unset fields stay null and any number must be formatted by whoever fills the
 * object.
 */
package com.wx.appserver;

/**
 * 创建订单时发给服务器的订单信息
 */
public class WX_Pay_OraderInfo {
    /**
     * Kept separate from uid and username; nothing in this class links the three, so each must be
     * set on its own.
     */
    private String orderId;
    private String serverId;
    /**
     * Opaque text carried along with the order; this class never parses it.
     */
    private String extraInfo;
    private String roleId;
    private String roleName;
    private String grade;
    /**
     * Stored as text rather than a number, so no rounding or unit change happens here; the value
     * is passed on exactly as set.
     */
    private String amount;
    private String username;
    private String subject;
    private String desc;
    private String productDesc;
    private String productName;
    private String uid;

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

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
