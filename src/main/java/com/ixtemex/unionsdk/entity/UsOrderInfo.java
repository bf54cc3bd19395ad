/*
 * Order handed to the channel adapter's pay. UnionSDK.pay copies the goods fields from the game's
 * params and adds the bill number and notify URL; the HTTP client later sends goodsId, usBillNo
 * and the amount in cents.
 */
package com.ixtemex.unionsdk.entity;

/**
 * 联运订单信息，交给渠道支付
 */
public class UsOrderInfo {
	private String goodsId;
	private String goodsName;
	/**
	 * Kept as a float. The cents form rounds payMoney times 100 as a double, so 6.0 gives 600, and
	 * 0.1f, stored as slightly over 0.1, still gives 10.
	 */
	private float payMoney;
	private int exchangeGoldRate;
	private String usBillNo;
	private String usNotifyUrl;

	public String getGoodsId() { return goodsId; }

	public void setGoodsId(String goodsId) { this.goodsId = goodsId; }

	public String getGoodsName() { return goodsName; }

	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

	public float getPayMoney() { return payMoney; }

	public void setPayMoney(float payMoney) { this.payMoney = payMoney; }

	// 支付金额，单位分
	public long getPayMoneyLong() { return Math.round(payMoney * 100d); }

	public int getExchangeGoldRate() { return exchangeGoldRate; }

	public void setExchangeGoldRate(int exchangeGoldRate) { this.exchangeGoldRate = exchangeGoldRate; }

	public String getUsBillNo() { return usBillNo; }

	public void setUsBillNo(String usBillNo) { this.usBillNo = usBillNo; }

	public String getUsNotifyUrl() { return usNotifyUrl; }

	public void setUsNotifyUrl(String usNotifyUrl) { this.usNotifyUrl = usNotifyUrl; }
}
