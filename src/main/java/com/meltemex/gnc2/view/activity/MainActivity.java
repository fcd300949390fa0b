/*
 * Runs the app's main screen: a five-page ViewPager switched by a bottom tab bar, three overlays
 * that slide up from the bottom, and a happy-hour button. onCreate binds views, runs the
 * notification prompt counter, loads the profile picture, builds the pager and then handles launch
 * extras through pushIntent, which onNewIntent also calls for later intents. Each tab change
 * pushes the previous page onto homeBackStack, so onBackPressed can step back through pages before
 * leaving the activity. changeFragmentByDeeplinkData lets deeplinks, the header and the profile
 * picture preselect a sub-tab in a page fragment before switching to that page. onResume refreshes
 * the inbox badge and, for postpaid and prepaid users, the happy-hour status that rightClicked
 * uses to choose which screen to open.
 */
package com.meltemex.gnc2.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.obsalio.Obsalio;
import com.obsalio.ObsalioError;
import com.obsalio.ObsalioInbox;
import com.obsalio.ObsalioInboxFilter;
import com.obsalio.ObsalioPushObject;
import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.events.netmeraevents.SnackbarShow;
import com.meltemex.gnc2.model.appmodel.response.HappyHourStatus;
import com.meltemex.gnc2.model.appmodel.response.TeasyNotification;
import com.meltemex.gnc2.model.enums.UserType;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.utils.DeeplinkUtils;
import com.meltemex.gnc2.utils.LoginUtils;
import com.meltemex.gnc2.utils.SharedPrefsUtils;
import com.meltemex.gnc2.utils.Utils;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.fragment.menufragments.GamesFragment;
import com.meltemex.gnc2.view.fragment.menufragments.HomeFragment;
import com.meltemex.gnc2.view.fragment.menufragments.MyAccountFragment;
import com.meltemex.gnc2.view.fragment.menufragments.PackagesFragment;
import com.meltemex.gnc2.view.fragment.menufragments.RewardsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import rx.Observable;
import rx.Observer;

@SuppressWarnings("ConstantConditions")
public class MainActivity extends BaseActivity {
	private static final String TAG = "beacoon";
	/**
	 * Request code sent by askLocalPermission and matched in onRequestPermissionsResult.
	 */
	private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
	/**
	 * Bundle key under which onSaveInstanceState stores rxCallInWorks.
	 */
	private static final String EXTRA_RX = "EXTRA_RX";
	final String APP_SECRET = "YOUR_APP_SECRET";
	final String APP_ID = "YOUR_APP_ID";
	private boolean rxCallInWorks = false;
	/**
	 * The view fields below are filled by the ButterKnife binder during ButterKnife.bind(this) in
	 * onCreate. They keep package access so the binder can write them.
	 */
	ImageView iv_right;
	ImageView ivTabbarHome;
	ImageView ivHeader;
	ImageView ivTabbarLabel;
	ImageView ivTabbarShopping;
	ImageView ivTabbarGames;
	ImageView ivTabbarProfile;
	ImageView iv_pp_image;
	ImageView iv_teasyImage;
	TextView tv_teasy;
	View confirmationSnackbarLayout;
	View floatingNotificationLayout;
	TextView tv_confirmationSnackbarMessage;
	TextView tvNotifyNum;
	LinearLayout llBlurLayout;
	View popinSnackbarLayout;
	ViewPager viewpager;

	/**
	 * Anonymous or corporate users, and non-Sysabex users, get fixed screens. Other users are
	 * routed by the happy-hour status, which is null until the first response arrives in onResume.
	 * Status values other than 1 to 4 open nothing, and neither does status 3 when the status is
	 * neither switched nor really happy today.
	 */
	public void rightClicked() {
		GncApplication gncApp = (GncApplication) getApplicationContext();
		final UserType userType = gncApp.getUserType();
		// The corporate flag is checked alongside the user type, so a corporate user of any type
		// gets the sorry screen.
		if(userType == UserType.ANON || gncApp.isCoorporate()){
			startActivity(CatlatSorryActivity.newIntent(this, gncApp.isCoorporate()));
		} else if(userType == UserType.NON_SYSABEX){
			startActivity(CatlatInfoActivity.newIntent(this, "NO"));
		} else {
			if (mHappyHourStatus == null) return;
			int status = mHappyHourStatus.getStatus();
			switch (status) {
				case 1:
					startActivity(CatlatInfoActivity.newIntent(this, "YES"));
					break;
				case 2:
					startActivity(CrackEggActivity.newIntent(this));
					break;
				case 3:
					// For status 3 a switched status wins over a happy day. For example, switched
					// true with isTodayReallyHappy true opens AdditionalRewardActivity, not the
					// egg screen.
					if (mHappyHourStatus.isSwitched()) {
						// Falls back to the CMS text when the status carries no special message,
						// and keeps the chosen text in catlatSpecialText.
						catlatSpecialText = (mHappyHourStatus.getSpecialCatlatMessage() == null)
							? getCmsString("catlat.add.information.text", null)
							: mHappyHourStatus.getSpecialCatlatMessage();
						startActivity(AdditionalRewardActivity.newIntent(getContext(), catlatSpecialText));
					} else if (mHappyHourStatus.isTodayReallyHappy()) {
						startActivity(CrackEggActivity.newIntent(this));
					}
					break;
				case 4:
					// Status 4 opens the egg screen only for a status that is not switched and is
					// happy today. Every other pair, including switched and happy, opens
					// AdditionalRewardPreActivity with the campaign text.
					if (!mHappyHourStatus.isSwitched() && mHappyHourStatus.isTodayReallyHappy()) {
						startActivity(CrackEggActivity.newIntent(this));
					} else {
						startActivity(AdditionalRewardPreActivity.newIntent(getContext(), mHappyHourStatus.getCampaignText()));
					}
					break;
			}
		}
	}


	public void onCloseIconClickForFloatingNotification() {
		dismissFloatingNotification();
	}

	public void onCloseIconClick() {
		dismissPopinSnackbar();
	}

	public void showFloatingNotification(final TeasyNotification notification) {
		// Ignored while the bar is already up, so a second notification before dismissal neither
		// changes the text nor moves the bar.
		if (!isFloatingNotificationBarShown) {
			Glide.with(this).load(notification.getImageUrl()).into(iv_teasyImage);
			tv_teasy.setText(notification.getDescription());
			// The listener captures this notification, so tapping the bar follows its deeplink
			// until the next show replaces the listener.
			floatingNotificationLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DeeplinkUtils.getIntentFromDeeplinkInsideApp(MainActivity.this, notification.getDeepLink());
				}
			});

			// Positions are measured on the first show, after layout, and 0 means not measured
			// yet. The final y is the start y minus the height: a start y of 1800 and a height of
			// 200 give 1600, so the bar rises by exactly its own height.
			if (floating_notification_y_init == 0) {
				floating_notification_y_init = floatingNotificationLayout.getY();
			}
			if (floating_notification_y_final == 0) {
				floating_notification_y_final = floating_notification_y_init - floatingNotificationLayout.getHeight();
			}
			floatingNotificationLayout.animate().y(floating_notification_y_final).setDuration(300).start();
			isFloatingNotificationBarShown = true;
		}
	}

	public void dismissFloatingNotification() {
		// Slides the bar to the pager's bottom edge, not back to the cached start y. The flag
		// clears at once, before the 300 ms animation ends.
		floatingNotificationLayout.animate().y(viewpager.getBottom()).setDuration(300).start();
		isFloatingNotificationBarShown = false;
	}

	public void showPopinSnackbar() {
		// The event is sent on every call, even when the snackbar is already raised. This snackbar
		// has no timer and stays until its close icon is tapped.
		Obsalio.sendEvent(new SnackbarShow());
		if (popin_snack_y_init == 0) {
			popin_snack_y_init = popinSnackbarLayout.getY();
		}
		if (popin_snack_y_final == 0) {
			popin_snack_y_final = popin_snack_y_init - popinSnackbarLayout.getHeight();
		}
		popinSnackbarLayout.animate().y(popin_snack_y_final).setDuration(300).start();
	}

	public void dismissPopinSnackbar() {
		popinSnackbarLayout.animate().y(viewpager.getBottom()).setDuration(300).start();
	}

	/**
	 * Page indexes to return to, newest on top. Always reach it through getHomeBackStack, which
	 * creates it on first use.
	 */
	private Stack<Integer> homeBackStack;
	/**
	 * Cached y positions for the three overlays, with 0 meaning not measured yet; each pair is
	 * filled on its overlay's first show.
	 */
	float popin_snack_y_init = 0;
	float popin_snack_y_final = 0;

	float confirmation_snack_y_init = 0;
	float confirmation_snack_y_final = 0;
	float floating_notification_y_init = 0;
	float floating_notification_y_final = 0;
	boolean isFloatingNotificationBarShown = false;

	public void showConfirmationSnackbar(String message) {
		Obsalio.sendEvent(new SnackbarShow());
		tv_confirmationSnackbarMessage.setText(message);
		if (confirmation_snack_y_init == 0) {
			confirmation_snack_y_init = confirmationSnackbarLayout.getY();
		}
		if (confirmation_snack_y_final == 0) {
			confirmation_snack_y_final = confirmation_snack_y_init - confirmationSnackbarLayout.getHeight();
		}
		confirmationSnackbarLayout.animate().y(confirmation_snack_y_final).setDuration(300).start();
		// Auto-dismisses after 1000 ms. onTick is empty and only onFinish matters, so the message
		// stays up for about one second, counting the 300 ms slide in.
		new CountDownTimer(1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				dismissConfirmationSnackbar();
			}
		}.start();
	}

	public void dismissConfirmationSnackbar() {
		confirmationSnackbarLayout.animate().y(viewpager.getBottom()).setDuration(300).start();
	}

	/**
	 * The pager adapter built in setupViewPager fills this list. Indexes 0 to 4 match the pager
	 * pages and the tab icons.
	 */
	List<Fragment> fragments;
	private NetworkService service;
	private GncApplication gncApplication;

	public void onLeftClick() {
		// Anonymous users ignore the tap. For other users, topTab "profile" under bottomTab
		// "myAccount" maps to the "settings" sub-tab of page 4.
		if (gncApplication.getUserType().equals(UserType.ANON)) return;
		changeFragmentByDeeplinkData("profile", "myAccount");
	}

	public Stack<Integer> getHomeBackStack() {
		if (homeBackStack == null)
			homeBackStack = new Stack<>();
		return homeBackStack;
	}

	@Override
	public void onBackPressed() {
		// An open floating notification is closed first and uses up this back press.
		if (isFloatingNotificationBarShown) {
			dismissFloatingNotification();
			return;
		}
		if (!getHomeBackStack().isEmpty()) {
			// Pops without pushing and without animation, then redraws the icons, because only
			// this class sets them. Trace: start on page 0, tap games (push 0), tap home (push 3);
			// back shows 3, back shows 0, and a third back leaves the activity.
			viewpager.setCurrentItem(getHomeBackStack().pop(), false);
			updateTabIcons(viewpager.getCurrentItem());
		} else {
			super.onBackPressed();
		}
	}

	private void updateTabIcons(int position) {
		// Exactly one icon is active for positions 0 to 4; any other value leaves all five
		// passive.
		ivTabbarHome.setImageResource(position == 0 ? R.drawable.ic_footer_home : R.drawable.ic_footer_home_passive);
		ivTabbarLabel.setImageResource(position == 1 ? R.drawable.ic_tabbar_shopping_active : R.drawable.ic_tabbar_shopping_passive);
		ivTabbarShopping.setImageResource(position == 2 ? R.drawable.ic_kariyer_active : R.drawable.ic_kariyer_passive);
		ivTabbarGames.setImageResource(position == 3 ? R.drawable.ic_footer_games_active : R.drawable.ic_footer_games_passive);
		ivTabbarProfile.setImageResource(position == 4 ? R.drawable.ic_footer_account_active : R.drawable.ic_footer_account_passive);
	}

	/**
	 * Extra keys shared by the intent builders below and pushIntent.
	 */
	private static final String DEEPLINK = "deeplink";
	private static final String BOTTOM_TAB = "bottomTab";
	private static final String TOP_TAB = "topTab";
	private static final String URL_POSTFIX = "urlPostfix";

	/**
	 * pushIntent acts on these only when both are non-null. This builder takes bottomTab before
	 * topTab, while changeFragmentByDeeplinkData takes topTab first.
	 */
	public static Intent newIntent(Context context, String bottomTab, String topTab) {
		Intent newIntent = new Intent(context, MainActivity.class);
		newIntent.putExtra(BOTTOM_TAB, bottomTab);
		newIntent.putExtra(TOP_TAB, topTab);
		Log.d("pushIntent", "newIntent");
		return newIntent;
	}

	/**
	 * The deeplink is matched against the cases in pushIntent; urlPostfix reaches only the
	 * privilegeDetail destination.
	 */
	public static Intent newIntentByDetail(Context context, String deeplink, String urlPostfix) {
		Intent newIntent = new Intent(context, MainActivity.class);
		newIntent.putExtra(DEEPLINK, deeplink);
		newIntent.putExtra(URL_POSTFIX, urlPostfix);
		return newIntent;
	}

	public static void newIntent(Context context) {
		Intent newIntent = new Intent(context, MainActivity.class);
		context.startActivity(newIntent);

	}

	private static final String INTENT_KEY_OPEN_PERMISSION_ACTIVITIES = "INTENT_KEY_OPEN_PERMISSION_ACTIVITIES";

	/**
	 * NEW_TASK together with CLEAR_TASK clears the existing task, so this activity starts as the
	 * root of a fresh one.
	 */
	public static void newIntent(WelcomeActivity context, boolean openPermissionActivities) {
		Intent newIntent = new Intent(context, MainActivity.class);
		newIntent.putExtra(INTENT_KEY_OPEN_PERMISSION_ACTIVITIES, openPermissionActivities);
		newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(newIntent);
	}

	public static void newIntenGalrator(SendMoneySuccessActivity context, boolean openPermissionActivities) {
		Intent newIntent = new Intent(context, MainActivity.class);
		newIntent.putExtra(INTENT_KEY_OPEN_PERMISSION_ACTIVITIES, openPermissionActivities);
		newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(newIntent);
	}

	@Override
	int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		pushIntent(intent, intent.getExtras());
		Log.d("pushIntent", "onNewIntent");
	}

	private void pushIntent(Intent intent, Bundle bundle) {
		Log.d("pushIntent", "pushIntent");
		// Tab extras and a deeplink are handled independently, so an intent carrying both first
		// switches the page and may then start another screen.
		if (bundle != null) {
			String bottomTab = bundle.getString(BOTTOM_TAB);
			String topTab = bundle.getString(TOP_TAB);
			if (topTab != null && bottomTab != null) {
				changeFragmentByDeeplinkData(topTab, bottomTab);
			}
			String deeplink = bundle.getString(DEEPLINK);
			Log.d("pushIntent", "pushIntent " + deeplink);
			String postPix = bundle.getString(URL_POSTFIX);
			Context context = getContext();
			if (deeplink != null) {
				// launchIntent keeps the original reference. Every case that resolves a screen
				// reassigns intent, so a reference comparison shows whether one was chosen;
				// unknown deeplinks leave intent unchanged.
				Intent launchIntent = intent;
				switch (deeplink) {
					case "biCevap":
						// Anonymous users get a popup instead, whose confirming action opens
						// SplashActivity. intent stays unchanged here, so nothing else starts.
						if (gncApplication.getUserType() == UserType.ANON)
							UtilsDialog.showPopupGeneral("GN\u00c7", "Bu Alana Eri\u015fmek \u0130\u00e7in Giri\u015f Yapmal\u0131s\u0131n", "Vazge\u00e7", "Giri\u015f", new Runnable() {
								@Override
								public void run() {
									SplashActivity.newIntent(MainActivity.this, true);
								}
							}, MainActivity.this);
						else
							intent = new Intent(this, BiCevapActivity.class);
						break;
					case "happyHour":
						intent = CrackEggActivity.newIntent(context);
						break;
					case "teasy":
						intent = ComeInClickActivity.newIntent(context);
						break;
					case "patlat":
						intent = GameStartActivity.newIntent(context);
						break;
					case "privilegeDetail":
						// postPix is null when the intent carried no urlPostfix.
						intent = OpportunityDetailActivity.newIntent(context, postPix);
						break;
					case "gencaver":
						intent = GencaverActivity.newIntent(context, "profile");
						break;
				}
				// Only start when the deeplink resolved to another screen, otherwise this activity relaunches itself
				if (intent != launchIntent)
					startActivity(intent);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding directly after super.onCreate fills every view field used in the rest of this
		// method and later callbacks.
		ButterKnife.bind(this);
		Log.d("pushIntent", "onCreate");

		checkNotificationPermission();

		gncApplication = (GncApplication) getApplication();
		service = gncApplication.getNetworkService();
		// getCurrentUser is dereferenced for any user who is not anonymous, so such a user must
		// have one here.
		if (!gncApplication.getUserType().equals(UserType.ANON) && gncApplication.getCurrentUser().getMsisdn() != null) {
			Bitmap bm = Utils.getProfileImageFile(this, gncApplication.getCurrentUser().getMsisdn());
			if (bm != null) iv_pp_image.setImageBitmap(bm);
		}

		if (gncApplication.getUserType().equals(UserType.ANON)) {
			iv_pp_image.setVisibility(View.GONE);
		}
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The pager is built before pushIntent, because deeplink handling reaches the page
		// fragments through the pager's adapter.
		setupViewPager(viewpager);
		pushIntent(intent, bundle);
	}

	private void checkNotificationPermission() {
		// A stored count of 0 marks the first run: it is set to 1 and
		// AwareOpportunitiesActivity.Companion.newIntent is called.
		if (SharedPrefsUtils.getNotificationPopUpCount(this) == 0) {
			SharedPrefsUtils.saveNotificationPopUpCount(this, 1);
			AwareOpportunitiesActivity.Companion.newIntent(this);
		}
		if (!Obsalio.isPushEnabled()) {
			// While push is disabled, the count rises by one on each creation and the prompt fires
			// when it is a multiple of 10. First run: 0 becomes 1 and then 2; later creations
			// reach 10, 20 and so on. The dialog appears only if system notifications are also
			// off, but newIntent is called at every such count.
			if (SharedPrefsUtils.getNotificationPopUpCount(this) % 10 == 0) {
				if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
					UtilsDialog.showPopupGeneral(getString(R.string.notification_pop_up_title),
						getString(R.string.notification_pop_up_desc),
						getString(R.string.notification_pop_up_cancel),
						getString(R.string.notification_pop_up_approve),
						() -> Utils.redirectNotificationSettings(this),
						this);
				}
				AwareOpportunitiesActivity.Companion.newIntent(this);
			}
			SharedPrefsUtils.saveNotificationPopUpCount(this, SharedPrefsUtils.getNotificationPopUpCount(this) + 1);
		} else {
			// Enabled push resets the count to 1, so a later disable starts the cycle again.
			SharedPrefsUtils.saveNotificationPopUpCount(this, 1);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(EXTRA_RX, rxCallInWorks);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only postpaid and prepaid users fetch the happy-hour status. Non-Sysabex users fetch
		// only the inbox, and anonymous users fetch neither.
		if (gncApplication.getUserType() == UserType.POSTPAID || gncApplication.getUserType() == UserType.PREPAID) {
			// Runs on every resume, so returning to this screen refreshes both the status and the
			// badge.
			getHappyHourStatus();
			getNotificaiton();
		} else if (gncApplication.getUserType() == UserType.NON_SYSABEX) {
			getNotificaiton();
		}
	}

	private void setupViewPager(ViewPager viewPager) {
		// A limit of 4 with five pages keeps every created page alive, so switching tabs never
		// destroys a fragment.
		viewPager.setOffscreenPageLimit(4);
		// With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches the
		// resumed state; the others stop at started.
		viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
			private List<Fragment> getFragments() {
				// Built once, in page order 0 to 4. This order must match the page indexes used by
				// the tab methods and changeFragmentByDeeplinkData.
				if (fragments == null) {
					fragments = new ArrayList<>();
					fragments.add(HomeFragment.newInstance());
					fragments.add(PackagesFragment.newInstance());
					fragments.add(RewardsFragment.newInstance());
					fragments.add(GamesFragment.newInstance());
					fragments.add(MyAccountFragment.newInstance());
				}
				return fragments;
			}

			@Override
			public Fragment getItem(final int position) {
				return getFragments().get(position);
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// After recreation the FragmentManager may return a fragment restored from state
				// instead of calling getItem. Writing it back keeps the list holding the very
				// instances the pager shows, which changeFragmentByDeeplinkData and
				// onActivityResult rely on.
				Fragment fragment = (Fragment) super.instantiateItem(container, position);
				getFragments().set(position, fragment);
				return fragment;
			}

			@Override
			public int getCount() {
				return getFragments().size();
			}
		});
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tab1:
				homeSelected();
				break;
			case R.id.tab2:
				packageSelected();
				break;
			case R.id.tab3:
				// With the CMS switch on, tab3 opens a web view instead, and the page and icons
				// stay as they were.
				if (getCmsBoolean("challengetv.menu.switch"))
					WebViewActivity.newIntent(this, getCmsString("challengetv.menu.webview.url", null));
				else
					rewardsSelected();
				break;
			case R.id.tab4:
				gameSelected();
				break;
			case R.id.tab5:
				// Anonymous users get the same popup as the biCevap deeplink and do not reach the
				// account page.
				if (gncApplication.getUserType() == UserType.ANON)
					UtilsDialog.showPopupGeneral("GN\u00c7", "Bu Alana Eri\u015fmek \u0130\u00e7in Giri\u015f Yapmal\u0131s\u0131n", "Vazge\u00e7", "Giri\u015f", new Runnable() {
						@Override
						public void run() {
							SplashActivity.newIntent(MainActivity.this, true);
						}
					}, MainActivity.this);
				else
					myAccountSelected();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results carrying the Facebook SDK's callback request code are forwarded, and only
		// to the account page at index 4.
		if (requestCode == FacebookSdk.getCallbackRequestCodeOffset())
			fragments.get(4).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * bottomTab picks the page and topTab picks a sub-tab, which is handed to that page's fragment
	 * before the page is shown. An unknown topTab still switches the page with no preselection,
	 * and an unknown bottomTab does nothing. For example, ("billings", "myAccount") sets "myBills"
	 * and shows page 4.
	 */
	public void changeFragmentByDeeplinkData(String topTab, String bottomTab) {
		switch (bottomTab) {
			case "banner":
				// getItem returns the list entry that instantiateItem keeps in sync with the
				// displayed fragment.
				HomeFragment homeFragment = (HomeFragment) ((FragmentPagerAdapter) viewpager.getAdapter()).getItem(0);
				switch (topTab) {
					case "tab1":
						homeFragment.setStartingFragmentType("tab1", "banner");
						break;
					case "tab2":
						homeFragment.setStartingFragmentType("tab2", "banner");
						break;
					case "tab3":
						homeFragment.setStartingFragmentType("tab3", "banner");
						break;
				}
				homeSelected();
				break;
			case "privilege":
				RewardsFragment rewardsFragment = (RewardsFragment) ((FragmentPagerAdapter) viewpager.getAdapter()).getItem(2);
				switch (topTab) {
					case "tab1":
						rewardsFragment.setStartingFragmentType("tab1", "privilege");
						break;
					case "tab2":
						rewardsFragment.setStartingFragmentType("tab2", "privilege");
						break;
					case "tab3":
						rewardsFragment.setStartingFragmentType("tab3", "privilege");
						break;
				}
				rewardsSelected();
				break;
			case "package":
				PackagesFragment packagesFragment = (PackagesFragment) ((FragmentPagerAdapter) viewpager.getAdapter()).getItem(1);
				switch (topTab) {
					case "tab1":
						packagesFragment.setStartingFragmentType("tab1", "package");
						break;
					case "tab2":
						packagesFragment.setStartingFragmentType("tab2", "package");
						break;
					case "tab3":
						packagesFragment.setStartingFragmentType("tab3", "package");
						break;
				}
				packageSelected();
				break;
			case "myAccount":
				MyAccountFragment myAccountFragment = (MyAccountFragment) ((FragmentPagerAdapter) viewpager.getAdapter()).getItem(4);
				switch (topTab) {
					case "tlStatus":
						myAccountFragment.setStartingFragmentType("remainingTl", "MyAccount");
						break;
					case "remainingUsage":
						myAccountFragment.setStartingFragmentType("remainingUsage", "MyAccount");
						break;
					case "notifications":
						myAccountFragment.setStartingFragmentType("notifications", "MyAccount");
						break;
					case "billings":
						myAccountFragment.setStartingFragmentType("myBills", "MyAccount");
						break;
					case "profile":
						myAccountFragment.setStartingFragmentType("settings", "MyAccount");
						break;
					case "special":
						myAccountFragment.setStartingFragmentType("tab2", "MyAccount");
						break;
				}
				myAccountSelected();
				break;
			// The games page takes no sub-tab, so topTab is ignored.
			case "games":
				gameSelected();
				break;
		}
	}


	private void homeSelected() {
		// The current page is pushed only when it differs from the target, so tapping the active
		// tab adds nothing to the back stack.
		if (viewpager.getCurrentItem() != 0)
			getHomeBackStack().push(viewpager.getCurrentItem());
		ivTabbarHome.setImageResource(R.drawable.ic_footer_home);
		ivTabbarLabel.setImageResource(R.drawable.ic_tabbar_shopping_passive);
		ivTabbarShopping.setImageResource(R.drawable.ic_kariyer_passive);
		ivTabbarGames.setImageResource(R.drawable.ic_footer_games_passive);
		ivTabbarProfile.setImageResource(R.drawable.ic_footer_account_passive);
		viewpager.setCurrentItem(0, false);
	}

	private void packageSelected() {
		if (viewpager.getCurrentItem() != 1)
			getHomeBackStack().push(viewpager.getCurrentItem());
		ivTabbarHome.setImageResource(R.drawable.ic_footer_home_passive);
		ivTabbarLabel.setImageResource(R.drawable.ic_tabbar_shopping_active);
		ivTabbarShopping.setImageResource(R.drawable.ic_kariyer_passive);
		ivTabbarGames.setImageResource(R.drawable.ic_footer_games_passive);
		ivTabbarProfile.setImageResource(R.drawable.ic_footer_account_passive);
		viewpager.setCurrentItem(1, false);
	}

	private void rewardsSelected() {
		if (viewpager.getCurrentItem() != 2)
			getHomeBackStack().push(viewpager.getCurrentItem());
		ivTabbarHome.setImageResource(R.drawable.ic_footer_home_passive);
		ivTabbarLabel.setImageResource(R.drawable.ic_tabbar_shopping_passive);
		ivTabbarShopping.setImageResource(R.drawable.ic_kariyer_active);
		ivTabbarGames.setImageResource(R.drawable.ic_footer_games_passive);
		ivTabbarProfile.setImageResource(R.drawable.ic_footer_account_passive);
		viewpager.setCurrentItem(2, false);
	}

	/**
	 * Same result as gameSelected: page 3 with the games icon active.
	 */
	private void notifSelected() {
		if (viewpager.getCurrentItem() != 3)
			getHomeBackStack().push(viewpager.getCurrentItem());
		ivTabbarHome.setImageResource(R.drawable.ic_footer_home_passive);
		ivTabbarLabel.setImageResource(R.drawable.ic_tabbar_shopping_passive);
		ivTabbarShopping.setImageResource(R.drawable.ic_kariyer_passive);
		ivTabbarGames.setImageResource(R.drawable.ic_footer_games_active);
		ivTabbarProfile.setImageResource(R.drawable.ic_footer_account_passive);
		viewpager.setCurrentItem(3, false);
	}

	private void gameSelected() {
		if (viewpager.getCurrentItem() != 3)
			getHomeBackStack().push(viewpager.getCurrentItem());
		ivTabbarHome.setImageResource(R.drawable.ic_footer_home_passive);
		ivTabbarLabel.setImageResource(R.drawable.ic_tabbar_shopping_passive);
		ivTabbarShopping.setImageResource(R.drawable.ic_kariyer_passive);
		ivTabbarGames.setImageResource(R.drawable.ic_footer_games_active);
		ivTabbarProfile.setImageResource(R.drawable.ic_footer_account_passive);
		viewpager.setCurrentItem(3, false);
	}

	private void galratorSelected() {
		// Without a token, a popup whose confirming action logs out and finishes this activity is
		// shown, and the page does not change.
		if (gncApplication.getToken() == null) {
			UtilsDialog.showPopupGeneralTwoOptionNoDissmiss("GN\u00c7",
				"Bu alana eri\u015fmek i\u00e7in giri\u015f yapmal\u0131s\u0131n.",
				"Vazge\u00e7",
				"Giri\u015f Yap",
				new Runnable() {
					@Override
					public void run() {
						LoginUtils.logoutWithoutDialog(getContext(), true, true);
						finish();
					}
				}, null, getContext());
			return;
		}


		if (viewpager.getCurrentItem() != 3)
			getHomeBackStack().push(viewpager.getCurrentItem());
		ivTabbarHome.setImageResource(R.drawable.ic_footer_home_passive);
		ivTabbarLabel.setImageResource(R.drawable.ic_tabbar_shopping_passive);
		ivTabbarShopping.setImageResource(R.drawable.ic_kariyer_passive);
		ivTabbarGames.setImageResource(R.drawable.ic_footer_games_active);
		ivTabbarProfile.setImageResource(R.drawable.ic_footer_account_passive);
		viewpager.setCurrentItem(3, false);
	}

	private void myAccountSelected() {
		if (viewpager.getCurrentItem() != 4)
			getHomeBackStack().push(viewpager.getCurrentItem());
		ivTabbarHome.setImageResource(R.drawable.ic_footer_home_passive);
		ivTabbarLabel.setImageResource(R.drawable.ic_tabbar_shopping_passive);
		ivTabbarShopping.setImageResource(R.drawable.ic_kariyer_passive);
		ivTabbarGames.setImageResource(R.drawable.ic_footer_games_passive);
		ivTabbarProfile.setImageResource(R.drawable.ic_footer_account_active);
		viewpager.setCurrentItem(4, false);
	}


	String uniqueId;

	private void startScan() {
		// uniqueId takes getNcst when getNprd is non-null and not "0", ignoring case; otherwise it
		// takes getNprd itself, which string concatenation turns into "null" when getNprd is null.
		// An exception is printed and leaves uniqueId at its previous value.
		try {
			if (gncApplication.getCurrentUser() == null) {
				return;
			}
			String isParent = gncApplication.getCurrentUser().getNprd();
			if (isParent != null && !isParent.equalsIgnoreCase("0")) {
				uniqueId = "" + gncApplication.getCurrentUser().getNcst();
			} else {
				uniqueId = "" + gncApplication.getCurrentUser().getNprd();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		switch (requestCode) {
			// Only the coarse-location code is handled here: a grant runs startScan, a denial does
			// nothing, and other codes go to the superclass.
			case PERMISSION_REQUEST_COARSE_LOCATION:
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
					startScan();
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	private void askLocalPermission() {
		// An already granted permission skips the prompt and scans at once; otherwise the answer
		// arrives in onRequestPermissionsResult.
		if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_COARSE_LOCATION);
		else
			startScan();
	}

	@Override
	String viewName() {
		return null;
	}

	@Override
	Context getContext() {
		return this;
	}

	public void setProfilePicture(Bitmap image) {
		iv_pp_image.setImageBitmap(image);
	}

	public void getNotificaiton() {
		// Requests one page of up to 20 inbox items, expired ones included, and shows on the badge
		// how many have inbox status 2. A count of zero hides the badge, and a fetch error leaves
		// the badge as it was.
		Obsalio.fetchInbox(new ObsalioInboxFilter.Builder().pageSize(20).includeExpiredObjects(true).build(), new ObsalioInbox.ObsalioInboxFetchCallback() {
			@Override
			public void onFetchInbox(ObsalioInbox obsalioInbox, ObsalioError error) {
				if (error == null) {
					int count = 0;
					List<ObsalioPushObject> alll = obsalioInbox.pushObjects();
					for (ObsalioPushObject obj : alll) {
						if (obj.getInboxStatus() == 2) count++;
					}
					Log.d("DEV TEST", count + "");
					if (count > 0) {
						tvNotifyNum.setVisibility(View.VISIBLE);
						tvNotifyNum.setText(count + "");
					} else
						clearNotifBadge();
				}
			}
		});
	}

	public void clearNotifBadge() {
		tvNotifyNum.setVisibility(View.GONE);
	}

	private String catlatSpecialText;
	/**
	 * The latest status from getHappyHourStatus, read by rightClicked; null until the first
	 * response arrives.
	 */
	HappyHourStatus mHappyHourStatus;

	public void getHappyHourStatus() {
		// The token and the value "2" are passed as they are; the call runs through the service's
		// prepared observable.
		Observable<HappyHourStatus> observable = service.getAPI().happyHourStatus(gncApplication.getToken(), "2");
		service.getPreparedObservable(observable).subscribe(new Observer<HappyHourStatus>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				// A failure is reported through WriteReportsUtils and leaves mHappyHourStatus at
				// its last value; if no response has arrived yet it stays null, so rightClicked
				// does nothing.
				new WriteReportsUtils(MainActivity.this).sendWriteReportFail(WriteReportsUtils.CATLAT_HAPPY_HOUR_STATUS_FAIL, null, e.getMessage());
			}

			@Override
			public void onNext(HappyHourStatus happyHourStatus) {

				// Stores the status and plays the blur layout's background frame animation only
				// for status 3; any other status stops it.
				int status = happyHourStatus.getStatus();
				mHappyHourStatus = happyHourStatus;
				AnimationDrawable anim = (AnimationDrawable) llBlurLayout.getBackground();
				if (status == 3)
					anim.start();
				else if (anim != null)
					anim.stop();
			}
		});
	}

	public void header() {
		// A header tap opens the home page on its "tab1" sub-tab.
		changeFragmentByDeeplinkData("tab1", "banner");
	}
}
