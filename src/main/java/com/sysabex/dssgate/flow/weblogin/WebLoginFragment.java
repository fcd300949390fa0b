/*
 * Runs a web login page in a WebView with JavaScript enabled, starting at the URL in the
 * "bundle.key.item" argument. The WebViewClient checks each page start. A URL containing
 * "authorizeClientBlankRedirect" ends the screen with RESULT_OK. When the first page loaded ends
 * in "webLogin", saved cookies are restored. A page reached from a "webLogin" page while a session
 * cookie exists has selected cookies saved through AccountHelper. Links matching blockedUrls open
 * in an external viewer instead.
 */
package com.sysabex.dssgate.flow.weblogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.R;

import java.util.HashMap;
import java.util.Map;

import app.core.AccountHelper;
import app.core.ThemeStyler;

public class WebLoginFragment extends BaseLoginFragment {

	public static final int REQUEST_CODE = 0;
	public WebView webView;

	// Links that are opened in an external viewer instead of the web view
	public final String[] blockedUrls = new String[] {
			"operator.example/yardim/hizmet-kanallarimiz/musteri-hizmetleri/hizmet",
			"operator.example/tr/hakkimizda/genel-bakis/istiraklerimiz",
			"operator.example/tr/hakkimizda/genel-bakis/yurt-disi-stiraklerimiz",
			"operator.example/SiteAssets/Hakkimizda/dokuman/pdf/kisisel-veri-basvuru-formu.pdf"
	};

	@Override
	public final int getLayoutId() {
		return R.layout.dg_fragment_mc_login;
	}

	@Override
	public final void bindViews(View root) {
		// Captured by the client below. restoreCookies sets cookies on this starting URL, not on
		// the page being loaded.
		final String url = (String) getArgument("bundle.key.item");

		webView = root.findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient() {

			public final String getPreviousUrl() {
				// Gives the URL one entry back in history, or null when the current page is the
				// first one (index 0).
				WebBackForwardList webBackForwardList = webView.copyBackForwardList();
				int currentIndex = webBackForwardList.getCurrentIndex();
				if (currentIndex > 0) {
					return webBackForwardList.getItemAtIndex(currentIndex - 1).getUrl();
				}
				return null;
			}

			public final void restoreCookies(String cookieName) {
				final Context context = getContext();
				// A missing context and a missing key both give an empty string, which the next
				// check treats as nothing to restore.
				String cookies = (context != null) ? context.
						getSharedPreferences("DIGITAL_GATE_PREFERENCES", Context.MODE_PRIVATE).
						getString(cookieName, "") : "";
				if (cookies != null && !cookies.trim().isEmpty()) {
					CookieManager.getInstance().setCookie(url, cookies);
				}
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				if (url.contains("authorizeClientBlankRedirect")) {
					Intent intent = new Intent();
					intent.putExtra("bundle.key.item.via.web", true);
					finishWithResult(Activity.RESULT_OK, intent);
					return;
				}

				if (url.endsWith("webLogin")) {
					// Restores only when no page comes before this one, that is, when the login
					// page is the first page loaded.
					if (getPreviousUrl() == null) {
						restoreCookies("mobileConnectCookiesRememberMe");
						restoreCookies("fastLoginCookiesOpenTab");
						restoreCookies("fastLoginCookiesEmail");
					}
				}

				String cookiesMap = CookieManager.getInstance().getCookie(url);
				Map<String, String> cookies = new HashMap<>();
				if(cookiesMap != null) {
					// Cookies before the first one starting with "DGSession" are skipped. From
					// that one on, each entry containing "=" is stored under its name, with the
					// full "name=value" text as the value. For example, "a=1; DGSession=x; mcrm=y"
					// gives DGSession mapped to "DGSession=x" and mcrm mapped to "mcrm=y".
					String[] cookiesValues = cookiesMap.split(";");
					boolean found = false;
					for(String cookie: cookiesValues) {
						if (cookie.trim().startsWith("DGSession")) {
							found = true;
						}
						
						if (found) {
							if (cookie.trim().contains("=")) {
								cookies.put(cookie.trim().split("=", 2)[0], cookie.trim());	
							}
						}
					}
				}
				cookies.toString();
				// Saving happens only on the page right after a "webLogin" page, and only when the
				// session cookie was found by the parsing above.
				if (getPreviousUrl() != null && getPreviousUrl().endsWith("webLogin") && cookies.containsKey("DGSession")) {


					// Stored values are whole "name=value" strings, the same form restoreCookies
					// later passes to CookieManager.setCookie.
					if (cookies.containsKey("mcrm")) {
						AccountHelper.putString(getContext(), "mobileConnectCookiesRememberMe", cookies.get("mcrm"));
						CookieManager.getInstance().setCookie(url, cookies.get("mcrm"));
					}

					if (cookies.containsKey("openTab")) {
						AccountHelper.putString(getContext(), "fastLoginCookiesOpenTab", cookies.get("openTab"));
						CookieManager.getInstance().setCookie(url, cookies.get("openTab"));
					}
					else {
						// Without openTab, all three saved entries are removed, so an mcrm value
						// saved just above is removed again. An email cookie in the same pass is
						// still saved below.
						AccountHelper.remove(getContext(), "mobileConnectCookiesRememberMe");
						AccountHelper.remove(getContext(), "fastLoginCookiesOpenTab");
						AccountHelper.remove(getContext(), "fastLoginCookiesEmail");
					}

					if (cookies.containsKey("email")) {
						AccountHelper.putString(getContext(), "fastLoginCookiesEmail", cookies.get("email"));
						CookieManager.getInstance().setCookie(url, cookies.get("email"));
					}
				}
			}

			@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
			@Override
			public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				String url = request.getUrl().toString();
				// Each entry is matched as a substring. Returning true keeps the WebView from
				// loading the link, and any exception while starting the external viewer is
				// ignored.
				for (String blockedUrl : blockedUrls) {
					if (url.contains(blockedUrl)) {
						try {
							Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(i);
						} catch (Exception e) { }
						return true;
					}
				}
				return super.shouldOverrideUrlLoading(view, request);
			}

			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, String url) {
				// Same handling for the string-URL callback used before API level 21.
				for (String blockedUrl : blockedUrls) {
					if (url.contains(blockedUrl)) {
						try {
							Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(i);
						} catch (Exception e) { }
						return true;
					}
				}

				return super.shouldOverrideUrlLoading(view, url);
			}
		});

		webView.loadUrl(url);
	}

	@Override
	public final void initViews(ThemeStyler themeManager) {
		/* do nothing */
	}

	@Override
	public final String getScreenName() {
		return "Web Hızlı Giriş ekranı";
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy. clearCache(true) also removes on-disk cache files before the
		// WebView is destroyed.
		if (webView != null) {
			webView.clearHistory();
			webView.clearCache(true);
			webView.destroy();
		}
	}
}
