/*
 * Screen for filing a complaint about a room: the room id arrives in the launching Intent, and the
 * list of complaint types is fetched from the server into a selectable tag layout. The user picks
 * one or more types and writes a description. The selection is turned into a comma-separated
 * string of type ids in tagStr, which onClicked checks together with the text before calling
 * HttpRequest.complaint. A failed type fetch closes the screen, since nothing could be chosen; a
 * successful submission also closes it.
 */
package com.quameza.houselease.ui.mine.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.mine.model.ComplaintTypeBean;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library.radius.RadiusTextView;
import com.zhowin.library_http.HttpCallBack;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.flow)
    TagFlowLayout mFlow;
    @BindView(R.id.et_content)
    AppCompatEditText mEtContent;

    /**
     * Passed unchanged to the complaint request; it is not checked for null here.
     */
    private String roomId;

    private TagAdapter tagAdapter;
    /**
     * Backing list shared with tagAdapter; it starts empty and is filled when the type request
     * succeeds.
     */
    private List<ComplaintTypeBean.SystemTypeBeansBean> tagList = new ArrayList<>();
    /**
     * Comma-separated ids of the selected types, rebuilt on every selection change; an empty value
     * means nothing is selected, which blocks submission.
     */
    private String tagStr = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initView() {
        roomId = getIntent().getStringExtra("roomId");
        // The adapter holds tagList itself, so items added to the list later appear after
        // notifyDataChanged.
        tagAdapter = new TagAdapter<ComplaintTypeBean.SystemTypeBeansBean>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, ComplaintTypeBean.SystemTypeBeansBean s) {
                RadiusTextView view = (RadiusTextView) LayoutInflater.from(ComplaintActivity.this).inflate(R.layout.item_complaint, parent, false);
                // Labels follow App.LANGUAGE: 2 shows the Chinese type name, and any other value
                // shows the English one.
                view.setText((App.LANGUAGE == 2) ? s.getTypeName() : s.getTypeNameEn());
                return view;
            }
        };
        mFlow.setAdapter(tagAdapter);
    }

    @Override
    public void initData() {
        HttpRequest.getComplaintType(this, new HttpCallBack<ComplaintTypeBean>() {
            @Override
            public void onSuccess(ComplaintTypeBean data, String msgZh, String msgEn) {
                // Types are appended to whatever tagList already holds; tagAdapter, created in
                // initView, must exist by the time this callback runs.
                for (ComplaintTypeBean.SystemTypeBeansBean bean : data.getSystemTypeBeans()) {
                    tagList.add(bean);
                }
                tagAdapter.notifyDataChanged();
            }

            @Override
            public void onFail(int errCode, String msgZh, String msgEn) {
                ToastUtil.showToast(ComplaintActivity.this, (App.LANGUAGE == 2) ? msgZh : msgEn);
                finishActivity();
            }
        });
    }

    @Override
    public void initListener() {
        mFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The listener receives the full current selection, so the string is rebuilt from
                // empty. For example, selected positions 0 and 2 whose type ids are "3" and "7"
                // give "3,7", and clearing every selection leaves "".
                tagStr = "";
                for (int i : selectPosSet) {
                    if (TextUtils.isEmpty(tagStr)) {
                        tagStr = tagList.get(i).getTypeId();
                    } else {
                        tagStr = tagStr + "," + tagList.get(i).getTypeId();
                    }
                }
            }
        });
    }

    @OnClick({R.id.commit})
    public void onClicked(View v) {
        // A tap that ClickUtil.isFastClick flags is ignored, which keeps a quick double tap from
        // sending two complaints.
        if (ClickUtil.isFastClick())      //快速点击判断
            return;
        switch (v.getId()) {
            case R.id.commit:
                // The type is checked before the text, so when both are missing only the type
                // prompt is shown.
                if (TextUtils.isEmpty(tagStr)) {
                    ToastUtil.showToast(this, getString(R.string.complaint_type));
                } else if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.complaint_text));
                } else {
                    // No loading dialog is shown here; the user id comes from
                    // UserInfo.getUserInfos(), and the type ids, room id and text are sent as
                    // collected.
                    HttpRequest.complaint(this, UserInfo.getUserInfos().getUserId(), tagStr, roomId, mEtContent.getText().toString(), new HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msgZh, String msgEn) {
                            ToastUtil.showToast(ComplaintActivity.this, (App.LANGUAGE == 2) ? msgZh : msgEn);
                            finishActivity();
                        }

                        @Override
                        public void onFail(int errCode, String msgZh, String msgEn) {
                            // On failure the screen stays open with the selection and text intact
                            // for another attempt.
                            ToastUtil.showToast(ComplaintActivity.this, (App.LANGUAGE == 2) ? msgZh : msgEn);
                        }
                    });
                }
                break;
        }

    }
}
