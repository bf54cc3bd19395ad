/*
 * Account data from the union server's verified login reply. The login callback sets all three
 * fields with optString, so a missing key gives an empty string, not null, and accountID also
 * becomes the stored uid.
 */
package com.ixtemex.unionsdk.entity;

/**
 * 联运服务端验证后的用户信息
 */
public class LoginUserInfo {
	private String accountID;
	private String accountName;
	private String loginToken;

	public String getAccountID() { return accountID; }

	public void setAccountID(String accountID) { this.accountID = accountID; }

	public String getAccountName() { return accountName; }

	public void setAccountName(String accountName) { this.accountName = accountName; }

	public String getLoginToken() { return loginToken; }

	public void setLoginToken(String loginToken) { this.loginToken = loginToken; }
}
