/*
 * Maps this module's layout resource ids to their binding classes for the data binding runtime.
 * Three tables must agree: layoutIds turns an R.layout id into a case number from 1 to 36, the
 * switch in getDataBinder turns that number into a binding after checking the root view's tag, and
 * InnerLayoutIdLookup turns the tag string back into the R.layout id. InnerBrLookup turns binding
 * variable ids into names. Layouts not in these tables give null or 0, and collectDependencies
 * returns the mappers that cover them.
 */
package com.meltemex.gnc2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltetra.R;
import com.meltemex.gnc2.databinding.ActivityMainBindingImpl;
import com.meltemex.gnc2.databinding.FragmentAgreementBindingImpl;
import com.meltemex.gnc2.databinding.FragmentAppSettingDetailBindingImpl;
import com.meltemex.gnc2.databinding.FragmentAppSettingListBindingImpl;
import com.meltemex.gnc2.databinding.FragmentBalanceBindingImpl;
import com.meltemex.gnc2.databinding.FragmentCampaignBindingImpl;
import com.meltemex.gnc2.databinding.FragmentCrackAgreementBindingImpl;
import com.meltemex.gnc2.databinding.FragmentCrackAssignDayHomeBindingImpl;
import com.meltemex.gnc2.databinding.FragmentCrackAssignDayReadyBindingImpl;
import com.meltemex.gnc2.databinding.FragmentCrackAssignedDaysBindingImpl;
import com.meltemex.gnc2.databinding.FragmentCrackBindingImpl;
import com.meltemex.gnc2.databinding.FragmentCrackChangeDayBindingImpl;
import com.meltemex.gnc2.databinding.FragmentCrackEarlyBirdBindingImpl;
import com.meltemex.gnc2.databinding.FragmentCrackRegularBindingImpl;
import com.meltemex.gnc2.databinding.FragmentCrackRegularPrizeBindingImpl;
import com.meltemex.gnc2.databinding.FragmentFavouritesBindingImpl;
import com.meltemex.gnc2.databinding.FragmentGameListBindingImpl;
import com.meltemex.gnc2.databinding.FragmentHomeBindingImpl;
import com.meltemex.gnc2.databinding.FragmentInvoiceBindingImpl;
import com.meltemex.gnc2.databinding.FragmentNotificationBindingImpl;
import com.meltemex.gnc2.databinding.FragmentPrivilegeListBindingImpl;
import com.meltemex.gnc2.databinding.FragmentProBindingImpl;
import com.meltemex.gnc2.databinding.FragmentProfileBindingImpl;
import com.meltemex.gnc2.databinding.FragmentQrCodeBindingImpl;
import com.meltemex.gnc2.databinding.FragmentReferralBindingImpl;
import com.meltemex.gnc2.databinding.FragmentReferralGiftBindingImpl;
import com.meltemex.gnc2.databinding.FragmentSearchBindingImpl;
import com.meltemex.gnc2.databinding.FragmentSplashBindingImpl;
import com.meltemex.gnc2.databinding.FragmentTutorialBindingImpl;
import com.meltemex.gnc2.databinding.FragmentWalkthroughBindingImpl;
import com.meltemex.gnc2.databinding.FragmentWebViewBindingImpl;
import com.meltemex.gnc2.databinding.FragmentWorldCupWakeupBindingImpl;
import com.meltemex.gnc2.databinding.LayoutItemOnboardingBindingImpl;
import com.meltemex.gnc2.databinding.LoginFragmentBindingImpl;
import com.meltemex.gnc2.databinding.PrivilegeDetailFragmentBindingImpl;
import com.meltemex.gnc2.databinding.ProfileEditFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; all lookups go through the static tables below, which are filled during
 * class initialization and never written by these methods afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the case numbers used by getDataBinder.
     * SparseIntArray.get returns 0 for a missing key, so numbering starts at 1 and a result of 0
     * or less means the layout is not handled here.
     */
    public static final SparseIntArray layoutIds;

    /**
     * The table sits in a nested class, so the JVM builds it only when convertBrIdToString first
     * reads sKeys, not when the outer mapper is loaded.
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys;

        static {
            // Capacity 2 fits exactly ids 0 and 1; convertBrIdToString gets null for any other id,
            // because SparseArray.get returns null for a missing key.
            sKeys = new SparseArray<>(2);
            sKeys.put(0, "_all");
            sKeys.put(1, "vm");
        }
    }

    /**
     * Built lazily, the same way as InnerBrLookup, the first time getLayoutId reads it; no other
     * method here touches it.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * With the default load factor of 0.75, an initial capacity of 36 rounds up to 64 buckets
         * with a resize threshold of 48, so the 36 puts below never trigger a rehash.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(36);

        static {
            // Each key is the exact string that getDataBinder compares against the root view's
            // tag, so a key here and its literal in the switch must stay identical. For example,
            // "layout/activity_main_0" maps back to R.layout.activity_main.
            sKeys.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            sKeys.put("layout/fragment_agreement_0", Integer.valueOf(R.layout.fragment_agreement));
            sKeys.put("layout/fragment_app_setting_detail_0", Integer.valueOf(R.layout.fragment_app_setting_detail));
            sKeys.put("layout/fragment_app_setting_list_0", Integer.valueOf(R.layout.fragment_app_setting_list));
            sKeys.put("layout/fragment_balance_0", Integer.valueOf(R.layout.fragment_balance));
            sKeys.put("layout/fragment_campaign_0", Integer.valueOf(R.layout.fragment_campaign));
            sKeys.put("layout/fragment_crack_0", Integer.valueOf(R.layout.fragment_crack));
            sKeys.put("layout/fragment_crack_agreement_0", Integer.valueOf(R.layout.fragment_crack_agreement));
            sKeys.put("layout/fragment_crack_assign_day_home_0", Integer.valueOf(R.layout.fragment_crack_assign_day_home));
            sKeys.put("layout/fragment_crack_assign_day_ready_0", Integer.valueOf(R.layout.fragment_crack_assign_day_ready));
            sKeys.put("layout/fragment_crack_assigned_days_0", Integer.valueOf(R.layout.fragment_crack_assigned_days));
            sKeys.put("layout/fragment_crack_change_day_0", Integer.valueOf(R.layout.fragment_crack_change_day));
            sKeys.put("layout/fragment_crack_early_bird_0", Integer.valueOf(R.layout.fragment_crack_early_bird));
            sKeys.put("layout/fragment_crack_regular_0", Integer.valueOf(R.layout.fragment_crack_regular));
            sKeys.put("layout/fragment_crack_regular_prize_0", Integer.valueOf(R.layout.fragment_crack_regular_prize));
            sKeys.put("layout/fragment_favourites_0", Integer.valueOf(R.layout.fragment_favourites));
            sKeys.put("layout/fragment_game_list_0", Integer.valueOf(R.layout.fragment_game_list));
            sKeys.put("layout/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
            sKeys.put("layout/fragment_invoice_0", Integer.valueOf(R.layout.fragment_invoice));
            sKeys.put("layout/fragment_notification_0", Integer.valueOf(R.layout.fragment_notification));
            sKeys.put("layout/fragment_privilege_list_0", Integer.valueOf(R.layout.fragment_privilege_list));
            sKeys.put("layout/fragment_pro_0", Integer.valueOf(R.layout.fragment_pro));
            sKeys.put("layout/fragment_profile_0", Integer.valueOf(R.layout.fragment_profile));
            sKeys.put("layout/fragment_qr_code_0", Integer.valueOf(R.layout.fragment_qr_code));
            sKeys.put("layout/fragment_referral_0", Integer.valueOf(R.layout.fragment_referral));
            sKeys.put("layout/fragment_referral_gift_0", Integer.valueOf(R.layout.fragment_referral_gift));
            sKeys.put("layout/fragment_search_0", Integer.valueOf(R.layout.fragment_search));
            sKeys.put("layout/fragment_splash_0", Integer.valueOf(R.layout.fragment_splash));
            sKeys.put("layout/fragment_tutorial_0", Integer.valueOf(R.layout.fragment_tutorial));
            sKeys.put("layout/fragment_walkthrough_0", Integer.valueOf(R.layout.fragment_walkthrough));
            sKeys.put("layout/fragment_web_view_0", Integer.valueOf(R.layout.fragment_web_view));
            sKeys.put("layout/fragment_world_cup_wakeup_0", Integer.valueOf(R.layout.fragment_world_cup_wakeup));
            sKeys.put("layout/layout_item_onboarding_0", Integer.valueOf(R.layout.layout_item_onboarding));
            sKeys.put("layout/login_fragment_0", Integer.valueOf(R.layout.login_fragment));
            sKeys.put("layout/privilege_detail_fragment_0", Integer.valueOf(R.layout.privilege_detail_fragment));
            // These 36 keys, the 36 entries in layoutIds and cases 1 to 36 in getDataBinder cover
            // the same layouts. Adding a layout means adding it to all three, or lookups in one
            // direction will miss it.
            sKeys.put("layout/profile_edit_fragment_0", Integer.valueOf(R.layout.profile_edit_fragment));
        }
    }

    static {
        // Runs during class initialization, before any instance method can read layoutIds.
        // Capacity 36 equals the number of puts that follow, so the array never grows.
        SparseIntArray sparseIntArray = new SparseIntArray(36);
        layoutIds = sparseIntArray;
        // The numbers follow the alphabetical order of the layout names, and each must equal a
        // case label in getDataBinder. activity_main gets 1 here, so a view of that layout reaches
        // case 1.
        sparseIntArray.put(R.layout.activity_main, 1);
        sparseIntArray.put(R.layout.fragment_agreement, 2);
        sparseIntArray.put(R.layout.fragment_app_setting_detail, 3);
        sparseIntArray.put(R.layout.fragment_app_setting_list, 4);
        sparseIntArray.put(R.layout.fragment_balance, 5);
        sparseIntArray.put(R.layout.fragment_campaign, 6);
        sparseIntArray.put(R.layout.fragment_crack, 7);
        sparseIntArray.put(R.layout.fragment_crack_agreement, 8);
        sparseIntArray.put(R.layout.fragment_crack_assign_day_home, 9);
        sparseIntArray.put(R.layout.fragment_crack_assign_day_ready, 10);
        sparseIntArray.put(R.layout.fragment_crack_assigned_days, 11);
        sparseIntArray.put(R.layout.fragment_crack_change_day, 12);
        sparseIntArray.put(R.layout.fragment_crack_early_bird, 13);
        sparseIntArray.put(R.layout.fragment_crack_regular, 14);
        sparseIntArray.put(R.layout.fragment_crack_regular_prize, 15);
        sparseIntArray.put(R.layout.fragment_favourites, 16);
        sparseIntArray.put(R.layout.fragment_game_list, 17);
        sparseIntArray.put(R.layout.fragment_home, 18);
        sparseIntArray.put(R.layout.fragment_invoice, 19);
        sparseIntArray.put(R.layout.fragment_notification, 20);
        sparseIntArray.put(R.layout.fragment_privilege_list, 21);
        sparseIntArray.put(R.layout.fragment_pro, 22);
        sparseIntArray.put(R.layout.fragment_profile, 23);
        sparseIntArray.put(R.layout.fragment_qr_code, 24);
        sparseIntArray.put(R.layout.fragment_referral, 25);
        sparseIntArray.put(R.layout.fragment_referral_gift, 26);
        sparseIntArray.put(R.layout.fragment_search, 27);
        sparseIntArray.put(R.layout.fragment_splash, 28);
        sparseIntArray.put(R.layout.fragment_tutorial, 29);
        sparseIntArray.put(R.layout.fragment_walkthrough, 30);
        sparseIntArray.put(R.layout.fragment_web_view, 31);
        sparseIntArray.put(R.layout.fragment_world_cup_wakeup, 32);
        sparseIntArray.put(R.layout.layout_item_onboarding, 33);
        sparseIntArray.put(R.layout.login_fragment, 34);
        sparseIntArray.put(R.layout.privilege_detail_fragment, 35);
        // 36 is the highest number assigned. A value above it would fall through to the switch's
        // default and return null instead of a binding.
        sparseIntArray.put(R.layout.profile_edit_fragment, 36);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Layouts from the base adapters library and from the eltetra module are handled by
        // these mappers, not by this class.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        // Fully qualified names are needed here because both classes share the simple name
        // DataBinderMapperImpl with this class.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.eltetra.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // i is a layout resource id. For example, R.layout.fragment_home gives 18, while an id not
        // in layoutIds gives 0.
        int bindingIndex = layoutIds.get(i);
        // Unknown layouts return null instead of throwing, so no binding is claimed for them. This
        // test runs before the tag is read, so an untagged view of a foreign layout does not reach
        // the exception at the end.
        if (bindingIndex <= 0) {
            return null;
        }
        // The tag is read only after the layout is known to belong to this mapper; a null tag goes
        // to the else branch and throws.
        Object tag = view.getTag();
        if (tag != null) {
            // Trace: R.layout.fragment_home gives bindingIndex 18, which selects case 18. A tag
            // equal to "layout/fragment_home_0" builds a FragmentHomeBindingImpl; any other tag
            // throws an IllegalArgumentException that names fragment_home and includes the
            // received tag.
            switch (bindingIndex) {
                case 1:
                    // The String literal is the receiver of equals, so a tag of another type
                    // simply compares false and leads to the throw below rather than a
                    // ClassCastException.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(dataBindingComponent, view);
                    }
                    // The received tag is concatenated via its toString, so the message shows what
                    // was actually set on the root view.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_agreement_0".equals(tag)) {
                        return new FragmentAgreementBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_agreement is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_app_setting_detail_0".equals(tag)) {
                        return new FragmentAppSettingDetailBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_app_setting_detail is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_app_setting_list_0".equals(tag)) {
                        return new FragmentAppSettingListBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_app_setting_list is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_balance_0".equals(tag)) {
                        return new FragmentBalanceBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_balance is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_campaign_0".equals(tag)) {
                        return new FragmentCampaignBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_campaign is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_crack_0".equals(tag)) {
                        return new FragmentCrackBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_crack is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_crack_agreement_0".equals(tag)) {
                        return new FragmentCrackAgreementBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_crack_agreement is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_crack_assign_day_home_0".equals(tag)) {
                        return new FragmentCrackAssignDayHomeBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_crack_assign_day_home is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_crack_assign_day_ready_0".equals(tag)) {
                        return new FragmentCrackAssignDayReadyBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_crack_assign_day_ready is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_crack_assigned_days_0".equals(tag)) {
                        return new FragmentCrackAssignedDaysBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_crack_assigned_days is invalid. Received: " + tag);
                case 12:
                    if ("layout/fragment_crack_change_day_0".equals(tag)) {
                        return new FragmentCrackChangeDayBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_crack_change_day is invalid. Received: " + tag);
                case 13:
                    if ("layout/fragment_crack_early_bird_0".equals(tag)) {
                        return new FragmentCrackEarlyBirdBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_crack_early_bird is invalid. Received: " + tag);
                case 14:
                    if ("layout/fragment_crack_regular_0".equals(tag)) {
                        return new FragmentCrackRegularBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_crack_regular is invalid. Received: " + tag);
                case 15:
                    if ("layout/fragment_crack_regular_prize_0".equals(tag)) {
                        return new FragmentCrackRegularPrizeBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_crack_regular_prize is invalid. Received: " + tag);
                case 16:
                    if ("layout/fragment_favourites_0".equals(tag)) {
                        return new FragmentFavouritesBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favourites is invalid. Received: " + tag);
                case 17:
                    if ("layout/fragment_game_list_0".equals(tag)) {
                        return new FragmentGameListBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_game_list is invalid. Received: " + tag);
                // Every case follows the same check-then-construct shape. The tag literal must
                // match the key for the same layout in InnerLayoutIdLookup, and the binding class
                // must be the one for that layout.
                case 18:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case 19:
                    if ("layout/fragment_invoice_0".equals(tag)) {
                        return new FragmentInvoiceBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_invoice is invalid. Received: " + tag);
                case 20:
                    if ("layout/fragment_notification_0".equals(tag)) {
                        return new FragmentNotificationBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
                case 21:
                    if ("layout/fragment_privilege_list_0".equals(tag)) {
                        return new FragmentPrivilegeListBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_privilege_list is invalid. Received: " + tag);
                case 22:
                    if ("layout/fragment_pro_0".equals(tag)) {
                        return new FragmentProBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pro is invalid. Received: " + tag);
                case 23:
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                case 24:
                    if ("layout/fragment_qr_code_0".equals(tag)) {
                        return new FragmentQrCodeBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_qr_code is invalid. Received: " + tag);
                case 25:
                    if ("layout/fragment_referral_0".equals(tag)) {
                        return new FragmentReferralBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_referral is invalid. Received: " + tag);
                case 26:
                    if ("layout/fragment_referral_gift_0".equals(tag)) {
                        return new FragmentReferralGiftBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_referral_gift is invalid. Received: " + tag);
                case 27:
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new FragmentSearchBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                case 28:
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new FragmentSplashBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                case 29:
                    if ("layout/fragment_tutorial_0".equals(tag)) {
                        return new FragmentTutorialBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
                case 30:
                    if ("layout/fragment_walkthrough_0".equals(tag)) {
                        return new FragmentWalkthroughBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_walkthrough is invalid. Received: " + tag);
                case 31:
                    if ("layout/fragment_web_view_0".equals(tag)) {
                        return new FragmentWebViewBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
                case 32:
                    if ("layout/fragment_world_cup_wakeup_0".equals(tag)) {
                        return new FragmentWorldCupWakeupBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_world_cup_wakeup is invalid. Received: " + tag);
                case 33:
                    if ("layout/layout_item_onboarding_0".equals(tag)) {
                        return new LayoutItemOnboardingBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_onboarding is invalid. Received: " + tag);
                case 34:
                    if ("layout/login_fragment_0".equals(tag)) {
                        return new LoginFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
                case 35:
                    if ("layout/privilege_detail_fragment_0".equals(tag)) {
                        return new PrivilegeDetailFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for privilege_detail_fragment is invalid. Received: " + tag);
                // Last case; its label 36 is the highest value stored in layoutIds.
                case 36:
                    if ("layout/profile_edit_fragment_0".equals(tag)) {
                        return new ProfileEditFragmentBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_edit_fragment is invalid. Received: " + tag);
                // Reached only when layoutIds holds a number with no case here, which happens if a
                // layout is added to the table without a matching case; the caller then gets null
                // instead of a binding.
                default:
                    return null;
            }
        } else {
            // Thrown only for a layout this mapper recognizes whose root view carries no tag.
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // This overload never builds a binding. It returns null for a null or empty array, for a
        // layout not in layoutIds, or when the first view carries a tag, so only the tag of the
        // first view is checked.
        if (viewArr == null || viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        // Reached when the layout is known but the first view has no tag, mirroring the
        // single-view overload's exception.
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        // Returns 0 for a null key or a key missing from the table. Keys must carry the "layout/"
        // prefix and "_0" suffix: "layout/fragment_splash_0" gives R.layout.fragment_splash, while
        // "fragment_splash" gives 0.
        if (str == null || (num = InnerLayoutIdLookup.sKeys.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int i) {
        // Id 0 gives "_all" and id 1 gives "vm"; any other id gives null.
        return InnerBrLookup.sKeys.get(i);
    }
}
