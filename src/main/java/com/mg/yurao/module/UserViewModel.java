/*
 * Reads and writes LeanCloud records of two classes, PhoneUser (per-account data) and phone
 * (per-device data), for the UI layer. Each call that returns LiveData builds a fresh one, starts
 * an RxJava subscription to a background query or save, and returns at once, before the LiveData
 * holds any value. The result arrives later through that subscription's onNext or onError.
 * checkUserInfo chains into createUserInfo when no account matches, passing along its own
 * LiveData, so one observer gets either the stored or the newly created user. No state is kept
 * between calls.
 */
package com.mg.yurao.module;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.leancloud.LCObject;
import cn.leancloud.LCQuery;

import com.mg.base.BaseUtils;
import com.mg.base.LogManager;
import com.mg.base.ServerUtil;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.yurao.BasicApp;
import com.mg.yurao.module.userinfo.task.DayVO;
import com.mg.yurao.utils.EncryptedSharedPreferencesUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class UserViewModel extends ViewModel {

    /**
     * Looks up the PhoneUser row whose userId matches. The email, unionId, name and headImage
     * arguments are used only when nothing matches and a new row must be created. The observer
     * gets a mapped PhoneUser, the created user, or null if the query fails.
     */
    public MediatorLiveData<PhoneUser> checkUserInfo(String userId, String email, String unionId, String name, String headImage) {

        final MediatorLiveData<PhoneUser> phoneUserLiveData = new MediatorLiveData<>();
        LCQuery<LCObject> query = new LCQuery<>("PhoneUser");
        query.whereEqualTo("userId", userId);
        query.findInBackground().subscribe(new Observer<List<LCObject>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<LCObject> lcObjects) {

                // A null list counts as zero matches, so it takes the create path instead of
                // throwing.
                int result = lcObjects == null ? 0 : lcObjects.size();
                LogManager.e("=======checkOrder==result==" + result);
                if (result > 0) {
                    PhoneUser phoneUser = new PhoneUser();
                    // When several rows share the userId, only the first one returned is mapped.
                    // The query sets no sort order.
                    LCObject object = lcObjects.get(0);
                    phoneUser.setNickName(object.getString("nickname"));
                    phoneUser.setIconurl(object.getString("iconurl"));
                    phoneUser.setEmail(object.getString("email"));
                    phoneUser.setDate(object.getLong("date"));
                    phoneUser.setUserId(object.getString("userId"));
                    phoneUser.setCount(object.getInt("count"));
                    phoneUser.setRate(object.getInt("rate"));
                    phoneUser.setVipTime(object.getLong("vipTime"));
                    phoneUser.setVip(object.getBoolean("isVip"));
                    phoneUser.setObjectId(object.getObjectId());
                    phoneUser.setChatState(object.getBoolean("chatState"));
                    phoneUser.setSubtitleState(object.getBoolean("subtitleState"));
                    // postValue hands the value to the main thread, so it works even if this
                    // callback runs on a background thread.
                    phoneUserLiveData.postValue(phoneUser);
                } else {
                    // The same LiveData is passed on, so the caller's observer gets the result of
                    // the save. That is a new user, or null if the save fails.
                    createUserInfo(userId, email, unionId, name, headImage, phoneUserLiveData);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogManager.e("==checkUserInfo=======onError==" + throwable.getMessage());
                // A failed lookup and a failed create both post null, so the observer cannot tell
                // them apart.
                phoneUserLiveData.postValue(null);

            }

            @Override
            public void onComplete() {

            }
        });
        return phoneUserLiveData;

    }

    /**
     * 创建用户
     */
    public void createUserInfo(String userId, String email, String unionId, String name, String headImage, MediatorLiveData<PhoneUser> phoneUserLiveData) {
        // Builds a new PhoneUser row. The date field starts at 0, and the count is seeded from the
        // translate count stored on the device.
        LCObject phoneUser = new LCObject("PhoneUser");
        phoneUser.put("nickname", name);
        phoneUser.put("iconurl", headImage);
        phoneUser.put("iconurl", headImage);
        phoneUser.put("email", email);
        phoneUser.put("userId", userId);
        phoneUser.put("unionid", unionId);
        phoneUser.put("date", 0L);
        phoneUser.put("count", EncryptedSharedPreferencesUtils.getInstance().getTranslateCount());
        phoneUser.saveInBackground().subscribe(new Observer<LCObject>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LCObject lcObject) {
                // The posted object is built from the method's arguments, not read back from the
                // server. Only objectId comes from the saved row. Date, VIP and state fields keep
                // PhoneUser's defaults, and rate is set to 0 explicitly.
                PhoneUser phoneUser = new PhoneUser();
                phoneUser.setNickName(name);
                phoneUser.setIconurl(headImage);
                phoneUser.setEmail(email);
                phoneUser.setUserId(userId);
                phoneUser.setRate(0);
                // The stored count is read again here, at callback time, instead of reusing the
                // value put into the row.
                phoneUser.setCount(EncryptedSharedPreferencesUtils.getInstance().getTranslateCount());
                phoneUser.setObjectId(lcObject.getObjectId());
                phoneUserLiveData.postValue(phoneUser);
            }

            @Override
            public void onError(Throwable throwable) {
                phoneUserLiveData.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Forwards the OAID string that the Umeng SDK's listener reports for this app context. The
     * LiveData stays empty until the listener fires.
     */
    public LiveData<String> getOaid() {
        final MediatorLiveData<String> phoneUserLiveData = new MediatorLiveData<>();
        UMConfigure.getOaid(BasicApp.getInstance(), new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                phoneUserLiveData.postValue(s);
            }
        });
        return phoneUserLiveData;
    }


    /**
     * 拉取手机信息
     */
    public LiveData<Boolean> syncPhoneInfo(String phoneId) {
        final MutableLiveData<Boolean> phoneUserLiveData = new MediatorLiveData<>();
        LCQuery<LCObject> query = new LCQuery<>("phone");
        // Checks whether any phone row carries this phoneId. Rows of this class are written by
        // updatePhoneInfo.
        query.whereEqualTo("phoneId", phoneId);
        query.findInBackground().subscribe(new Observer<List<LCObject>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<LCObject> lcObjects) {
                LogManager.e("====请求配置===onNext==:" + lcObjects.size());
                // Any match counts as true. For example, two matching rows still give true, while
                // zero rows give false, the same as a query error.
                phoneUserLiveData.setValue(lcObjects.size() > 0);
            }

            @Override
            public void onError(Throwable throwable) {
                LogManager.e("=========onError==" + throwable.getMessage());
                phoneUserLiveData.setValue(false);

            }

            @Override
            public void onComplete() {

            }
        });
        return phoneUserLiveData;
    }

    /**
     * 拉取用户信息
     */
    public MediatorLiveData<PhoneUser> syncUserInfo(String userId) {
        // Uses the same lookup and field mapping as checkUserInfo but never creates a row. No
        // match and a query error both post null.
        final MediatorLiveData<PhoneUser> phoneUserLiveData = new MediatorLiveData<>();
        LCQuery<LCObject> query = new LCQuery<>("PhoneUser");
        query.whereEqualTo("userId", userId);
        query.findInBackground().subscribe(new Observer<List<LCObject>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<LCObject> lcObjects) {
                // A null list is treated as empty, so it posts null instead of failing.
                int size = lcObjects == null ? 0 : lcObjects.size();
                if (size > 0) {
                    PhoneUser phoneUser = new PhoneUser();
                    LCObject object = lcObjects.get(0);
                    phoneUser.setNickName(object.getString("nickname"));
                    phoneUser.setIconurl(object.getString("iconurl"));
                    phoneUser.setEmail(object.getString("email"));
                    phoneUser.setDate(object.getLong("date"));
                    phoneUser.setUserId(object.getString("userId"));
                    phoneUser.setCount(object.getInt("count"));
                    phoneUser.setRate(object.getInt("rate"));
                    phoneUser.setChatState(object.getBoolean("chatState"));
                    phoneUser.setSubtitleState(object.getBoolean("subtitleState"));
                    phoneUser.setVipTime(object.getLong("vipTime"));
                    phoneUser.setVip(object.getBoolean("isVip"));
                    phoneUser.setObjectId(object.getObjectId());
                    phoneUserLiveData.postValue(phoneUser);
                } else {
                    phoneUserLiveData.postValue(null);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                LogManager.e("======syncUserInfo===onError==" + throwable.getMessage());
                phoneUserLiveData.postValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
        return phoneUserLiveData;
    }

    /**
     * 更新每日标记
     */
    public MediatorLiveData<Boolean> updateDayState(String userId, DayVO dayVO) {
        // Updates an existing PhoneUser without fetching it first. The userId argument is used as
        // the row's objectId, and only the fields put below are sent.
        final MediatorLiveData<Boolean> phoneUserLiveData = new MediatorLiveData<>();
        LCObject phoneUser = LCObject.createWithoutData("PhoneUser", userId);
        // Type "8" stamps date with the server time, type "6" sets rate to 1, and type "2" sets
        // subtitleState or chatState depending on down_url. Any other type, or a type "2" with
        // another down_url, puts nothing, yet the save below still runs.
        if ("8".equals(dayVO.getType())) {
            phoneUser.put("date", ServerUtil.getServerTimeInMillion());

        } else if ("6".equals(dayVO.getType())) {
            phoneUser.put("rate", 1);
        } else if ("2".equals(dayVO.getType())) {
            if ("com.mg.subtitle.google".equals(dayVO.getDown_url())) {
                phoneUser.put("subtitleState", true);
            } else if ("com.mg.chat".equals(dayVO.getDown_url())) {
                phoneUser.put("chatState", true);
            }
        }
        phoneUser.saveInBackground().subscribe(new Observer<LCObject>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LCObject lcObject) {
                System.out.println("保存成功：" + lcObject.getInt("rate"));
                // Posts true for any successful save, whichever branch above ran, including one
                // with no field changes.
                phoneUserLiveData.postValue(true);
            }

            @Override
            public void onError(Throwable throwable) {
                System.out.println("保存失败！");
                throwable.printStackTrace();
                // Posts false on failure, so observers can decide whether to retry the daily
                // update.
                phoneUserLiveData.postValue(false);
            }

            @Override
            public void onComplete() {

            }
        });
        return phoneUserLiveData;
    }

    /**
     * Inserts a new phone row with the given id and the device's country on every call. It does
     * not look for an existing row first, and the caller is never told the outcome. Failures are
     * only printed.
     */
    public void updatePhoneInfo(String uuId) {
        LogManager.e("save  phone");
        LCObject phone = new LCObject("phone");
        phone.put("phoneId", uuId);
        phone.put("country", BaseUtils.getCountry(BasicApp.getInstance()));
        phone.saveInBackground().subscribe(new Observer<LCObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LCObject lcObject) {

            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Overwrites only the date field of the PhoneUser whose objectId is userId. The observer gets
     * true when the save succeeds and false when it fails.
     */
    public MediatorLiveData<Boolean> updateUserInfo(String userId, long date) {
        final MediatorLiveData<Boolean> phoneUserLiveData = new MediatorLiveData<>();
        LCObject phoneUser = LCObject.createWithoutData("PhoneUser", userId);
        // The date is stored as given, unlike updateDayState type "8", which takes the server
        // time.
        phoneUser.put("date", date);
        phoneUser.saveInBackground().subscribe(new Observer<LCObject>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LCObject lcObject) {
                System.out.println("保存成功");
                phoneUserLiveData.postValue(true);
            }

            @Override
            public void onError(Throwable throwable) {
                System.out.println("保存失败！");
                throwable.printStackTrace();
                phoneUserLiveData.postValue(false);
            }

            @Override
            public void onComplete() {

            }
        });
        return phoneUserLiveData;
    }
}
