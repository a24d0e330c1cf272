/*
 * Stand-in for AwesomeDialog's Closure, written for this project from the app's calls.
 * The action an AwesomeErrorDialog runs when its button is pressed.
 */
package com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces;

public interface Closure {

    void exec();
}
