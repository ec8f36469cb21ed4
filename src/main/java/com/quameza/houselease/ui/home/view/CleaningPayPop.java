/*
 * Shows a bottom-anchored popup for booking a cleaning: building the content view starts a request
 * for the cleaning types and fills up to three toggle chips with them, while the time row opens a
 * date picker. Chip taps keep selList in step with which chips are selected, and the picker writes
 * the chosen day both to the shown text and to appointmentTime. Submitting checks that a date and
 * at least one type are chosen, then sends the user's ids with the comma-joined type ids, content
 * and date; on success it opens DomesticServiceActivity and finishes the hosting activity. The
 * context is cast to BaseActivity throughout, so the popup needs such a host.
 */
package com.quameza.houselease.ui.home.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quameza.houselease.R;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.http.HttpRequest;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.TimeDateUtils;
import com.quameza.houselease.common.utils.TimePickerUtils;
import com.quameza.houselease.common.utils.ToastUtil;
import com.quameza.houselease.ui.mine.activity.DomesticServiceActivity;
import com.quameza.houselease.ui.mine.model.ComplaintTypeBean;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.library.radius.RadiusTextView;
import com.zhowin.library_http.HttpCallBack;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * Handles its own clicks, so every listener set in onCreateContentView points back to onClick.
 */
public class CleaningPayPop extends BasePopupWindow implements View.OnClickListener {
    private RelativeLayout rl_time;
    private TextView time;
    private RadiusTextView other;
    private RadiusTextView room;
    private RadiusTextView gong;
    private AppCompatEditText et_content;
    private TextView reservation;
    private TimePickerView timePicker; //时间选择器
    private String appointmentTime; //提交的预约时间，始终为 yyyy-MM-dd

    /**
     * Root of the inflated pop_cleaning_pay layout, kept after onCreateContentView returns it.
     */
    private View mView;
    /**
     * Types in the order the server sends them; chip other maps to index 0, room to 1 and gong to
     * 2, both for the label and for the id that is sent.
     */
    private List<ComplaintTypeBean.SystemTypeBeansBean> typeList;
    /**
     * Ids of the currently selected chips in tap order; submission joins them into cleanType.
     */
    private List<String> selList;


    public CleaningPayPop(Context context) {
        super(context);
        // Anchors the popup to the bottom edge, where the show animation slides it in from.
        setPopupGravity(Gravity.BOTTOM);
    }


    @Override
    public View onCreateContentView() {
        mView = createPopupById(R.layout.pop_cleaning_pay);
        rl_time = mView.findViewById(R.id.rl_time);
        time = mView.findViewById(R.id.time);
        other = mView.findViewById(R.id.other);
        room = mView.findViewById(R.id.room);
        gong = mView.findViewById(R.id.gong);
        et_content = mView.findViewById(R.id.et_content);
        reservation = mView.findViewById(R.id.reservation);
        // The lists are created before loadData runs, because its first step clears typeList and
        // its callback appends to it.
        typeList = new ArrayList<>();
        selList = new ArrayList<>();
        loadData();
        rl_time.setOnClickListener(this);
        other.setOnClickListener(this);
        room.setOnClickListener(this);
        gong.setOnClickListener(this);
        reservation.setOnClickListener(this);


        return mView;
    }

    /**
     * Refills typeList from the server and shows one chip per type, for at most three types; if
     * the request fails the popup closes.
     */
    private void loadData() {
        typeList.clear();
        HttpRequest.getCleanType((BaseActivity) getContext(), new HttpCallBack<ComplaintTypeBean>() {
            @Override
            public void onSuccess(ComplaintTypeBean data, String msg, String msgEn) {
                for (ComplaintTypeBean.SystemTypeBeansBean typeBeansBean : data.getSystemTypeBeans()) {
                    typeList.add(typeBeansBean);
                }
                // Chips are shown for the first min(size, 3) types. With five types, other, room
                // and gong get types 0, 1 and 2, while types 3 and 4 get no chip and cannot be
                // chosen.
                switch (typeList.size()) {
                    case 0:
                        other.setVisibility(View.GONE);
                        room.setVisibility(View.GONE);
                        gong.setVisibility(View.GONE);
                        break;
                    case 1:
                        other.setVisibility(View.VISIBLE);
                        room.setVisibility(View.GONE);
                        gong.setVisibility(View.GONE);
                        other.setText(typeList.get(0).getTypeName());
                        break;
                    case 2:
                        other.setVisibility(View.VISIBLE);
                        room.setVisibility(View.VISIBLE);
                        gong.setVisibility(View.GONE);
                        other.setText(typeList.get(0).getTypeName());
                        room.setText(typeList.get(1).getTypeName());
                        break;
                    default:
                        other.setVisibility(View.VISIBLE);
                        room.setVisibility(View.VISIBLE);
                        gong.setVisibility(View.VISIBLE);
                        other.setText(typeList.get(0).getTypeName());
                        room.setText(typeList.get(1).getTypeName());
                        gong.setText(typeList.get(2).getTypeName());
                        break;
                }
            }

            @Override
            public void onFail(int code, String msg, String msgEn) {
                // LANGUAGE 2 selects the Chinese message, and any other value selects the English
                // one. A failed load closes the popup, since the chips cannot be filled.
                ToastUtil.showToast(getContext(), App.LANGUAGE == 2 ? msg : msgEn);
                dismiss();
            }
        });
    }

    /**
     * Slides in from one popup height below to its place over 500 ms; the dismiss animation
     * reverses this in 200 ms.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 200);
    }

    @Override
    public void onClick(View v) {
        // The chips stand for typeList's entries, so they do nothing until the types have loaded.
        if (typeList.isEmpty() && (v == other || v == room || v == gong)) return;
        switch (v.getId()){
            case R.id.rl_time:
                // The current picker is passed in, and the returned one replaces it. The date is
                // shown yyyy-MM-dd when LANGUAGE is 2 and dd-MM-yyyy otherwise, and always sent
                // as appointmentTime in yyyy-MM-dd.
                timePicker =  TimePickerUtils.initCustomTimePicker(timePicker, getContext(),
                        getContext().getString(R.string.cleaning_reservation_time),
                        true, true, true,
                        false, false, false,
                        new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                time.setText(TimeDateUtils.formatDate(date.getTime(), App.LANGUAGE == 2 ? "yyyy-MM-dd" : "dd-MM-yyyy"));
                                appointmentTime = TimeDateUtils.formatDate(date.getTime(), "yyyy-MM-dd");
                            }
                        },  new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker report its current date to
                                // onTimeSelect before it closes, so confirming sets both the label
                                // and appointmentTime.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        }
                );
                timePicker.show();
                break;
            // Selection state and selList change together: tapping an unselected chip adds its
            // type id and tapping it again removes it, so each chip contributes at most one id.
            // Tapping other and then room gives [id0, id1].
            case R.id.other:
                if (!other.isSelected()) {
                    other.setSelected(true);
                    selList.add(typeList.get(0).getTypeId());
                } else {
                    other.setSelected(false);
                    selList.remove(typeList.get(0).getTypeId());
                }
                break;
            case R.id.room:
                if (!room.isSelected()) {
                    room.setSelected(true);
                    selList.add(typeList.get(1).getTypeId());
                } else {
                    room.setSelected(false);
                    selList.remove(typeList.get(1).getTypeId());
                }
                break;
            case R.id.gong:
                if (!gong.isSelected()) {
                    gong.setSelected(true);
                    selList.add(typeList.get(2).getTypeId());
                } else {
                    gong.setSelected(false);
                    selList.remove(typeList.get(2).getTypeId());
                }
                break;
            case R.id.reservation: // 提交预约
                // Checks the shown label, which within this class only onTimeSelect sets, and
                // always together with appointmentTime.
                if (TextUtils.isEmpty(time.getText().toString())){
                    ToastUtil.showToast(getContext(), getContext().getString(R.string.cleaning_reservation_time));
                    return;
                }
                // Submitting also requires at least one chosen type.
                if (selList.size() == 0){
                    ToastUtil.showToast(getContext(), getContext().getString(R.string.cleaning_reservation_need));
                    return;
                }
                ((BaseActivity)getContext()).showLoadDialog("");
                // User, room and house ids come from the stored UserInfo; the other fields come
                // from this popup's state.
                Map<String,String> map = new HashMap<>();
                map.put("userId", UserInfo.getUserInfos().getUserId());
                map.put("roomId", UserInfo.getUserInfos().getRoomId());
                map.put("houseId", UserInfo.getUserInfos().getHouseId());
                String sel = null;
                // Joins ids with commas, so ["3", "7"] becomes "3,7". An empty first id is replaced
                // by the next id rather than leaving a leading comma.
                for (String str : selList) {
                    if (TextUtils.isEmpty(sel)){
                        sel = str;
                    }else {
                        sel += "," + str;
                    }
                }
                map.put("cleanType", sel);
                // content may be empty; only the date and the types are required before sending.
                map.put("content", et_content.getText().toString());
                map.put("appointmentTime", appointmentTime);
                // The loading dialog opened above is dismissed in both callbacks, so it is cleared
                // on either outcome of this request.
                HttpRequest.creatClean((BaseActivity) getContext(), map, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg, String msgEn) {
                        ((BaseActivity)getContext()).dismissLoadDialog();
                        dismiss();
                        ToastUtil.showToast(getContext(), App.LANGUAGE == 2 ? msg : msgEn);
                        // Passes type 0 under the key "type" when opening DomesticServiceActivity.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type",0);
                        ((BaseActivity)getContext()).startActivity(DomesticServiceActivity.class, bundle);
                        // Finishes the hosting activity after starting the next one, so back
                        // navigation does not return to it.
                        getContext().finish();
                    }

                    // On failure the popup stays open with its chosen date and types, so the user
                    // can submit again.
                    @Override
                    public void onFail(int code, String msg, String msgEn) {
                        ((BaseActivity)getContext()).dismissLoadDialog();
                        ToastUtil.showToast(getContext(), App.LANGUAGE == 2 ? msg : msgEn);
                    }
                });
                break;
        }
    }
}
