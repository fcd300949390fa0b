package com.sysabex.dssgate.flow.popupFlows;

import android.os.Bundle;
import android.view.View;

import com.sysabex.dssgate.BaseActivity;
import com.sysabex.dssgate.model.PopupFlowItem;

/**
 * Bilgi ekranı yapısını kullanacak sayfalar arasında yaygın kullanım amacı olan ekran
 */
public class DGPopupFlowActivity extends BaseActivity {

    /**
     * Activity ile hangi işlemin gerçekleşeceği belirten item
     */
    public PopupFlowItem item;

    /**
     * Declared final, so subclasses cannot change how the item and the three strings are handed on
     * to the fragment.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Intent ile gönderilen PopupFlowItem alınıyor
        item = getIntent() != null && getIntent().getExtras() != null ?
                (PopupFlowItem) getIntent().getExtras().get("bundle.key.item") : null;

        // Intent ile gönderilen ek string değerler alınıyor
        String text2 = getIntent().getStringExtra("bundle.key.item.two");
        String text3 = getIntent().getStringExtra("bundle.key.item.three");
        String text4 = getIntent().getStringExtra("bundle.key.item.four");

        // DG popup flow fragment'e geçiş yapılıyor
        PopupFlowFragment fragment = new PopupFlowFragment();
        // The same four keys are copied into the fragment arguments because PopupFlowFragment
        // reads them back by these exact names. Renaming a key here alone leaves that value null
        // there.
        Bundle args = new Bundle();
        args.putSerializable("bundle.key.item", item);
        args.putString("bundle.key.item.two", text2);
        args.putString("bundle.key.item.three", text3);
        args.putString("bundle.key.item.four", text4);
        fragment.setArguments(args);
        replaceFragment(fragment);

        // Kapama butonu gizleniyor
        closeButton.setVisibility(View.GONE);
    }

}
