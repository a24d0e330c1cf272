/*
 * Builds Retrofit instances for three backends whose base URLs are read once, at class load, from
 * system properties with built-in fallbacks. Each factory call creates a fresh Retrofit with a
 * Gson converter, so a caller that wants reuse must keep the returned instance. Only getClient1
 * supplies its own OkHttpClient with longer timeouts.
 */
package com.zenraria.ranchi.rest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Retrofit rejects a base URL that does not end in a slash, so any override property must end
     * with one.
     */
    public static final String BASE_URL = System.getProperty("ranchi.base_url", "http://203.0.113.70:8080/");
    public static final String BASE_URL3 = System.getProperty("ranchi.base_url3", "http://10.180.52.203/");

    public static final String BASE_URL1 = System.getProperty("ranchi.base_url1", "http://grievance.example/crm/");


    public static Retrofit getClient() {

        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }
    public static Retrofit getClient1(){

        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .build();

        return new Retrofit.Builder()
                .baseUrl(BASE_URL1)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Retrofit getClient3() {

        return new Retrofit.Builder()
                .baseUrl(BASE_URL3)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

}
