/*
 * League membership data of a company. No field of it is read here.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class LeagueInfo implements Serializable {
}
