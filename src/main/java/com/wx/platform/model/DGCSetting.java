/*
 * Bean holding the settings passed to a channel's initSDK: app and game ids and keys, server id
 * and screen orientation. Setters store values unchanged. The int ids default to 0 and the strings
 * to null until set.
 */
package com.wx.platform.model;

import android.content.Context;

/**
 * 功能说明：SDK初始化的基础信息配置类
 */
public class DGCSetting {
	/**
	 * A text id, unlike channelId, cpId and gameId, which are ints.
	 */
	private String appId;
	private String appKey;
	private int channelId;
	private int cpId;
	private String cpName;
	private int gameId;
	private String gameName;
	private String platformId;
	/**
	 * Stored as an int and not checked against any set of allowed orientations here.
	 */
	private int screenOrientation;
	/**
	 * Held as plain text and returned unchanged by getSecretkey.
	 */
	private String secretkey;
	/**
	 * Text; WXBaseInfo keeps a separate gServerId, and nothing here copies one to the other.
	 */
	private String serverId;
	private Context ctx;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public int getCpId() {
		return cpId;
	}

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public String getCpName() {
		return cpName;
	}

	public void setCpName(String cpName) {
		this.cpName = cpName;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getPlatformId() {
		return platformId;
	}

	public void setPlatformId(String platformId) {
		this.platformId = platformId;
	}

	public int getScreenOrientation() {
		return screenOrientation;
	}

	public void setScreenOrientation(int screenOrientation) {
		this.screenOrientation = screenOrientation;
	}

	public String getSecretkey() {
		return secretkey;
	}

	public void setSecretkey(String secretkey) {
		this.secretkey = secretkey;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public Context getCtx() {
		return ctx;
	}
}
