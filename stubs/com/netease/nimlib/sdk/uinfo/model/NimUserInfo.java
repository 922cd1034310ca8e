// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.uinfo.model.NimUserInfo (the SDK is not served).
package com.netease.nimlib.sdk.uinfo.model;

import java.util.Map;

public interface NimUserInfo extends UserInfo {
    String getMobile();

    /** The extension that the app's server set (a JSON object) as a map, or null when there is none. */
    Map<String, Object> getExtensionMap();
}
