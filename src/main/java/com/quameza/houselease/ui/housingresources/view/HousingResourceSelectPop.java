/*
 * Drives a top-anchored dropdown with three filter panels for housing listings (lease term, price
 * range and tag-based filters) plus an "all" button that clears everything. Tapping a tab calls
 * openRent, openPrice or openFilter, which record the panel in typeNow, restyle the tabs through
 * initStatus and show only that panel; tapping the same tab again dismisses. Each panel keeps its
 * selection in view state: the two rent flags, the price edit texts and the tag adapters'
 * selections. Only a panel's confirm button turns that state into values for
 * OnHousingSelectCallback, dismissing first. onCreateContentView must run before any open or reset
 * call, since those touch the views it finds.
 */
package com.quameza.houselease.ui.housingresources.view;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.quameza.houselease.R;
import com.quameza.houselease.common.utils.BarUtils;
import com.quameza.houselease.ui.housingresources.callback.OnHousingSelectCallback;
import com.zhowin.library.radius.RadiusTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import razerdp.basepopup.BasePopupWindow;

/**
 * A BasePopupWindow whose content view is built once in onCreateContentView; the public open and
 * reset methods then rework that same view tree.
 */
public class HousingResourceSelectPop extends BasePopupWindow {

    /**
     * Root of the inflated layout; every other view field is found inside it.
     */
    private View mView;
    /**
     * top_tool is a spacer sized to the status bar; the other four are the tab row: all, lease
     * term, price and filter.
     */
    private TextView top_tool,tx_all,tx_rent,tx_price,tx_sel;

    /**
     * After an open call, exactly one of these panels is VISIBLE, because initStatus hides all
     * three first.
     */
    private LinearLayout ll_rent,ll_price,ll_filter;//二级弹窗
    private TextView tx_rent_all,tx_rent_tog;//全部、隔离按钮
    private TextView rent_reset,rent_sure;//租期选择

    /**
     * Preset price buttons; the highlighted one is drawn in color_f52c41 and the rest in
     * color_333333, and each preset writes its bounds into the two edit texts below.
     */
    private TextView price_tx_norule,price_tx_500,price_tx_1000,price_tx_1500,price_tx_2000;
    /**
     * These hold the values actually sent on confirm; presets only fill them, and the user may
     * type over them.
     */
    private AppCompatEditText price_ed_min,price_ed_max;
    /**
     * Reset restores the no-limit state; sure sends the edit-text contents to the callback.
     */
    private TextView price_reset,price_sure;

    /**
     * One flow layout per filter group: house type, features, availability and area; their
     * selected positions are read only when filter_sure is tapped.
     */
    private TagFlowLayout filter_flow_type,filter_flow_chosen,filter_flow_face,filter_flow_style;
    private TextView filter_reset,filter_sure;
    /**
     * Labels for each group, filled from string resources in initFilterData; the position in these
     * lists is what the confirm handler maps to request codes.
     */
    private List<String> tagTypeList;
    private List<String> tagChosenList;
    private List<String> tagFaceList;
    private List<String> tagStyleList;
    /**
     * Selection state lives in these adapters and the matching TagFlowLayouts, and the reset paths
     * clear it through clearSelectAll and setSelectedList.
     */
    private TagAdapter tagAdapterType;
    private TagAdapter tagAdapterChosen;
    private TagAdapter tagAdapterFace;
    private TagAdapter tagAdapterStyle;

    /**
     * The two rent flags are kept mutually exclusive: every path that sets one clears the other,
     * so at most one is true.
     */
    private boolean b_rent_all = false;//是全否
    private boolean b_rent_tog = false;//是合否

    /**
     * Stays at its default 0 until a panel is first opened, so the first tap on any tab opens a
     * panel rather than dismissing.
     */
    private int typeNow; //1租期   2 价格  3 筛选

    /**
     * Arrow icons for the tabs; their bounds are set once in onCreateContentView because
     * setCompoundDrawables draws with each drawable's own bounds.
     */
    private Drawable drawableUp,drawableDown;
    /**
     * Must be non-null: each confirm handler and the "all" tab call it directly.
     */
    private OnHousingSelectCallback onHousingSelectCallback;


    /**
     * Anchors the popup at the top and lets an outside tap or the back key close it; the callback
     * is stored for the confirm handlers.
     */
    public HousingResourceSelectPop(Fragment fragment, OnHousingSelectCallback onHousingSelectCallback) {
        super(fragment);
        setPopupGravity(Gravity.TOP);
        setOutSideDismiss(true);
        setOutSideTouchable(false);
        setBackPressEnable(true);
        this.onHousingSelectCallback = onHousingSelectCallback;
    }


    /**
     * Builds the view tree once: finds all views, fills the filter tags, sizes the spacer and
     * prepares the arrow drawables before wiring the tab clicks. The order matters because
     * initFilterData needs the flow layouts found above, and later open calls need the drawables.
     */
    @Override
    public View onCreateContentView() {
        mView = createPopupById(R.layout.pop_housing_resource_select);
        top_tool = mView.findViewById(R.id.top_tool);
        tx_all = mView.findViewById(R.id.tx_all);
        tx_rent = mView.findViewById(R.id.tx_rent);
        tx_price = mView.findViewById(R.id.tx_price);
        tx_sel = mView.findViewById(R.id.tx_sel);

        ll_rent = mView.findViewById(R.id.ll_rent);
        tx_rent_all = mView.findViewById(R.id.tx_rent_all);
        tx_rent_tog = mView.findViewById(R.id.tx_rent_tog);
        rent_reset = mView.findViewById(R.id.rent_reset);
        rent_sure = mView.findViewById(R.id.rent_sure);

        ll_price = mView.findViewById(R.id.ll_price);
        price_tx_norule = mView.findViewById(R.id.price_tx_norule);
        price_tx_500 = mView.findViewById(R.id.price_tx_500);
        price_tx_1000 = mView.findViewById(R.id.price_tx_1000);
        price_tx_1500 = mView.findViewById(R.id.price_tx_1500);
        price_tx_2000 = mView.findViewById(R.id.price_tx_2000);
        price_ed_min = mView.findViewById(R.id.price_ed_min);
        price_ed_max = mView.findViewById(R.id.price_ed_max);
        price_reset = mView.findViewById(R.id.price_reset);
        price_sure = mView.findViewById(R.id.price_sure);

        ll_filter = mView.findViewById(R.id.ll_filter);
        filter_flow_type = mView.findViewById(R.id.filter_flow_type);
        filter_flow_chosen = mView.findViewById(R.id.filter_flow_chosen);
        filter_flow_face = mView.findViewById(R.id.filter_flow_face);
        filter_flow_style = mView.findViewById(R.id.filter_flow_style);
        filter_reset = mView.findViewById(R.id.filter_reset);
        filter_sure = mView.findViewById(R.id.filter_sure);

        // Must follow the findViewById calls for the flow layouts, since it calls setAdapter on
        // them.
        initFilterData();

        // Making the spacer as tall as the status bar pushes the tab row below it when the popup
        // is shown at the top.
        ViewGroup.LayoutParams layoutParams = top_tool.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        top_tool.setLayoutParams(layoutParams);

        drawableUp = getContext().getResources().getDrawable(R.mipmap.icon_housing_up);
        drawableDown = getContext().getResources().getDrawable(R.mipmap.icon_housing_down);
        // Without bounds the drawables would have zero size and the tab arrows would not appear,
        // because setCompoundDrawables does not measure them.
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());

        // Only the four tab listeners are set here; each panel's own listeners are attached when
        // that panel is opened.
        initListener();
        return mView;
    }

    /**
     * Builds the four label lists and their adapters. House type and area start with position 0
     * ("all") selected. Features and availability start with nothing selected, which the confirm
     * handler reads as no restriction.
     */
    private void initFilterData() {
        tagTypeList = new ArrayList<>();
        tagChosenList = new ArrayList<>();
        tagFaceList = new ArrayList<>();
        tagStyleList = new ArrayList<>();

        tagTypeList.add(getString(R.string.housing_resource_pop_filter_house_all));
        tagTypeList.add(getString(R.string.housing_resource_pop_filter_house_2));
        tagTypeList.add(getString(R.string.housing_resource_pop_filter_house_3));
        tagTypeList.add(getString(R.string.housing_resource_pop_filter_house_4));
        tagTypeList.add(getString(R.string.housing_resource_pop_filter_house_5));
        // Each adapter inflates the same tag layout and only sets its label; the four anonymous
        // adapters differ only in their list.
        tagAdapterType = new TagAdapter<String>(tagTypeList)
        {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                RadiusTextView rtv = (RadiusTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_housing_filter_tag, parent, false);
                rtv.setText(tag);
                return rtv;
            }
        };
        // Preselects "all" before the adapter is attached, so the layout shows it checked from the
        // start.
        tagAdapterType.setSelectedList(0);
        filter_flow_type.setAdapter(tagAdapterType);

        // Two feature tags; the confirm handler sends positions 0 and 1 as codes 1 and 2.
        tagChosenList.add(getString(R.string.housing_resource_pop_filter_type_wash));
        tagChosenList.add(getString(R.string.housing_resource_pop_filter_type_gar));
        tagAdapterChosen = new TagAdapter<String>(tagChosenList)
        {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                RadiusTextView rtv = (RadiusTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_housing_filter_tag, parent, false);
                rtv.setText(tag);
                return rtv;
            }
        };
        filter_flow_chosen.setAdapter(tagAdapterChosen);

        // Availability tags; the confirm handler maps position 0 to code 0 and position 1 to code
        // 4.
        tagFaceList.add(getString(R.string.housing_resource_pop_filter_house_now));
        tagFaceList.add(getString(R.string.housing_resource_pop_filter_house_book));
        tagAdapterFace = new TagAdapter<String>(tagFaceList)
        {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                RadiusTextView rtv = (RadiusTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_housing_filter_tag, parent, false);
                rtv.setText(tag);
                return rtv;
            }
        };
        filter_flow_face.setAdapter(tagAdapterFace);

        // Area tags: position 0 reuses the "all" string, and positions 1 to 5 are the area bands
        // decoded in the confirm handler.
        tagStyleList.add(getString(R.string.housing_resource_pop_filter_house_all));
        tagStyleList.add(getString(R.string.housing_resource_pop_filter_area_0));
        tagStyleList.add(getString(R.string.housing_resource_pop_filter_area_20));
        tagStyleList.add(getString(R.string.housing_resource_pop_filter_area_30));
        tagStyleList.add(getString(R.string.housing_resource_pop_filter_area_40));
        tagStyleList.add(getString(R.string.housing_resource_pop_filter_area_50));

        tagAdapterStyle = new TagAdapter<String>(tagStyleList)
        {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                RadiusTextView rtv = (RadiusTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_housing_filter_tag, parent, false);
                rtv.setText(tag);
                return rtv;
            }
        };
        tagAdapterStyle.setSelectedList(0);
        filter_flow_style.setAdapter(tagAdapterStyle);

    }

    /**
     * Wires the tab row. Each tab toggles: if its panel is the one recorded in typeNow the popup
     * is dismissed, otherwise that panel is opened.
     */
    private void initListener() {
        // Clears every panel's state before dismissing, then asks the callback to load unfiltered
        // data.
        tx_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击全部,把所有筛选全部重置，恢复原始状态，上报接口请求原始数据
                resetAll();
                // As in the confirm handlers, the popup is closed before the callback requests new
                // data.
                dismiss();
                onHousingSelectCallback.onHousingAllSet();
            }
        });

        tx_rent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // typeNow != 1 also covers the case where another panel is showing, so tapping a
                // different tab switches panels instead of closing.
                if (typeNow != 1) {
                    //当前没有打开 租期弹窗，点击显示
                    openRent();
                } else {
                    dismiss();
                }
            }
        });

        tx_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typeNow != 2) {
                    //当前没有打开 价格弹窗，再次点击显示

                    openPrice();
                } else {
                    dismiss();
                }
            }
        });

        tx_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typeNow != 3) {
                    //当前没有打开 筛选弹窗，再次点击显示
                    openFilter();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Lets outside code press a rent option: sta 0 acts like a tap on "all", and any other value
     * like a tap on tx_rent_tog. Repeating the same sta toggles that option off again, so 0 then 0
     * leaves both flags false.
     */
    public void changeRentStatus(int sta) {
        if (sta == 0) {
            //点击全部
            tx_rent_tog.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            tx_rent_tog.setBackgroundResource(R.drawable.housing_pop_not_sel_bg);
            b_rent_tog = false;

            // A second press on an option that is already on clears it, so the lease term can
            // return to unset.
            if (b_rent_all) {
                b_rent_all = false;
                tx_rent_all.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                tx_rent_all.setBackgroundResource(R.drawable.housing_pop_not_sel_bg);
            } else {
                b_rent_all = true;
                tx_rent_all.setTextColor(getContext().getResources().getColor(R.color.white));
                tx_rent_all.setBackgroundResource(R.drawable.housing_sel);
            }
        } else {
            //点击隔离
            tx_rent_all.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            tx_rent_all.setBackgroundResource(R.drawable.housing_pop_not_sel_bg);
            b_rent_all = false;

            if (b_rent_tog) {
                b_rent_tog = false;
                tx_rent_tog.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                tx_rent_tog.setBackgroundResource(R.drawable.housing_pop_not_sel_bg);
            } else {
                b_rent_tog = true;
                tx_rent_tog.setTextColor(getContext().getResources().getColor(R.color.white));
                tx_rent_tog.setBackgroundResource(R.drawable.housing_sel);
            }
        }
    }

    /**
     * Mirrors changeRentStatus for taps inside the panel, then adds reset and confirm. It runs on
     * every openRent, replacing the previous listeners on the same views with new ones.
     */
    private void initRentListener() {
        tx_rent_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击全部
                tx_rent_tog.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                tx_rent_tog.setBackgroundResource(R.drawable.housing_pop_not_sel_bg);
                b_rent_tog = false;

                if (b_rent_all) {
                    b_rent_all = false;
                    tx_rent_all.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                    tx_rent_all.setBackgroundResource(R.drawable.housing_pop_not_sel_bg);
                } else {
                    b_rent_all = true;
                    tx_rent_all.setTextColor(getContext().getResources().getColor(R.color.white));
                    tx_rent_all.setBackgroundResource(R.drawable.housing_sel);
                }
            }
        });

        tx_rent_tog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击隔离
                tx_rent_all.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                tx_rent_all.setBackgroundResource(R.drawable.housing_pop_not_sel_bg);
                b_rent_all = false;

                if (b_rent_tog) {
                    b_rent_tog = false;
                    tx_rent_tog.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                    tx_rent_tog.setBackgroundResource(R.drawable.housing_pop_not_sel_bg);
                } else {
                    b_rent_tog = true;
                    tx_rent_tog.setTextColor(getContext().getResources().getColor(R.color.white));
                    tx_rent_tog.setBackgroundResource(R.drawable.housing_sel);
                }
            }
        });

        // Clears both flags and their styles without closing; nothing is sent until rent_sure is
        // tapped.
        rent_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击重置

                b_rent_tog = false;
                b_rent_all = false;
                tx_rent_tog.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                tx_rent_tog.setBackgroundResource(R.drawable.housing_pop_not_sel_bg);
                tx_rent_all.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                tx_rent_all.setBackgroundResource(R.drawable.housing_pop_not_sel_bg);
            }
        });

        // Sends 0 when neither option is on, 1 for "all" and 2 for tx_rent_tog; since both flags
        // are never true at once, these three cases cover every state.
        rent_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确认，关闭弹窗并刷新接口
                dismiss();

                if (!b_rent_all && !b_rent_tog){
                    onHousingSelectCallback.onHousingRentSet(0);
                }else if (b_rent_all){
                    onHousingSelectCallback.onHousingRentSet(1);
                }else {
                    onHousingSelectCallback.onHousingRentSet(2);
                }
            }
        });
    }


    /**
     * Each preset highlights itself, dims the other four and fills the edit texts; as in the rent
     * panel, these listeners are attached again on every openPrice.
     */
    private void initPriceListener() {
        // No limit: both edit texts are emptied, and price_sure sends empty strings for an open
        // bound.
        price_tx_norule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击不限价格
                price_tx_norule.setTextColor(getContext().getResources().getColor(R.color.color_f52c41));
                price_tx_500.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_1000.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_1500.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_2000.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_ed_min.setText("");
                price_ed_max.setText("");
            }
        });

        price_tx_500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击500-1000
                price_tx_norule.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_500.setTextColor(getContext().getResources().getColor(R.color.color_f52c41));
                price_tx_1000.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_1500.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_2000.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                // Bounds are written as text, so the user can still edit them before confirming.
                price_ed_min.setText("500");
                price_ed_max.setText("1000");
            }
        });

        price_tx_1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击1000-1500
                price_tx_norule.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_500.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_1000.setTextColor(getContext().getResources().getColor(R.color.color_f52c41));
                price_tx_1500.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_2000.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_ed_min.setText("1000");
                price_ed_max.setText("1500");
            }
        });

        price_tx_1500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击1500-2000
                price_tx_norule.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_500.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_1000.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_1500.setTextColor(getContext().getResources().getColor(R.color.color_f52c41));
                price_tx_2000.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_ed_min.setText("1500");
                price_ed_max.setText("2000");
            }
        });


        price_tx_2000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击2000以上
                price_tx_norule.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_500.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_1000.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_1500.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_2000.setTextColor(getContext().getResources().getColor(R.color.color_f52c41));
                // The upper bound is left empty, giving an open range of 2000 and above.
                price_ed_min.setText("2000");
                price_ed_max.setText("");
            }
        });

        // Ends in the same state as the no-limit button; resetAll repeats these same steps.
        price_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击重置
                price_tx_norule.setTextColor(getContext().getResources().getColor(R.color.color_f52c41));
                price_tx_500.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_1000.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_1500.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_tx_2000.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                price_ed_min.setText("");
                price_ed_max.setText("");
            }
        });

        price_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击确定
                dismiss();
                // The raw edit-text strings go to the callback as they are; the highlight is not
                // consulted, so typed values win over the preset that was last tapped.
                onHousingSelectCallback.onHousingPriceSet(price_ed_min.getText().toString(),price_ed_max.getText().toString());
            }
        });
    }

    /**
     * Wires the filter panel: reset, confirm, and the rules that keep "all" exclusive in the type
     * and area groups. It runs on every openFilter, so the same listeners are set again each time.
     */
    private void initFilterListener() {
        filter_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击重置,除全部外清空所有选中
                tagAdapterType.clearSelectAll();
                tagAdapterType.setSelectedList(0);
                tagAdapterChosen.clearSelectAll();
                tagAdapterFace.clearSelectAll();
                tagAdapterStyle.clearSelectAll();
                tagAdapterStyle.setSelectedList(0);
            }
        });

        // Dismisses first, then turns the four groups' selected positions into comma-separated
        // code strings and an area range, and sends all five strings in one callback.
        filter_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击确定
                dismiss();

                String houseType = "";
                // Position 0 is "all" and means no type restriction, so houseType stays empty.
                // Otherwise each position is sent as position + 1, so {1, 3} gives "2,4". The
                // order of the codes follows the iteration order of the selected set.
                if (!filter_flow_type.getSelectedList().contains(0)){
                    //不包含全部，上报位置加1
                    for (int item:filter_flow_type.getSelectedList()){
                        // The first code is written alone and later ones get a leading comma, so
                        // positions {1,2} give "2,3".
                        if (TextUtils.isEmpty(houseType)){
                            houseType = (item + 1)+"";
                        }else {
                            houseType = houseType+","+(item + 1);
                        }
                        // Position 4 yields code 5, and then ",36" is added as an extra code, so
                        // {4} alone gives "5,36". The test is made after each appended item.
                        if (houseType.contains("5")){
                            houseType = houseType+",36";
                        }
                    }
                }

                // Features have no "all" tag, so an empty selection leaves featureType empty;
                // otherwise positions become 1-based codes, so {0,1} gives "1,2".
                String featureType = "";
                if (filter_flow_chosen.getSelectedList().size() != 0){
                    for (int item:filter_flow_chosen.getSelectedList()){
                        if (TextUtils.isEmpty(featureType)){
                            featureType = (item + 1)+"";
                        }else {
                            featureType = featureType+","+(item + 1);
                        }
                    }
                }

                // Availability codes are not position plus one: position 0 sends 0 and position 1
                // sends 4, so selecting both gives "0,4" in the set's iteration order.
                String houseStatus = "";
                if (filter_flow_face.getSelectedList().size() != 0){
                    for (int item:filter_flow_face.getSelectedList()){
                        int code = 0;
                        if (item == 0){
                            code = 0;
                        }else {
                            code = 4;
                        }

                        if (TextUtils.isEmpty(houseStatus)){
                            houseStatus = code+"";
                        }else {
                            houseStatus = houseStatus+","+code;
                        }
                    }
                }

                // Area positions 1 to 5 stand for 0-20, 20-30, 30-40, 40-50 and 50-1000. Several
                // picks are merged into one range from the lowest chosen lower bound to the
                // highest chosen upper bound, so gaps are spanned: {1,3} gives 0 to 40.
                String minArea = "";
                String maxArea = "";

                // Position 0 means any area, which is sent as two empty strings.
                if (filter_flow_style.getSelectedList().contains(0)){

                    minArea = "";
                    maxArea = "";
                }else {

                    // One pick maps straight to its band, so {3} gives 30 to 40.
                    if (filter_flow_style.getSelectedList().size() == 1){
                        //数量为1
                        if (filter_flow_style.getSelectedList().contains(1)){
                            minArea = "0";
                            maxArea = "20";
                        }else if (filter_flow_style.getSelectedList().contains(2)){
                            minArea = "20";
                            maxArea = "30";
                        }else if (filter_flow_style.getSelectedList().contains(3)){
                            minArea = "30";
                            maxArea = "40";
                        }else if (filter_flow_style.getSelectedList().contains(4)){
                            minArea = "40";
                            maxArea = "50";
                        }else if (filter_flow_style.getSelectedList().contains(5)){
                            minArea = "50";
                            maxArea = "1000";
                        }else {
                            minArea = "";
                            maxArea = "";
                        }
                    }else if (filter_flow_style.getSelectedList().size() == 2){
                        if (filter_flow_style.getSelectedList().contains(1)){
                            if (filter_flow_style.getSelectedList().contains(2)){
                                minArea = "0";
                                maxArea = "30";
                            }else if (filter_flow_style.getSelectedList().contains(3)){
                                minArea = "0";
                                maxArea = "40";
                            }else if (filter_flow_style.getSelectedList().contains(4)){
                                minArea = "0";
                                maxArea = "50";
                            }else if (filter_flow_style.getSelectedList().contains(5)){
                                minArea = "0";
                                maxArea = "1000";
                            }else {
                                minArea = "0";
                                maxArea = "";
                            }
                        }else if (filter_flow_style.getSelectedList().contains(2)){

                            if (filter_flow_style.getSelectedList().contains(3)){
                                minArea = "20";
                                maxArea = "40";
                            }else if (filter_flow_style.getSelectedList().contains(4)){
                                minArea = "20";
                                maxArea = "50";
                            }else if (filter_flow_style.getSelectedList().contains(5)){
                                minArea = "20";
                                maxArea = "1000";
                            }else {
                                minArea = "20";
                                maxArea = "";
                            }
                        }else if (filter_flow_style.getSelectedList().contains(3)){

                            if (filter_flow_style.getSelectedList().contains(4)){
                                minArea = "30";
                                maxArea = "50";
                            }else if (filter_flow_style.getSelectedList().contains(5)){
                                minArea = "30";
                                maxArea = "1000";
                            }else {
                                minArea = "30";
                                maxArea = "";
                            }
                        }else if (filter_flow_style.getSelectedList().contains(4)){

                            if (filter_flow_style.getSelectedList().contains(5)){
                                minArea = "40";
                                maxArea = "1000";
                            }else {
                                minArea = "40";
                                maxArea = "";
                            }
                        }else {

                            minArea = "";
                            maxArea = "";
                        }
                    }else if (filter_flow_style.getSelectedList().size() == 3){
                        if (filter_flow_style.getSelectedList().contains(1)){
                            //第一个选中了
                            if (filter_flow_style.getSelectedList().contains(2)){
                                if (filter_flow_style.getSelectedList().contains(3)){
                                    minArea = "0";
                                    maxArea = "40";
                                }else if (filter_flow_style.getSelectedList().contains(4)){
                                    minArea = "0";
                                    maxArea = "50";
                                }else {
                                    minArea = "0";
                                    maxArea = "1000";
                                }
                            }else if (filter_flow_style.getSelectedList().contains(3)
                                    && filter_flow_style.getSelectedList().contains(4)){
                                minArea = "0";
                                maxArea = "50";
                            }else {
                                minArea = "0";
                                maxArea = "1000";
                            }
                        }else if (filter_flow_style.getSelectedList().contains(2)){
                            if (filter_flow_style.getSelectedList().contains(3)
                                    && filter_flow_style.getSelectedList().contains(4)){
                                minArea = "20";
                                maxArea = "50";
                            }else {
                                minArea = "20";
                                maxArea = "1000";
                            }
                        }else {
                            minArea = "30";
                            maxArea = "1000";
                        }

                    }else if (filter_flow_style.getSelectedList().size() == 4){
                        if (!filter_flow_style.getSelectedList().contains(1)){
                            minArea = "20";
                            maxArea = "1000";
                        }else if (!filter_flow_style.getSelectedList().contains(5)){
                            minArea = "0";
                            maxArea = "50";
                        }else {
                            minArea = "0";
                            maxArea = "1000";
                        }
                    }else {
                        minArea = "";
                        maxArea = "";
                    }
                }

                // All five values are strings, and an empty one means that group places no
                // restriction.
                onHousingSelectCallback.onHousingFilterSet(houseType,featureType,houseStatus,minArea,maxArea);
            }
        });

        // Keeps "all" from sitting beside other types. A HashSet's hashCode is the sum of its
        // Integer values, so it is 0 only for an empty set or {0}. Any other selection is
        // rewritten without position 0, so {0,2} becomes {2}.
        filter_flow_type.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                //选了其他项时去掉"全部"
                if (selectPosSet.hashCode() != 0){

                    Set<Integer> list = new HashSet<>();
                    for (int item:selectPosSet){
                        if (item != 0){
                            list.add(item);
                        }
                    }
                    tagAdapterType.setSelectedList(list);
                }
            }
        });

        // Tapping "all" wipes the other types and selects only position 0, the counterpart of the
        // select listener above.
        filter_flow_type.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position == 0){
                    tagAdapterType.clearSelectAll();
                    tagAdapterType.setSelectedList(0);
                }
                return true;
            }
        });

        // The same rule applies to the area group: a non-zero hashCode means some band is picked,
        // so "all" is dropped, and {0,1,3} becomes {1,3}.
        filter_flow_style.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                //选了其他项时去掉"全部"
                if (selectPosSet.hashCode() != 0){

                    Set<Integer> list = new HashSet<>();
                    for (int item:selectPosSet){
                        if (item != 0){
                            list.add(item);
                        }
                    }
                    tagAdapterStyle.setSelectedList(list);
                }
            }
        });

        // Tapping the area "all" tag clears any picked bands and reselects position 0.
        filter_flow_style.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position == 0){
                    tagAdapterStyle.clearSelectAll();
                    tagAdapterStyle.setSelectedList(0);
                }
                return true;
            }
        });
    }


    /**
     * Puts all three tabs in the unselected look with a down arrow and hides every panel; each
     * init*Pop method then highlights only its own tab and panel.
     */
    private void initStatus() {
        tx_rent.setBackgroundResource(R.drawable.housing_not_sel);
        tx_price.setBackgroundResource(R.drawable.housing_not_sel);
        tx_sel.setBackgroundResource(R.drawable.housing_not_sel);

        tx_rent.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        tx_price.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        tx_sel.setTextColor(getContext().getResources().getColor(R.color.color_333333));

        // Uses the drawables bounded in onCreateContentView, so this must not run before it.
        tx_rent.setCompoundDrawables(null, null, drawableDown, null);
        tx_price.setCompoundDrawables(null, null, drawableDown, null);
        tx_sel.setCompoundDrawables(null, null, drawableDown, null);

        ll_rent.setVisibility(View.GONE);
        ll_price.setVisibility(View.GONE);
        ll_filter.setVisibility(View.GONE);
    }

    /**
     * Highlights the rent tab with an up arrow, shows its panel and attaches its listeners.
     */
    private void initRentPop(){
        initStatus();
        tx_rent.setBackgroundResource(R.drawable.housing_sel);
        tx_rent.setTextColor(getContext().getResources().getColor(R.color.white));
        tx_rent.setCompoundDrawables(null, null, drawableUp, null);

        ll_rent.setVisibility(View.VISIBLE);
        initRentListener();
    }

    /**
     * Same steps as initRentPop, applied to the price tab and panel.
     */
    private void initPricePop(){
        initStatus();
        tx_price.setBackgroundResource(R.drawable.housing_sel);
        tx_price.setTextColor(getContext().getResources().getColor(R.color.white));
        tx_price.setCompoundDrawables(null, null, drawableUp, null);

        ll_price.setVisibility(View.VISIBLE);
        initPriceListener();
    }

    /**
     * Same steps for the filter tab and panel; the tag selections kept by the adapters carry over
     * between openings.
     */
    private void initFilterPop(){
        initStatus();
        tx_sel.setBackgroundResource(R.drawable.housing_sel);
        tx_sel.setTextColor(getContext().getResources().getColor(R.color.white));
        tx_sel.setCompoundDrawables(null, null, drawableUp, null);

        ll_filter.setVisibility(View.VISIBLE);
        initFilterListener();
    }

    /**
     * Records the open panel for the tab toggle, then restyles. These three public methods only
     * switch the panel content and state.
     */
    public void openRent(){
        typeNow = 1;
        initRentPop();
    }

    public void openPrice(){
        typeNow = 2;
        initPricePop();
    }

    public void openFilter(){
        typeNow = 3;
        initFilterPop();
    }

    /**
     * Returns every panel to its initial state without closing the popup or calling back: no lease
     * term, no price limit, "all" for type and area, and nothing for features and availability.
     * The tx_all handler adds the dismiss and callback steps.
     */
    public void resetAll(){
        //全部复原

        b_rent_tog = false;
        b_rent_all = false;
        tx_rent_tog.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        tx_rent_tog.setBackgroundResource(R.drawable.housing_pop_not_sel_bg);
        tx_rent_all.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        tx_rent_all.setBackgroundResource(R.drawable.housing_pop_not_sel_bg);

        price_tx_norule.setTextColor(getContext().getResources().getColor(R.color.color_f52c41));
        price_tx_500.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        price_tx_1000.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        price_tx_1500.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        price_tx_2000.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        price_ed_min.setText("");
        price_ed_max.setText("");

        // clearSelectAll comes before setSelectedList(0), so "all" ends up as the only selected
        // type.
        tagAdapterType.clearSelectAll();
        tagAdapterType.setSelectedList(0);
        tagAdapterChosen.clearSelectAll();
        tagAdapterFace.clearSelectAll();
        tagAdapterStyle.clearSelectAll();
        tagAdapterStyle.setSelectedList(0);
    }

    /**
     * Reads a string resource through the popup's context; it fills the tag labels.
     */
    private String getString(int resId) {
        return getContext().getString(resId);
    }
}
