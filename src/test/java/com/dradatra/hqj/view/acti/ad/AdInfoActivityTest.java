/*
 * Opens the ad article screen with an AdListItem parsed from ITEM and checks what it loads and
 * sends. That covers the article with its comments, the view record it posts, like and unlike, the
 * end of the comment list, the shop button and sending a comment. INFO is varied per test by
 * string replacement, to start with no comments or as an ad already liked. Sent requests are
 * picked out of server.requests() by URL suffix, and their JSON bodies are checked by substring.
 */
package com.dradatra.hqj.view.acti.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dradatra.hqj.view.acti.ad.bean.AdListItem;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;
import com.dradatra.host.SignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

/** An ad article: its view record, likes and comments. */
@RunWith(RobolectricTestRunner.class)
public class AdInfoActivityTest extends BackendTest {

    /** The ad backend of the test run mode. */
    static final String AD = "adtest.brandcn.example/api/ad/";

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() throws Exception {
        SignIn.signIn(host, folder.getRoot());
    }

    private String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The item handed to the screen; its id ad5 must appear in every request, and its shopid s9 is
     * the id the shop button must forward.
     */
    static final String ITEM = "{\"id\":\"ad5\",\"adtitle\":\"冬季特卖\",\"adtype\":1,\"shopid\":\"s9\",\"updateBy\":\"李记\"}";
    /**
     * zanNum 4 is the starting like count, so one like gives 5 and one unlike gives 3; commentNum
     * 1 matches the single comment in COMMENTS.
     */
    private static final String INFO = "{\"code\":200,\"data\":{\"id\":\"ad5\",\"adtitle\":\"冬季特卖\",\"adarticle\":\"<p>全场八折</p>\","
            + "\"updateBy\":\"李记\",\"onlinetime\":\"2026-12-01\",\"zanNum\":4,\"commentNum\":1}}";
    private static final String COMMENTS = "{\"code\":200,\"data\":{\"total\":1,\"list\":[{\"comment\":\"不错\","
            + "\"mobile\":\"13912345678\",\"username\":\"赵六\",\"createTime\":\"2026-12-02\"}]}}";

    private Activity open() {
        // The parsed item travels as the adListItem extra, the same key the history screen uses
        // when opening an article.
        return host.start(new Intent(app, AdInfoActivity.class).putExtra("adListItem", new Gson().fromJson(ITEM, AdListItem.class)));
    }

    @Test
    public void showsTheArticleItsCommentsAndRecordsTheView() throws Exception {
        SignIn.serve(folder.getRoot(), AD + "getAdInfoById", INFO);
        SignIn.serve(folder.getRoot(), AD + "getAdCommentByPage", COMMENTS);

        Activity screen = open();

        assertEquals("冬季特卖", text(screen, R.id.tv_ad_title));
        assertEquals("4", text(screen, R.id.tv_ad_zan_text));
        assertTrue(AppHost.texts(screen.findViewById(R.id.rv_ad_comment_list)).toString(),
                AppHost.texts(screen.findViewById(R.id.rv_ad_comment_list)).contains("不错"));
        // The view record is whatever the screen posted to saveAdRecordData; get() fails the test
        // with NoSuchElementException if no such post was made.
        BackendServer.Request record = server.requests().stream().filter(r -> r.url.endsWith("saveAdRecordData")).findFirst().get();
        // The record body must hold adFrom 0, the ad id and the signed-in user id together.
        assertTrue(record.body, record.body.contains("\"adFrom\":\"0\"") && record.body.contains("\"adId\":\"ad5\"")
                && record.body.contains("\"userId\":\"1001\""));
    }

    @Test
    public void aLikeIsSentAndCounted() throws Exception {
        // commentNum is set to 0 so the article opens with no comments; no comment page is
        // prepared.
        SignIn.serve(folder.getRoot(), AD + "getAdInfoById", INFO.replace("\"commentNum\":1", "\"commentNum\":0"));
        SignIn.serve(folder.getRoot(), AD + "shareAd", "{\"code\":200,\"data\":1}");
        Activity screen = open();

        host.tap("iv_ad_zan_image");

        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The shown count goes from 4 to 5 after a single like.
        assertEquals("5", text(screen, R.id.tv_ad_zan_text));
        BackendServer.Request like = server.requests().stream().filter(r -> r.url.endsWith("shareAd")).findFirst().get();
        // A like is posted to shareAd with operateType 1 and the ad id in its body.
        assertTrue(like.body, like.body.contains("\"adid\":\"ad5\"") && like.body.contains("\"operateType\":1"));
    }

    @Test
    public void anAdILikedCanBeUnliked() throws Exception {
        // myOperateType 1 marks the ad as already liked by me, so the same tap must send
        // cancelZanAd instead of shareAd.
        SignIn.serve(folder.getRoot(), AD + "getAdInfoById", INFO.replace("\"commentNum\":1", "\"commentNum\":0,\"myOperateType\":1"));
        SignIn.serve(folder.getRoot(), AD + "cancelZanAd", "{\"code\":200,\"data\":1}");
        Activity screen = open();

        host.tap("iv_ad_zan_image");

        assertEquals("取消点赞", ShadowToast.getTextOfLatestToast());
        // The count drops from 4 to 3 after the like is withdrawn.
        assertEquals("3", text(screen, R.id.tv_ad_zan_text));
        // The unlike carries the ad id and user id in the URL query rather than in a body.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.url.endsWith("cancelZanAd?adid=ad5&userid=1001")));
    }

    @Test
    public void moreCommentsStopAtTheTotalAndTheShopButtonOpensTheShop() throws Exception {
        SignIn.serve(folder.getRoot(), AD + "getAdInfoById", INFO);
        SignIn.serve(folder.getRoot(), AD + "getAdCommentByPage", COMMENTS);
        Activity screen = open();

        host.tap("tv_more_comments");
        // The total is 1 and that one comment is already shown, so asking for more must end in the
        // no-more-comments toast.
        assertEquals("没有更多评论了！", ShadowToast.getTextOfLatestToast());
        // Clicked directly and settled; the shop screen is read as the application's next started
        // intent rather than followed by the host.
        screen.findViewById(R.id.btn_go_shop).performClick();
        host.settle();

        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(MainBusinessActivity.class.getName(), shop.getComponent().getClassName());
        // The shop screen must get the item's shopid as its id extra.
        assertEquals("s9", shop.getStringExtra("id"));
    }

    @Test
    public void aSentCommentReloadsTheComments() throws Exception {
        SignIn.serve(folder.getRoot(), AD + "getAdInfoById", INFO.replace("\"commentNum\":1", "\"commentNum\":0"));
        SignIn.serve(folder.getRoot(), AD + "commentAd", "{\"code\":200,\"data\":1}");
        SignIn.serve(folder.getRoot(), AD + "getAdCommentByPage", COMMENTS);
        Activity screen = open();

        EditText comment = screen.findViewById(R.id.et_comment);
        comment.setText("不错");
        // Sending goes through the editor's send action, as from the keyboard, not through a
        // button.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        host.settle();

        // The posted comment must carry both the typed text and the ad id.
        BackendServer.Request sent = server.requests().stream().filter(r -> r.url.endsWith("commentAd")).findFirst().get();
        assertTrue(sent.body, sent.body.contains("\"comment\":\"不错\"") && sent.body.contains("\"adid\":\"ad5\""));
        // After sending, the comments are reloaded from COMMENTS, so the count label must read 1
        // and the list must show the new comment.
        assertEquals("1", text(screen, R.id.tv_ad_comment_text));
        assertTrue(AppHost.texts(screen.findViewById(R.id.rv_ad_comment_list)).contains("不错"));
    }
}
