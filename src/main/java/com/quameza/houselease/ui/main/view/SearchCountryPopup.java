/*
 * Top overlay that filters the shared App.listBeanList as the user types and reports the chosen
 * country name as a String. The text watcher rebuilds mListBeanList, which the adapter shares, on
 * every change. Tapping a result hides the keyboard, reports the name and dismisses. Cancel
 * dismisses and hides the keyboard 200 ms later. cleanEdit resets the field between uses and needs
 * the content view to exist.
 */
package com.quameza.houselease.ui.main.view;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.utils.BarUtils;
import com.quameza.houselease.common.view.ClearEditText;
import com.quameza.houselease.ui.main.adapter.SearchCountryPopupAdapter;
import com.quameza.houselease.ui.main.callback.CountrySelCallBack;
import com.quameza.houselease.ui.main.model.CountryBean;
import com.zhowin.baselibrary.utils.RxKeyboardTool;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SearchCountryPopup extends BasePopupWindow {
    private TextView tops;
    private TextView mCancel;
    private ClearEditText edt;
    private RecyclerView listView;

    private LinearLayoutManager linearLayoutManager;
    private SearchCountryPopupAdapter searchCountryPopupAdapter;

    private List<CountryBean.ListBean> mListBeanList;

    private CountrySelCallBack<String> callBack;

    public SearchCountryPopup(Context context,CountrySelCallBack<String> callBack) {
        super(context);
        this.callBack = callBack;
        // Outside taps don't close it, and with setAdjustInputMethod(false) the popup does not
        // shift for the keyboard.
        setOutSideDismiss(false);
        setPopupGravity(Gravity.TOP);
        setAdjustInputMethod(false);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.layout_popup_search);
        tops = view.findViewById(R.id.tops);
        mCancel = view.findViewById(R.id.tvCancel);
        edt = view.findViewById(R.id.clearEditText);
        listView = view.findViewById(R.id.listview);

        // The tops view is sized to the status bar height, so the field and list start below the
        // status bar.
        ViewGroup.LayoutParams layoutParams = tops.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight();
        tops.setLayoutParams(layoutParams);

        mListBeanList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getContext());
        searchCountryPopupAdapter = new SearchCountryPopupAdapter(mListBeanList);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(searchCountryPopupAdapter);

        edt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s; both hold the same text.
                if (!TextUtils.isEmpty(edt.getText().toString())) {
                    listView.setVisibility(View.VISIBLE);
                    // Clears and refills the list on each keystroke, so results always match the
                    // full current text.
                    mListBeanList.clear();
                    for (CountryBean.ListBean countryBean : App.listBeanList) {
                        if(App.LANGUAGE == 2) {
                            // Chinese mode is a case-sensitive substring match on zh.
                            if (countryBean.getZh().contains(edt.getText().toString())) {
                                mListBeanList.add(countryBean);
                            }
                        }
                        else {
                            // English mode matches any substring, ignoring case. Typing "ger"
                            // keeps both "Germany" and "Algeria".
                            if (countryBean.getEn().toLowerCase().contains(edt.getText().toString().toLowerCase())) {
                                mListBeanList.add(countryBean);
                            }
                        }
                    }
                    searchCountryPopupAdapter.notifyDataSetChanged();
                } else {
                    // Only hides the list; mListBeanList keeps its last results until the next
                    // non-empty text.
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchCountryPopupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxKeyboardTool.hideSoftInput(getContext(), edt);

                // Reports the tapped row's name only if an entry with that same name is still in
                // App.listBeanList. If the global list changed since filtering, no callback fires,
                // but the popup still dismisses.
                for(int i=0;i<App.listBeanList.size();i++) {
                    if(App.LANGUAGE == 2) {
                        if (App.listBeanList.get(i).getZh().equals(mListBeanList.get(position).getZh())) {
                            callBack.getCountry(mListBeanList.get(position).getZh());
                            break;
                        }
                    }
                    else {
                        if (App.listBeanList.get(i).getEn().equals(mListBeanList.get(position).getEn())) {
                            callBack.getCountry(mListBeanList.get(position).getEn());
                            break;
                        }
                    }
                }
                dismiss();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden on this thread's looper 200 ms later, while dismiss runs
                // at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxKeyboardTool.hideSoftInput(getContext(),edt);
                    }
                }, 200);
                dismiss();
            }
        });
        return view;
    }

    public void cleanEdit() {
        // Setting empty text also fires the watcher, which hides the list as well.
        edt.setText("");
        listView.setVisibility(View.GONE);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Fades in on show and out on dismiss.
        return getDefaultAlphaAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultAlphaAnimation(false);
    }
}
