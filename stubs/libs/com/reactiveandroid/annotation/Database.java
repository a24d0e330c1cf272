/*
 * Stand-in for ReActiveAndroid's @Database, written for this project from the app's calls.
 * Names the SQLite database file (".db" is added when missing) and its schema version.
 */
package com.reactiveandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Database {

    String name();

    int version();
}
