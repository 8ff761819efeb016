/*
 * Carries the full detail of one shop listing: identity, brand, OE and OEM numbers, prices, stock
 * and sold counts, a buy limit, the seller's company and location, images, properties and
 * guarantee flags. Most accessors pass fields through unchanged, and three derive values. getCity
 * blanks some city values, getOeNosStr joins the OE list with commas, and getSellerCount caps
 * stock by a positive buy limit. The class is Serializable, so every non-transient field type it
 * holds must also be serializable.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详细数据
 * 
 */
public class SPGoodDetail implements Serializable {
	/** 是否提供保证 */
	private int assurance;
	/** 售后服务保证 */
	private boolean isAssurance;
	/** 保证单位 */
	private String assuranceUnit;
	/** 品牌 */
	private String brand;
	/** 城市 */
	private String city;
	/** 商家的限购数量 */
	private int buyLimit;
	/** 省份 */
	private String province;
	/** 公司信息 */
	private CompanyInfo companyInfo;
	/** id */
	private int id;
	/** 描述图片 */
	private List<String> images;
	/** 商品简介 */
	private String memo;
	/** 名称 */
	private String name;
	/** OE号 */
	private List<String> oeNos;
	/** OEM号 */
	private String oemNo;
	/** 参考价 */
	private float price;
	/** 属性 */
	private List<Map> properties;
	/** 已售数量 */
	private int soldQty;
	/** 特价 */
	private float specialsPrice;
	/** 可售数量 */
	private int stock;
	/** 库存类型,详见StockCategory */
	private StockCategory stockCategory;
	/** 是否支持 */
	private boolean isSupport;
	/** 是否开启假一赔N */
	private boolean isFakeCompensate;
	/** 假一赔n配置的值 */
	private int fakeCompensateValue;
	/** 是否提供正规发票 */
	private boolean taxed;

	public int getAssurance() {
		return assurance;
	}

	public String getAssuranceUnit() {
		return assuranceUnit;
	}

	public String getBrand() {
		return brand;
	}

	public int getBuyLimit() {
		return buyLimit;
	}

	public String getCity() {
		// Returns an empty string when the city is empty, as judged by StringUtil.isEmpty, and
		// also when it is exactly 市辖区. Any other value is returned unchanged.
		if (StringUtil.isEmpty(city) || "市辖区".equals(city)) {
			return "";
		}
		return city;
	}

	public CompanyInfo getCompanyInfo() {
		return companyInfo;
	}

	public int getFakeCompensateValue() {
		return fakeCompensateValue;
	}

	public int getId() {
		return id;
	}

	public List<String> getImages() {
		return images;
	}

	public String getMemo() {
		return memo;
	}

	public String getName() {
		return name;
	}

	public List<String> getOeNos() {
		return oeNos;
	}

	public String getOeNosStr() {
		StringBuffer sb = new StringBuffer();
		// Adds a comma only between entries, with no spaces: [A1, B2, C3] becomes "A1,B2,C3", and
		// an empty list gives "". oeNos.size() is called directly, so the list must be set and
		// non-null before this is called.
		for (int i = 0; i < oeNos.size(); i++) {
			sb.append(oeNos.get(i));
			if (i < oeNos.size() - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	public String getOemNo() {
		return oemNo;
	}

	public float getPrice() {
		return price;
	}

	public List<Map> getProperties() {
		return properties;
	}

	public String getProvince() {
		return province;
	}

	/**
	 * 获取商品可售数量
	 * 
	 * <pre>
	 * 无限购时 == stock
	 * 限购时 == min(buyLimit, stock)
	 * </pre>
	 */
	public int getSellerCount() {
		// A positive buyLimit means a limit applies, and the smaller of limit and stock is
		// returned: limit 5 with stock 20 gives 5, and limit 5 with stock 3 gives 3. When the two
		// are equal the stock branch is taken, which gives the same number.
		if (buyLimit > 0) {
			if (buyLimit < stock) {
				return buyLimit;
			} else {
				return stock;
			}
		} else {
			// A buyLimit of zero or below counts as no limit, so the full stock is returned.
			return getStock();
		}
	}

	public int getSoldQty() {
		return soldQty;
	}

	public float getSpecialsPrice() {
		return specialsPrice;
	}

	public int getStock() {
		return stock;
	}

	public StockCategory getStockCategory() {
		return stockCategory;
	}

	public boolean isAssurance() {
		return isAssurance;
	}

	public boolean isFakeCompensate() {
		return isFakeCompensate;
	}

	public boolean isSupport() {
		return isSupport;
	}

	public boolean isTaxed() {
		return taxed;
	}

	public void setAssurance(int assurance) {
		this.assurance = assurance;
	}

	/**
	 * This boolean overload writes isAssurance, which isAssurance() reads. The int overload above
	 * writes the separate assurance field, which getAssurance reads.
	 */
	public void setAssurance(boolean isAssurance) {
		this.isAssurance = isAssurance;
	}

	public void setAssuranceUnit(String assuranceUnit) {
		this.assuranceUnit = assuranceUnit;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setBuyLimit(int buyLimit) {
		this.buyLimit = buyLimit;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCompanyInfo(CompanyInfo companyInfo) {
		this.companyInfo = companyInfo;
	}

	/**
	 * Sets only the on/off flag. The configured multiple is stored separately through
	 * setFakeCompensateValue.
	 */
	public void setFakeCompensate(boolean isFakeCompensate) {
		this.isFakeCompensate = isFakeCompensate;
	}

	public void setFakeCompensateValue(int fakeCompensateValue) {
		this.fakeCompensateValue = fakeCompensateValue;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOeNos(List<String> oeNos) {
		this.oeNos = oeNos;
	}

	public void setOemNo(String oemNo) {
		this.oemNo = oemNo;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setProperties(List<Map> properties) {
		this.properties = properties;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setSoldQty(int soldQty) {
		this.soldQty = soldQty;
	}

	public void setSpecialsPrice(float specialsPrice) {
		this.specialsPrice = specialsPrice;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public void setStockCategory(StockCategory stockCategory) {
		this.stockCategory = stockCategory;
	}

	public void setSupport(boolean isSupport) {
		this.isSupport = isSupport;
	}

	public void setTaxed(boolean taxed) {
		this.taxed = taxed;
	}

}
