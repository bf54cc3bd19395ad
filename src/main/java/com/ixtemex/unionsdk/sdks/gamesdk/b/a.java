/*
 * Mutable holder of device details, filled through setters and turned by a() into JSON with the
 * keys game_id, android_id, device, ip and flag. game_id defaults to 0, and a string left unset is
 * left out, since put with null drops the key.
 */
package com.ixtemex.unionsdk.sdks.gamesdk.b;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * yn7725 设备信息
 */
public class a {
	private int gameId;
	private String androidId;
	private String device;
	private String ip;
	private String flag;

	public void a(int gameId) { this.gameId = gameId; }

	public void b(String androidId) { this.androidId = androidId; }

	public void c(String device) { this.device = device; }

	public void d(String ip) { this.ip = ip; }

	public void a(String flag) { this.flag = flag; }

	public JSONObject a() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("game_id", gameId);
		json.put("android_id", androidId);
		json.put("device", device);
		json.put("ip", ip);
		json.put("flag", flag);
		return json;
	}
}
