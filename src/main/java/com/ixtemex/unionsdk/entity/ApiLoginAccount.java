/*
 * Immutable platform tag plus channel params; the HTTP client sends them as usdk and as a nested
 * JSON params object.
 */
package com.ixtemex.unionsdk.entity;

import java.util.Map;

/**
 * 渠道登录后的账号数据，交给联运服务端验证
 */
public class ApiLoginAccount {
	private final String usdk;
	private final Map params;

	public ApiLoginAccount(String usdk, Map params) {
		this.usdk = usdk;
		this.params = params;
	}

	public String getUsdk() { return usdk; }

	public Map getParams() { return params; }
}
