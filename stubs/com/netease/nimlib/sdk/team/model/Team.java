// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.team.model.Team (the SDK is not served).
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();

    int getMemberCount();
}
