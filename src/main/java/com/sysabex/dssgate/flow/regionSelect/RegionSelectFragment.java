/*
 * Shows the app configuration's region list in a RecyclerView with a search box that filters it,
 * and returns the tapped region to the calling activity. bindViews copies the configured list into
 * the adapter and builds a TextWatcher that refills that same adapter list on each edit. The
 * watcher is attached in onStart and detached in onStop, so filtering runs only while the fragment
 * is started. Tapping a row sets RESULT_OK with the RegionCode under "bundle.key.item" and
 * finishes the activity.
 */
package com.sysabex.dssgate.flow.regionSelect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.gnc2.extensions.TurkishCharMatcher;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.adapter.RegionAdapter;
import com.sysabex.dssgate.client.model.RegionCode;
import com.sysabex.dssgate.view.DGEditText;

import listener.ItemActionListener;
import app.core.ThemeStyler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Ülke kodu seçme ekranı oluşturuluyor
 */
public class RegionSelectFragment extends BaseLoginFragment {

    public static final int NO_VALUE = 0;

    /**
     * Ülke kodlarının listelendiği liste
     */
    public RecyclerView recyclerView;
    /**
     * Seçim değişecek ise parent tarafından güncellenen ülke kodu id
     */
    public int selectedRegionId;
    /**
     * Liste içinde arama yapmak için kullanılan kutucuk
     */
    public TextInputLayout searchLayout;
    /**
     * searchInput input alanına yazılacak karakterleri izlemek için kullanılan değişken
     */
    public TextWatcher searchWatcher;
    /**
     * Liste içinde arama yapmak için değer girilen alan
     */
    public DGEditText searchInput;

    @Override
    public final int getLayoutId() {
        return R.layout.dg_fragment_region_select;
    }

    @Override
    public final void bindViews(View view) {
        recyclerView = view.findViewById(R.id.region_select_recycler_view);
        searchLayout = view.findViewById(R.id.textInputLayoutSearch);
        searchInput = view.findViewById(R.id.editTextSearch);

        // Listeye atanacak regionlar alınıyor
        List<RegionCode> regions = DGSessionManager.getInstance().appConfig.getRegionCodeList();

        // RegionAdapter ve layout manager oluşturuluyor
        List<RegionCode> deptList = new LinkedList<>(regions);
        int selectedRegionId = this.selectedRegionId;
        int regionSelectIcon = DGSessionManager.getInstance().getTheme(getContext()).getRegionSelectIcon();
        RegionAdapter adapter = new RegionAdapter(0);
        // The adapter gets its own LinkedList copy, so the clear and addAll calls in the watcher
        // change only this copy and leave the configured list intact.
        adapter.regions = deptList;
        // selectedRegionId is set by the hosting activity before the fragment is shown, and the
        // adapter marks that region with the theme's region select icon.
        adapter.selectedRegionId = selectedRegionId;
        adapter.selectedIconRes = regionSelectIcon;
        adapter.selectionListener = new ItemActionListener() {
            @Override
            public void onItemClick(Object model) {
                Activity activity = getActivity();
                Intent intent = new Intent();
                intent.putExtra("bundle.key.item", ((RegionCode) model));
                // getActivity returns null once the fragment is detached, and in that case the tap
                // does nothing.
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        };
        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // EditText hint başlığı localize edildi
        searchLayout.setHint(localize("regionselect.search.hint"));
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Editable textFilter = searchInput.getText();
                // textFilter null değil ve uzunluk 0 dan büyük ise aranacak değer var anlamına geliyor
                if (textFilter != null && searchInput.getText().length() > 0) {
                    List<RegionCode> regionCodeList = new ArrayList<>();
                    for (RegionCode registeredName : DGSessionManager.getInstance().appConfig.getRegionCodeList()) {
                        // A region matches when any of its four fields (country name, ISO code,
                        // English name or region code) contains the typed text according to
                        // TurkishCharMatcher. Null fields are skipped: because && binds tighter
                        // than ||, each null check guards only its own field. So text found only
                        // in the region code still keeps the region.
                        if (registeredName.getCountryName() != null
                                && TurkishCharMatcher.INSTANCE.containsIgnoreTurkish(registeredName.getCountryName(), editable)
                                || (registeredName.getCountryIsoCode() != null
                                && TurkishCharMatcher.INSTANCE.containsIgnoreTurkish(registeredName.getCountryIsoCode(), editable))
                                || (registeredName.getCountryNameEn() != null
                                && TurkishCharMatcher.INSTANCE.containsIgnoreTurkish(registeredName.getCountryNameEn(), editable))
                                || (registeredName.getRegionCode() != null
                                && TurkishCharMatcher.INSTANCE.containsIgnoreTurkish(registeredName.getRegionCode(), editable))) {
                            regionCodeList.add(registeredName);
                        }

                    }
                    List<RegionCode> items = adapter.regions;
                    items.clear();
                    items.addAll(regionCodeList);
                } else {
                    // The configured list may be null here; an empty list is used instead, so the
                    // adapter is simply emptied.
                    List<RegionCode> list = DGSessionManager.getInstance().appConfig.getRegionCodeList();
                    // Liste yoksa boş liste kullanılıyor
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    List<RegionCode> items = adapter.regions;
                    items.clear();
                    items.addAll(list);
                }
                // One full refresh runs after either branch, since the whole content of the list
                // has been replaced.
                adapter.notifyDataSetChanged();

            }
        };

    }

    @Override
    public final void initViews(ThemeStyler themeStyler) {
        themeStyler.tintInputLayout(searchLayout);
    }

    @Override
    public final String getScreenName() {
        return "Ülke kodu seçme ekranı";
    }

    /**
     * searchWatcher and searchInput are assigned in bindViews, which must have run before this
     * point. Attaching here pairs with the removal in onStop.
     */
    @Override
    public final void onStart() {
        super.onStart();
        searchInput.addTextChangedListener(searchWatcher);
    }

    @Override
    public final void onStop() {
        // The watcher is removed before super.onStop, so no filtering runs once the fragment has
        // stopped.
        searchInput.removeTextChangedListener(searchWatcher);
        super.onStop();
    }

}
