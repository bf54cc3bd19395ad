/*
 * Loads union_config.properties from the classpath once, as UTF-8, when the singleton is first
 * requested, and answers key lookups from it. A missing or unreadable file only logs an error and
 * leaves every lookup null.
 */
package com.ixtemex.unionsdk.helper;

import com.ixtemex.unionsdk.util.YnLog;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 读取类路径上的联运配置 union_config.properties
 */
public class UnionConfigParamsHelper {
	private static UnionConfigParamsHelper instance;
	private final Properties params = new Properties();

	private UnionConfigParamsHelper() {
		try {
			// getResourceAsStream returns null for an absent file; the reader constructor then
			// throws NullPointerException, which the catch logs.
			InputStream in = UnionConfigParamsHelper.class.getClassLoader().getResourceAsStream("union_config.properties");
			params.load(new InputStreamReader(in, "UTF-8"));
			in.close();
		} catch (Exception e) {
			YnLog.e("union_config.properties 读取失败", e);
		}
	}

	public static synchronized UnionConfigParamsHelper getInstance() {
		if (instance == null) {
			instance = new UnionConfigParamsHelper();
		}
		return instance;
	}

	public String getSDKName() {
		return getSDKParam("sdk_name");
	}

	public int getGameID() {
		// There is no default: a missing or non-numeric game_id throws NumberFormatException to
		// the caller.
		return Integer.parseInt(getSDKParam("game_id"));
	}

	public String getSDKParam(String key) {
		return params.getProperty(key);
	}
}
