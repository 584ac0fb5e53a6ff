package com.elnevik.base.model;

import java.io.Serializable;

/**
 * The base of the app's beans; Serializable so that beans travel in Intent extras.
 */
public class SuperBean implements Serializable {
}
