/*
 * A discount tier of a service. No field of it is read here.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class Discount implements Serializable {
}
