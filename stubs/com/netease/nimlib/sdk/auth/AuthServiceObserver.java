// Stand-in for NetEase NIM SDK com.netease.nimlib.sdk.auth.AuthServiceObserver (the SDK is not served).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.standin.NimStore;

public class AuthServiceObserver {

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimStore.observe(NimStore.statusObservers, observer, register);
    }
}
