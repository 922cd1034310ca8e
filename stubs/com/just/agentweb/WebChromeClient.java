// Stand-in for AgentWeb's com.just.agentweb.WebChromeClient (the library is not served): drives
// the default progress indicator and declares the openFileChooser forms that subclasses override.
// A file chooser is not offered: the callbacks get the android.webkit defaults.
package com.just.agentweb;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class WebChromeClient extends android.webkit.WebChromeClient {
    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        uploadFile.onReceiveValue(null);
    }

    public void openFileChooser(ValueCallback uploadFile, String acceptType) {
        uploadFile.onReceiveValue(null);
    }
}
