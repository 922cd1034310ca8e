// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.uinfo.model.NimUserInfo (the SDK is not served).
package com.netease.nimlib.sdk.uinfo.model;

import java.util.Map;

public interface NimUserInfo extends UserInfo {
    String getMobile();

    /** The extension as the app's server set it: a JSON object text. */
    String getExtension();

    /** The extension parsed into a map, or null when there is none. */
    Map<String, Object> getExtensionMap();
}
