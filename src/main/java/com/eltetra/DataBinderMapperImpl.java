/*
 * Connects Android layout resource ids and root-view tag strings to the binding classes that wrap
 * inflated views, for the androidx data binding framework. A layout id is first turned into a
 * dense index from 1 to 40 through the static layoutIndexById table. getDataBinder then switches
 * on that index, checks the view's tag against the one expected string, and builds the matching
 * binding. getLayoutId goes the other way, from tag to layout id, through
 * LayoutTagMap.layoutIdsByTag, so the tag strings in both places must stay identical. All lookup
 * state is static, filled once in static initializers, and never changed by these methods.
 */
package com.eltetra;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.constants.Keys;

import com.eltetra.databinding.ActivityContactSelectBindingImpl;
import com.eltetra.databinding.ActivityCreatePasswordBindingImpl;
import com.eltetra.databinding.ActivityRaffleBindingImpl;
import com.eltetra.databinding.BottomSheetSuspendedWarningBindingImpl;
import com.eltetra.databinding.CheckboxItemBinding;
import com.eltetra.databinding.ContractWebviewBottomSheetLayoutBindingImpl;
import com.eltetra.databinding.DialogChoosePhoneBindingImpl;
import com.eltetra.databinding.ErrorInfoBottomSheetLayoutBindingImpl;
import com.eltetra.databinding.ErrorPageBindingImpl;
import com.eltetra.databinding.ErrorWifiBottomSheetLayoutBindingImpl;
import com.eltetra.databinding.ForgotPassSuspendedBindingImpl;
import com.eltetra.databinding.ForgotPasswordBottomSheetBindingImpl;
import com.eltetra.databinding.FragmentCardVerificationBindingImpl;
import com.eltetra.databinding.FragmentDetailBindingImpl;
import com.eltetra.databinding.FragmentEntryPasswordBindingImpl;
import com.eltetra.databinding.FragmentEntryPhoneNumberBindingImpl;
import com.eltetra.databinding.FragmentIvrSimChangeBindingImpl;
import com.eltetra.databinding.FragmentLoginBindingImpl;
import com.eltetra.databinding.FragmentMainSplashScreenBindingImpl;
import com.eltetra.databinding.FragmentQrPaymentBindingImpl;
import com.eltetra.databinding.FragmentQrScanBindingImpl;
import com.eltetra.databinding.GalratorPasswordBindingImpl;
import com.eltetra.databinding.InfoRowBindingImpl;
import com.eltetra.databinding.MernisInfoBinding;
import com.eltetra.databinding.MernisProfessionItemBindingImpl;
import com.eltetra.databinding.OnboardingBindingImpl;
import com.eltetra.databinding.OnboardingItemBindingImpl;
import com.eltetra.databinding.PaymentCardItemBindingImpl;
import com.eltetra.databinding.PaymentCardsBottomSheetBindingImpl;
import com.eltetra.databinding.RaffleDetailBindingImpl;
import com.eltetra.databinding.RaffleFragmentBinding;
import com.eltetra.databinding.RaffleListHomeItemBindingImpl;
import com.eltetra.databinding.RaffleResultBinding;
import com.eltetra.databinding.RaffleTransactionSummaryBindingImpl;
import com.eltetra.databinding.SecurityQuestionBindingImpl;
import com.eltetra.databinding.TextItemBindingImpl;
import com.eltetra.databinding.ToolbarNavHostBindingImpl;
import com.eltetra.databinding.ValidatePhoneNumberBindingImpl;
import com.eltetra.databinding.VerifyEmailBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every instance reads the same static tables, so any number of instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to an index from 1 to 40, set only in the static block below.
     * Each value must equal a case label in the single-view getDataBinder. An id missing from the
     * table reads as 0 through SparseIntArray.get, which both getDataBinder overloads treat as
     * "not one of these layouts".
     */
    public static final SparseIntArray layoutIndexById;

    /**
     * Returns a one-element list holding the androidx base adapters mapper, which hands that
     * mapper to the data binding framework alongside this one. A new list and mapper instance are
     * created on each call.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below. The list is a raw ArrayList
        // returned under the List<DataBinderMapper> type.
        ArrayList result = new ArrayList(1);
        // Written with its full package name because its simple name is the same as this class's
        // name.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    static {
        // Capacity 40 matches the 40 put calls. Indexes start at 1 so that 0 stays free as the
        // not-found result. Each number given here must match the case that builds its binding;
        // for example, fragment_login is 18 here and case 18 builds FragmentLoginBindingImpl.
        layoutIndexById = new SparseIntArray(40);
        layoutIndexById.put(R.layout.activity_contact_select, 1);
        // activity_galrator is built by ToolbarNavHostBindingImpl in case 2, so the binding class
        // name does not follow the layout name; only this index and the tag tie them together.
        layoutIndexById.put(R.layout.activity_galrator, 2);
        layoutIndexById.put(R.layout.activity_raffle, 3);
        layoutIndexById.put(R.layout.bottom_sheet_suspended_warning, 4);
        layoutIndexById.put(R.layout.contract_webview_bottom_sheet_layout, 5);
        layoutIndexById.put(R.layout.dialog_choose_phone, 6);
        layoutIndexById.put(R.layout.error_info_bottom_sheet_layout, 7);
        layoutIndexById.put(R.layout.error_wifi_bottom_sheet_layout, 8);
        layoutIndexById.put(R.layout.forgot_check_password_bottom_sheet, 9);
        layoutIndexById.put(R.layout.forgot_password_bottom_sheet, 10);
        layoutIndexById.put(R.layout.fragment_card_verification, 11);
        layoutIndexById.put(R.layout.fragment_create_password, 12);
        layoutIndexById.put(R.layout.fragment_create_galrator_password, 13);
        layoutIndexById.put(R.layout.fragment_detail, 14);
        layoutIndexById.put(R.layout.fragment_entry_password, 15);
        layoutIndexById.put(R.layout.fragment_entry_phone_number, 16);
        layoutIndexById.put(R.layout.fragment_ivr_sim_change, 17);
        layoutIndexById.put(R.layout.fragment_login, 18);
        layoutIndexById.put(R.layout.fragment_main_splash_screen, 19);
        layoutIndexById.put(R.layout.fragment_onboarding, 20);
        layoutIndexById.put(R.layout.fragment_qr_payment, 21);
        layoutIndexById.put(R.layout.fragment_qr_scan, 22);
        layoutIndexById.put(R.layout.fragment_raffle_detail, 23);
        layoutIndexById.put(R.layout.fragment_raffle_home_list, 24);
        layoutIndexById.put(R.layout.fragment_raffle_payment_result, 25);
        layoutIndexById.put(R.layout.fragment_raffle_transaction_summary, 26);
        layoutIndexById.put(R.layout.fragment_security_question, 27);
        layoutIndexById.put(R.layout.fragment_validate_phone_number, 28);
        layoutIndexById.put(R.layout.fragment_verify_email, 29);
        layoutIndexById.put(R.layout.item_checkbox_layout, 30);
        layoutIndexById.put(R.layout.item_contacts_layout, 31);
        layoutIndexById.put(R.layout.item_mernis_profession_layout, 32);
        layoutIndexById.put(R.layout.item_onboarding_layout, 33);
        layoutIndexById.put(R.layout.item_payment_card_layout, 34);
        layoutIndexById.put(R.layout.item_raffle_list_home, 35);
        layoutIndexById.put(R.layout.mernis_bottom_sheet_layout, 36);
        layoutIndexById.put(R.layout.payment_cards_bottom_sheet_layout, 37);
        layoutIndexById.put(R.layout.raffle_error_page_item_layout, 38);
        layoutIndexById.put(R.layout.row_alotof_user_phone, 39);
        layoutIndexById.put(R.layout.row_user_contact, 40);
    }

    /**
     * Builds the binding for a single root view. A layout id outside the table gives index 0 and
     * returns null without reading the tag. For a listed layout, the tag must equal one exact
     * string, including its folder prefix and the _0 suffix. Any other non-null tag throws
     * IllegalArgumentException, naming the layout and the tag received.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Worked case: layoutId R.layout.fragment_qr_scan yields 22. Case 22 then checks for
        // "layout/fragment_qr_scan_0" and returns a FragmentQrScanBindingImpl.
        int localizedLayoutId = layoutIndexById.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag is read only after the layout is known to be in the table, so untagged views
            // of unlisted layouts get null rather than an exception. A listed layout with no tag
            // raises a plain RuntimeException, not IllegalArgumentException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch: the table only yields 0 or a value from 1 to 40, and
            // each of those 40 values has a case that ends in return or throw.
            switch (localizedLayoutId) {
                case 1:
                    // equals is called on the string literal, so a tag object that is not that
                    // exact String fails the match and reaches the throw; the message then shows
                    // the tag through string concatenation.
                    if ("layout/activity_contact_select_0".equals(tag)) {
                        return new ActivityContactSelectBindingImpl(component, view);
                    }
                    // Thrown for a listed layout whose tag is a different string. For example, a
                    // view tagged "layout/activity_raffle_0" passed with
                    // R.layout.activity_contact_select ends here, and the message repeats the
                    // received tag to show the mismatch.
                    throw new IllegalArgumentException("The tag for activity_contact_select is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_galrator_0".equals(tag)) {
                        return new ToolbarNavHostBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_galrator is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_raffle_0".equals(tag)) {
                        return new ActivityRaffleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_raffle is invalid. Received: " + tag);
                case 4:
                    if ("layout/bottom_sheet_suspended_warning_0".equals(tag)) {
                        return new BottomSheetSuspendedWarningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_suspended_warning is invalid. Received: " + tag);
                case 5:
                    if ("layout/contract_webview_bottom_sheet_layout_0".equals(tag)) {
                        return new ContractWebviewBottomSheetLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for contract_webview_bottom_sheet_layout is invalid. Received: " + tag);
                case 6:
                    // The expected tag here uses the layout-v21 folder prefix instead of layout,
                    // so a view tagged "layout/dialog_choose_phone_0" would be rejected. The same
                    // prefix applies in cases 39 and 40.
                    if ("layout-v21/dialog_choose_phone_0".equals(tag)) {
                        return new DialogChoosePhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_choose_phone is invalid. Received: " + tag);
                case 7:
                    if ("layout/error_info_bottom_sheet_layout_0".equals(tag)) {
                        return new ErrorInfoBottomSheetLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for error_info_bottom_sheet_layout is invalid. Received: " + tag);
                case 8:
                    if ("layout/error_wifi_bottom_sheet_layout_0".equals(tag)) {
                        return new ErrorWifiBottomSheetLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for error_wifi_bottom_sheet_layout is invalid. Received: " + tag);
                case 9:
                    if ("layout/forgot_check_password_bottom_sheet_0".equals(tag)) {
                        return new ForgotPassSuspendedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for forgot_check_password_bottom_sheet is invalid. Received: " + tag);
                case 10:
                    if ("layout/forgot_password_bottom_sheet_0".equals(tag)) {
                        return new ForgotPasswordBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for forgot_password_bottom_sheet is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_card_verification_0".equals(tag)) {
                        return new FragmentCardVerificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_card_verification is invalid. Received: " + tag);
                case 12:
                    if ("layout/fragment_create_password_0".equals(tag)) {
                        // fragment_create_password is built by ActivityCreatePasswordBindingImpl.
                        // As in several other cases, the binding class name differs from the
                        // layout name, and only the index and the tag decide which class is used.
                        return new ActivityCreatePasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_password is invalid. Received: " + tag);
                case 13:
                    if ("layout/fragment_create_galrator_password_0".equals(tag)) {
                        return new GalratorPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_galrator_password is invalid. Received: " + tag);
                case 14:
                    if ("layout/fragment_detail_0".equals(tag)) {
                        return new FragmentDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
                case 15:
                    if ("layout/fragment_entry_password_0".equals(tag)) {
                        return new FragmentEntryPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_entry_password is invalid. Received: " + tag);
                case 16:
                    if ("layout/fragment_entry_phone_number_0".equals(tag)) {
                        return new FragmentEntryPhoneNumberBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_entry_phone_number is invalid. Received: " + tag);
                case 17:
                    if ("layout/fragment_ivr_sim_change_0".equals(tag)) {
                        return new FragmentIvrSimChangeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ivr_sim_change is invalid. Received: " + tag);
                case 18:
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new FragmentLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                case 19:
                    if ("layout/fragment_main_splash_screen_0".equals(tag)) {
                        return new FragmentMainSplashScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_splash_screen is invalid. Received: " + tag);
                case 20:
                    if ("layout/fragment_onboarding_0".equals(tag)) {
                        return new OnboardingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
                case 21:
                    if ("layout/fragment_qr_payment_0".equals(tag)) {
                        return new FragmentQrPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_qr_payment is invalid. Received: " + tag);
                case 22:
                    if ("layout/fragment_qr_scan_0".equals(tag)) {
                        return new FragmentQrScanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_qr_scan is invalid. Received: " + tag);
                case 23:
                    if ("layout/fragment_raffle_detail_0".equals(tag)) {
                        return new RaffleDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_raffle_detail is invalid. Received: " + tag);
                case 24:
                    if ("layout/fragment_raffle_home_list_0".equals(tag)) {
                        // RaffleFragmentBinding, RaffleResultBinding, CheckboxItemBinding and
                        // MernisInfoBinding are constructed directly, without an Impl suffix. They
                        // take the same (component, view) arguments as the other cases.
                        return new RaffleFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_raffle_home_list is invalid. Received: " + tag);
                case 25:
                    if ("layout/fragment_raffle_payment_result_0".equals(tag)) {
                        return new RaffleResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_raffle_payment_result is invalid. Received: " + tag);
                case 26:
                    if ("layout/fragment_raffle_transaction_summary_0".equals(tag)) {
                        return new RaffleTransactionSummaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_raffle_transaction_summary is invalid. Received: " + tag);
                case 27:
                    if ("layout/fragment_security_question_0".equals(tag)) {
                        return new SecurityQuestionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_security_question is invalid. Received: " + tag);
                case 28:
                    if ("layout/fragment_validate_phone_number_0".equals(tag)) {
                        return new ValidatePhoneNumberBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_validate_phone_number is invalid. Received: " + tag);
                case 29:
                    if ("layout/fragment_verify_email_0".equals(tag)) {
                        return new VerifyEmailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_verify_email is invalid. Received: " + tag);
                case 30:
                    if ("layout/item_checkbox_layout_0".equals(tag)) {
                        return new CheckboxItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_checkbox_layout is invalid. Received: " + tag);
                case 31:
                    if ("layout/item_contacts_layout_0".equals(tag)) {
                        // item_contacts_layout and row_user_contact (case 40) both produce
                        // InfoRowBindingImpl, each guarded by its own tag string. Callers get the
                        // same binding type for either layout.
                        return new InfoRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_contacts_layout is invalid. Received: " + tag);
                case 32:
                    if ("layout/item_mernis_profession_layout_0".equals(tag)) {
                        return new MernisProfessionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mernis_profession_layout is invalid. Received: " + tag);
                case 33:
                    if ("layout/item_onboarding_layout_0".equals(tag)) {
                        return new OnboardingItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_onboarding_layout is invalid. Received: " + tag);
                case 34:
                    if ("layout/item_payment_card_layout_0".equals(tag)) {
                        return new PaymentCardItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_payment_card_layout is invalid. Received: " + tag);
                case 35:
                    if ("layout/item_raffle_list_home_0".equals(tag)) {
                        return new RaffleListHomeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_raffle_list_home is invalid. Received: " + tag);
                case 36:
                    if ("layout/mernis_bottom_sheet_layout_0".equals(tag)) {
                        return new MernisInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mernis_bottom_sheet_layout is invalid. Received: " + tag);
                case 37:
                    if ("layout/payment_cards_bottom_sheet_layout_0".equals(tag)) {
                        return new PaymentCardsBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for payment_cards_bottom_sheet_layout is invalid. Received: " + tag);
                case 38:
                    if ("layout/raffle_error_page_item_layout_0".equals(tag)) {
                        return new ErrorPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for raffle_error_page_item_layout is invalid. Received: " + tag);
                case 39:
                    if ("layout-v21/row_alotof_user_phone_0".equals(tag)) {
                        return new TextItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_alotof_user_phone is invalid. Received: " + tag);
                case 40:
                    if ("layout-v21/row_user_contact_0".equals(tag)) {
                        return new InfoRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_user_contact is invalid. Received: " + tag);
            }
        }
        // Reached only when the index is 0, that is, when the layout id is not in layoutIndexById.
        // Every listed index either returns or throws inside the switch.
        return null;
    }

    /**
     * Multi-root overload. It returns null when the array is null or empty, when the layout is not
     * in the table, or when the first view has a tag. It throws RuntimeException only when the
     * layout is listed and the first view's tag is null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // The checks short-circuit left to right, so view[0] is read only after the array is known
        // to be non-empty, and only the first element's tag is examined. Example: a listed layout
        // with two views, where view[0] has tag "x", returns null.
        if (view == null || view.length == 0 || layoutIndexById.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse of the tag check in getDataBinder. It looks the tag up in
     * LayoutTagMap.layoutIdsByTag and returns the R.layout id, or 0 for a null or unknown tag.
     * Example: "layout/fragment_login_0" returns R.layout.fragment_login, while
     * "layout/fragment_login_1" returns 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // tag == null short-circuits before the map is read. The assignment inside the condition
        // fetches the value and tests it for null in a single lookup.
        if (tag == null || (tmpVal = LayoutTagMap.layoutIdsByTag.get(tag)) == null) {
            return 0;
        }
        // Unboxes the stored Integer. The stored values are R.layout ids, the same ids used as
        // keys in layoutIndexById.
        return tmpVal.intValue();
    }

    /**
     * Turns a binding variable id into its name.
     */
    @Override
    public final String convertBrIdToString(int id) {
        // The result is whatever Keys.names holds for this id, cast to String.
        return (String) Keys.names.get(id);
    }
}
