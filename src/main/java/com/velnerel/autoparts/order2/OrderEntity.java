/*
 * Mutable tree node for an order entry: a name, a title, a count starting at 1, a type code and a
 * list of child entries.
 */
package com.velnerel.autoparts.order2;

import java.util.ArrayList;
import java.util.List;

public class OrderEntity {
	public String name;
	public String title;
	public int count = 1;
	public int type;
	public List<OrderEntity> subEntries = new ArrayList<>();

	@Override
	public String toString() {
		return "TestOrderEntity{" +
				"name='" + name + '\'' +
				'}';
	}
}
