/*
 * Holds the user's id, access token and name after a channel login. It is a plain bean with no
 * checks, so any field may be null.
 */
package com.wx.appserver;

/**
 * 渠道登录后的用户信息
 */
public class WXTokenInfo {
    private String id;
    private String accessToken;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getName() {
        return name;
    }
}
