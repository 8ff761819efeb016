/*
 * Reply data of the share score query. No field of it is read here.
 */
package com.velnerel.autoparts.api.entity;

public class GetShareScoreResultData {
}
