/*
 * Shows a searchable, filterable list of rental housing and, in a second mode, a map of apartment
 * labels; tapping a label opens a swipeable strip of that apartment's rooms. Mode switches,
 * searches, resets and rent, price or filter choices rebuild or update the shared request map
 * `map`. They then call loadHouseList for page one and getHouseMap for the labels, and both calls
 * send that same map. Paging advances mPage only after a non-empty page, and pull-to-load-more
 * appends to the list using the same map. Conditions are tracked by three ...IsEmpty flags plus
 * their stored values, and each callback setter composes the request from whichever conditions are
 * currently set. A location client runs only in map mode and is stopped when the fragment is
 * hidden or destroyed.
 */
package com.quameza.houselease.ui.housingresources.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.SizeUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.housingresources.activity.HousingDetailActivity;
import com.quameza.houselease.ui.housingresources.adapter.HousingMapAdapter;
import com.quameza.houselease.ui.housingresources.adapter.HousingResourceAdapter;
import com.quameza.houselease.ui.housingresources.callback.OnHousingSelectCallback;
import com.quameza.houselease.ui.housingresources.model.HousingBean;
import com.quameza.houselease.ui.housingresources.model.HousingMapBean;
import com.quameza.houselease.ui.housingresources.view.GalleryTransformer;
import com.quameza.houselease.ui.housingresources.view.HousingResourceSelectPop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhowin.baselibrary.base.BaseFragment;
import com.zhowin.baselibrary.utils.RxKeyboardTool;
import com.zhowin.library_http.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment passes itself to HousingResourceSelectPop and implements OnHousingSelectCallback.
 * Each of the four callback methods below stores one kind of choice, repaints the selector chips,
 * and reloads both the list and the map labels.
 */
public class HousingResourceFragment extends BaseFragment implements OnHousingSelectCallback {

    /**
     * Clear button beside the search box. The text watcher shows it only while the box holds text,
     * and tapping it empties the box without reloading.
     */
    @BindView(R.id.cancel)
    ImageView mCancel;
    @BindView(R.id.search)
    AppCompatEditText mSearch;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    /**
     * Pull-to-refresh container around the list. It is the list mode's root and is hidden whenever
     * mRlMap is shown, so exactly one of the two is visible after any mode change.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.bmapView)
    MapView bmapView;
    /**
     * Selector chips above the list. A chip turns white on the selected background with the up
     * arrow while its condition is set, and mSelAll is highlighted only when no condition is set.
     */
    @BindView(R.id.sel_rent)
    TextView mSelRent;
    @BindView(R.id.sel_price)
    TextView mSelPrice;
    @BindView(R.id.sel_sel)
    TextView mSelSel;
    @BindView(R.id.sel_all)
    TextView mSelAll;
    @BindView(R.id.go_map)
    ImageView mGoMap;
    @BindView(R.id.rl_map)
    RelativeLayout mRlMap;
    /**
     * Room pager over the map. getHouseMapList fills it for the tapped apartment, and it is
     * visible only while isShow is true.
     */
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private LinearLayoutManager linearLayoutManager;

    private HousingResourceAdapter housingResourceAdapter;

    /**
     * Backing list shared with HousingResourceAdapter. loadHouseList clears it and fills page one,
     * loadHouseListMore appends, and item clicks index into it by adapter position.
     */
    private List<HousingBean.AllInfoBeanBean> allInfoBeanBeanList = new ArrayList<>();

    /**
     * Next page number to request. It is reset to 1 before each fresh load and incremented only
     * after a page that returned at least one item; for example, page 1 with 10 items leaves it at
     * 2 for the next load-more.
     */
    private int mPage = 1;
    /**
     * True only during a pull-to-refresh. It makes loadHouseList skip its loading dialog and
     * finish the refresh header instead, and it is cleared in both the success and failure
     * callbacks.
     */
    private boolean isRefresh = false;
    /**
     * Set by onLoadMore and cleared when the append request finishes. It guards the finishLoadMore
     * calls in loadHouseListMore.
     */
    private boolean isLoadMore = false;

    /**
     * Request parameters shared by the list and map requests. Most changes replace it with a fresh
     * map; the search box and paging only update keys in the current one, so active conditions
     * survive a search.
     */
    private Map<String, String> map = new HashMap<>();

    private HousingResourceSelectPop housingResourceSelectPop;
    /**
     * Arrow icons for the chips: up marks a set condition, down an unset one.
     */
    private Drawable drawableUp, drawableDown;

    /**
     * Each flag is true while its condition is unset. When one condition changes, the setters pick
     * one of four parameter sets based on the other two flags.
     */
    private boolean filterIsEmpty = true;
    private boolean rentIsEmpty = true;
    private boolean priceIsEmpty = true;

    /**
     * Current search text, sent as keyWord in every rebuilt map.
     */
    private String keyWord;

    /**
     * Price bounds from the latest price choice. A minimum of "2000" forces the maximum to
     * "1000000" in onHousingPriceSet.
     */
    private String priceMin, priceMax;
    private String houseType, houseStatus, featureType, lowerArea, upperArea;
    /**
     * Last rent choice. Values 1 and 2 are sent as isComplete, and 0 means unset; changeType cases
     * 2 and 3 assign it directly.
     */
    private int rentType = 0;

    private LocationClient locationClient;
    private LocationClientOption locationClientOption;
    private BaiduMap baiduMap;

    /**
     * Apartments from the last map request, kept index-aligned with infoWindowList because both
     * are appended in the same loop. A tapped label's index therefore selects its apartment for
     * the pager.
     */
    private List<HousingMapBean.AparmentMapBeansBean> aparmentMapBeansBeanList = new ArrayList<>();

    /**
     * True in map mode. Besides tracking the mode, it suppresses list error toasts while the map
     * is showing.
     */
    private boolean isShowMap = false;

    private HousingMapAdapter housingMapAdapter;

    /**
     * One InfoWindow label per apartment, rebuilt by every getHouseMap call.
     */
    private List<InfoWindow> infoWindowList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_housing_resource;
    }

    /**
     * The adapter must exist before initListener attaches its item click listener. initLocation
     * must also have run before changeType, which starts or stops locationClient.
     */
    @Override
    public void initView() {
        // The header and footer provide the pull animations that the refresh and load-more
        // callbacks later finish.
        mRefresh.setRefreshHeader(new ClassicsHeader(mActivity));
        mRefresh.setRefreshFooter(new ClassicsFooter(mActivity));

        linearLayoutManager = new LinearLayoutManager(mActivity);
        housingResourceAdapter = new HousingResourceAdapter(allInfoBeanBeanList);

        // The adapter shows this view while allInfoBeanBeanList is empty, including the moment
        // loadHouseList clears the list before its response arrives.
        View view = View.inflate(mActivity, R.layout.layout_empty, null);
        housingResourceAdapter.setEmptyView(view);

        mRecycle.setLayoutManager(linearLayoutManager);
        mRecycle.setAdapter(housingResourceAdapter);

        // The fragment is passed in both argument positions; the chips later open this one popup
        // instance on different panels.
        housingResourceSelectPop = new HousingResourceSelectPop(this, this);

        drawableUp = getContext().getResources().getDrawable(R.mipmap.icon_housing_up);
        drawableDown = getContext().getResources().getDrawable(R.mipmap.icon_housing_down);
        // setCompoundDrawables uses a drawable's bounds as given, so each arrow gets its minimum
        // size once here. Without this the arrows would be drawn with zero size.
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());

        initMap();
        initLocation();
    }

    /**
     * Entry point for mode changes. Every case first resets chips and flags through cleanAll,
     * starts from page 1 with a fresh map, then loads both the list and the map labels. Case 0 is
     * list mode, 1 is map mode with location updates, 2 and 3 preselect a rent condition, and 4 is
     * list mode with the given keyword shown in the search box. Any other value only stores the
     * keyword and resets the chips.
     */
    public void changeType(int type, String keyword) {
        keyWord = keyword;
        cleanAll();
        switch (type) {
            case 0:
                mSearch.setText("");
                mRefresh.setVisibility(View.VISIBLE);
                mRlMap.setVisibility(View.GONE);
                isShowMap = false;
                mGoMap.setImageResource(R.mipmap.icon_housing_map);

                mPage = 1;

                // Default parameters for an unconditioned list are allInfo "1" and isComplete "0".
                // Every request built with a rent, price or filter condition sends allInfo "0"
                // instead.
                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "1");
                map.put("isComplete", "0");
                map.put("keyWord", keyWord);
                loadHouseList(map);

                getHouseMap();

                // Location updates are used only in map mode, so list mode stops the client.
                locationClient.stop();
                break;
            case 1:
                mSearch.setText("");
                mRefresh.setVisibility(View.GONE);
                mRlMap.setVisibility(View.VISIBLE);
                isShowMap = true;
                mGoMap.setImageResource(R.mipmap.icon_map_find_list);

                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "1");
                map.put("isComplete", "0");
                map.put("keyWord", keyWord);
                loadHouseList(map);

                getHouseMap();

                // Starts location requests every 5000 ms as configured in initLocation. They stop
                // again on case 0, onSupportInvisible or onDestroy.
                locationClient.start();
                break;
            case 2:
                mSearch.setText("");
                mRefresh.setVisibility(View.VISIBLE);
                mRlMap.setVisibility(View.GONE);
                isShowMap = false;
                mGoMap.setImageResource(R.mipmap.icon_housing_map);

                // cleanAll has just marked every condition unset, so this marks only rent as set.
                // The chip gets the selected colours and up arrow but keeps the default label that
                // cleanAll restored.
                rentIsEmpty = false;
                rentType = 2;
                mSelAll.setTextColor(getResources().getColor(R.color.color_333333));
                mSelAll.setBackgroundResource(R.drawable.housing_not_sel);

                mSelRent.setTextColor(getResources().getColor(R.color.white));
                mSelRent.setBackgroundResource(R.drawable.housing_sel);
                mSelRent.setCompoundDrawables(null, null, drawableUp, null);

                // Keeps the popup's rent state in step with the preselected value. This case pairs
                // popup status 1 with rentType 2 and isComplete "2"; case 3 pairs 0 with 1 and
                // "1".
                housingResourceSelectPop.changeRentStatus(1);

                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "0");
                map.put("isComplete", "2");
                map.put("keyWord", keyWord);
                loadHouseList(map);

                getHouseMap();
                break;
            case 3:
                mSearch.setText("");
                mRefresh.setVisibility(View.VISIBLE);
                mRlMap.setVisibility(View.GONE);
                isShowMap = false;
                mGoMap.setImageResource(R.mipmap.icon_housing_map);

                rentIsEmpty = false;
                rentType = 1;
                mSelAll.setTextColor(getResources().getColor(R.color.color_333333));
                mSelAll.setBackgroundResource(R.drawable.housing_not_sel);

                mSelRent.setTextColor(getResources().getColor(R.color.white));
                mSelRent.setBackgroundResource(R.drawable.housing_sel);
                mSelRent.setCompoundDrawables(null, null, drawableUp, null);

                housingResourceSelectPop.changeRentStatus(0);

                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "0");
                map.put("isComplete", "1");
                map.put("keyWord", keyWord);
                loadHouseList(map);

                getHouseMap();
                break;
            case 4:
                // Only this case configures the status bar through ImmersionBar: head_bg colour,
                // dark status-bar text and fitsSystemWindows.
                ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.head_bg).statusBarDarkFont(true, 0.0f).init();
                // Setting the text fires the text watcher, which copies it back into keyWord and
                // shows the clear button when the text is non-empty.
                mSearch.setText(keyWord);
                mRefresh.setVisibility(View.VISIBLE);
                mRlMap.setVisibility(View.GONE);
                isShowMap = false;
                mGoMap.setImageResource(R.mipmap.icon_housing_map);

                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "1");
                map.put("isComplete", "0");
                map.put("keyWord", keyWord);
                loadHouseList(map);

                getHouseMap();
                break;
        }
    }


    /**
     * Starts in list mode with no keyword, which loads page one and the map labels.
     */
    @Override
    public void initData() {
        changeType(0, "");
    }

    @Override
    public void initListener() {
        // The search action reuses the current map, so rent, price and filter parameters stay in
        // place and only pageNo and keyWord change before the list and labels reload.
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    RxKeyboardTool.hideSoftInput(mActivity, mSearch);

                    keyWord = mSearch.getText().toString();

                    mPage = 1;
                    map.put("pageNo", "" + mPage);
                    map.put("keyWord", keyWord);
                    loadHouseList(map);

                    getHouseMap();
                    return true;
                }
                // Returning false leaves any other editor action to the default handling.
                return false;
            }
        });
        // Typing does not reload anything. It only keeps keyWord and the map's keyWord entry in
        // step, so the next refresh or load-more already sends the typed text.
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                keyWord = mSearch.getText().toString();

                map.put("keyWord", keyWord);

                if (TextUtils.isEmpty(mSearch.getText().toString())) {
                    mCancel.setVisibility(View.GONE);
                } else {
                    mCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                RxKeyboardTool.hideSoftInput(mActivity, mSearch);

                // pageNo comes from mPage, which the previous successful page already advanced.
                // For example, after page 1 returned items, this requests page 2 and appends it.
                isLoadMore = true;
                map.put("pageNo", "" + mPage);
                loadHouseListMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                RxKeyboardTool.hideSoftInput(mActivity, mSearch);

                // The flag is set before loadHouseList so that call finishes the pull header
                // instead of showing the dialog.
                isRefresh = true;
                mPage = 1;
                map.put("pageNo", "" + mPage);
                // A refresh reloads only the list; the map labels are left as they are.
                loadHouseList(map);
            }
        });

        housingResourceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps reported by ClickUtil.isFastClick are ignored, so only one detail
                // screen opens.
                if (ClickUtil.isFastClick()) return;

                // Both ids come from the row at the clicked position. The adapter and this
                // fragment share allInfoBeanBeanList, so positions match.
                Bundle b = new Bundle();
                b.putString("houseId", allInfoBeanBeanList.get(position).getHouseId());
                b.putString("roomId", allInfoBeanBeanList.get(position).getRoomId());
                startActivity(HousingDetailActivity.class, b);
            }
        });
    }

    /**
     * One handler for the clear, chip and mode buttons. Fast repeat taps are dropped, and the soft
     * keyboard is hidden before any action.
     */
    @OnClick({R.id.cancel, R.id.sel_rent, R.id.sel_price, R.id.sel_sel, R.id.sel_all, R.id.go_map})
    public void onClicked(View view) {
        if (ClickUtil.isFastClick()) return;
        RxKeyboardTool.hideSoftInput(mActivity, mSearch);
        switch (view.getId()) {
            // This only empties the box. The watcher then writes an empty keyWord into map and
            // hides this button, without reloading.
            case R.id.cancel:
                mSearch.setText("");
                break;
            // The three chips open the same popup on different panels. Their choices are applied
            // through the OnHousingSelectCallback methods below.
            case R.id.sel_rent:
                housingResourceSelectPop.openRent();
                housingResourceSelectPop.showPopupWindow();
                break;
            case R.id.sel_price:
                housingResourceSelectPop.openPrice();
                housingResourceSelectPop.showPopupWindow();
                break;
            case R.id.sel_sel:
                housingResourceSelectPop.openFilter();
                housingResourceSelectPop.showPopupWindow();
                break;
            case R.id.sel_all:
                // When no condition is set there is nothing to reset, so the tap makes no request.
                if (priceIsEmpty && rentIsEmpty && filterIsEmpty) return;
                cleanAll();

                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "1");
                map.put("isComplete", "0");
                map.put("keyWord", keyWord);
                loadHouseList(map);

                getHouseMap();
                break;
            // This only switches which container and button icon are visible. No request is made,
            // and the location client is not started or stopped here.
            case R.id.go_map:
                if (isShowMap) {
                    mGoMap.setImageResource(R.mipmap.icon_housing_map);
                    isShowMap = false;
                    mRlMap.setVisibility(View.GONE);
                    mRefresh.setVisibility(View.VISIBLE);

                } else {
                    mGoMap.setImageResource(R.mipmap.icon_map_find_list);
                    isShowMap = true;
                    mRlMap.setVisibility(View.VISIBLE);
                    mRefresh.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Fresh first-page load: it clears the list at once, then fills it from the response. Every
     * caller passes the current map field, which load-more and getHouseMap later reuse.
     */
    private void loadHouseList(Map<String, String> map) {
        // The blocking dialog appears only for non-refresh loads and only while the fragment is
        // visible; a pull-to-refresh uses the header animation instead.
        if (!isRefresh)
            if (isSupportVisible())
                showLoadDialog("");

        // Clearing before the request makes the empty view show while waiting. If the request
        // fails, the list stays empty.
        allInfoBeanBeanList.clear();
        housingResourceAdapter.notifyDataSetChanged();

        HttpRequest.getHouseList(mActivity, map, new HttpCallBack<HousingBean>() {
            @Override
            public void onSuccess(HousingBean result, String msg, String msgEn) {
                // The same flag decides how the request ends: a refresh finishes the header, and
                // any other load closes the dialog if the fragment is visible.
                if (isRefresh) {
                    mRefresh.finishRefresh();
                    isRefresh = false;
                } else {
                    if (isSupportVisible())
                        dismissLoadDialog();
                }

                for (HousingBean.AllInfoBeanBean bean : result.getAllInfoBean()) {
                    allInfoBeanBeanList.add(bean);
                }
                housingResourceAdapter.notifyDataSetChanged();
                // mPage advances only for a non-empty page, so an empty result leaves it in place
                // for the next load-more.
                if (result.getAllInfoBean().size() > 0) {
                    mPage++;
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorMsgEn) {
                if (isRefresh) {
                    mRefresh.finishRefresh(false);
                    isRefresh = false;
                } else {
                    if (isSupportVisible())
                        dismissLoadDialog();
                }

                // Errors are toasted only in list mode. App.LANGUAGE 2 selects errorMsg, and any
                // other value selects errorMsgEn.
                if (!isShowMap)
                    if (App.LANGUAGE == 2) {
                        ToastUtil.showToast(mActivity, errorMsg);
                    } else {
                        ToastUtil.showToast(mActivity, errorMsgEn);
                    }
            }
        });
    }

    /**
     * Appends the next page using the current map, whose pageNo onLoadMore has just set. Unlike
     * loadHouseList, it shows no dialog and never clears existing rows.
     */
    private void loadHouseListMore() {
        HttpRequest.getHouseList(mActivity, map, new HttpCallBack<HousingBean>() {
            @Override
            public void onSuccess(HousingBean result, String msg, String msgEn) {
                // Only a pending load-more is finished, so the footer state is left alone if the
                // flag was already cleared.
                if (isLoadMore) {
                    mRefresh.finishLoadMore();
                    isLoadMore = false;
                }

                for (HousingBean.AllInfoBeanBean bean : result.getAllInfoBean()) {
                    allInfoBeanBeanList.add(bean);
                }
                housingResourceAdapter.notifyDataSetChanged();
                if (result.getAllInfoBean().size() > 0) {
                    mPage++;
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, String errorMsgEn) {
                // finishLoadMore(false) ends the footer as failed. mPage is unchanged, so the next
                // pull retries the same page.
                if (isLoadMore) {
                    mRefresh.finishLoadMore(false);
                    isLoadMore = false;
                }

                if (!isShowMap)
                    if (App.LANGUAGE == 2) {
                        ToastUtil.showToast(mActivity, errorMsg);
                    } else {
                        ToastUtil.showToast(mActivity, errorMsgEn);
                    }
            }
        });
    }

    /**
     * Returns every chip to the unset look with mSelAll selected, resets the popup and marks all
     * three conditions empty. The stored values (priceMin, houseType, rentType and so on) and map
     * are left untouched, so every caller rebuilds map itself.
     */
    private void cleanAll() {
        mSelRent.setText(getString(R.string.housing_resource_rent));
        mSelPrice.setText(getString(R.string.housing_resource_price));

        mSelAll.setTextColor(getResources().getColor(R.color.white));
        mSelAll.setBackgroundResource(R.drawable.housing_sel);

        mSelRent.setTextColor(getResources().getColor(R.color.color_333333));
        mSelRent.setBackgroundResource(R.drawable.housing_not_sel);

        mSelPrice.setTextColor(getResources().getColor(R.color.color_333333));
        mSelPrice.setBackgroundResource(R.drawable.housing_not_sel);

        mSelSel.setTextColor(getResources().getColor(R.color.color_333333));
        mSelSel.setBackgroundResource(R.drawable.housing_not_sel);

        mSelRent.setCompoundDrawables(null, null, drawableDown, null);
        mSelPrice.setCompoundDrawables(null, null, drawableDown, null);
        mSelSel.setCompoundDrawables(null, null, drawableDown, null);

        housingResourceSelectPop.resetAll();

        rentIsEmpty = true;
        priceIsEmpty = true;
        filterIsEmpty = true;
    }

    /**
     * Full reset. It sends the same request as changeType case 0 but keeps the current keyWord and
     * leaves the mode, search box and location client unchanged.
     */
    @Override
    public void onHousingAllSet() {
        //恢复所有条件设置为初始条件

        //所有条件清除
        cleanAll();

        mPage = 1;

        map = new HashMap<>();
        map.put("pageNo", "" + mPage);
        map.put("pageSize", "10");
        map.put("allInfo", "1");
        map.put("isComplete", "0");
        map.put("keyWord", keyWord);
        loadHouseList(map);

        getHouseMap();
    }

    /**
     * Stores the rent choice, repaints the rent chip, then rebuilds map from the price and filter
     * flags. Cases 0, 1 and 2 each issue exactly one loadHouseList. getHouseMap runs after the
     * switch for every value, including values no case handles.
     */
    @Override
    public void onHousingRentSet(int rentType) {
        //设置条件
        this.rentType = rentType;
        switch (rentType) {
            case 0:
                // Case 0 clears the rent condition and sends isComplete "0". Its four branches
                // cover each combination of the price and filter flags, and mSelAll is reselected
                // only when all three conditions are empty.
                rentIsEmpty = true;

                mSelRent.setText(getString(R.string.housing_resource_rent));
                mSelRent.setTextColor(getResources().getColor(R.color.color_333333));
                mSelRent.setBackgroundResource(R.drawable.housing_not_sel);
                mSelRent.setCompoundDrawables(null, null, drawableDown, null);

                if (filterIsEmpty && priceIsEmpty) {
                    mSelAll.setTextColor(getResources().getColor(R.color.white));
                    mSelAll.setBackgroundResource(R.drawable.housing_sel);

                    mPage = 1;

                    map = new HashMap<>();
                    map.put("pageNo", "" + mPage);
                    map.put("pageSize", "10");
                    map.put("allInfo", "1");
                    map.put("isComplete", "0");
                    map.put("keyWord", keyWord);
                    loadHouseList(map);
                } else if (filterIsEmpty && !priceIsEmpty) {
                    mPage = 1;

                    map = new HashMap<>();
                    map.put("pageNo", "" + mPage);
                    map.put("pageSize", "10");
                    map.put("allInfo", "0");
                    map.put("isComplete", "0");
                    map.put("upperLimit", priceMax);
                    map.put("lowerLimit", priceMin);
                    map.put("keyWord", keyWord);
                    loadHouseList(map);
                } else if (!filterIsEmpty && priceIsEmpty) {
                    mPage = 1;

                    map = new HashMap<>();
                    map.put("pageNo", "" + mPage);
                    map.put("pageSize", "10");
                    map.put("allInfo", "0");
                    map.put("isComplete", "0");
                    map.put("houseType", houseType);
                    map.put("featureType", featureType);
                    map.put("houseStatus", houseStatus);
                    map.put("lowerArea", lowerArea);
                    map.put("upperArea", upperArea);
                    map.put("keyWord", keyWord);
                    loadHouseList(map);
                } else {
                    mPage = 1;

                    map = new HashMap<>();
                    map.put("pageNo", "" + mPage);
                    map.put("pageSize", "10");
                    map.put("allInfo", "0");
                    map.put("isComplete", "0");
                    map.put("upperLimit", priceMax);
                    map.put("lowerLimit", priceMin);
                    map.put("houseType", houseType);
                    map.put("featureType", featureType);
                    map.put("houseStatus", houseStatus);
                    map.put("lowerArea", lowerArea);
                    map.put("upperArea", upperArea);
                    map.put("keyWord", keyWord);
                    loadHouseList(map);
                }
                break;
            // The rent chip label depends on the choice: case 1 shows housing_resource_pop_all and
            // case 2 shows housing_resource_pop_tog.
            case 1:
                rentIsEmpty = false;
                mSelRent.setText(getString(R.string.housing_resource_pop_all));
                mSelAll.setTextColor(getResources().getColor(R.color.color_333333));
                mSelAll.setBackgroundResource(R.drawable.housing_not_sel);
                mSelRent.setTextColor(getResources().getColor(R.color.white));
                mSelRent.setBackgroundResource(R.drawable.housing_sel);
                mSelRent.setCompoundDrawables(null, null, drawableUp, null);

                // rentIsEmpty was just set to false, so this test reduces to both other flags
                // being empty. The four ifs are mutually exclusive and exactly one runs; for
                // example, with a price set and no filter, only the second fires and sends
                // isComplete "1" with upperLimit and lowerLimit.
                if (!rentIsEmpty && filterIsEmpty && priceIsEmpty) {
                    mPage = 1;

                    map = new HashMap<>();
                    map.put("pageNo", "" + mPage);
                    map.put("pageSize", "10");
                    map.put("allInfo", "0");
                    map.put("isComplete", "" + rentType);
                    map.put("keyWord", keyWord);
                    loadHouseList(map);
                }

                if (filterIsEmpty && !priceIsEmpty) {
                    mPage = 1;

                    map = new HashMap<>();
                    map.put("pageNo", "" + mPage);
                    map.put("pageSize", "10");
                    map.put("allInfo", "0");
                    map.put("isComplete", "" + rentType);
                    map.put("upperLimit", priceMax);
                    map.put("lowerLimit", priceMin);
                    map.put("keyWord", keyWord);
                    loadHouseList(map);
                }

                if (!filterIsEmpty && priceIsEmpty) {
                    mPage = 1;

                    map = new HashMap<>();
                    map.put("pageNo", "" + mPage);
                    map.put("pageSize", "10");
                    map.put("allInfo", "0");
                    map.put("isComplete", "" + rentType);
                    map.put("houseType", houseType);
                    map.put("featureType", featureType);
                    map.put("houseStatus", houseStatus);
                    map.put("lowerArea", lowerArea);
                    map.put("upperArea", upperArea);
                    map.put("keyWord", keyWord);
                    loadHouseList(map);
                }

                if (!filterIsEmpty && !priceIsEmpty) {
                    mPage = 1;

                    map = new HashMap<>();
                    map.put("pageNo", "" + mPage);
                    map.put("pageSize", "10");
                    map.put("allInfo", "0");
                    map.put("isComplete", "" + rentType);
                    map.put("upperLimit", priceMax);
                    map.put("lowerLimit", priceMin);
                    map.put("houseType", houseType);
                    map.put("featureType", featureType);
                    map.put("houseStatus", houseStatus);
                    map.put("lowerArea", lowerArea);
                    map.put("upperArea", upperArea);
                    map.put("keyWord", keyWord);
                    loadHouseList(map);
                }
                break;
            // Same four-way choice as case 1, but isComplete carries "2".
            case 2:
                rentIsEmpty = false;
                mSelRent.setText(getString(R.string.housing_resource_pop_tog));
                mSelAll.setTextColor(getResources().getColor(R.color.color_333333));
                mSelAll.setBackgroundResource(R.drawable.housing_not_sel);
                mSelRent.setTextColor(getResources().getColor(R.color.white));
                mSelRent.setBackgroundResource(R.drawable.housing_sel);
                mSelRent.setCompoundDrawables(null, null, drawableUp, null);

                if (!rentIsEmpty && filterIsEmpty && priceIsEmpty) {
                    mPage = 1;

                    map = new HashMap<>();
                    map.put("pageNo", "" + mPage);
                    map.put("pageSize", "10");
                    map.put("allInfo", "0");
                    map.put("isComplete", "" + rentType);
                    map.put("keyWord", keyWord);
                    loadHouseList(map);
                }

                if (filterIsEmpty && !priceIsEmpty) {
                    mPage = 1;

                    map = new HashMap<>();
                    map.put("pageNo", "" + mPage);
                    map.put("pageSize", "10");
                    map.put("allInfo", "0");
                    map.put("isComplete", "" + rentType);
                    map.put("upperLimit", priceMax);
                    map.put("lowerLimit", priceMin);
                    map.put("keyWord", keyWord);
                    loadHouseList(map);
                }

                if (!filterIsEmpty && priceIsEmpty) {
                    mPage = 1;

                    map = new HashMap<>();
                    map.put("pageNo", "" + mPage);
                    map.put("pageSize", "10");
                    map.put("allInfo", "0");
                    map.put("isComplete", "" + rentType);
                    map.put("houseType", houseType);
                    map.put("featureType", featureType);
                    map.put("houseStatus", houseStatus);
                    map.put("lowerArea", lowerArea);
                    map.put("upperArea", upperArea);
                    map.put("keyWord", keyWord);
                    loadHouseList(map);
                }

                if (!filterIsEmpty && !priceIsEmpty) {
                    mPage = 1;

                    map = new HashMap<>();
                    map.put("pageNo", "" + mPage);
                    map.put("pageSize", "10");
                    map.put("allInfo", "0");
                    map.put("isComplete", "" + rentType);
                    map.put("upperLimit", priceMax);
                    map.put("lowerLimit", priceMin);
                    map.put("houseType", houseType);
                    map.put("featureType", featureType);
                    map.put("houseStatus", houseStatus);
                    map.put("lowerArea", lowerArea);
                    map.put("upperArea", upperArea);
                    map.put("keyWord", keyWord);
                    loadHouseList(map);
                }

                break;
        }

        getHouseMap();
    }

    /**
     * Stores the price bounds, updates the price chip and rebuilds map from the rent and filter
     * flags. The map labels are refreshed afterwards in every branch.
     */
    @Override
    public void onHousingPriceSet(String min, String max) {
        //设置条件
        priceMin = min;
        // Worked case: min "2000" and max "" become 2000 and 1000000, the condition counts as set,
        // and the chip reads "2000-". The equals call is made on priceMin, so min must not be null
        // here.
        priceMax = max;
        //2000及以上，上限设为100w
        if (priceMin.equals("2000")) {
            priceMax = "1000000";
        }

        // The condition is unset only when both inputs are empty. If one bound is filled and the
        // other is empty, the condition still counts as set and the empty bound is sent as it is.
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            priceIsEmpty = true;
            mSelPrice.setText(getString(R.string.housing_resource_price));

            mSelPrice.setTextColor(getResources().getColor(R.color.color_333333));
            mSelPrice.setBackgroundResource(R.drawable.housing_not_sel);
            mSelPrice.setCompoundDrawables(null, null, drawableDown, null);

            if (rentIsEmpty && filterIsEmpty) {
                mSelAll.setTextColor(getResources().getColor(R.color.white));
                mSelAll.setBackgroundResource(R.drawable.housing_sel);

                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "1");
                map.put("isComplete", "0");
                map.put("keyWord", keyWord);
                loadHouseList(map);
            } else if (rentIsEmpty && !filterIsEmpty) {
                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "0");
                map.put("isComplete", "0");
                map.put("houseType", houseType);
                map.put("featureType", featureType);
                map.put("houseStatus", houseStatus);
                map.put("lowerArea", lowerArea);
                map.put("upperArea", upperArea);
                map.put("keyWord", keyWord);
                loadHouseList(map);
            } else if (!rentIsEmpty && filterIsEmpty) {
                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "0");
                map.put("isComplete", "" + rentType);
                map.put("keyWord", keyWord);
                loadHouseList(map);
            } else {
                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "0");
                map.put("isComplete", "" + rentType);
                map.put("houseType", houseType);
                map.put("featureType", featureType);
                map.put("houseStatus", houseStatus);
                map.put("lowerArea", lowerArea);
                map.put("upperArea", upperArea);
                map.put("keyWord", keyWord);
                loadHouseList(map);
            }
        } else {
            priceIsEmpty = false;
            // 1000000 marks an open upper bound, so the label shows only the minimum followed by a
            // dash.
            if (priceMax.equals("1000000")) {
                mSelPrice.setText(priceMin + "-");
            } else {
                mSelPrice.setText(priceMin + "-" + priceMax);
            }

            mSelAll.setTextColor(getResources().getColor(R.color.color_333333));
            mSelAll.setBackgroundResource(R.drawable.housing_not_sel);

            mSelPrice.setTextColor(getResources().getColor(R.color.white));
            mSelPrice.setBackgroundResource(R.drawable.housing_sel);
            mSelPrice.setCompoundDrawables(null, null, drawableUp, null);

            //按当前条件刷新数据
            if (rentIsEmpty && filterIsEmpty) {
                // Same four-way choice as the other setters, now with upperLimit and lowerLimit in
                // every branch. A set rent condition sends isComplete from rentType; otherwise it
                // sends "0".
                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "0");
                map.put("isComplete", "0");
                map.put("upperLimit", priceMax);
                map.put("lowerLimit", priceMin);
                map.put("keyWord", keyWord);
                loadHouseList(map);
            } else if (rentIsEmpty && !filterIsEmpty) {
                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "0");
                map.put("isComplete", "0");
                map.put("upperLimit", priceMax);
                map.put("lowerLimit", priceMin);
                map.put("houseType", houseType);
                map.put("featureType", featureType);
                map.put("houseStatus", houseStatus);
                map.put("lowerArea", lowerArea);
                map.put("upperArea", upperArea);
                map.put("keyWord", keyWord);
                loadHouseList(map);
            } else if (!rentIsEmpty && filterIsEmpty) {
                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "0");
                map.put("isComplete", "" + rentType);
                map.put("upperLimit", priceMax);
                map.put("lowerLimit", priceMin);
                map.put("keyWord", keyWord);
                loadHouseList(map);
            } else {
                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "0");
                map.put("isComplete", "" + rentType);
                map.put("upperLimit", priceMax);
                map.put("lowerLimit", priceMin);
                map.put("houseType", houseType);
                map.put("featureType", featureType);
                map.put("houseStatus", houseStatus);
                map.put("lowerArea", lowerArea);
                map.put("upperArea", upperArea);
                map.put("keyWord", keyWord);
                loadHouseList(map);
            }
        }

        getHouseMap();
    }

    /**
     * Stores the five filter values, treats them as one condition, and rebuilds map from the rent
     * and price flags.
     */
    @Override
    public void onHousingFilterSet(String houseType, String featureType, String houseStatus, String lowerArea, String upperArea) {
        //设置条件
        this.houseType = houseType;
        this.featureType = featureType;
        this.houseStatus = houseStatus;
        this.lowerArea = lowerArea;
        this.upperArea = upperArea;

        // The filter counts as set if any one of the five values is non-empty. For example, only
        // lowerArea "50" makes filterIsEmpty false, and all five keys are then sent with the
        // values passed in.
        if (TextUtils.isEmpty(houseType) && TextUtils.isEmpty(featureType) && TextUtils.isEmpty(houseStatus) && TextUtils.isEmpty(lowerArea) && TextUtils.isEmpty(upperArea)) {
            filterIsEmpty = true;
        } else {
            filterIsEmpty = false;
        }

        // Unset filter: the chip reverts, and mSelAll is reselected only if rent and price are
        // also unset.
        if (filterIsEmpty) {
            mSelSel.setTextColor(getResources().getColor(R.color.color_333333));
            mSelSel.setBackgroundResource(R.drawable.housing_not_sel);
            mSelSel.setCompoundDrawables(null, null, drawableDown, null);

            if (rentIsEmpty && priceIsEmpty) {
                mSelAll.setTextColor(getResources().getColor(R.color.white));
                mSelAll.setBackgroundResource(R.drawable.housing_sel);

                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "1");
                map.put("isComplete", "0");
                map.put("keyWord", keyWord);
                loadHouseList(map);
            } else if (rentIsEmpty && !priceIsEmpty) {
                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "0");
                map.put("isComplete", "0");
                map.put("upperLimit", priceMax);
                map.put("lowerLimit", priceMin);
                map.put("keyWord", keyWord);
                loadHouseList(map);
            } else if (!rentIsEmpty && priceIsEmpty) {
                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "0");
                map.put("isComplete", "" + rentType);
                map.put("keyWord", keyWord);
                loadHouseList(map);
            } else {
                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "0");
                map.put("isComplete", "" + rentType);
                map.put("upperLimit", priceMax);
                map.put("lowerLimit", priceMin);
                map.put("keyWord", keyWord);
                loadHouseList(map);
            }
        } else {
            // Set filter: mSelAll loses its selection and the filter chip is highlighted. Every
            // branch below includes the five filter keys.
            mSelAll.setTextColor(getResources().getColor(R.color.color_333333));
            mSelAll.setBackgroundResource(R.drawable.housing_not_sel);

            mSelSel.setTextColor(getResources().getColor(R.color.white));
            mSelSel.setBackgroundResource(R.drawable.housing_sel);
            mSelSel.setCompoundDrawables(null, null, drawableUp, null);

            if (rentIsEmpty && priceIsEmpty) {
                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "0");
                map.put("isComplete", "0");
                map.put("houseType", houseType);
                map.put("featureType", featureType);
                map.put("houseStatus", houseStatus);
                map.put("lowerArea", lowerArea);
                map.put("upperArea", upperArea);
                map.put("keyWord", keyWord);
                loadHouseList(map);
            } else if (rentIsEmpty && !priceIsEmpty) {
                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "0");
                map.put("isComplete", "0");
                map.put("upperLimit", priceMax);
                map.put("lowerLimit", priceMin);
                map.put("houseType", houseType);
                map.put("featureType", featureType);
                map.put("houseStatus", houseStatus);
                map.put("lowerArea", lowerArea);
                map.put("upperArea", upperArea);
                map.put("keyWord", keyWord);
                loadHouseList(map);
            } else if (!rentIsEmpty && priceIsEmpty) {
                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "0");
                map.put("isComplete", "" + rentType);
                map.put("houseType", houseType);
                map.put("featureType", featureType);
                map.put("houseStatus", houseStatus);
                map.put("lowerArea", lowerArea);
                map.put("upperArea", upperArea);
                map.put("keyWord", keyWord);
                loadHouseList(map);
            } else {
                mPage = 1;

                map = new HashMap<>();
                map.put("pageNo", "" + mPage);
                map.put("pageSize", "10");
                map.put("allInfo", "0");
                map.put("isComplete", "" + rentType);
                map.put("upperLimit", priceMax);
                map.put("lowerLimit", priceMin);
                map.put("houseType", houseType);
                map.put("featureType", featureType);
                map.put("houseStatus", houseStatus);
                map.put("lowerArea", lowerArea);
                map.put("upperArea", upperArea);
                map.put("keyWord", keyWord);
                loadHouseList(map);
            }
        }

        getHouseMap();
    }

    @Override
    public void onResume() {
        // The MapView needs the host's lifecycle calls forwarded to it. Here it is resumed before,
        // and paused before, the fragment's own handling.
        bmapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        bmapView.onPause();
        super.onPause();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Hides the soft keyboard each time this fragment becomes visible.
        RxKeyboardTool.hideSoftInput(mActivity);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stops location requests whenever the fragment is hidden. The shown code starts them
        // again only in changeType case 1.
        locationClient.stop();
    }

    /**
     * 定位
     */
    private void initLocation() {
        // Created once from initView; afterwards the client is only started or stopped.
        locationClient = new LocationClient(mActivity);
        locationClient.registerLocationListener(new MylocationListener());

        locationClientOption = new LocationClientOption();
        // High-accuracy mode with GPS enabled and 5000 ms between requests, so a started client
        // keeps delivering fixes to MylocationListener.
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //可选，是否需要地址信息，默认为不需要，即参数为false
        //如果开发者需要获得当前点的地址信息，此处必须为true
        locationClientOption.setIsNeedAddress(true);
        //可选，设置是否需要地址描述
        locationClientOption.setIsNeedLocationDescribe(true);
        //可选，设置是否需要POI结果
        locationClientOption.setIsNeedLocationPoiList(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        locationClientOption.setIgnoreKillProcess(false);
        //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        locationClientOption.setEnableSimulateGps(false);
        //可选，设置是否使用gps
        locationClientOption.setOpenGps(true);
        //可选，设置扫描间隔，单位是毫秒
        locationClientOption.setScanSpan(5000);

        //配置定位参数
        locationClient.setLocOption(locationClientOption);
    }

    /**
     * 地图
     */
    private void initMap() {
        //移除MapView中的默认子控件
        bmapView.removeViewAt(1);
        // removeViewAt shifts later children down. This second call therefore removes the child
        // that sat at index 3 before the first removal.
        bmapView.removeViewAt(2);
        //隐藏缩放控件
        bmapView.showZoomControls(false);
        //获取BaiduMap对象
        baiduMap = bmapView.getMap();
        //设置定位蓝点可用
        baiduMap.setMyLocationEnabled(true);
        //设置地图缩放的最大、最小等级
        baiduMap.setMaxAndMinZoomLevel(21, 4);
        //地图缩放监听
        baiduMap.setOnMapStatusChangeListener(new MyMapStatusChangeListener());
        //默认中心点
        LatLng centerLatLng = new LatLng(1.296573, 103.848533);
        //设置地图区域范围，和地图显示的级别,需要构建MapStatus对象
        MapStatus mapStatus = new MapStatus.Builder().target(centerLatLng).zoom(18).build();
        // Default camera: fixed centre coordinates at zoom 18, inside the allowed zoom range of 4
        // to 21. getHouseMap later recentres on the first apartment.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        //更新地图
        baiduMap.setMapStatus(mapStatusUpdate);

        //初始化ViewPager
        mViewPager.setOffscreenPageLimit(3);
        // Keeps up to three pages on each side of the current one alive and spaces pages 4 dp
        // apart. The transformer itself is attached in getHouseMapList.
        mViewPager.setPageMargin(SizeUtils.dp2px(4));
    }

    /**
     * 地图监听设置
     */
    private float oldZoom = 18.0f;

    /**
     * Only onMapStatusChangeFinish does any work: it records the final zoom in oldZoom, which
     * starts at 18 to match the initial camera.
     */
    private class MyMapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            if (mapStatus.zoom != oldZoom) {
                oldZoom = mapStatus.zoom;
            }
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }
    }

    /**
     * 定位监听
     */
    private class MylocationListener extends BDAbstractLocationListener {
        /**
         * Ignores null fixes and any fix arriving once bmapView is null. Otherwise the coordinates
         * and address parts are collected into a local StringBuilder.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //mapView 销毁后不在处理新接收的位置
            if (bdLocation == null || bmapView == null) {
                return;
            }

            StringBuilder sb = new StringBuilder();

            sb.append("纬度:");
            sb.append(bdLocation.getLatitude());
            sb.append("\n");

            sb.append("经度:");
            sb.append(bdLocation.getLongitude());
            sb.append("\n");

            sb.append("国家:");
            sb.append(bdLocation.getCountry());
            sb.append("\n");

            sb.append("省:");
            sb.append(bdLocation.getProvince());
            sb.append("\n");

            sb.append("市:");
            sb.append(bdLocation.getCity());
            sb.append("\n");

            sb.append("县:");
            sb.append(bdLocation.getDistrict());
            sb.append("\n");

            sb.append("街道:");
            sb.append(bdLocation.getStreet());
            sb.append("\n");

            sb.append("定位方式:");
            // Only GPS and network fix types get a method label; other types leave that part
            // blank.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("GPS");
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append("网络定位");
            }

        }
    }

    /**
     * Reloads the map labels from the current map parameters. All map UI state (apartments,
     * labels, pager and selection) is reset before the request, so a failed request leaves the map
     * without labels.
     */
    private void getHouseMap() {
        aparmentMapBeansBeanList.clear();
        infoWindowList.clear();
        mViewPager.setVisibility(View.GONE);
        // isShow and clickInfoWindow describe the selected label, with -1 meaning none. The next
        // tap on any label is therefore treated as a new selection.
        isShow = false;
        baiduMap.hideInfoWindow();
        clickInfoWindow = -1;

        HttpRequest.getHouseMap(mActivity, map, new HttpCallBack<HousingMapBean>() {
            @Override
            public void onSuccess(HousingMapBean result, String msg, String msgEn) {
                //添加数据列表
                for (HousingMapBean.AparmentMapBeansBean bean : result.getAparmentMapBeans()) {
                    aparmentMapBeansBeanList.add(bean);

                    String aparmentName;
                    if (App.LANGUAGE == 2) {
                        aparmentName = bean.getAparmentName();
                    } else {
                        aparmentName = bean.getAparmentNameEn();
                    }
                    // Empty coordinates fall back to 0, and parseDouble throws on a non-numeric
                    // string. The label text is the language-specific name followed by the room
                    // count in parentheses.
                    setInfoWindow(TextUtils.isEmpty(bean.getLatitude()) ? 0 : Double.parseDouble(bean.getLatitude()), TextUtils.isEmpty(bean.getLongitude()) ? 0 : Double.parseDouble(bean.getLongitude()), aparmentName + "(" + bean.getRoomCount() + "套)");
                }
                //显示信息窗口列表
                baiduMap.showInfoWindows(infoWindowList);
                // Listeners attach to the views of the labels just built. They are re-attached
                // after every rebuild because each call creates new TextViews.
                initInfoWindowListener();

                // Centres on the first apartment at zoom 18. With no results the camera stays
                // where it was.
                if (result.getAparmentMapBeans().size() > 0) {
                    LatLng centerLatLng = new LatLng(TextUtils.isEmpty(result.getAparmentMapBeans().get(0).getLatitude()) ? 0 : Double.parseDouble(result.getAparmentMapBeans().get(0).getLatitude()), TextUtils.isEmpty(result.getAparmentMapBeans().get(0).getLongitude()) ? 0 : Double.parseDouble(result.getAparmentMapBeans().get(0).getLongitude()));
                    MapStatus mapStatus = new MapStatus.Builder().target(centerLatLng).zoom(18).build();
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                    //更新地图
                    baiduMap.setMapStatus(mapStatusUpdate);
                }
            }

            // On failure the already-cleared lists and hidden labels stay as they are.
            @Override
            public void onFail(int errorCode, String errorMsg, String errorMsgEn) {

            }
        });
    }

    /**
     * Rebuilds the room pager for apartment i. The index comes from clickInfoWindow, which is
     * valid in aparmentMapBeansBeanList because of its alignment with infoWindowList.
     */
    private void getHouseMapList(int i) {
        // The previous adapter and transformer are detached first, so the pager drops the old
        // apartment's pages before the new adapter is set.
        housingMapAdapter = null;
        mViewPager.setAdapter(null);
        mViewPager.setPageTransformer(false, null);

        housingMapAdapter = new HousingMapAdapter(mActivity, aparmentMapBeansBeanList.get(i).getMapRommBeanList());
        mViewPager.setAdapter(housingMapAdapter);
        mViewPager.setPageTransformer(false, new GalleryTransformer());

        //数据更新
        housingMapAdapter.notifyDataSetChanged();
    }

    /**
     * 设置图钉
     */
    private void setMarker(double latitude, double longitude) {
        // Adds a pin overlay at the given point. Overlays added this way are separate from the
        // InfoWindow labels that getHouseMap clears and rebuilds.
        LatLng point = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_mark);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
    }

    /**
     * 添加infowindow
     */
    private void setInfoWindow(double latitude, double longitude, String name) {
        //将infowindow加载成布局
        TextView textView = new TextView(mActivity);
        // Unselected label style: marker background, red 8sp text, 5 dp top padding and 8 dp side
        // padding. The click listener repeats these exact values when deselecting, so a change
        // here must be mirrored there.
        textView.setBackgroundResource(R.mipmap.icon_map_mark);
        textView.setTextColor(Color.parseColor("#e54848"));
        textView.setTextSize(8);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setText(name);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        int top = SizeUtils.dp2px(5);
        int padding = SizeUtils.dp2px(8);
        textView.setPadding(padding, top, padding, 0);

        //定义用于显示该infowindow的坐标点
        LatLng pt = new LatLng(latitude, longitude);
        //定义infowindow
        InfoWindow infoWindow = new InfoWindow(textView, pt, 0);
        //添加到列表
        infoWindowList.add(infoWindow);
    }

    /**
     * Index of the selected label in infoWindowList, or -1 for none.
     */
    private int clickInfoWindow = -1;
    /**
     * True while the room pager is shown for the selected label.
     */
    private boolean isShow = false;

    /**
     * Gives each label view a click listener that captures its index. Tapping the selected label
     * toggles the pager and the highlighted style; tapping another label resets every label,
     * highlights the tapped one and loads its rooms.
     */
    private void initInfoWindowListener() {
        for (int i = 0; i < infoWindowList.size(); i++) {
            final int finalI = i;
            //为每一个textview添加监听事件
            infoWindowList.get(i).getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //地图上所有InfoWindow隐藏
                    baiduMap.hideInfoWindow();

                    //如果点击的是当前已选中的InfoWindow，切换ViewPager的显示与样式
                    if (clickInfoWindow == finalI) {
                        //如果ViewPager已经显示，则隐藏；没有显示，则显示
                        if (isShow) {
                            view.setBackgroundResource(R.mipmap.icon_map_mark);
                            TextView textView = (TextView) view;
                            textView.setTextColor(Color.parseColor("#e54848"));
                            textView.setTextSize(8);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            textView.setLayoutParams(params);
                            int top = SizeUtils.dp2px(5);
                            int padding = SizeUtils.dp2px(8);
                            textView.setPadding(padding, top, padding, 0);

                            mViewPager.setVisibility(View.GONE);
                            isShow = false;
                        } else {
                            // Reopening the same label shows the pager again with the adapter it
                            // already holds, since the apartment has not changed.
                            view.setBackgroundResource(R.mipmap.icon_map_mark_click);
                            TextView textView = (TextView) view;
                            textView.setTextColor(Color.parseColor("#ffffff"));
                            textView.setTextSize(12);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            textView.setLayoutParams(params);
                            int top = SizeUtils.dp2px(6);
                            int padding = SizeUtils.dp2px(8);
                            textView.setPadding(padding, top, padding, 0);

                            // The pager is shown only when apartments exist; otherwise isShow
                            // stays false.
                            if (aparmentMapBeansBeanList.size() > 0) {
                                mViewPager.setVisibility(View.VISIBLE);
                                isShow = true;
                            }
                        }
                    } else {
                        //将所有InfoWindow的View更改为未点击样式
                        for (int j = 0; j < infoWindowList.size(); j++) {
                            // Every label, including the previously selected one, is reset to the
                            // unselected style before the tapped view is highlighted.
                            TextView textView = (TextView) infoWindowList.get(j).getView();
                            textView.setBackgroundResource(R.mipmap.icon_map_mark);
                            textView.setTextColor(Color.parseColor("#e54848"));
                            textView.setTextSize(8);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            textView.setLayoutParams(params);
                            int top = SizeUtils.dp2px(5);
                            int padding = SizeUtils.dp2px(8);
                            textView.setPadding(padding, top, padding, 0);
                        }

                        // Selected style: highlighted background, white 12sp text and 6 dp top
                        // padding.
                        view.setBackgroundResource(R.mipmap.icon_map_mark_click);
                        TextView textView = (TextView) view;
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        textView.setTextSize(12);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        textView.setLayoutParams(params);
                        int top = SizeUtils.dp2px(6);
                        int padding = SizeUtils.dp2px(8);
                        textView.setPadding(padding, top, padding, 0);

                        clickInfoWindow = finalI;

                        // getHouseMapList reads index clickInfoWindow from the apartment list,
                        // which holds one entry per label, so this check only guards the empty
                        // case.
                        if (aparmentMapBeansBeanList.size() > 0) {
                            getHouseMapList(clickInfoWindow);
                            mViewPager.setVisibility(View.VISIBLE);
                            isShow = true;
                        }
                    }
                    //根据新的样式，更新图标显示
                    baiduMap.showInfoWindows(infoWindowList);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop location, disable the location layer, destroy the map view, run the
        // base fragment's teardown, then destroy the popup if it was created.
        locationClient.stop();

        //关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        //销毁地图
        bmapView.onDestroy();

        super.onDestroy();

        if (housingResourceSelectPop != null) {
            housingResourceSelectPop.onDestroy();
        }
    }
}
