/*
 * Hands out Retrofit proxies for the translation back ends. Each getter passes a
 * TranslateRepository base constant and a service interface to create. create resolves the
 * constant through ServerSetting.url, reuses or builds the Retrofit for that address, and returns
 * a proxy from it. All Retrofits share one OkHttpClient and the same converters and call adapter,
 * so the services differ only in address and interface.
 */
package com.mg.translation.http;

import com.mg.base.ServerSetting;
import com.mg.translation.http.tranlsate.TranslateRepository;
import com.mg.translation.http.tranlsate.ai.AiTranslateService;
import com.mg.translation.http.tranlsate.aibit.AibitTranslateService;
import com.mg.translation.http.tranlsate.baidu.BaiduTranslateService;
import com.mg.translation.http.tranlsate.bii.BiiTranslateService;
import com.mg.translation.http.tranlsate.deep.DeepTranslateService;
import com.mg.translation.http.tranlsate.dev.DevTranslateService;
import com.mg.translation.http.tranlsate.google.GoogleClientTranslateService;
import com.mg.translation.http.tranlsate.google.GoogleTranslateService;
import com.mg.translation.http.tranlsate.google.GoogleVipTranslateService;
import com.mg.translation.http.tranlsate.justmobi.JustMobiTranslateService;
import com.mg.translation.http.tranlsate.me.MeTranslateService;
import com.mg.translation.http.tranlsate.microsoft.MicrosoftTranslateService;
import com.mg.translation.http.tranlsate.mohammed.MohammedTranslateService;
import com.mg.translation.http.tranlsate.nlp.NlpTranslateService;
import com.mg.translation.http.tranlsate.plus.PlusTranslateService;
import com.mg.translation.http.tranlsate.smileme.SmileMeTranslateService;
import com.mg.translation.http.tranlsate.youdao.YoudaoTranslateService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Retrofit services of the translation APIs, one per base address of TranslateRepository.
 * Each address goes through ServerSetting, and one Retrofit is kept per resulting address, so a
 * changed server setting takes effect on the next call. Replies read as String are the raw body;
 * the others are JSON.
 */
public class ApiServiceCenter {

    /**
     * Null until the first getInstance call; the same object is returned after that.
     */
    private static ApiServiceCenter instance;

    /**
     * One client serves every address, so all of them share its connection pool and its limits: 15
     * seconds to connect and 30 seconds per read.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Keyed by the address after ServerSetting.url, not by the constant passed in. It is a plain
     * HashMap, so it relies on create's lock.
     */
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static synchronized ApiServiceCenter getInstance() {
        if (instance == null) {
            instance = new ApiServiceCenter();
        }
        return instance;
    }

    /**
     * The lock covers both the lookup and the put, so two threads asking for a new address at the
     * same time do not build two Retrofits for it.
     */
    public synchronized <T> T create(String baseUrl, Class<T> service) {
        // Two constants that resolve to the same address share one cached Retrofit. If a
        // constant's resolved address changes, it gets a new entry, and the old entry stays in the
        // map.
        String url = ServerSetting.url(baseUrl);
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            // Retrofit tries converters in the order they are added. The scalars factory claims
            // String and primitive bodies first, and Gson, which accepts any type, handles the
            // rest. Retrofit's builder throws if the base URL's path does not end in a slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(url, retrofit);
        }
        // A fresh proxy is made on every call, bound to the Retrofit and so to the address
        // resolved above.
        return retrofit.create(service);
    }

    /**
     * Each getter resolves its address afresh. A caller that keeps the returned service keeps the
     * old address after the server setting changes.
     */
    public GoogleTranslateService getGoogleTranslateService() {
        return create(TranslateRepository.GOOGLE_TRANSLATE_URL, GoogleTranslateService.class);
    }

    public GoogleClientTranslateService getGoogleClientTranslateService() {
        return create(TranslateRepository.GOOGLE_TRANSLATE_CLIENT_URL, GoogleClientTranslateService.class);
    }

    public GoogleVipTranslateService getGoogleVipTranslateService() {
        return create(TranslateRepository.GOOGLE_TRANSLATE_VUP_URL, GoogleVipTranslateService.class);
    }

    public MicrosoftTranslateService getMicrosoftTranslateService() {
        return create(TranslateRepository.MICROSOFT_TRANSLATE_URL, MicrosoftTranslateService.class);
    }

    public AiTranslateService getAiTranslateService() {
        return create(TranslateRepository.AI_TRANSLATE_URL, AiTranslateService.class);
    }

    public BiiTranslateService getBiiTranslateService() {
        return create(TranslateRepository.BII_TRANSLATE_URL, BiiTranslateService.class);
    }

    public NlpTranslateService getNlpTranslateService() {
        return create(TranslateRepository.NLP_TRANSLATE_JSON_URL, NlpTranslateService.class);
    }

    public SmileMeTranslateService getSmileMeTranslateService() {
        return create(TranslateRepository.SMILEME_TRANSLATE_URL, SmileMeTranslateService.class);
    }

    public YoudaoTranslateService getYoudaoTranslateService() {
        return create(TranslateRepository.YOUDAO_TRANSLATE_URL, YoudaoTranslateService.class);
    }

    public BaiduTranslateService getBaiduTranslateService() {
        return create(TranslateRepository.BAIDU_URL, BaiduTranslateService.class);
    }

    public DeepTranslateService getDeepTranslateService() {
        return create(TranslateRepository.DEEP_TRANSLATE_URL, DeepTranslateService.class);
    }

    public DevTranslateService getDevTranslateService() {
        return create(TranslateRepository.DEV_TRANSLATE_URL, DevTranslateService.class);
    }

    public PlusTranslateService getPlusTranslateService() {
        return create(TranslateRepository.PLUS_TRANSLATE_URL, PlusTranslateService.class);
    }

    public MeTranslateService getMeTranslateService() {
        return create(TranslateRepository.ME_TRANSLATE_URL, MeTranslateService.class);
    }

    public AibitTranslateService getAibitTranslateService() {
        return create(TranslateRepository.AIBIT_TRANSLATE_URL, AibitTranslateService.class);
    }

    public MohammedTranslateService getMohammedTranslateService() {
        return create(TranslateRepository.MOHAMMED_TRANSLATE_URL, MohammedTranslateService.class);
    }

    /**
     * Like every getter here, this one differs only in its base constant and its interface.
     */
    public JustMobiTranslateService getJustMobiTranslateService() {
        return create(TranslateRepository.JUSTMOBI_TRANSLATE_URL, JustMobiTranslateService.class);
    }
}
