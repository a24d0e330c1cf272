/*
 * Stand-in for ReActiveAndroid's @Column, written for this project from the app's calls.
 * Maps a field of a Model to the table column of the given name.
 */
package com.reactiveandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    String name();
}
