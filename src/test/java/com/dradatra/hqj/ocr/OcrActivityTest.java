/*
 * Robolectric tests for text recognition. Starting the recognition screen for a signed-in user
 * must end at once with a toast. The result screen is started directly with a file path and text,
 * shows the text, and its copy button puts that text on the clipboard.
 */
package com.dradatra.hqj.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Text recognition: the OCR service is not available here, so the screen says so and closes; the result screen copies. */
@RunWith(RobolectricTestRunner.class)
public class OcrActivityTest extends BackendTest {

    private final AppHost host = new AppHost();

    @Test
    public void withoutTheRecognitionServiceTheScreenSaysSoAndCloses() throws Exception {
        SignIn.signIn(host, folder.getRoot());
        host.back();

        // The screen is expected to be finishing as soon as it has been started.
        Activity ocr = host.start(new Intent(RuntimeEnvironment.getApplication(), OcrActivity.class));

        assertTrue(ocr.isFinishing());
        assertEquals("加载失败，请稍候再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theResultShowsTheTextAndCopiesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        host.toMain();
        // The image path points into the test's temporary folder. The text passed in the
        // resultText extra is what the screen must show and copy.
        Activity result = host.start(new Intent(app, OcrResultActivity.class)
                .putExtra("filePath", new java.io.File(folder.getRoot(), "pic.jpg").getPath()).putExtra("resultText", "识别的文字"));
        assertTrue(AppHost.texts(result.getWindow().getDecorView()).contains("识别的文字"));

        // A user is present through toMain, not a sign-in.
        host.tap("copy");

        assertEquals("文本已复制", ShadowToast.getTextOfLatestToast());
        // The copied text is read back from the primary clip's first item of the system clipboard.
        assertEquals("识别的文字", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
    }
}
