/*
 * Runs the app's cloud data calls through the LeanCloud SDK: it finds or creates user rows, reads
 * the signature-based config, tracks device ids and writes user flags and dates. Each method
 * starts an asynchronous RxJava query or save and at once returns a new LiveData, which gets a
 * single value when the callback fires. The class has no fields, so calls share no state, and each
 * call gives its caller a fresh LiveData to observe. Most failures are reported as a null or false
 * value rather than thrown, so observers must handle those values.
 */
package com.mg.yurao.module;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.leancloud.AVObject;
import cn.leancloud.AVQuery;

import com.mg.base.Analytics;
import com.mg.base.ChannelUtil;
import com.mg.base.Logger;
import com.mg.base.MmkvCache;
import com.mg.base.OcrAppUtils;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.vo.ApiKeyVO;
import com.mg.translation.error.ErrorReporter;
import com.mg.yurao.BasicApp;
import com.mg.yurao.module.userinfo.task.DayVO;
import com.mg.yurao.utils.ConfigKeys;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * ViewModel with no state of its own; every public method here is a thin asynchronous bridge from
 * a cloud request to a LiveData.
 */
public class CloudUserViewModel extends ViewModel {


    /**
     * Looks up the PhoneUser row whose userId matches and posts it. If no row exists, the same
     * LiveData is handed to createUser, so the observer sees either the stored user or the new
     * one. A failed lookup posts null.
     */
    public MediatorLiveData<PhoneUser> loadOrCreateUser(final String userId, final String email, final String unionId, final String nickname, final String iconurl){
        final MediatorLiveData<PhoneUser> result = new MediatorLiveData<>();

        // The query is not limited to one row, so duplicate userId rows are possible; only the
        // first returned row is used below.
        AVQuery<AVObject> query = new AVQuery<>("PhoneUser");
        query.whereEqualTo("userId", userId);
        query.findInBackground().subscribe(new Observer<List<AVObject>>() {

            @Override
            public void onSubscribe(Disposable disposable) {}
            @Override
            public void onNext(List<AVObject> lcObjects) {
                // A null list is treated like an empty one, so the flow falls through to creating
                // the user instead of throwing.
                int size = (lcObjects==null)?0:lcObjects.size();
                Logger.debug( "=======checkOrder==result==" + size);
                if (size > 0){
                    PhoneUser phoneUser = new PhoneUser();

                    AVObject item = lcObjects.get(0);
                    phoneUser.setNickName(item.getString("nickname"));
                    phoneUser.setIconurl(item.getString("iconurl"));
                    phoneUser.setEmail(item.getString("email"));
                    phoneUser.setDate(item.getLong("date"));
                    phoneUser.setUserId(item.getString("userId"));
                    phoneUser.setCount(item.getInt("count"));
                    phoneUser.setRate(item.getInt("rate"));
                    phoneUser.setVipTime(item.getLong("vipTime"));
                    phoneUser.setVip(item.getBoolean("isVip"));
                    phoneUser.setVoiceState(item.getBoolean("voiceNewState"));
                    phoneUser.setObjectId(item.getObjectId());
                    phoneUser.setChatState(item.getBoolean("chatState"));
                    phoneUser.setSubtitleState(item.getBoolean("subtitleState"));
                    // postValue is used because the SDK callback may run off the main thread;
                    // LiveData delivers the value on the main thread.
                    result.postValue(phoneUser);
                }else{
                    // No match, so the user is created now. The observer gets nothing until that
                    // save finishes.
                    createUser(userId, email, unionId, nickname,iconurl,result);
                }

            }
            @Override
            public void onError(Throwable throwable) {
                Logger.debug( "==checkUserInfo=======onError==" + throwable.getMessage());
                // The lookup failed, and the user is not created in this case. The null value lets
                // the caller tell this failure apart from a found or created user.
                result.postValue(null);
            }
            @Override
            public void onComplete() {}
        });
        return  result;
    }
    /**
     * Saves a new PhoneUser row with date set to 0. It then posts a PhoneUser built from the
     * arguments plus the objectId the server assigned. Count, VIP and feature flags are left at
     * the PhoneUser defaults rather than read back from the server. unionId is stored in the row
     * but not put on the returned object.
     */
    public void createUser(final String userId, final String email, String unionId, final String nickname, final String iconurl, final MediatorLiveData<PhoneUser> liveUser) {
        AVObject phoneUser = new AVObject("PhoneUser");
        phoneUser.put("nickname", nickname);
        phoneUser.put("iconurl", iconurl);
        phoneUser.put("iconurl", iconurl);
        phoneUser.put("email", email);
        phoneUser.put("userId", userId);
        phoneUser.put("unionid", unionId);
        phoneUser.put("date", 0L);
        phoneUser.saveInBackground().subscribe(new Observer<AVObject>() {
            @Override
            public void onSubscribe(Disposable disposable) {}
            @Override
            public void onNext(AVObject lcObject) {
                PhoneUser user = new PhoneUser();
                user.setNickName(nickname);
                user.setIconurl(iconurl);
                user.setEmail(email);
                user.setUserId(userId);
                user.setRate(0);
                // The objectId only exists after the save, and later updates through
                // updateUserState and updateUserDate address the row by it.
                user.setObjectId(lcObject.getObjectId());
                liveUser.postValue(user);

            }
            @Override
            public void onError(Throwable throwable) {
                liveUser.postValue(null);
            }
            @Override
            public void onComplete() {}
        });
    }


    /**
     * Asks the analytics SDK for the device OAID and posts it when the listener fires. If the
     * listener never fires, the LiveData never gets a value.
     */
    public LiveData<String> getOaid(){
        final MediatorLiveData<String> oaid = new MediatorLiveData<>();
        UMConfigure.getOaid(BasicApp.getInstance2(), new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                oaid.postValue(s);
            }
        });
        return oaid;
    }

    /**
     * Loads the config row for this build. The table name is derived from the app's signing hash,
     * so differently signed builds read different tables. The first row is posted as an ApiKeyVO;
     * an empty table, a query error or an exception while building the query all post null.
     */
    public MutableLiveData<ApiKeyVO> fetchApiKeys(final Context context){
        String currSign = OcrAppUtils.getAppSignatureHash(context);
        // The signature is reported to analytics before the lookup, so it gets recorded even when
        // the lookup fails.
        Analytics.reportSign(context,currSign);
        String channelSign = ChannelUtil.toTableName(currSign);
        // A table name cannot start with a digit, so one is prefixed. For example, a derived name
        // of 9c1e becomes a9c1e, while c91e is left as it is.
        if (!TextUtils.isEmpty(channelSign)&& OcrAppUtils.startsWithDigit(channelSign)){
            channelSign = "a"+channelSign;
        }
        final MediatorLiveData<ApiKeyVO> result = new MediatorLiveData<>();
        try{
            // Made inside the try: without a signature hash there is no table name, and the SDK
            // refuses a blank one.
            AVQuery<AVObject> query = new AVQuery<>(channelSign);
            // A final copy is needed because the anonymous observer below cannot capture
            // channelSign, which is reassigned above.
            final String tableName = channelSign;
            query.findInBackground().subscribe(new Observer<List<AVObject>>() {

                @Override
                public void onSubscribe(Disposable disposable) {}
                @Override
                public void onNext(List<AVObject> lcObjects) {
                    Logger.debug( "======请求配置===onNext==:" + lcObjects.size());
                    // The fetch time is stored as soon as any response arrives, even an empty one,
                    // so a later check of this key sees the config as freshly loaded.
                    MmkvCache.getInstance(context).putLong(ConfigKeys.loadConfigTimeKey,System.currentTimeMillis());
                    ApiKeyVO apiKeyVO = null;
                    // Only the first row is read. With no rows, apiKeyVO stays null and null is
                    // posted, the same as on error.
                    if (lcObjects.size() > 0) {
                        apiKeyVO = new ApiKeyVO();
                        AVObject item = lcObjects.get(0);
                        apiKeyVO.setGoogleKey(item.getString("googleKey"));
                        apiKeyVO.setContent(item.getString("content"));
                        apiKeyVO.setVersionCode(item.getInt("versionCode"));
                        apiKeyVO.setVersionName(item.getString("versionName"));
                        apiKeyVO.setRapidHbbKey(item.getString("rapidHbbKey"));
                        apiKeyVO.setSpaceKey(item.getString("spaceKey"));
                        apiKeyVO.setFreeMicrosoftKey(item.getString("freeMicrosoftKey"));
                        apiKeyVO.setMicrosoftKey(item.getString("microsoftKey"));
                        apiKeyVO.setRapidNlpKey(item.getString("rapidNlpKey"));
                        apiKeyVO.setRapidTransloKey(item.getString("rapidTransloKey"));
                        apiKeyVO.setRapidAiKey(item.getString("rapidAiKey"));
                        apiKeyVO.setRapidPlusKey(item.getString("rapidPlusKey"));
                        apiKeyVO.setAppId(item.getString("appId"));
                        // The setter name and the column name differ here: appSecret is read from
                        // the appNewSecret column.
                        apiKeyVO.setAppSecret(item.getString("appNewSecret"));
                        apiKeyVO.setUpdate(item.getBoolean("isUpdate"));
                        apiKeyVO.setAppSign(item.getString("appSign"));
                        apiKeyVO.setRapidDeepKey(item.getString("rapidDeepKey"));
                        apiKeyVO.setAppAccountList(item.getString("appAccountList"));
                        apiKeyVO.setAiAccountList(item.getString("aiAccountList"));
                        apiKeyVO.setRapidDevKey(item.getString("rapidDevKey"));
                        apiKeyVO.setSplashAdKey(item.getString("splashAd"));
                        apiKeyVO.setYouDaoAppId(item.getString("youDaoAppId"));
                        apiKeyVO.setYouDaoAppSecret(item.getString("youDaoAppSecret"));
                        apiKeyVO.setRapidAibitKey(item.getString("rapidAibitKey"));
                        apiKeyVO.setRapidMohammedbitKey(item.getString("rapidMohammedbitKey"));
                        apiKeyVO.setRapidJustMobitKey(item.getString("rapidJustMobitKey"));
                        Logger.debug( "======请求配置===完成==");
                    }
                    result.postValue(apiKeyVO);

                }
                @Override
                public void onError(Throwable throwable) {
                    Logger.debug( "======请求配置===onError==" + throwable.getMessage());
                    // The failure is uploaded with code 9000 and the table name, so it can be
                    // traced to a specific signature.
                    ErrorReporter.getInstance().uploadError(context,9000,tableName);
                    result.postValue(null);
                }
                @Override
                public void onComplete() {
                    Logger.debug( "=====onComplete========");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            result.postValue(null);
        }
        return  result;
    }

    /**
     * Posts true if any row in the phone table has this phoneId, and false if none does or the
     * query fails. A false value therefore does not prove that the id is absent.
     */
    public LiveData<Boolean> checkPhoneExists(String phoneId){

        final MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        AVQuery<AVObject> query = new AVQuery<>("phone");
        query.whereEqualTo("phoneId", phoneId);
        query.findInBackground().subscribe(new Observer<List<AVObject>>() {
            @Override
            public void onSubscribe(Disposable disposable) {}
            @Override
            public void onNext(List<AVObject> lcObjects) {
                Logger.debug( "====请求配置===onNext==:" +lcObjects.size());
                boolean isExists = lcObjects.size() > 0;
                // This method uses setValue, unlike the postValue used elsewhere. LiveData allows
                // setValue only on the main thread, so this relies on the query callback arriving
                // there.
                result.setValue(isExists);

            }
            @Override
            public void onError(Throwable throwable) {
                Logger.debug( "=========onError==" + throwable.getMessage());
                result.setValue( false);
            }
            @Override
            public void onComplete() {

            }
        });
        return result;
    }

    /**
     * Reads the user row with this userId, mapping the same columns as loadOrCreateUser, but it
     * never creates a row. A missing user and a failed query both post null, so observers cannot
     * tell them apart.
     */
    public MediatorLiveData<PhoneUser> getUserInfo(String userId) {
        final MediatorLiveData<PhoneUser> result = new MediatorLiveData<>();
        AVQuery<AVObject> query = new AVQuery<>("PhoneUser");
        query.whereEqualTo("userId", userId);
        query.findInBackground().subscribe(new Observer<List<AVObject>>() {
            @Override
            public void onSubscribe(Disposable disposable) {}
            @Override
            public void onNext(List<AVObject> lcObjects) {
                int size = (lcObjects==null)?0:lcObjects.size();
                if (size > 0){
                    PhoneUser phoneUser = new PhoneUser();

                    AVObject item = lcObjects.get(0);
                    phoneUser.setNickName(item.getString("nickname"));
                    phoneUser.setIconurl(item.getString("iconurl"));
                    phoneUser.setEmail(item.getString("email"));
                    phoneUser.setDate(item.getLong("date"));
                    phoneUser.setUserId(item.getString("userId"));
                    phoneUser.setCount(item.getInt("count"));
                    phoneUser.setRate(item.getInt("rate"));
                    phoneUser.setChatState(item.getBoolean("chatState"));
                    phoneUser.setSubtitleState(item.getBoolean("subtitleState"));
                    phoneUser.setVipTime(item.getLong("vipTime"));
                    phoneUser.setVip(item.getBoolean("isVip"));
                    phoneUser.setVoiceState(item.getBoolean("voiceNewState"));
                    phoneUser.setObjectId(item.getObjectId());
                    result.postValue(phoneUser);
                }else{
                    result.postValue(null);
                }
            }
            @Override
            public void onError(Throwable throwable) {
                Logger.debug( "======syncUserInfo===onError==" + throwable.getMessage());
                result.postValue(null);
            }
            @Override
            public void onComplete() {}
        });
        return  result;
    }

    /**
     * Marks a completed task on an existing user row. Type 6 sets rate to 1. Type 2 sets one
     * feature flag, chosen by the task's package name. Posts true when the save succeeds and false
     * when it fails.
     */
    public MediatorLiveData<Boolean> updateUserState(String objectId, DayVO dayVO) {
        final MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        // createWithoutData refers to the existing row by objectId without fetching it, so the
        // save sends only the fields put below and leaves all other columns unchanged.
        AVObject todo = AVObject.createWithoutData("PhoneUser", objectId);
        if ("6".equals(dayVO.getType())){
            // The rate is set to 1 rather than incremented, so repeating a type 6 task leaves it
            // at 1.
            todo.put("rate", 1);
        }else if ("2".equals(dayVO.getType())){
            String downUrl = dayVO.getDownUrl();
            // A type 2 task whose downUrl matches none of these three names adds no field. The
            // save still runs and still posts true.
            if ("com.mg.subtitle.google".equals(downUrl)){
                todo.put("subtitleState", true);
            }else if ("com.mg.chat".equals(downUrl)){
                todo.put("chatState", true);
            }else if ("com.subtitle.voice".equals(downUrl)){
                todo.put("voiceNewState", true);
            }
        }

        todo.saveInBackground().subscribe(new Observer<AVObject>() {
            @Override
            public void onSubscribe(Disposable disposable) {}
            @Override
            public void onNext(AVObject todo) {
                // The rate printed here comes from the object returned by the save; for types
                // other than 6 it may not hold the stored value.
                System.out.println("保存成功：" + todo.getInt("rate"));
                result.postValue(true);
            }
            @Override
            public void onError(Throwable throwable) {
                System.out.println("保存失败！");
                throwable.printStackTrace();
                result.postValue(false);
            }
            @Override
            public void onComplete() {}
        });
        return  result;
    }

    /**
     * Adds a phone row with the id and the SIM country code, without waiting for the result.
     * Nothing checks for an existing row first, so callers use checkPhoneExists to avoid
     * duplicates. A failure is only printed.
     */
    public void savePhone(String phoneId) {
        Logger.debug("save  phone");
        AVObject todo = new AVObject("phone");
        todo.put("phoneId", phoneId);
        todo.put("country",OcrAppUtils.getSimCountryCode(BasicApp.getInstance2()));
        // 保存到云端
        todo.saveInBackground().subscribe(new Observer<AVObject>() {
            @Override
            public void onSubscribe(Disposable disposable) {}
            @Override
            public void onNext(AVObject phone) {
            }
            @Override
            public void onError(Throwable throwable) {
               throwable.printStackTrace();
            }
            @Override
            public void onComplete() {}
        });
    }

    /**
     * Overwrites the date column of the user row with the given value, changing no other column.
     * Posts true when the save succeeds and false when it fails.
     */
    public MediatorLiveData<Boolean> updateUserDate(String objectId, long date) {
        final MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        AVObject todo = AVObject.createWithoutData("PhoneUser", objectId);
        todo.put("date", date);
        todo.saveInBackground().subscribe(new Observer<AVObject>() {
            @Override
            public void onSubscribe(Disposable disposable) {}
            @Override
            public void onNext(AVObject todo) {
                System.out.println("保存成功");
                result.postValue(true);
            }
            @Override
            public void onError(Throwable throwable) {
                System.out.println("保存失败！");
                throwable.printStackTrace();
                result.postValue(false);
            }
            @Override
            public void onComplete() {}
        });
        return  result;

    }
}
