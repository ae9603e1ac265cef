/*
 * Click callback receiving an int and a string parameter named clickfrom.
 */
package com.belnoro.interfaces;

public interface MethodsClickListener {
    void onClick(int i, String clickfrom);
}
