/*
 * Pairs one StockPart with the list of Stock entries found for it, and both are exposed through
 * plain getters and setters.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class StockResponseData {

    private StockPart Part;
    private List<Stock> Stocks;

    public StockPart getPart() {
        return Part;
    }

    public List<Stock> getStocks() {
        return Stocks;
    }

    public void setPart(StockPart part) {
        Part = part;
    }

    public void setStocks(List<Stock> stocks) {
        Stocks = stocks;
    }
}
