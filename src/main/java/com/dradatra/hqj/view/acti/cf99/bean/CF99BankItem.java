/*
 * Holds one bank card entry: its id, default flag, state, card number, bank name and logo. It also
 * builds a short display label from the name and the card's last four characters.
 */
package com.dradatra.hqj.view.acti.cf99.bean;

public class CF99BankItem {
    private String bankId;
    private int isDefault;
    private String bankcard;
    private String bankname;
    private String bankLogo;
    private int state;

    public String getBankId() {
        return bankId;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getState() {
        return state;
    }

    public String getBankcard() {
        return bankcard;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    /**
     * For example, bankname "Bank" and bankcard "6222001234" give "Bank(1234)". bankcard must be
     * non-null and at least four characters long, or the call throws.
     */
    public String getBankText() {
        return bankname + "(" + bankcard.subSequence(bankcard.length() - 4, bankcard.length()) + ")";
    }
}
