/*
 * Screen for rating a finished household service order, either a cleaning job or a maintenance
 * job. The launching Intent supplies the order ids, plus the type, booking time, finish time and
 * price shown at the top. Whether workId is empty decides both the title and which evaluation
 * request is sent. The user sets a star rating, picks any of four fixed tags and writes text;
 * onClicked then submits the star value, text and semicolon-joined tags to
 * HttpRequest.evaluationClean or evaluationMaintain. The server message is shown either way, and
 * the screen closes on success.
 */
package com.quameza.houselease.ui.mine.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.idlestar.ratingstar.OnStarNumCallback;
import com.idlestar.ratingstar.RatingStarView;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.ClickUtil;
import com.quameza.houselease.common.utils.ToastUtil;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library.radius.RadiusTextView;
import com.zhowin.library_http.HttpCallBack;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DomesticEvaluationActivity extends BaseActivity implements OnStarNumCallback {

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.book_time)
    TextView mBookTime;
    @BindView(R.id.done_time)
    TextView mDoneTime;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.starView)
    RatingStarView mStarView;
    @BindView(R.id.flow)
    TagFlowLayout mFlow;
    @BindView(R.id.et_content)
    AppCompatEditText mEtContent;

    /**
     * A non-empty workId marks a maintenance order; when it is empty the order is treated as
     * cleaning and cleanId is sent instead.
     */
    private String workId;
    private String cleanId;
    private String serviceType; //服务类型
    private String bookTime;    //预约时间
    private String finishTime ; //完成时间
    private String price ;      //价格

    private TagAdapter tagAdapter;
    /**
     * The four tags come from string resources, so their text, and the tagStr sent, follow the
     * app's current locale.
     */
    private List<String> tagList = new ArrayList<>();
    /**
     * Semicolon-joined text of the selected tags; it may be empty, since submission does not
     * require a tag.
     */
    private String tagStr = "";
    /**
     * Rating as text, starting at "0" so a submission without touching the stars still sends a
     * value.
     */
    private String starNum = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_domestic_evaluation;
    }

    @Override
    public void initView() {
        workId = getIntent().getStringExtra("workId");
        cleanId = getIntent().getStringExtra("cleanId");
        serviceType = getIntent().getStringExtra("serviceType");
        bookTime = getIntent().getStringExtra("bookTime");
        finishTime = getIntent().getStringExtra("finishTime");
        price = getIntent().getStringExtra("price");
        // An empty or missing workId gives the cleaning title and anything else the maintenance
        // title; onClicked uses the same test to choose the request.
        if(TextUtils.isEmpty(workId)){
            mName.setText(getString(R.string.domestic_service_clean_ser));
        }else{
            mName.setText(getString(R.string.domestic_service_maintain_ser));
        }

        // Each Intent value is inserted as-is into its own format resource, with no parsing.
        mType.setText(String.format(getString(R.string.domestic_service_type), serviceType));
        mBookTime.setText(String.format(getString(R.string.domestic_service_time), bookTime));
        mDoneTime.setText(String.format(getString(R.string.domestic_eva_finish), finishTime));
        mPrice.setText(String.format(getString(R.string.domestic_eva_price), price));
    }

    @Override
    public void initData() {
        tagList.add(getString(R.string.domestic_eva_tag1));
        tagList.add(getString(R.string.domestic_eva_tag2));
        tagList.add(getString(R.string.domestic_eva_tag3));
        tagList.add(getString(R.string.domestic_eva_tag4));

        // The adapter is built after tagList is filled, so the four tags are present from the
        // first layout.
        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                RadiusTextView view = (RadiusTextView) LayoutInflater.from(DomesticEvaluationActivity.this).inflate(R.layout.item_domestic_evaluation_tag, parent, false);
                view.setText(s);
                return view;
            }
        };
        mFlow.setAdapter(tagAdapter);

    }

    @Override
    public void initListener() {
        mStarView.setOnStarNumListener(this);

        mFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Rebuilt from the whole selection each time. For example, choosing the first and
                // third tags gives the first tag's text, a semicolon, then the third tag's text;
                // clearing every tag gives "".
                tagStr = "";
                for (int i : selectPosSet) {
                    if (TextUtils.isEmpty(tagStr)) {
                        tagStr = tagList.get(i);
                    } else {
                        tagStr = tagStr + ";" + tagList.get(i);
                    }
                }
            }
        });

    }

    @OnClick({R.id.commit})
    public void onClicked(View v) {
        if (ClickUtil.isFastClick())            //快速点击判断
            return;
        switch (v.getId()) {
            case R.id.commit:
                // No field is validated before sending, and the dialog is dismissed in every
                // callback.
                showLoadDialog("");
                if(TextUtils.isEmpty(workId)){   //家政
                    // Argument order is order id, user id, star text, comment text, then tags; the
                    // maintenance branch below uses the same order with workId.
                    HttpRequest.evaluationClean(this,cleanId,UserInfo.getUserInfos().getUserId(),starNum,mEtContent.getText().toString(),tagStr,new HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msgZh, String msgEn) {
                            dismissLoadDialog();
                            ToastUtil.showToast(DomesticEvaluationActivity.this, (App.LANGUAGE == 2) ? msgZh : msgEn);
                            finishActivity();
                        }

                        @Override
                        public void onFail(int errCode, String msgZh, String msgEn) {
                            dismissLoadDialog();
                            ToastUtil.showToast(DomesticEvaluationActivity.this, (App.LANGUAGE == 2) ? msgZh : msgEn);
                        }
                    });
                }else{  //维修
                    HttpRequest.evaluationMaintain(this,workId,UserInfo.getUserInfos().getUserId(),starNum,mEtContent.getText().toString(),tagStr,new HttpCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msgZh, String msgEn) {
                            dismissLoadDialog();
                            ToastUtil.showToast(DomesticEvaluationActivity.this, (App.LANGUAGE == 2) ? msgZh : msgEn);
                            finishActivity();
                        }

                        @Override
                        public void onFail(int errCode, String msgZh, String msgEn) {
                            dismissLoadDialog();
                            ToastUtil.showToast(DomesticEvaluationActivity.this, (App.LANGUAGE == 2) ? msgZh : msgEn);
                        }
                    });
                }
                break;
        }

    }

    @Override
    public void onStarNum(int starNum) {
        // The stored value comes from the view's current rating rather than the starNum argument,
        // and concatenation with "" turns it into text.
        this.starNum = mStarView.getRating()+"";
    }
}
