package com.teldavex.converter.liverate.exchange.CryptoCurrencies.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One asset of the crypto API's "data" list. Prices and the 24 h change stay strings, as the API
 * sends them; callers parse them before any arithmetic.
 */
public class CryptoItems {

	@SerializedName("id")
	private String id;

	@SerializedName("symbol")
	private String symbol;

	@SerializedName("name")
	private String name;

	@SerializedName("priceUsd")
	private String priceUsd;

	@SerializedName("changePercent24Hr")
	private String changePercent24Hr;

	public String getId(){
		return id;
	}

	public String getSymbol(){
		return symbol;
	}

	public String getName(){
		return name;
	}

	public String getPriceUsd(){
		return priceUsd;
	}

	public String getChangePercent24Hr(){
		return changePercent24Hr;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPriceUsd(String priceUsd) {
		this.priceUsd = priceUsd;
	}

	public void setChangePercent24Hr(String changePercent24Hr) {
		this.changePercent24Hr = changePercent24Hr;
	}
}
