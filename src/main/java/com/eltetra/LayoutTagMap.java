/*
 * Builds the lookup from a binding tag string to its R.layout resource id, which
 * DataBinderMapperImpl.getLayoutId reads. The single public static map is filled once, when the
 * class is initialized. It holds 40 entries, one for each layout in
 * DataBinderMapperImpl.layoutIndexById, and its keys are spelled exactly like the tags that
 * getDataBinder accepts.
 */
package com.eltetra;

import java.util.HashMap;

/**
 * Declared abstract and holding only static members, so it is used through the class name and
 * never instantiated.
 */
public abstract class LayoutTagMap {
    /**
     * Each key is the full tag, including the folder prefix and the _0 suffix, and each value is a
     * boxed R.layout id. Keys must match the literals in getDataBinder character for character;
     * otherwise a tag accepted there would map to 0 here.
     */
    public static final HashMap<String, Integer> layoutIdsByTag;

    static {
        // Initial capacity 40 is sized to the 40 entries put below.
        HashMap<String, Integer> tmpLayoutIdsByTag = new HashMap<>(40);
        // The field is assigned before the map is filled, so tmpLayoutIdsByTag and layoutIdsByTag
        // name the same map, and puts through either name go into it.
        layoutIdsByTag = tmpLayoutIdsByTag;
        tmpLayoutIdsByTag.put("layout/activity_contact_select_0", Integer.valueOf(R.layout.activity_contact_select));
        layoutIdsByTag.put("layout/activity_galrator_0", Integer.valueOf(R.layout.activity_galrator));
        layoutIdsByTag.put("layout/activity_raffle_0", Integer.valueOf(R.layout.activity_raffle));
        layoutIdsByTag.put("layout/bottom_sheet_suspended_warning_0", Integer.valueOf(R.layout.bottom_sheet_suspended_warning));
        layoutIdsByTag.put("layout/contract_webview_bottom_sheet_layout_0", Integer.valueOf(R.layout.contract_webview_bottom_sheet_layout));
        // Three keys use the layout-v21 prefix: this one and the two row_ entries at the end. They
        // match the tags expected in cases 6, 39 and 40 of getDataBinder.
        layoutIdsByTag.put("layout-v21/dialog_choose_phone_0", Integer.valueOf(R.layout.dialog_choose_phone));
        layoutIdsByTag.put("layout/error_info_bottom_sheet_layout_0", Integer.valueOf(R.layout.error_info_bottom_sheet_layout));
        layoutIdsByTag.put("layout/error_wifi_bottom_sheet_layout_0", Integer.valueOf(R.layout.error_wifi_bottom_sheet_layout));
        layoutIdsByTag.put("layout/forgot_check_password_bottom_sheet_0", Integer.valueOf(R.layout.forgot_check_password_bottom_sheet));
        layoutIdsByTag.put("layout/forgot_password_bottom_sheet_0", Integer.valueOf(R.layout.forgot_password_bottom_sheet));
        layoutIdsByTag.put("layout/fragment_card_verification_0", Integer.valueOf(R.layout.fragment_card_verification));
        layoutIdsByTag.put("layout/fragment_create_password_0", Integer.valueOf(R.layout.fragment_create_password));
        layoutIdsByTag.put("layout/fragment_create_galrator_password_0", Integer.valueOf(R.layout.fragment_create_galrator_password));
        layoutIdsByTag.put("layout/fragment_detail_0", Integer.valueOf(R.layout.fragment_detail));
        layoutIdsByTag.put("layout/fragment_entry_password_0", Integer.valueOf(R.layout.fragment_entry_password));
        layoutIdsByTag.put("layout/fragment_entry_phone_number_0", Integer.valueOf(R.layout.fragment_entry_phone_number));
        layoutIdsByTag.put("layout/fragment_ivr_sim_change_0", Integer.valueOf(R.layout.fragment_ivr_sim_change));
        layoutIdsByTag.put("layout/fragment_login_0", Integer.valueOf(R.layout.fragment_login));
        layoutIdsByTag.put("layout/fragment_main_splash_screen_0", Integer.valueOf(R.layout.fragment_main_splash_screen));
        layoutIdsByTag.put("layout/fragment_onboarding_0", Integer.valueOf(R.layout.fragment_onboarding));
        layoutIdsByTag.put("layout/fragment_qr_payment_0", Integer.valueOf(R.layout.fragment_qr_payment));
        layoutIdsByTag.put("layout/fragment_qr_scan_0", Integer.valueOf(R.layout.fragment_qr_scan));
        layoutIdsByTag.put("layout/fragment_raffle_detail_0", Integer.valueOf(R.layout.fragment_raffle_detail));
        layoutIdsByTag.put("layout/fragment_raffle_home_list_0", Integer.valueOf(R.layout.fragment_raffle_home_list));
        layoutIdsByTag.put("layout/fragment_raffle_payment_result_0", Integer.valueOf(R.layout.fragment_raffle_payment_result));
        layoutIdsByTag.put("layout/fragment_raffle_transaction_summary_0", Integer.valueOf(R.layout.fragment_raffle_transaction_summary));
        layoutIdsByTag.put("layout/fragment_security_question_0", Integer.valueOf(R.layout.fragment_security_question));
        layoutIdsByTag.put("layout/fragment_validate_phone_number_0", Integer.valueOf(R.layout.fragment_validate_phone_number));
        layoutIdsByTag.put("layout/fragment_verify_email_0", Integer.valueOf(R.layout.fragment_verify_email));
        layoutIdsByTag.put("layout/item_checkbox_layout_0", Integer.valueOf(R.layout.item_checkbox_layout));
        layoutIdsByTag.put("layout/item_contacts_layout_0", Integer.valueOf(R.layout.item_contacts_layout));
        layoutIdsByTag.put("layout/item_mernis_profession_layout_0", Integer.valueOf(R.layout.item_mernis_profession_layout));
        layoutIdsByTag.put("layout/item_onboarding_layout_0", Integer.valueOf(R.layout.item_onboarding_layout));
        layoutIdsByTag.put("layout/item_payment_card_layout_0", Integer.valueOf(R.layout.item_payment_card_layout));
        layoutIdsByTag.put("layout/item_raffle_list_home_0", Integer.valueOf(R.layout.item_raffle_list_home));
        layoutIdsByTag.put("layout/mernis_bottom_sheet_layout_0", Integer.valueOf(R.layout.mernis_bottom_sheet_layout));
        layoutIdsByTag.put("layout/payment_cards_bottom_sheet_layout_0", Integer.valueOf(R.layout.payment_cards_bottom_sheet_layout));
        layoutIdsByTag.put("layout/raffle_error_page_item_layout_0", Integer.valueOf(R.layout.raffle_error_page_item_layout));
        layoutIdsByTag.put("layout-v21/row_alotof_user_phone_0", Integer.valueOf(R.layout.row_alotof_user_phone));
        // row_user_contact and item_contacts_layout map to different layout ids here, even though
        // getDataBinder builds the same binding class for both.
        layoutIdsByTag.put("layout-v21/row_user_contact_0", Integer.valueOf(R.layout.row_user_contact));
    }
}
