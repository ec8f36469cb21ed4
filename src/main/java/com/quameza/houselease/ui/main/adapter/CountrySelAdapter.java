/*
 * Binds a country list row, choosing Chinese fields when App.LANGUAGE is 2 and English fields
 * otherwise. A header shows only on the first row whose key starts with the same character, and
 * the divider hides after the last row of a run of equal keys. This only groups correctly when the
 * list is sorted so that equal keys are next to each other.
 */
package com.quameza.houselease.ui.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.ui.main.model.CountryBean;

import java.util.List;

public class CountrySelAdapter extends BaseQuickAdapter<CountryBean.ListBean, BaseViewHolder> {
    public CountrySelAdapter(List<CountryBean.ListBean> data) {
        super(R.layout.item_country_sel, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CountryBean.ListBean item) {
        // Takes the first character of the key; an empty shoupinyin or en string throws
        // StringIndexOutOfBoundsException here.
        char sugChar = App.LANGUAGE == 2 ? item.getShoupinyin().charAt(0) : item.getEn().charAt(0);

        // Scans from the top on every bind, O(n) per row, for the first row sharing the first
        // character. For keys A, A, B, rows 0 and 2 get headers.
        int sugIndex = -1;
        for (int i = 0; i < getData().size(); i++) {
            if ((App.LANGUAGE == 2 ? getData().get(i).getShoupinyin() : getData().get(i).getEn().substring(0, 1)).charAt(0) == sugChar) {
                sugIndex = i;
                break;
            }
        }

        if (helper.getLayoutPosition() == sugIndex) {
            helper.setGone(R.id.head, false);
            if(App.LANGUAGE == 2)
                helper.setText(R.id.head, item.getShoupinyin());
            else
                helper.setText(R.id.head, item.getEn().substring(0, 1));
        } else {
            helper.setGone(R.id.head, true);
        }
        if(App.LANGUAGE == 2) {
            if (helper.getLayoutPosition() < getData().size() - 1) {
                // The divider compares whole shoupinyin strings, but headers compare only first
                // characters. For A, A, B, row 0 keeps its line and rows 1 and 2 hide it.
                if (!item.getShoupinyin().equals(getData().get(helper.getLayoutPosition() + 1).getShoupinyin())) {
                    helper.setGone(R.id.line, true);
                }
                else
                    helper.setGone(R.id.line, false);
            }
            else {
                helper.setGone(R.id.line, true);
            }
            helper.setText(R.id.name, item.getZh());
        }
        else {
            if (helper.getLayoutPosition() < getData().size() - 1) {
                // English mode compares only the first letter, case-sensitively, so "a" and "A"
                // form separate groups.
                if (!item.getEn().substring(0, 1).equals(getData().get(helper.getLayoutPosition() + 1).getEn().substring(0, 1))) {
                    helper.setGone(R.id.line, true);
                }
                else
                    helper.setGone(R.id.line, false);
            }
            else {
                helper.setGone(R.id.line, true);
            }
            helper.setText(R.id.name, item.getEn());
        }
    }
}
