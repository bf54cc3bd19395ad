/*
 * Platform tags; SDK_YN7725 labels the yn7725 login accounts built in k.
 */
package com.ixtemex.unionsdk.define;

/**
 * 联运平台标识，与配置项 sdk_name 相同
 */
public class UnionPlatform {
	public static final String SDK_YN7725 = "yn7725";
}
