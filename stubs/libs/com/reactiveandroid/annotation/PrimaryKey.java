/*
 * Stand-in for ReActiveAndroid's @PrimaryKey, written for this project from the app's calls.
 * Marks the Model's row id field; its column has the field's name and is INTEGER PRIMARY KEY
 * AUTOINCREMENT.
 */
package com.reactiveandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
