/*
 * Reply data of status-only calls (profile update, deletes, likes). No field of it is read
 * here.
 */
package com.velnerel.autoparts.api.entity;

public class UpdateUserInfoResultData {
}
