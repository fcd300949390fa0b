/*
 * Gives typed, non-null references to the views of the fragment_webview_game layout: a FrameLayout
 * for an ad view, a FloatActionMenu and a WebViewWrapper, all under an SdkRelativeLayout root.
 * inflate builds the tree and hands it to bind, which finds each required view by ID and fails on
 * the first one that is absent. A fragment would typically use the root from getRoot as its
 * content view.
 */
package sg.torneto.tgasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sg.torneto.common.ui.widget.SdkRelativeLayout;
import sg.torneto.common.ui.widget.floatmenu.FloatActionMenu;
import sg.torneto.common.web.view.WebViewWrapper;
import sg.torneto.tgasdk.R;

public final class FragmentWebviewGameBinding implements ViewBinding {
    @NonNull
    private final SdkRelativeLayout rootView;

    @NonNull
    public final FrameLayout flAdView;

    @NonNull
    public final FloatActionMenu floatMenu;

    @NonNull
    public final WebViewWrapper webView;

    private FragmentWebviewGameBinding(@NonNull SdkRelativeLayout rootView,
            @NonNull FrameLayout flAdView, @NonNull FloatActionMenu floatMenu,
            @NonNull WebViewWrapper webView) {
        this.rootView = rootView;
        this.flAdView = flAdView;
        this.floatMenu = floatMenu;
        this.webView = webView;
    }

    @Override
    @NonNull
    public SdkRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams here; attaching is left to addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_webview_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewGameBinding bind(@NonNull View rootView) {
        // The name of the first view that is not found goes into the exception message.
        String missingId;
        // Each lookup stores its name before searching, and a null result breaks past the return
        // to the throw; if webView is absent, flAdView and floatMenu are found first and the
        // message ends in "webView".
        missingId: {
            missingId = "flAdView";
            FrameLayout flAdView = (FrameLayout) rootView.findViewById(R.id.flAdView);
            if (flAdView == null) {
                break missingId;
            }

            missingId = "floatMenu";
            FloatActionMenu floatMenu = (FloatActionMenu) rootView.findViewById(R.id.floatMenu);
            if (floatMenu == null) {
                break missingId;
            }

            missingId = "webView";
            WebViewWrapper webView = (WebViewWrapper) rootView.findViewById(R.id.webView);
            if (webView == null) {
                break missingId;
            }

            // Built only when all three children were found; the root must be an SdkRelativeLayout
            // for this cast to succeed.
            return new FragmentWebviewGameBinding((SdkRelativeLayout) rootView, flAdView, floatMenu,
                    webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
