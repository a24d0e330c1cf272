/*
 * Stand-in for ReActiveAndroid's @Table, written for this project from the app's calls.
 * Maps a Model class to a table of the given name in the given @Database class's database.
 */
package com.reactiveandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {

    Class<?> database();

    String name();
}
