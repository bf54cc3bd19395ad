// Stand-in for the fusion host's login account: the channel uid and the login data it hands to the host.
package com.oblelio.fusionsdk.entity;

import java.util.Map;

public class ApiLoginAccount {
    private final String uid;
    private final Map<String, String> params;

    public ApiLoginAccount(String uid, Map<String, String> params) {
        this.uid = uid;
        this.params = params;
    }

    public String getUid() { return uid; }

    public Map<String, String> getParams() { return params; }
}
