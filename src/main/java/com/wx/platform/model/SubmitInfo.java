/*
 * Bean for the role details sent to a channel: role id, name and level, zone, balance, vip and
 * party name. Every field is a String, so numbers such as the level or balance arrive already
 * formatted, and unset fields stay null.
 */
package com.wx.platform.model;

/**
 * 功能说明：提交给渠道的角色信息
 */
public class SubmitInfo {
	private String typeid;
	private String roleid;
	private String roleName;
	private String roleLevel;
	/**
	 * The name zoneld is used as is by its getter and setter, so callers must use the same
	 * spelling.
	 */
	private String zoneld;
	private String zoneName;
	private String balance;
	private String vip;
	private String partyName;

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getRoleid() {
		return roleid;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getZoneld() {
		return zoneld;
	}

	public void setZoneld(String zoneld) {
		this.zoneld = zoneld;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}
}
