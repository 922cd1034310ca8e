package com.dradatra.hqj.view.acti.partner;

/**
 * 合伙人列表 reply data (Api.partnerList); no caller reads its fields.
 */
public class PartnerListData {
}
