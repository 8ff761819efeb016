/*
 * One article of the news detail reply (current, next or previous). The app opens articles
 * in a web page, so no field of it is read here.
 */
package com.velnerel.autoparts.api.entity;

public class ArticleDetail {
}
