/*
 * Payment request filled in by the game. UnionSDK.pay reads only goodsId, goodsName,
 * exchangeGoldRate and payMoney from it, copying each into a new order. payMoney stays a float
 * through that copy and is turned into rounded cents only when the pay notification is sent to the
 * union server.
 */
package com.ixtemex.unionsdk.entity;

/**
 * 游戏传入的支付参数
 */
public class UsPayParams {
	private String cpExt;
	private String cpOrderId;
	private String goodsId;
	private String goodsName;
	private String goodsDesc;
	private int exchangeGoldRate;
	private int payType;
	private float payMoney;

	public void setCpExt(String cpExt) { this.cpExt = cpExt; }

	public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }

	public String getGoodsId() { return goodsId; }

	public void setGoodsId(String goodsId) { this.goodsId = goodsId; }

	public String getGoodsName() { return goodsName; }

	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

	public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }

	public int getExchangeGoldRate() { return exchangeGoldRate; }

	public void setExchangeGoldRate(int exchangeGoldRate) { this.exchangeGoldRate = exchangeGoldRate; }

	public void setPayType(int payType) { this.payType = payType; }

	public float getPayMoney() { return payMoney; }

	public void setPayMoney(float payMoney) { this.payMoney = payMoney; }
}
