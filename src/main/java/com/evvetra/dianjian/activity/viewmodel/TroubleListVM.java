/*
 * Loads the current user's troubles from the server through MyApiImpl and publishes them as
 * TroubleBriefM rows in troubleListLD. Failures are shown as toasts, and a wait dialog is shown
 * around the request.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TroubleBriefM;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJTroubleInfo;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiImpl;
import com.ixmero.wskbase.AppManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TroubleListVM extends BaseViewModel {
    private MutableLiveData<List<TroubleBriefM>> troubleListLD;

    public TroubleListVM() {
        troubleListLD = new MutableLiveData<>();
    }

    public MutableLiveData<List<TroubleBriefM>> getTroubleListLD() {
        return troubleListLD;
    }

    /**
     * MyApiImpl drives the callbacks. onStart shows the wait dialog and onFinish dismisses it,
     * whatever the outcome. The server's troubles are all uploaded, so filter flag "1" (not
     * uploaded) lists none of them.
     */
    public void initTroubleList(String filterFlag) {

        // Constructing MyApiImpl starts the request. The callback methods below publish with
        // postValue, so they may run off the main thread.
        new MyApiImpl<List<JJTroubleInfo>>(
                new MyApiImpl.Callback<List<JJTroubleInfo>>() {
                    @Override
                    public Call<JJBase<List<JJTroubleInfo>>> http() {
                        // The request is keyed only by the logged-in user's ID; filterFlag is not
                        // sent and is applied only when the result arrives.
                        return MyApi.INSTANCE.api.getTroubleList(AppManager.getUserId());
                    }

                    @Override
                    public void onStart() {
                        //发布等待对话框
                        waitDialogLD.postValue(
                                waitDialogM.show(StringUtils.getString(R.string.loading_tip))
                        );

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failing code other than -9999 becomes a toast of code and message, so
                        // code 401 with message m shows "401 m"; -9999 shows nothing.
                        if (code != -9999) {
                            toastLD.postValue(code + " " + msg);
                        }
                    }

                    @Override
                    public void onSuccess(List<JJTroubleInfo> jjTroubleInfoList) {
                        List<TroubleBriefM> list = new ArrayList<>();
                        // A null or empty response, or filter flag "1", still posts an empty list,
                        // so observers clear their old rows instead of keeping them.
                        if (jjTroubleInfoList != null && jjTroubleInfoList.size() > 0 && !"1".equals(filterFlag)) {
                            for (JJTroubleInfo jjTroubleInfo : jjTroubleInfoList) {
                                // Each server item maps to a row marked uploaded, with state 0 and
                                // the uploaded hint. The danger name fills both title and name,
                                // and createTime is the fixed text "--".
                                list.add(
                                        TroubleBriefM.builder()
                                                .area(jjTroubleInfo.getAreaName())
                                                .createTime("--")
                                                .id(jjTroubleInfo.getId())
                                                .level(jjTroubleInfo.getDangerLevelHint())
                                                .name(jjTroubleInfo.getDangerName())
                                                .state(0)
                                                .stateHint(StringUtils.getString(R.string.upload_state_yes_hint))
                                                .title(jjTroubleInfo.getDangerName())
                                                .username(jjTroubleInfo.getCreatedUserName())
                                                .build()
                                );
                            }
                        }
                        //发布告警简述清单
                        troubleListLD.postValue(list);
                    }

                    @Override
                    public void onFinish() {
                        //取消等待对话框
                        waitDialogLD.postValue(waitDialogM.dismiss());
                    }
                });

        TroubleBriefM.builder().build();
    }
}
