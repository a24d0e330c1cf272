/*
 * Saves and restores the logged-in officer and consumer profiles in one private SharedPreferences
 * file, with each group under its own key names so both can be stored side by side. A set method
 * writes the bean's fields, and the matching get method rebuilds a fresh bean from those same
 * keys, so the key strings in each pair must stay identical.
 */
package com.zenraria.ranchi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenraria.ranchi.responsebean.UserBean;
import com.zenraria.ranchi.responsebean.UserSignUpResponseBean;

public class UserPreference {




    public static final String MYPREFS = "MySharedPrefrences";
    public static final int mode=Context.MODE_PRIVATE;

    public static void setPreference(Context context, UserBean mBean) {
        SharedPreferences preference = context.getSharedPreferences(MYPREFS, mode);
        SharedPreferences.Editor editor = preference.edit();

        // A null getter result here removes the key, which the getter then reads back as null.
        editor.putString("officer_id", mBean.getId());
        editor.putString("officer_name", mBean.getName());
        editor.putString("officer_mobile", mBean.getMobile());
        editor.putString("officer_type", mBean.getUtype());

        // commit writes synchronously and its boolean result is ignored, so a failed write goes
        // unnoticed.
        editor.commit();
    }

    public static UserBean getPreference(Context context){

        // Always returns a new bean, never null; fields that were never saved come back as null,
        // so a missing login shows up as a null id.
        UserBean user = new UserBean();
        SharedPreferences preference = context.getSharedPreferences(MYPREFS, mode);
        user.setId(preference.getString("officer_id", null));
        user.setName(preference.getString("officer_name", null));
        user.setMobile(preference.getString("officer_mobile", null));
        user.setUtype(preference.getString("officer_type", null));

        return user;
    }


    public static void setPreferenceConsumer(Context context, UserSignUpResponseBean mBean) {
        SharedPreferences preference = context.getSharedPreferences(MYPREFS, mode);
        SharedPreferences.Editor editor = preference.edit();

        // Keys use the comsumer_ prefix exactly as getConsumerPreference reads them; altering
        // either side alone strands existing saved values.
        editor.putString("comsumer_id", mBean.getId());
        editor.putString("comsumer_name", mBean.getName());
        editor.putString("comsumer_mobile", mBean.getMobile());
        editor.putString("comsumer_users_gender", mBean.getUsers_gender());
        editor.putString("comsumer_dob", mBean.getDob());

        editor.commit();
    }

    public static UserSignUpResponseBean getConsumerPreference(Context context){

        UserSignUpResponseBean user = new UserSignUpResponseBean();
        SharedPreferences preference = context.getSharedPreferences(MYPREFS, mode);
        user.setId(preference.getString("comsumer_id", null));
        user.setName(preference.getString("comsumer_name", null));
        user.setMobile(preference.getString("comsumer_mobile", null));
        user.setUsers_gender(preference.getString("comsumer_users_gender", null));
        user.setDob(preference.getString("comsumer_dob", null));

        return user;
    }




}
