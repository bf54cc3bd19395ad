/*
 * Init options; only logLevel, which UnionSDK.init hands to YnLog before anything else.
 */
package com.ixtemex.unionsdk.entity;

/**
 * 初始化参数
 */
public class UsInitParams {
	public int logLevel;
}
