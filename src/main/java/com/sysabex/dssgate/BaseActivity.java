/*
 * Base screen for the flow. onCreate restores the shared DGSessionManager state and checks
 * isAppReady. If that fails, the screen finishes at once with an application error; otherwise it
 * inflates dg_activity_base, colours it from the session theme and wires the toolbar and close
 * button. Every exit that reports back uses RESULT_OK with a DGResult under "bundle.key.item", so
 * callers tell outcomes apart by result type. The session is written out in onSaveInstanceState
 * and read back on the next onCreate.
 */
package com.sysabex.dssgate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sysabex.dssgate.client.dto.response.GetAppConfigResponseDto;
import com.sysabex.dssgate.model.DGEnv;
import com.sysabex.dssgate.model.result.DGResult;
import com.sysabex.dssgate.model.result.DGResultType;

import java.util.HashMap;

/**
 * Only onCreate can be overridden. Result chaining, back handling, the resume check and state
 * saving are final.
 */
public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Stays null if isAppReady fails in onCreate, because the layout is then never inflated; the
	 * same holds for toolbar.
	 */
	public ImageButton closeButton;
	public Boolean    firstScreen = false;
	public Toolbar    toolbar;

	// Checks that the session holds what the screens need before they are shown
	public static boolean isAppReady() {
		// Returns false as soon as appId, contextList, autoLoginOnly or the language is null, and
		// otherwise returns true only if uniqueId is set. For example, a session with everything
		// else filled but no uniqueId gives false.
		if (DGSessionManager.getInstance().appId == null
				|| DGSessionManager.getInstance().contextList == null
				|| DGSessionManager.getInstance().autoLoginOnly == null)
			return false;
		GetAppConfigResponseDto appConfig = DGSessionManager.getInstance().appConfig;
		if ((appConfig == null ? new HashMap<>() : appConfig.getConfigMap()) != null) {
			GetAppConfigResponseDto currentAppConfig = DGSessionManager.getInstance().appConfig;
			(currentAppConfig == null ? new HashMap<>() : currentAppConfig.getConfigMap()).size();
		}
		if (DGSessionManager.getInstance().getLanguage() == null)
			return false;
		Boolean darkMode = DGSessionManager.getInstance().darkMode;
		if (Boolean.valueOf(darkMode == null ? false : darkMode.booleanValue()) == null)
			return false;
		DGEnv env = DGSessionManager.getInstance().env;
		if ((env == null ? DGEnv.PROD : env) == null)
			return false;
		return DGSessionManager.getInstance().uniqueId != null;
	}


	/**
	 * Swaps the fragment into frame_layout_container with no animation. commitAllowingStateLoss
	 * avoids an exception when this is called after onSaveInstanceState, but such a swap may be
	 * lost if the activity is then recreated.
	 */
	public final void replaceFragment(BaseLoginFragment fragment) {
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		int containerId = R.id.frame_layout_container;
		String tag = fragment.getTag();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setCustomAnimations(0, 0);
		transaction.replace(containerId, fragment, tag);
		transaction.commitAllowingStateLoss();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A child screen that succeeded under request code 666, 555 or 444 hands its result up, and
		// this screen closes too, unwinding the chain.
		if (resultCode == RESULT_OK && (requestCode == 666 || requestCode == 555 || requestCode == 444)) {
			this.setResult(resultCode, data);
			this.finish();
		}

	}

	@Override
	public final void onBackPressed() {
		// On the first screen, back reports ERROR_USER_QUIT before finishing. Other screens set no
		// result here and go straight to the default back handling.
		if (this.firstScreen) {
			Intent intent = new Intent();
			intent.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_USER_QUIT));
			this.setResult(RESULT_OK, intent);
			this.finish();
		}
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restoring before the readiness check means a recreated activity is judged on the session
		// brought back from its saved bundle.
		DGSessionManager.getInstance().restoreState(savedInstanceState, this);
		// In this branch toolbar and closeButton remain null, so subclass code after
		// super.onCreate must not touch them once the activity is finishing.
		if (!isAppReady()) {
			Intent intent = new Intent();
			DGResultType resultType = DGResultType.ERROR_APPLICATON;
			intent.putExtra("bundle.key.item", new DGResult(resultType, resultType.getResultMessage()));
			this.setResult(RESULT_OK, intent);
			this.finish();
		} else {
			this.setContentView(R.layout.dg_activity_base);
			this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
			this.closeButton = (ImageButton) this.findViewById(R.id.imageViewClose);
			((ViewGroup) this.findViewById(R.id.coordinatorLayout)).setBackgroundColor(ContextCompat
					.getColor(this,
							DGSessionManager.getInstance().getTheme(this).getBackgroundColor()));
			this.toolbar.setBackgroundColor(ContextCompat
					.getColor(this,
							DGSessionManager.getInstance().getTheme(this).getBackgroundColor()));
			this.toolbar.setTitle("");
			this.toolbar.setSubtitle("");
			this.setSupportActionBar(this.toolbar);
			if (this.getIntent().getBooleanExtra("bundle.key.item.is.first.screen", false)) {
				this.firstScreen = true;
				if (this.getSupportActionBar() != null) {
					this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
				}
			} else {
				// The close button shows only on the first screen.
				this.closeButton.setVisibility(View.GONE);
			}

			// This flag is applied after the first-screen branch, so it wins: both the up arrow
			// and the close button go, leaving back as the only exit.
			if (this.getIntent().getBooleanExtra("bundle.key.item.is.close.disabled", false)) {
				this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
				this.closeButton.setVisibility(View.GONE);
			}

			// Up finishes without setResult, so the caller gets the default cancelled result and
			// no DGResult, unlike the close button.
			this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View v) {
					BaseActivity.this.finish();
				}
			});
			this.closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_USER_QUIT));
					BaseActivity.this.setResult(RESULT_OK, intent);
					BaseActivity.this.finish();
				}
			});
		}

	}

	@Override
	public final void onResume() {
		super.onResume();
		// Checked again on each resume, so a screen that returns after the session lost a required
		// value finishes with ERROR_APPLICATON.
		if (!isAppReady()) {
			Intent intent = new Intent();
			DGResultType resultType = DGResultType.ERROR_APPLICATON;
			intent.putExtra("bundle.key.item", new DGResult(resultType, resultType.getResultMessage()));
			this.setResult(RESULT_OK, intent);
			this.finish();
		}

	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Written into the bundle that the next onCreate hands to restoreState.
		DGSessionManager.getInstance().saveState(outState);
	}
}
