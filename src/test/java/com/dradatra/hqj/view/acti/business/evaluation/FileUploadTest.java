/*
 * Checks that FileUpload, given a plain input stream rather than a file, sends every byte as the
 * request body and reports the full length to its listener. Two 15000-byte arrays are joined into
 * one stream, so a length read from available() would be 15000. The test expects 30000 for the
 * total, for the progress and for the body the server recorded.
 */
package com.dradatra.hqj.view.acti.business.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;

/** Posting a stream as the raw request body. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadTest extends BackendTest {

    @Test
    public void aStreamThatIsNotAFileIsSentWholeWithItsFullLength() throws Exception {
        // The served reply carries code 49000, and start is expected to return true with it.
        SignIn.serve(folder.getRoot(), "upload.example/img", "{\"code\":49000}");
        // Slot 0 keeps the last total passed to upload(all, progressAll) and slot 1 keeps the last
        // progress value. A final array lets the anonymous listener write both.
        final int[] progress = new int[2];
        FileUpload upload = new FileUpload("http://upload.example/img");
        // Only the progress callback records anything; the other callbacks are left empty because
        // the test reads only the numbers.
        upload.setListener(new FileUpload.UploadListener() {
            public void onCancel() { }
            public void onHttpError(int responseCode, String message) { }
            public void onError(String message) { }
            public void onSuccess(String successData) { }
            public void fileNoFoundError(String filePath) { }
            public void upload(int all, int progressAll) {
                progress[0] = all;
                progress[1] = progressAll;
            }
        });

        // Of two joined streams, available() counts only what is left in the first.
        assertTrue(upload.start(new SequenceInputStream(new ByteArrayInputStream(new byte[15000]),
                new ByteArrayInputStream(new byte[15000]))));

        // The total is 15000 + 15000 = 30000, so it must count both joined streams and not only
        // the first one.
        assertEquals(30000, progress[0]);
        // When progress equals the total, the upload reported reaching its end.
        assertEquals(30000, progress[1]);
        assertEquals(30000, server.requests().get(0).body.length());
    }
}
