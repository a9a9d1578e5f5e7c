/*
 * Loads the store city groups once and flattens them into one list for CityAdapter. Each group's
 * first city goes into an identity map, so only that row shows the group letter. initView must run
 * before initData, because the response handler writes into mAdapter. A tap posts the tapped
 * StoreCity through EventBusUtils to subscribers of Event.city. The intent's current city only
 * changes the colour of its name.
 */
package com.business.sjds.module.store;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.business.R;
import com.business.sjds.api.ApiPublicServer;
import com.business.sjds.http2.BaseRequestListener;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.uitl.event.Event;
import com.business.sjds.uitl.event.EventBusUtils;
import com.business.sjds.uitl.event.EventMessage;
import com.business.sjds.uitl.rv.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrirex.http.APIManager;
import com.galrirex.sjds.entity.CityList;
import com.galrirex.sjds.entity.StoreCity;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择城市: the store cities by letter; a tapped city is posted as Event.city and the screen
 * closes. The "storeCity" extra (may be null) is the current city, marked in the list.
 */
public class ChooseCityActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    StoreCity storeCity;
    CityAdapter mAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void initView() {
        showHeader("选择城市", true);
        // getSerializableExtra gives null when the extra is absent, and convert checks storeCity
        // for null before comparing ids.
        storeCity = (StoreCity) getIntent().getSerializableExtra("storeCity");
        mAdapter = new CityAdapter();
        RecyclerViewUtils.configRecycleView(baseActivity, mRecyclerView, mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem reads from the flattened list, so subscribers receive a single StoreCity
            // rather than a CityList group.
            EventBusUtils.Post(new EventMessage(Event.city, mAdapter.getItem(position)));
            finish();
        });
    }

    @Override
    protected void initData() {
        APIManager.startRequestOrLoading(ApiPublicServer.newInstance().getStoreCityList(), new BaseRequestListener<List<CityList>>(baseActivity) {
            @Override
            protected void onS(List<CityList> result) {
                super.onS(result);
                // The groups are listed one after another; a group's letter heads its first city.
                List<StoreCity> cities = new ArrayList<>();
                // The map is cleared before refilling, so a repeated load does not keep letters
                // keyed to cities from an earlier response.
                mAdapter.letters.clear();
                for (CityList group : result) {
                    // A null or empty group is skipped, so its letter never shows, and get(0)
                    // below is never called on an empty list.
                    if (group.cityList == null || group.cityList.isEmpty()) continue;
                    // Example: groups A [Anqing, Anshan] and B [Beijing] give {Anqing→A,
                    // Beijing→B}; Anshan has no entry and shows no letter.
                    mAdapter.letters.put(group.cityList.get(0), group.letter);
                    cities.addAll(group.cityList);
                }
                mAdapter.setNewData(cities);
            }
        });
    }

    /**
     * Letters are looked up by object identity, so a letter is found only for the exact objects
     * put in the map from the same response, even if another city has equal fields.
     */
    class CityAdapter extends BaseQuickAdapter<StoreCity, BaseViewHolder> {
        /**
         * The first city of each letter group, with its letter.
         */
        final Map<StoreCity, String> letters = new IdentityHashMap<>();

        CityAdapter() {
            super(R.layout.item_choose_city);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreCity item) {
            // This is null for every city that does not start a group, and that null hides the
            // letter view.
            String letter = letters.get(item);
            helper.getView(R.id.tvLetter).setVisibility(TextUtils.isEmpty(letter) ? View.GONE : View.VISIBLE);
            helper.setText(R.id.tvLetter, letter);
            helper.setText(R.id.tvName, item.name);
            // Cities are matched by id, so the intent's city need not be the same object as any
            // list item.
            boolean current = storeCity != null && TextUtils.equals(storeCity.id, item.id);
            helper.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, current ? R.color.colorPrimary : R.color.text_primary));
        }
    }
}
