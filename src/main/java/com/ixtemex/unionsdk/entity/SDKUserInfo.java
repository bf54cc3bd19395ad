package com.ixtemex.unionsdk.entity;

/**
 * 渠道用户详细信息
 */
public class SDKUserInfo {
}
