/*
 * A home-page banner; the same picture and action data as BannerData.
 */
package com.velnerel.autoparts.api.entity;

public class Banner extends BannerData {
}
