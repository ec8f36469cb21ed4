/*
 * Country picker that lists the shared App.listBeanList, groups it under letter headers and
 * returns the chosen name to the caller with result code 888. initView builds the adapter and the
 * search popup. initData sorts the shared list in place, refreshes the adapter and builds the
 * position-to-letter map that feeds the IndexBar. initListener wires item taps and the popup's
 * dismissal. A pick from the list and a pick from the search popup both return the name under the
 * same extra key, "country".
 */
package com.quameza.houselease.ui.main.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.view.IndexBar;
import com.quameza.houselease.ui.main.adapter.CountrySelAdapter;
import com.quameza.houselease.ui.main.callback.CountrySelCallBack;
import com.quameza.houselease.ui.main.model.CountryBean;
import com.quameza.houselease.ui.main.view.SearchCountryPopup;
import com.zhowin.baselibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CountrySelActivity extends BaseActivity implements CountrySelCallBack<String> {
    @BindView(R.id.recycler)
    RecyclerView mRecycle;
    @BindView(R.id.index)
    IndexBar mIndex;

    private LinearLayoutManager mLayoutManager;
    private CountrySelAdapter countrySelAdapter;
    //列表位置到 Header 信息的集合（以字母信息作为 Header 信息）
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();

    /**
     * Receives this activity as its CountrySelCallBack, which is how getCountry gets called.
     */
    private SearchCountryPopup searchCountryPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_sel;
    }

    @Override
    public void initView() {
        mLayoutManager = new LinearLayoutManager(this);
        countrySelAdapter = new CountrySelAdapter(App.listBeanList);
        mRecycle.setLayoutManager(mLayoutManager);
        mRecycle.setAdapter(countrySelAdapter);
        searchCountryPopup = new SearchCountryPopup(this, this);
    }

    @Override
    public void initData() {
        // Sorts the shared list itself, so every other reader of App.listBeanList sees the new
        // order. With LANGUAGE 2 the whole shoupinyin value is compared; otherwise only the first
        // character of the English name is compared. Collections.sort is stable, so names with the
        // same first letter keep their earlier relative order.
        Collections.sort(App.listBeanList, new Comparator<CountryBean.ListBean>() {
            @Override
            public int compare(CountryBean.ListBean listBean, CountryBean.ListBean t1) {
                if (App.LANGUAGE == 2) {
                    return listBean.getShoupinyin().compareTo(t1.getShoupinyin());
                } else {
                    return listBean.getEn().substring(0, 1).compareTo(t1.getEn().substring(0, 1));
                }
            }
        });
        // The adapter was built on this same list in initView and must be told the items moved, so
        // initView has to run before this method.
        countrySelAdapter.notifyDataSetChanged();
        mHeaderList.clear();
        // An empty list hides the index bar and leaves the header map empty.
        if (App.listBeanList.size() == 0) {
            mIndex.setVisibility(View.GONE);
        } else {
            if (App.LANGUAGE == 2) {
                mHeaderList.put(0, App.listBeanList.get(0).getShoupinyin());
                // A header is recorded at each position whose key differs from the previous item's
                // key, ignoring case. Example: Albania, Algeria, Brazil give {0: A, 2: B}, and the
                // index bar shows A and B.
                for (int i = 1; i < App.listBeanList.size(); i++) {
                    if (!App.listBeanList.get(i - 1).getShoupinyin().equalsIgnoreCase(App.listBeanList.get(i).getShoupinyin())) {
                        mHeaderList.put(i, App.listBeanList.get(i).getShoupinyin());
                    }
                }
            } else {
                mHeaderList.put(0, App.listBeanList.get(0).getEn().substring(0, 1));
                for (int i = 1; i < App.listBeanList.size(); i++) {
                    if (!App.listBeanList.get(i - 1).getEn().substring(0, 1).equalsIgnoreCase(App.listBeanList.get(i).getEn().substring(0, 1))) {
                        mHeaderList.put(i, App.listBeanList.get(i).getEn().substring(0, 1));
                    }
                }
            }
        }
        List<String> list = new ArrayList<>(mHeaderList.values());
        mIndex.setNavigators(list);
        mIndex.requestLayout();
        mIndex.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingStart(String s) {

            }

            @Override
            public void onTouchingLetterChanged(String s) {
                // Walks the positions in list order and jumps to the first one whose header equals
                // the touched letter exactly; a letter with no match leaves the list where it is.
                for (Integer integer : mHeaderList.keySet()) {
                    if (mHeaderList.get(integer).equals(s)) {
                        mLayoutManager.scrollToPositionWithOffset(integer, 0);
                        return;
                    }
                }
            }

            @Override
            public void onTouchingEnd(String s) {

            }
        });
    }

    @Override
    public void initListener() {
        searchCountryPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Shows the index bar again after it was hidden when the search opened.
                mIndex.setVisibility(View.VISIBLE);
            }
        });
        countrySelAdapter.addChildClickViewIds(R.id.rl_item);
        countrySelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Returns the Chinese name when LANGUAGE is 2, else the English one. The position
                // indexes the shared list directly because the adapter shows that list in the same
                // order.
                intent.putExtra("country", App.LANGUAGE == 2 ? App.listBeanList.get(position).getZh() : App.listBeanList.get(position).getEn());
                setResult(888, intent);
                finishActivity();
            }
        });
    }

    @OnClick({R.id.rl_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_search) {
            // The index bar stays hidden while the search is open, and the edit field is cleared
            // before each showing.
            mIndex.setVisibility(View.GONE);
            searchCountryPopup.cleanEdit();
            searchCountryPopup.showPopupWindow();
        }
    }


    @Override
    public void getCountry(String s) {
        Intent intent = new Intent();
        intent.putExtra("country", s);
        setResult(888, intent);
        finishActivity();
    }
}
