/*
 * Runs a search screen. It lists stored search history from the local database and shows hot terms
 * from the server as tags. Tapping a history row or tag only fills the search box. The back button
 * either closes the screen or saves the term and passes it to MainActivity. The button's label is
 * the shared state: the text watcher sets it from the box contents, and onClicked compares it to
 * choose the action. initView must run before initData and initListener, because both use the DAO
 * and adapters it creates.
 */
package com.quameza.houselease.ui.home.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.greendao.gen.SearchHistoryDao;
import com.gyf.immersionbar.ImmersionBar;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.db.SearchHistory;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.home.adapter.HomeSearchAdapter;
import com.quameza.houselease.ui.main.activity.MainActivity;
import com.quameza.houselease.ui.main.callback.OnTipPopClickCallback;
import com.quameza.houselease.ui.main.view.TipPop;
import com.quameza.houselease.ui.mine.model.ComplaintTypeBean;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.baselibrary.utils.ActivityManager;
import com.zhowin.library_http.HttpCallBack;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeSearchActivity extends BaseActivity {
    @BindView(R.id.search)
    AppCompatEditText mSearch;
    @BindView(R.id.cancel)

    ImageView mCancel;
    @BindView(R.id.back)

    TextView mBack;
    @BindView(R.id.recycle)

    RecyclerView mRecycle;
    @BindView(R.id.flow)

    TagFlowLayout mFlow;
    /**
     * Key given to the next inserted SearchHistory. It is 0 when the deduplicated list is empty,
     * otherwise the count of all stored rows including duplicates, and it is recomputed only in
     * loadHistory.
     */
    private Long historyIds;
    private LinearLayoutManager linearLayoutManager;

    private TagAdapter hotTagAdapter;
    /**
     * Same list instance the tag adapter holds, so it is filled in place and followed by
     * notifyDataChanged rather than being replaced.
     */
    private List<ComplaintTypeBean.SystemTypeBeansBean> hotList = new ArrayList<>();
    /**
     * Shared with HomeSearchAdapter and mutated in place; reassigning it would leave the adapter
     * showing a stale list.
     */
    private List<SearchHistory> searchHistoryList = new ArrayList<>();
    private HomeSearchAdapter homeSearchAdapter;
    private SearchHistoryDao searchHistoryDao;

    @Override
    public void initView() {
        // Fetched first because loadHistory, called from initData, reads from this DAO.
        searchHistoryDao = App.getAppInstance().getDaoSession().getSearchHistoryDao();
        homeSearchAdapter = new HomeSearchAdapter(searchHistoryList);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(homeSearchAdapter);
        hotTagAdapter = new TagAdapter<ComplaintTypeBean.SystemTypeBeansBean>(hotList) {
            @Override
            public View getView(FlowLayout parent, int position, ComplaintTypeBean.SystemTypeBeansBean bean) {
                TextView tv = (TextView) LayoutInflater.from(HomeSearchActivity.this)
                        .inflate(R.layout.item_home_search_hot, parent, false);
                // When App.LANGUAGE equals 2 the tag shows getTypeName, otherwise getTypeNameEn;
                // the tag click listener uses the same rule to fill the box.
                tv.setText(App.LANGUAGE == 2 ? bean.getTypeName() : bean.getTypeNameEn());
                return tv;
            }
        };
        mFlow.setCheckabled(false);
        mFlow.setAdapter(hotTagAdapter);
    }

    @Override
    public void initData() {
        loadHistory();
        // Empties the hot terms before the request, so the response appends to a fresh list.
        hotList.clear();
        HttpRequest.getSearchHot(this, new HttpCallBack<ComplaintTypeBean>() {
            @Override
            public void onSuccess(ComplaintTypeBean result, String msg, String msgEn) {
                for (ComplaintTypeBean.SystemTypeBeansBean bean : result.getSystemTypeBeans()) {
                    hotList.add(bean);
                }
                hotTagAdapter.notifyDataChanged();
            }

            @Override
            public void onFail(int code, String msg, String msgEn) {
                // Failure only shows a toast, with msg or msgEn chosen by the same App.LANGUAGE
                // test, and leaves the tags empty.
                ToastUtil.showToast(HomeSearchActivity.this, App.LANGUAGE == 2 ? msg : msgEn);
            }
        });
    }

    /**
     * Rebuilds the shown history with one entry per distinct word, taking rows from loadAll in
     * reverse. The HashSet keeps the first occurrence of each word after reversing. For example,
     * rows [a, b, c, b] reverse to [b, c, b, a] and show as [b, c, a].
     */
    private void loadHistory() {
        searchHistoryList.clear();
        Set<String> set = new HashSet<>();
        List<SearchHistory> searchHistories = searchHistoryDao.loadAll();
        Collections.reverse(searchHistories);
        for (SearchHistory bean : searchHistories) {
            if (set.add(bean.getWords())) {
                searchHistoryList.add(bean);
            }
        }

        if (searchHistoryList.size() == 0) {
            historyIds = 0L;
        } else {
            // Calls loadAll again to count every row, duplicates included; for example, rows a, b,
            // a show two entries but set historyIds to 3.
            historyIds = (long) searchHistoryDao.loadAll().size();

        }
        // The adapter reads the same list object, so a notify is enough after the in-place
        // rebuild.
        homeSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void initImmersionBar() {
        // Tints the status bar with search_bg and uses dark status icons; fitsSystemWindows keeps
        // the content clear of the bar.
        ImmersionBar.with(HomeSearchActivity.this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.search_bg)
                .statusBarDarkFont(true, 0.0f)
                .init();

    }

    @Override
    public void initListener() {
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With an empty box the clear icon is hidden and the button reads cancel; with any
                // text it shows the icon and reads search_go. onClicked relies on these exact
                // label strings.
                if (TextUtils.isEmpty(mSearch.getText().toString())) {
                    mCancel.setVisibility(View.GONE);
                    mBack.setText(getString(R.string.cancel));
                } else {
                    mCancel.setVisibility(View.VISIBLE);
                    mBack.setText(getString(R.string.search_go));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Setting the text fires the watcher above, which flips the button to search; the
                // search itself still needs a tap on back. Returning true marks the tap as
                // handled.
                mSearch.setText(App.LANGUAGE == 2 ? hotList.get(position).getTypeName() : hotList.get(position).getTypeNameEn());
                return true;
            }
        });

        homeSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fills the box from the tapped history row, which switches the button label
                // through the watcher just as a tag tap does.
                mSearch.setText(searchHistoryList.get(position).getWords());
            }
        });
    }

    @OnClick({R.id.cancel, R.id.back, R.id.del})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The label decides the action: the cancel text, meaning the box is empty, closes
                // the screen; any other label saves the term and searches.
                if (mBack.getText().toString().equals(getString(R.string.cancel))) {
                    finishActivity();
                } else {

                    Log.e("result", "onClicked: " + historyIds);
                    // Stores the raw box text under historyIds as last computed by loadHistory;
                    // the list is not reloaded here.
                    searchHistoryDao.insert(new SearchHistory(historyIds, mSearch.getText().toString()));

                    // Starts MainActivity, then fetches its instance through ActivityManager and
                    // casts it to call changeToHousing with 4 and the search text; this requires
                    // that instance to be registered by then.
                    startActivity(MainActivity.class);
                    ((MainActivity) ActivityManager.getAppInstance().getActivity(MainActivity.class)).changeToHousing(4, mSearch.getText().toString());
                }
                break;
            case R.id.cancel:
                // Clearing the box fires the watcher, which hides the clear icon and turns the
                // button back into cancel.
                mSearch.setText("");
                break;
            case R.id.del:

                // The confirmation only appears when history exists. Confirming deletes every
                // stored row and reloads, which empties the list and resets historyIds to 0;
                // cancelling changes nothing.
                if (searchHistoryList.size() > 0) {
                    TipPop pop = new TipPop(this, new OnTipPopClickCallback() {
                        @Override
                        public void onTipOk() {
                            searchHistoryDao.deleteAll();
                            loadHistory();

                        }

                        @Override
                        public void onTipCancel() {

                        }
                    });
                    pop.initTipPop(getString(R.string.pop_tip_search), true);
                }

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }


}
