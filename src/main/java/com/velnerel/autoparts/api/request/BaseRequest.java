/*
 * An empty base type that several request classes extend; it adds no fields or behavior.
 */
package com.velnerel.autoparts.api.request;

public class BaseRequest {
}
