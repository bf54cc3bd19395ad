// Stand-in for the fusion host's order, as the host hands it to a channel's pay.
package com.oblelio.fusionsdk.entity;

public class FsOrderInfo {
    private String cpExt;
    private String fsBillNo;
    private String goodsId;
    private String goodsName;
    private String goodsDesc;
    private int exchangeGoldRate;
    private float payMoney;

    public String getCpExt() { return cpExt; }

    public void setCpExt(String cpExt) { this.cpExt = cpExt; }

    public String getFsBillNo() { return fsBillNo; }

    public void setFsBillNo(String fsBillNo) { this.fsBillNo = fsBillNo; }

    public String getGoodsId() { return goodsId; }

    public void setGoodsId(String goodsId) { this.goodsId = goodsId; }

    public String getGoodsName() { return goodsName; }

    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

    public String getGoodsDesc() { return goodsDesc; }

    public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }

    public int getExchangeGoldRate() { return exchangeGoldRate; }

    public void setExchangeGoldRate(int exchangeGoldRate) { this.exchangeGoldRate = exchangeGoldRate; }

    public float getPayMoney() { return payMoney; }

    public void setPayMoney(float payMoney) { this.payMoney = payMoney; }
}
