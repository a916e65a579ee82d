package com.teldavex.converter.liverate.exchange;

/**
 * This class is a trigger to re-build data binder.
 */
public class DataBindingTriggerClass {}
