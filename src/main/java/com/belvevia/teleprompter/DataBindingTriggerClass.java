/*
 * An empty public class with no fields or methods of its own.
 */
package com.belvevia.teleprompter;

public class DataBindingTriggerClass {
}
