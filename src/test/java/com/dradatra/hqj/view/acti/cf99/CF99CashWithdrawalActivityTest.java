/*
 * Exercises the withdrawal screen opened from the service-fee balance: choosing a bank card in a
 * picker sheet, the checks made before submitting, and how the server's answer is handled. prepare
 * signs in and opens the balance screen for every test, and each test then serves the bank list
 * and withdrawal answer it needs before tapping. enterAmount opens the withdrawal screen and types
 * the amount. withdrawal returns the body of the first withdrawal request, or null when none was
 * sent.
 */
package com.dradatra.hqj.view.acti.cf99;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.host.BackendTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Cash withdrawal to a bank card: the card picker, the amount checks, the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class CF99CashWithdrawalActivityTest extends BackendTest {

    /**
     * Two cards: b1 with state 0, and b2 with state 1 marked as default. The tests expect b2 after
     * confirming the picker, while a list holding only a state 0 card is refused as having no
     * usable card.
     */
    private static final String BANKS = "{\"code\":200,\"data\":[{\"bankId\":\"b1\",\"state\":0,\"bankname\":\"旧行\",\"bankcard\":\"1111\"},"
            + "{\"bankId\":\"b2\",\"state\":1,\"isDefault\":1,\"bankname\":\"招商银行\",\"bankcard\":\"6225\"}]}";

    private final AppHost host = new AppHost();

    @Before
    public void prepare() throws Exception {
        CF99Member.serve(folder.getRoot(), "ladUser/selectUserAccountById", "{\"code\":200,\"data\":{\"cashCash\":500}}");
        CF99Member.signIn(host, folder.getRoot());
        host.start(new Intent(RuntimeEnvironment.getApplication(), CF99CashActivity.class));
    }

    private Activity enterAmount(String amount) {
        Activity screen = host.tap("tv_withdrawal");
        ((EditText) screen.findViewById(R.id.edit_Num)).setText(amount);
        return screen;
    }

    private String withdrawal() {
        // Null, not an empty string, signals that no withdrawal was sent.
        return server.requests().stream().filter(r -> r.url.endsWith("withdrawalRecord/upWithdrawalRecord"))
                .map(r -> r.body).findFirst().orElse(null);
    }

    @Test
    public void withdrawsTheAmountToTheChosenActiveCard() throws Exception {
        CF99Member.serve(folder.getRoot(), "userBank/qryBankList", BANKS);
        CF99Member.serve(folder.getRoot(), "withdrawalRecord/upWithdrawalRecord", "{\"code\":200}");
        Activity screen = enterAmount("100.5");

        // tv_bank_card opens the picker sheet, tv_ok confirms it, and tv_withdrawal now submits;
        // the same id on the balance screen is what opened this screen.
        host.tap("tv_bank_card");
        assertNotNull("no bank sheet", AppHost.openDialog());
        host.tap("tv_ok");
        host.tap("tv_withdrawal");

        String body = withdrawal();
        assertNotNull(server.requests().toString(), body);
        // The body is JSON: the amount goes as the typed string 100.5, not as a number, and the
        // initiator is the member's CF99 id.
        assertTrue(body, body.contains("\"bankId\":\"b2\"") && body.contains("\"price\":\"100.5\"")
                && body.contains("\"initiateId\":\"" + CF99Member.UID + "\""));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.submit_to_examine), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSubmitWithoutACardIsStopped() {
        // No bank list is served and no card is chosen, so the card check stops the submit even
        // with a valid amount.
        enterAmount("100");

        host.tap("tv_withdrawal");

        assertEquals("请先选择银行账户！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, withdrawal());
    }

    @Test
    public void zeroIsRefusedOnceACardIsChosen() throws Exception {
        CF99Member.serve(folder.getRoot(), "userBank/qryBankList", BANKS);
        // 0.00 counts as zero. A card is chosen first so that the card check passes and the amount
        // check is reached.
        enterAmount("0.00");
        host.tap("tv_bank_card");
        host.tap("tv_ok");

        host.tap("tv_withdrawal");

        assertEquals("请输入大于0的提现金额！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, withdrawal());
    }

    @Test
    public void withNoActiveCardThePickerSendsTheUserToAddOne() throws Exception {
        // Only an inactive card is listed, so tapping the picker leads to the add-a-card toast.
        CF99Member.serve(folder.getRoot(), "userBank/qryBankList", "{\"code\":200,\"data\":[{\"bankId\":\"b1\",\"state\":0}]}");
        enterAmount("100");

        host.tap("tv_bank_card");

        assertEquals("请先去创富新增银行卡！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedWithdrawalShowsTheServersMessageAndStays() throws Exception {
        CF99Member.serve(folder.getRoot(), "userBank/qryBankList", BANKS);
        // Code 501 carries a msg, which the screen shows as is. The amount 900 is above the 500
        // balance served in prepare, yet the toast is the served msg, so the request reached the
        // server.
        CF99Member.serve(folder.getRoot(), "withdrawalRecord/upWithdrawalRecord", "{\"code\":501,\"msg\":\"余额不足\"}");
        Activity screen = enterAmount("900");
        host.tap("tv_bank_card");
        host.tap("tv_ok");

        host.tap("tv_withdrawal");

        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
