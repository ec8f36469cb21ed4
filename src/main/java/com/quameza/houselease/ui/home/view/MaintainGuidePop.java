/*
 * Centered guide popup that lists the maintenance questions for one work type as rows that open
 * and close, with buttons to close it or to start a work order. onCreateContentView inflates
 * pop_maintain_guide, looks up the views and creates the empty question list. initType must run
 * after that, because it fills the title, copies the questions into that list, builds a new
 * adapter and wires every listener through initListener. The create button checks the user's
 * check-in flag before it passes the stored workType on to WorkOrderActivity.
 */
package com.quameza.houselease.ui.home.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quameza.houselease.R;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.home.activity.WorkOrderActivity;
import com.quameza.houselease.ui.home.adapter.MaintainTypeAdapter;
import com.quameza.houselease.ui.home.model.MaintainTypeBean;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library.radius.RadiusTextView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MaintainGuidePop extends BasePopupWindow {

    private View mView;
    private TextView name;
    private ImageView back;
    private RadiusTextView done;
    private RadiusTextView creat;
    private RecyclerView recycle;
    /**
     * The same list instance is handed to the adapter. Each item's show flag holds its open state,
     * so flipping a flag here is what the adapter redraws.
     */
    private List<MaintainTypeBean.QuestionBeansBean> questionBeansBeanList;
    private MaintainTypeAdapter maintainTypeAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Saved by initType so the create button can forward it later.
     */
    private String workType;

    public MaintainGuidePop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
    }

    public void initType(MaintainTypeBean maintainTypeBean, String workType, String workTypeName) {
        this.workType = workType;
        // The work type name is inserted into the maintain_guide format string to build the title.
        name.setText(String.format(getContext().getString(R.string.maintain_guide), workTypeName));
        // Cleared first so that a second initType call replaces the questions instead of appending
        // to them.
        questionBeansBeanList.clear();
        for (MaintainTypeBean.QuestionBeansBean questionBeansBean : maintainTypeBean.getQuestionBeans()) {
            // Every question starts closed, whatever flag it kept from an earlier showing.
            questionBeansBean.setShow(false);
            questionBeansBeanList.add(questionBeansBean);
        }
        // A new layout manager and adapter are built on each call, so listeners are registered
        // again on the new adapter below.
        linearLayoutManager = new LinearLayoutManager(getContext());
        maintainTypeAdapter = new MaintainTypeAdapter(questionBeansBeanList);

        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(maintainTypeAdapter);

        initListener();
    }

    @Override
    public View onCreateContentView() {
        mView = createPopupById(R.layout.pop_maintain_guide);

        back = mView.findViewById(R.id.back);
        name = mView.findViewById(R.id.name);
        recycle = mView.findViewById(R.id.recycle);
        done = mView.findViewById(R.id.done);
        creat = mView.findViewById(R.id.creat);

        questionBeansBeanList = new ArrayList<>();
        return mView;
    }

    private void initListener() {
        // Only taps on each row's rl_title child reach the listener below.
        maintainTypeAdapter.addChildClickViewIds(R.id.rl_title);
        maintainTypeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 切换展开/收起
                if (questionBeansBeanList.get(position).isShow()) {
                    questionBeansBeanList.get(position).setShow(false);
                } else {
                    questionBeansBeanList.get(position).setShow(true);
                }
                // Redraws just the tapped row. The position indexes questionBeansBeanList directly
                // because no header is added to this adapter.
                adapter.notifyItemChanged(position);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        creat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A check-in value of "0" blocks the work order and shows the hint_check_in toast
                // instead. Any other value opens WorkOrderActivity with workType under the key
                // "workType".
                if (UserInfo.getUserInfos().getIscheckIn().equals("0")) {
                    ToastUtil.showToast(getContext(), getContext().getString(R.string.hint_check_in));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("workType", workType);
                    ((BaseActivity) getContext()).startActivity(WorkOrderActivity.class, bundle);
                }
            }
        });
    }
}
