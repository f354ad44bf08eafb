/*
 * Stand-in for the Baidu game SDK's order (com.baidu.platformsdk.PayOrderInfo): the fields the
 * code sets.
 */
package com.baidu.platformsdk;

public class PayOrderInfo {
    private String cooperatorOrderSerial;
    private int ratio;
    private String productName;
    private String extInfo;
    private long totalPriceCent;

    public String getCooperatorOrderSerial() {
        return cooperatorOrderSerial;
    }

    public void setCooperatorOrderSerial(String cooperatorOrderSerial) {
        this.cooperatorOrderSerial = cooperatorOrderSerial;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public long getTotalPriceCent() {
        return totalPriceCent;
    }

    public void setTotalPriceCent(long totalPriceCent) {
        this.totalPriceCent = totalPriceCent;
    }
}
