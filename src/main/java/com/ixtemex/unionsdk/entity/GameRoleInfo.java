/*
 * Mutable role record the game fills in and passes through submitGameRoleInfo and pay. The HTTP
 * client copies every field into a role report body under the same names. Unset fields keep Java
 * defaults, so numbers go out as 0. Unset strings are null, and org.json's put removes a key whose
 * value is null, so those keys are simply absent from the report.
 */
package com.ixtemex.unionsdk.entity;

/**
 * 游戏角色信息
 */
public class GameRoleInfo {
	private String roleID;
	private String roleName;
	private int roleLevel;
	/**
	 * serverID is an int and serverName a separate string; both are sent as given, with no link
	 * checked between them.
	 */
	private int serverID;
	private String serverName;
	private int vipLevel;
	private String familyName;
	/**
	 * coinNum is a String, so it is sent as JSON text rather than a number.
	 */
	private String coinNum;
	private String extras;
	private String roleCategory;
	/**
	 * No range is checked here or in the HTTP client; the value is sent unchanged as dataType.
	 */
	private int dataType;
	/**
	 * createRoleTime and levelupTime are plain longs sent unchanged; the code neither applies nor
	 * checks a unit.
	 */
	private long createRoleTime;
	private long levelupTime;

	public String getRoleID() { return roleID; }

	public void setRoleID(String roleID) { this.roleID = roleID; }

	public String getRoleName() { return roleName; }

	public void setRoleName(String roleName) { this.roleName = roleName; }

	public int getRoleLevel() { return roleLevel; }

	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }

	public int getServerID() { return serverID; }

	public void setServerID(int serverID) { this.serverID = serverID; }

	public String getServerName() { return serverName; }

	public void setServerName(String serverName) { this.serverName = serverName; }

	public int getVipLevel() { return vipLevel; }

	public void setVipLevel(int vipLevel) { this.vipLevel = vipLevel; }

	public String getFamilyName() { return familyName; }

	public void setFamilyName(String familyName) { this.familyName = familyName; }

	public String getCoinNum() { return coinNum; }

	public void setCoinNum(String coinNum) { this.coinNum = coinNum; }

	public String getExtras() { return extras; }

	public void setExtras(String extras) { this.extras = extras; }

	public String getRoleCategory() { return roleCategory; }

	public void setRoleCategory(String roleCategory) { this.roleCategory = roleCategory; }

	public int getDataType() { return dataType; }

	public void setDataType(int dataType) { this.dataType = dataType; }

	public long getCreateRoleTime() { return createRoleTime; }

	public void setCreateRoleTime(long createRoleTime) { this.createRoleTime = createRoleTime; }

	public long getLevelupTime() { return levelupTime; }

	public void setLevelupTime(long levelupTime) { this.levelupTime = levelupTime; }
}
