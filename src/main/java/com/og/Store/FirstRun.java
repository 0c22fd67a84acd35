/*
 * Declares an empty store class that has no fields or methods.
 */
package com.og.Store;

public class FirstRun {
}
