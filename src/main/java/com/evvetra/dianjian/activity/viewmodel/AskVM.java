/*
 * Each request is queued on MyExecutorService, where a MyApiImpl is given a callback whose http()
 * returns the Retrofit call. The results reach the UI only through LiveData. The wait dialog is
 * shown in onStart and dismissed in onFinish, and failures become toasts. Successful data goes to
 * askLD or askPageLD, where the view observes it.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.http.jj.JJAsk2;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJPage;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiImpl;
import com.ixmero.wskbase.AppManager;

import retrofit2.Call;

public class AskVM extends BaseViewModel {
    /**
     * Set with the server's data after a question is submitted successfully. It is typed Object
     * because no body type is declared for the call.
     */
    private MutableLiveData<Object> askLD = new MutableLiveData<>();
    private MutableLiveData<JJPage<JJAsk2>> askPageLD = new MutableLiveData<>();

    public MutableLiveData<Object> getAskLD() {
        return askLD;
    }

    public MutableLiveData<JJPage<JJAsk2>> getAskPageLD() {
        return askPageLD;
    }

    /**
     * On success this posts a toast and then the returned data.
     */
    public void ask(String content) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                new MyApiImpl<Object>(new MyApiImpl.Callback<Object>() {
                    @Override
                    public Call<JJBase<Object>> http() {
                        return MyApi.INSTANCE.api.askAdd(content);
                    }

                    @Override
                    public void onStart() {
                        // postValue is used because these callbacks run on the executor thread,
                        // and setValue may only be called on the main thread.
                        waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // Failures with code -9999 are dropped with no toast. Any other code is
                        // shown as "code message".
                        if (errCode != -9999) {
                            toastLD.postValue(errCode + " " + errMsg);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        toastLD.postValue(StringUtils.getString(R.string.success_upload_tip));
                        askLD.postValue(data);
                    }

                    @Override
                    public void onFinish() {
                        waitDialogLD.postValue(waitDialogM.dismiss());
                    }
                });
            }
        });
    }

    /**
     * Requests page pageNo of the current user's questions, with a fixed page size of 20.
     */
    public void getList(final int pageNo) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                new MyApiImpl<JJPage<JJAsk2>>(new MyApiImpl.Callback<JJPage<JJAsk2>>() {
                    @Override
                    public Call<JJBase<JJPage<JJAsk2>>> http() {
                        return MyApi.INSTANCE.api.getAskList(AppManager.getUserId(), pageNo, 20);
                    }

                    @Override
                    public void onStart() {
                        waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (errCode != -9999) {
                            toastLD.postValue(errCode + " " + errMsg);
                        }
                    }

                    @Override
                    public void onSuccess(JJPage<JJAsk2> data) {
                        // Posts only the page, with no toast, unlike ask.
                        askPageLD.postValue(data);
                    }

                    @Override
                    public void onFinish() {
                        waitDialogLD.postValue(waitDialogM.dismiss());
                    }
                });
            }
        });
    }
}
