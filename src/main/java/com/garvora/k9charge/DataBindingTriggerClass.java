package com.garvora.k9charge;

/**
 * Empty class with no members; it declares nothing and does nothing at runtime.
 */
public class DataBindingTriggerClass {
}
