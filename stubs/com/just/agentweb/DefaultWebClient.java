// Stand-in for AgentWeb's com.just.agentweb.DefaultWebClient (the library is not served): holds
// how a link to another app is opened; com.just.agentweb.WebViewClient does the opening.
package com.just.agentweb;

public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    public enum OpenOtherPageWays {
        /** Ask the user before leaving for the other app. */
        ASK
    }
}
