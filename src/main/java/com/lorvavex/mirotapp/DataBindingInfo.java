/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorvavex.mirotapp;

public class DataBindingInfo {
}
